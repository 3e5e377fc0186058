/*
 * Hosts the screen where a finished video gets a title, topic tags and optional publish and delete
 * times, and is then published through PublishViewModel. initView wires the title editor, the
 * horizontal topic list, the buttons and an RxBus net-speed feed. initData copies intent extras
 * into the view model and observes the topic and publish-status LiveData. Publishing reads a
 * stored MyVideoInfo by the parameter's uuid, then either uploads it first or publishes its stored
 * URL, and status codes 1 to 5 drive a progress dialog. The clock and date-picker dialogs share
 * the view model's option lists and selected indexes, and keep one saved index set per time kind
 * so that reopening restores them.
 */
package com.garmedex.aivideo.publish_new

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.PublishTopicAdapter
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.PublishParameter
import com.garmedex.aivideo.bean.SelectDatePosition
import com.garmedex.aivideo.databinding.ActivityPublishKsBinding
import com.garmedex.aivideo.widget.PublishClockDialog
import com.garmedex.aivideo.widget.PublishDatePickerDialog
import com.garmedex.aivideo.widget.PublishProgressDialog
import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.NetSpeedTimerTask
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.common.widget.TopTipUtil
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Timer

/**
 * mBinding and mViewModel, used throughout, are not declared here and come from BaseActivity,
 * typed by the binding and view-model parameters.
 */
@AndroidEntryPoint
class KSPublishActivity :
    BaseActivity<ActivityPublishKsBinding, PublishViewModel>(R.layout.activity_publish_ks) {

    companion object {
        /**
         * Packs every argument into the intent under the keys that initView and initData read
         * back, then starts this screen for a result. The caller gets RESULT_OK only from the
         * success dialog's button.
         */
        fun launch(
            context: Activity,
            videoPath: String?,
            coverUrl: String?,
            data: PublishParameter,
            fromSource: Int,
            from: Int,
            activityId: String?,
            requestCode: Int,
            isUnlockAndReplaceStoryboard: Boolean,
            cloudMaterialList: ArrayList<StoryboardMaterialCorBean>?
        ) {
            val intent = Intent(context, KSPublishActivity::class.java)
            intent.putExtra("video_path", videoPath)
            intent.putExtra("publish_data", data)
            intent.putExtra("coverUrl", coverUrl)
            // FROM_SOURCE and FROM are separate keys: initData stores FROM_SOURCE in
            // mViewModel.mFrom and FROM in mViewModel.from.
            intent.putExtra("FROM_SOURCE", fromSource)
            intent.putExtra("FROM", from)
            intent.putExtra("ACTIVITY_ID", activityId)
            intent.putExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", isUnlockAndReplaceStoryboard)
            intent.putExtra("CLOUD_MATERIAL_LIST", cloudMaterialList)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The date picker is created lazily on the first showDatePicker call and reused after that;
     * its wheels are looked up again on every show.
     */
    private var pvCustomTime: PublishDatePickerDialog? = null
    /**
     * Time labels inside the clock dialog. They are rebound on each showClockDialog and written by
     * showDatePickerSure.
     */
    private var tvPublishTimeClockDialog: TextView? = null
    private var tvDeleteTimeClockDialog: TextView? = null

    var ivPublishTimeSelector: ImageView? = null
    var ivDeleteTimeSelector: ImageView? = null
    private var publishClockDialog: PublishClockDialog? = null

    /**
     * These wheel views stay null until the date picker is first shown, so the null-safe calls in
     * prepareDayList and prepareMonthList only update view-model lists before then.
     */
    var yearSelect: WheelView? = null
    var monthSelect: WheelView? = null
    var daySelect: WheelView? = null
    var hoursSelect: WheelView? = null
    var minSelect: WheelView? = null
    var tvSelectedDate: TextView? = null

    var startDate: TextView? = null
    var endDate: TextView? = null

    private var mPublishIvClose: ImageView? = null

    /**
     * Flipped by the add-topic button; true means the topic RecyclerView is visible.
     */
    private var mIsTopicListShow = false

    /**
     * Subscription to RxBus net-speed events, disposed in onDestroy.
     */
    private var rxDispose: Disposable? = null

    private val mTopicAdapter: PublishTopicAdapter by lazy {
        PublishTopicAdapter()
    }

    /**
     * Parses the MyVideoInfo JSON that publishVideo reads from preferences.
     */
    private val mGson: Gson by lazy {
        Gson()
    }

    /**
     *  已经选择的话题列表
     */
    private val mSelectedTopic: MutableList<PublishTopicBean> by lazy {
        // Kept in step with the title text. Recommended topics and tapped topics are added, and
        // refreshEditTextUI drops any topic whose name no longer appears in the text.
        mutableListOf()
    }

    private var videoPath: String? = null
    /**
     * The same object receives the title in publish() and is reused by the retry button, so a
     * retry sends the title from the last publish.
     */
    private var parameter: PublishParameter? = null
    private var coverUrl: String? = null

    /**
     * Created fresh by each showDatePicker; prepareDayList refills its item list in place and
     * reattaches it to the day wheel.
     */
    var dayAdapter: ArrayWheelAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        videoPath = intent.getStringExtra("video_path")
        parameter = intent.getParcelableExtra("publish_data")
        coverUrl = intent.getStringExtra("coverUrl")
        mViewModel.coverUrl = coverUrl
        // The cover image comes from parameter.cover, not from the coverUrl extra.
        GlideUtils.loadImageAllRound(parameter?.cover, mBinding.ivCover, 8)
        resetImmersionBar(R.color.color_171722, false)

        mBinding.toolbar.setOnBackClick {
            finish()
        }

        mBinding.rvTopic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvTopic.adapter = mTopicAdapter
        mBinding.tvAddTopic.setOnClickListener {
            mIsTopicListShow = !mIsTopicListShow
            showTopicList(mIsTopicListShow)
        }

        mBinding.rvTopic.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // A tap toggles the topic. A selected topic is removed from the list and its name is
        // deleted from the title. An unselected topic is inserted at the cursor only if the title
        // stays within 55 characters. Example: a 48-character title plus a 6-character name plus 1
        // gives 55, which is allowed; a 7-character name gives 56 and shows a toast instead.
        mTopicAdapter.setOnItemClickListener { adapter, view, position ->
            val topicBean = adapter.getItem(position) as PublishTopicBean
            if (mSelectedTopic.contains(topicBean)) {
                mSelectedTopic.remove(topicBean)
                topicBean.isSelected = (false)
                // Only the first occurrence of the name is deleted, and the text watcher then
                // reruns on the shortened text.
                removeText(mBinding.edtMsg, topicBean.subjectName ?: "")
            } else {
                if (mBinding.edtMsg.text.length + (topicBean.subjectName?.length ?: 0) + 1 > 55) {
                    mViewModel.showToast.value = "发布标题将超过字数限制，请重新选择"
                    return@setOnItemClickListener
                }
                mSelectedTopic.add(topicBean)
                // The insertion fires afterTextChanged, which may add a space before the '#' and
                // recolors the tags.
                insertAtFocusedPosition(mBinding.edtMsg, topicBean.subjectName ?: "")
                topicBean.isSelected = (true)
            }


            // Rebinds only the tapped row so that its selected state redraws.
            adapter.notifyItemChanged(position)
        }

        mBinding.edtMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // checkAndAddSpace must run before coloring, because it may rewrite the whole text.
            // The counter shows the length of s, including any added spaces.
            override fun afterTextChanged(s: Editable?) {
                checkAndAddSpace(s)
                refreshEditTextUI(s)
                mBinding.tvCount.text = (s?.length ?: 0).toString()
            }
        })

        mBinding.llPublish.setOnSingleClickListener {
            publish()
        }

        mBinding.ivCover.setOnSingleClickListener {

        }

        mBinding.conClock.setOnSingleClickListener {
            showClockDialog()
        }

        // Net-speed values are shown in k/s below 1024. At 1024 or more they are divided by 1024
        // and rounded half-up to two decimals. Example: 1536 becomes 1.50m/s, and 800 stays
        // 800k/s. The label is looked up in the progress dialog each time, so updates do nothing
        // while no dialog exists.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, {
            if (it.event == "net_speed") {
                val tvNetSpeed = publishDialog?.findViewById<TextView>(R.id.tv_net_speed)
                if ((it.t as Number).toFloat() >= 1024f) {
                    val bigDecimal = BigDecimal(((it.t as Number).toFloat() / 1024).toDouble())
                    tvNetSpeed?.text = "${bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)}m/s"
                } else {
                    tvNetSpeed?.text = "${it.t}k/s"
                }
            }
        }, {

        })
    }

    /**
     * One flag sets both the button background and the visibility of the list.
     */
    private fun showTopicList(isShow: Boolean) {
        if (isShow) {
            mBinding.tvAddTopic.setBackgroundResource(R.drawable.shape_3872ff_4dp)
            mBinding.rvTopic.visibility = View.VISIBLE
        } else {
            mBinding.tvAddTopic.setBackgroundResource(R.drawable.shape_bg_545862_4dp)
            mBinding.rvTopic.visibility = View.GONE
        }
    }

    /**
     * Copies the remaining intent extras into the view model, prepares the calendar, requests
     * topics, and maps each publish-status code to a dialog change.
     */
    override fun initData() {
        val fromApplyFreeDoing = intent.getBooleanExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", false)
        mViewModel.isUnlockAndReplaceStoryboard = fromApplyFreeDoing
        mViewModel.mFrom = intent.getIntExtra("FROM_SOURCE", 0)
        mViewModel.from = intent.getIntExtra("FROM", 0)
        mViewModel.mActivityId = intent.getStringExtra("ACTIVITY_ID")
        // getParcelableArrayListExtra gives null when the extra is absent, so cloudMaterialList
        // can be null.
        mViewModel.cloudMaterialList = intent.getParcelableArrayListExtra("CLOUD_MATERIAL_LIST")
        // Runs once, ahead of any picker use. showDatePicker later reads the view model's option
        // lists and its thisMonth, thisDay, thisHour and thisMin values.
        mViewModel.prepareCalendar()

        // Recommended topics (isRecommend == 1) are both put at the start of the title and marked
        // selected. Walking the reversed list while inserting at 0 keeps their order. Example: for
        // A then B, B is inserted first and A goes in front of it, giving A then B.
        mViewModel.topListLiveData.observe(this) { topicList ->
            if (topicList.isNullOrEmpty()) return@observe
            for (item in topicList.reversed()) {
                if (item.isRecommend == 1) {
                    // Each insertion fires the text watcher, which adds a space before any '#'
                    // that lacks one.
                    mBinding.edtMsg.text.insert(0, item.subjectName)
                }
            }

            for (item in topicList) {
                item.isSelected = (item.isRecommend == 1)
                if (item.isRecommend == 1) {
                    mSelectedTopic.add(item)
                }
            }

            // The adapter holds the same bean objects, so the isSelected values set above are what
            // the rows show.
            mTopicAdapter.setNewData(topicList)
        }
        mViewModel.getTopicList(parameter?.publishData?.foreign_key ?: "", "KUAISHOU")

        mViewModel.publishStatusLiveData.observe(this) {
            // The second value of the pair is used as a message for 1 and 3 only when it is a
            // String, and as a percent for 2 only when it is an Int. Any other type is ignored or
            // falls back to default text.
            when (it.first) {
                1 -> {
                    // 发布成功
                    publishDialog?.dismiss()
                    showRoteDialog(it.second)
                }

                2 -> {
                    // 发布中
                    it.second?.let { progress ->
                        if (progress is Int) {
                            publishProgressText?.text = "${progress}%"
                            publishProgressBar?.progress = progress
                        }
                    }
                }

                3 -> {
                    // 发布失败
                    val mes: String? = if (it.second is String) {
                        it.second as String
                    } else {
                        null
                    }
                    publishFail(mes)
                }

                4 -> {
                    // 取消发布
                    publishCancel()
                }

                5 -> {
                    publishDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Rebuilds the text with a space before every '#' that is not at index 0 and not already
     * preceded by a space. Example: 'hi#a#b' becomes 'hi #a #b', '#a' stays as it is, and '##'
     * becomes '# #'.
     */
    private fun checkAndAddSpace(s: Editable?) {
        if (s == null) return
        if (s.isEmpty()) return
        if (!s.contains("#")) return
        val sb = StringBuilder()
        for ((index, it) in s.withIndex()) {
            if (it == '#') {
                if (index > 0) {
                    val c = s[index - 1]
                    if (c != ' ') {
                        sb.append(' ')
                    }
                }
                sb.append(it)
            } else {
                sb.append(it)
            }
        }

        // Writing back only on change ends the recursion: setText fires afterTextChanged again,
        // and that second pass finds no space to add.
        if (sb.toString() != s.toString()) {
            mBinding.edtMsg.setText(sb.toString())
            // The cursor moves to the end because the inserted spaces shift every earlier
            // position.
            mBinding.edtMsg.setSelection(sb.length)
        }
    }

    /**
     * Rejects an empty title with a toast. Otherwise it sets the title on the shared parameter and
     * passes it to publishVideo. Nothing happens when parameter is null.
     */
    fun publish() {
        val title = mBinding.edtMsg.text.toString()
        if (title.isEmpty()) {
            toast("请输入标题", this)
            return
        }

        // A new main-thread Handler is made on each publish. It reads the percent from msg.arg1
        // into the same progress views that status 2 updates.
        handler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                publishProgressText?.text = "${msg.arg1}%"
                publishProgressBar?.progress = msg.arg1
            }
        }


        parameter?.let {
            it.title = title
            publishVideo(it)
        }
    }

    /**
     * Looks up the stored MyVideoInfo JSON under parameter.uuid and resets the progress views to
     * 0% with close and retry hidden. When isUploaded is 0 it shows the progress dialog and
     * requests an upload token with auto-publish on. Any other value publishes the stored ossUrl
     * and ossPath directly. The retry button calls this method again.
     */
    private fun publishVideo(parameter: PublishParameter) {
        val jsonStr = PreferencesManager.get().getString(parameter.uuid)
        val myVideoInfo =
            mGson.fromJson(
                jsonStr,
                MyVideoInfo::class.java
            )
        // These views are null until the progress dialog has been shown once, so on the first
        // upload these resets do nothing and showPublishProgressDialog repeats them.
        publishProgressText?.visibility = View.VISIBLE
        publishProgressText?.text = "0%"
        publishProgressBar?.progress = 0
        publishProgressTipText?.visibility = View.VISIBLE
        mPublishIvClose?.visibility = View.GONE
        publishRetry?.visibility = View.GONE
        if (myVideoInfo.isUploaded == 0) {
            showPublishProgressDialog(parameter)
            // The flag is set on the same object passed to getOssToken, so the view model receives
            // it already switched on.
            myVideoInfo.isAutoPublish = true
            mViewModel.getOssToken("/video", myVideoInfo, parameter)
        } else {
            mViewModel.publishVideo(myVideoInfo.ossUrl, myVideoInfo.ossPath, parameter)
        }
    }

    /**
     * Views inside publishDialog, bound by showPublishProgressDialog. They keep their references
     * after publishCancel clears publishDialog, until the next show rebinds them.
     */
    private var publishProgressBar: ProgressBar? = null
    private var publishProgressText: TextView? = null
    private var publishProgressTipText: TextView? = null
    private var publishRetry: TextView? = null
    private var handler: Handler? = null

    /**
     * Creates the dialog once and reuses it. On each call it restarts the net-speed timer, loads
     * the cover, binds close, retry and the progress views, and resets them to 0% with close
     * visible and retry hidden.
     */
    private fun showPublishProgressDialog(data: PublishParameter) {
        if (publishDialog == null) {
            publishDialog = PublishProgressDialog(this)
        }
        publishDialog!!.show()
        val tvNetSpeed = publishDialog?.findViewById<TextView>(R.id.tv_net_speed)
        tvNetSpeed?.visibility = View.VISIBLE
        // Every show cancels the previous Timer and schedules a new one that runs
        // NetSpeedTimerTask after 100 ms and then every 1000 ms. The latest is kept for onDestroy.
        netSpeedTimer?.cancel()
        netSpeedTimer = Timer().apply { schedule(NetSpeedTimerTask(), 100, 1000) }
        val ivCover = publishDialog!!.findViewById<ImageView>(R.id.iv_cover)
        GlideUtils.loadMediaCover(ivCover, data.cover ?: "")
        mPublishIvClose = publishDialog!!.findViewById<ImageView>(R.id.iv_close)
        mPublishIvClose?.setOnClickListener {
            // Close only asks the view model to cancel; the dialog is dismissed when status 4
            // arrives.
            mViewModel.cancel()
        }

        publishProgressBar = publishDialog!!.findViewById(R.id.progress_bar)
        publishProgressText = publishDialog!!.findViewById(R.id.tv_progress)
        publishProgressTipText = publishDialog!!.findViewById(R.id.tv_progress_tip)
        publishRetry = publishDialog!!.findViewById<TextView>(R.id.tv_retry)
        publishRetry?.setOnClickListener {
            // Retry uses the activity's parameter field, not the data argument, so it republishes
            // with the title set in publish().
            parameter?.let { parameter -> publishVideo(parameter) }
        }
        publishProgressText?.visibility = View.VISIBLE
        publishProgressText?.text = "0%"
        publishProgressBar?.progress = 0
        publishProgressTipText?.visibility = View.VISIBLE
        mPublishIvClose?.visibility = View.VISIBLE
        publishRetry?.visibility = View.GONE
    }

    /**
     * Wheel indexes confirmed for each time kind. They are null until the first confirm and
     * restore the wheels when the picker reopens for that kind.
     */
    private var publishDatePosition: SelectDatePosition? = null

    private var deleteDatePosition: SelectDatePosition? = null

    /**
     * Tells showDatePicker and showDatePickerSure which time is being edited: 0 is publish, 1 is
     * delete, and -1 means neither label has been tapped yet.
     */
    private var mCurrentDatePicker = -1

    /**
     * Creates the clock dialog once, with a dismiss listener that refreshes the summary on the
     * main screen. Every call looks up the dialog's views again and replaces their click handlers.
     */
    fun showClockDialog() {
        if (null == publishClockDialog) {
            publishClockDialog = PublishClockDialog(this)
            publishClockDialog?.setOnDismissListener {
                resetPublishTimeLayout()
            }
        }
        publishClockDialog?.show()

        ivPublishTimeSelector = publishClockDialog?.findViewById(R.id.iv_publish_time_selector)
        ivDeleteTimeSelector = publishClockDialog?.findViewById(R.id.iv_delete_time_selector)

        val tvConfirm = publishClockDialog?.findViewById<TextView>(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {
            publishClockDialog?.dismiss()
        }


        // The publish-time checkbox toggles only after a publish time exists; otherwise a toast
        // asks for one. The delete-time checkbox toggles without that check.
        ivPublishTimeSelector?.setOnClickListener {
            if (null == mViewModel.mPublishTime || mViewModel.mPublishTime!!.isEmpty()) {
                ToastUtils.showShort("请选择发布时间")
            } else {
                mViewModel.mIsSelectPublishTime = !mViewModel.mIsSelectPublishTime
                selectPublishTime()
            }
        }

        ivDeleteTimeSelector?.setOnClickListener {
            mViewModel.mIsSelectDeleteTime = !mViewModel.mIsSelectDeleteTime
            selectDeleteTime()
        }

        tvPublishTimeClockDialog = publishClockDialog?.findViewById(R.id.tv_publish_time)
        tvDeleteTimeClockDialog = publishClockDialog?.findViewById(R.id.tv_delete_time)
        // Both labels open the same picker; mCurrentDatePicker is set first so that the picker
        // loads and stores the right index set.
        tvPublishTimeClockDialog?.setOnSingleClickListener {
            mCurrentDatePicker = 0
            showDatePicker()
        }
        tvDeleteTimeClockDialog?.setOnSingleClickListener {
            mCurrentDatePicker = 1
            showDatePicker()
        }
    }

    /**
     * On each show, loads the saved indexes for the current kind into the view model, or zeros
     * when none are saved. It then styles the wheels, sets adapters and selection listeners, and
     * rebuilds the month and day lists before showing the combined text.
     */
    fun showDatePicker() {
        if (pvCustomTime == null) {
            pvCustomTime = PublishDatePickerDialog(this)
        }

        pvCustomTime?.show()
        yearSelect = pvCustomTime?.findViewById(R.id.year_select)
        monthSelect = pvCustomTime?.findViewById(R.id.month_select)
        daySelect = pvCustomTime?.findViewById(R.id.day_select)
        hoursSelect = pvCustomTime?.findViewById(R.id.hours_select)
        minSelect = pvCustomTime?.findViewById(R.id.min_select)

        tvSelectedDate = pvCustomTime?.findViewById<TextView?>(R.id.tv_selected_date)

        if (mCurrentDatePicker == 0) {
            if (null != publishDatePosition) {
                mViewModel.selectYearPosition = publishDatePosition!!.yearIndex
                mViewModel.selectMonthPosition = publishDatePosition!!.monthIndex
                mViewModel.selectDayPosition = publishDatePosition!!.dayIndex
                mViewModel.selectHoursPosition = publishDatePosition!!.hourIndex
                mViewModel.selectMinPosition = publishDatePosition!!.minIndex
            } else {
                mViewModel.selectYearPosition = 0
                mViewModel.selectMonthPosition = 0
                mViewModel.selectDayPosition = 0
                mViewModel.selectHoursPosition = 0
                mViewModel.selectMinPosition = 0
            }
        } else {
            if (null != deleteDatePosition) {
                mViewModel.selectYearPosition = deleteDatePosition!!.yearIndex
                mViewModel.selectMonthPosition = deleteDatePosition!!.monthIndex
                mViewModel.selectDayPosition = deleteDatePosition!!.dayIndex
                mViewModel.selectHoursPosition = deleteDatePosition!!.hourIndex
                mViewModel.selectMinPosition = deleteDatePosition!!.minIndex
            } else {
                mViewModel.selectYearPosition = 0
                mViewModel.selectMonthPosition = 0
                mViewModel.selectDayPosition = 0
                mViewModel.selectHoursPosition = 0
                mViewModel.selectMinPosition = 0
            }
        }


        pvCustomTime?.findViewById<LinearLayout>(R.id.sure)?.setOnClickListener {
            showDatePickerSure()
        }

        pvCustomTime?.findViewById<LinearLayout>(R.id.cancel)?.setOnClickListener {
            pvCustomTime?.dismiss()
        }


        if (null == pvCustomTime) return

        prepareDateWheelView(yearSelect)
        prepareDateWheelView(monthSelect)
        prepareDateWheelView(daySelect)
        prepareDateWheelView(hoursSelect)
        prepareDateWheelView(minSelect)

        hoursSelect?.adapter = ArrayWheelAdapter(mViewModel.hoursOptionsItems)
        // An index of 0 counts as unset and is replaced by thisHour, and the same happens for
        // minutes below. The wheel then opens at index thisHour instead of at 0.
        if (mViewModel.selectHoursPosition == 0) {
            mViewModel.selectHoursPosition = mViewModel.thisHour
        }
        hoursSelect?.currentItem = mViewModel.selectHoursPosition
        minSelect?.adapter = ArrayWheelAdapter(mViewModel.minOptionsItems)
        if (mViewModel.selectMinPosition == 0) {
            mViewModel.selectMinPosition = mViewModel.thisMin
        }
        minSelect?.currentItem = mViewModel.selectMinPosition

        yearSelect?.adapter = ArrayWheelAdapter(mViewModel.yearOptionsItems)
        // For year and month, index 0 leaves the wheel at its default position.
        if (mViewModel.selectYearPosition != 0) {
            yearSelect?.currentItem = mViewModel.selectYearPosition
        }

        // Changing the year rebuilds the months, which start at thisMonth for the first year and
        // at 1 otherwise, and resets the month index to 0. Days are then rebuilt for that first
        // month, starting at thisDay only for the first year, since that month is then thisMonth.
        yearSelect?.setOnItemSelectedListener { index ->
            mViewModel.selectYearPosition = index
            prepareMonthList()

            val beginDay =
                if (mViewModel.selectYearPosition == 0) mViewModel.thisDay else 1
            prepareDayList(
                mViewModel.yearOptionsItems[mViewModel.selectYearPosition],
                mViewModel.monthOptionsItems[mViewModel.selectMonthPosition],
                beginDay
            )
            setSelectDate()
        }

        monthAdapter = ArrayWheelAdapter(mViewModel.monthOptionsItems)
        if (mViewModel.selectMonthPosition != 0) {
            monthSelect?.currentItem = mViewModel.selectMonthPosition
        }
        monthSelect?.adapter = monthAdapter
        // Changing the month rebuilds the day list, which resets the day index to 0.
        monthSelect?.setOnItemSelectedListener { index ->
            mViewModel.selectMonthPosition = index

            // Days start at thisDay when the first year is chosen and the month's number equals
            // thisMonth, otherwise at 1.
            val beginDay =
                if (mViewModel.selectYearPosition == 0 && mViewModel.monthOptionsItems[mViewModel.selectMonthPosition].toInt() == mViewModel.thisMonth) {
                    mViewModel.thisDay
                } else {
                    1
                }

            prepareDayList(
                mViewModel.yearOptionsItems[mViewModel.selectYearPosition],
                mViewModel.monthOptionsItems[mViewModel.selectMonthPosition],
                beginDay
            )
            setSelectDate()
        }

        // Starts empty; prepareDayList below fills it and attaches it to the day wheel.
        dayAdapter = ArrayWheelAdapter()
        daySelect?.setOnItemSelectedListener { index ->
            mViewModel.selectDayPosition = index
            setSelectDate()
        }

        hoursSelect?.setOnItemSelectedListener { index ->
            mViewModel.selectHoursPosition = index
            setSelectDate()
        }

        minSelect?.setOnItemSelectedListener { index ->
            mViewModel.selectMinPosition = index
            setSelectDate()
        }


        // The day list is built fresh from today only until either time has been confirmed. After
        // that, the month and day lists are rebuilt for the stored year and month, and the stored
        // indexes are reapplied.
        if (publishDatePosition == null && deleteDatePosition == null) {
            prepareMonthList()
            prepareDayList(
                mViewModel.yearOptionsItems[mViewModel.selectYearPosition],
                mViewModel.monthOptionsItems[mViewModel.selectMonthPosition],
                mViewModel.thisDay
            )
        } else {
            // prepareMonthList and prepareDayList each set their index to 0, so the saved month
            // and day indexes are copied out first.
            val monthIndex = mViewModel.selectMonthPosition
            val dayIndex = mViewModel.selectDayPosition
            prepareMonthList()
            mViewModel.selectMonthPosition = monthIndex
            monthSelect?.currentItem = monthIndex
            // Example: on the first year with thisMonth 5 the months are 05 to 12. Saved index 2
            // maps to 07, so days start at 1. Index 0 maps to 05, so days start at thisDay.
            val month = mViewModel.monthOptionsItems[monthIndex]
            prepareDayList(
                mViewModel.yearOptionsItems[mViewModel.selectYearPosition],
                month,
                if (mViewModel.selectYearPosition == 0 && month.toInt() == mViewModel.thisMonth) mViewModel.thisDay else 1
            )
            mViewModel.selectDayPosition = dayIndex
            daySelect?.currentItem = dayIndex
        }

        setSelectDate()
    }

    /**
     * Joins the selected option strings as year-month-day hour:minute. It stores the result as the
     * publish or delete time, marks that time chosen, saves the wheel indexes for the next
     * opening, updates the checkbox icon and closes the picker.
     */
    private fun showDatePickerSure() {
        val date =
            mViewModel.yearOptionsItems[mViewModel.selectYearPosition] + "-" +
                    mViewModel.monthOptionsItems[mViewModel.selectMonthPosition] + "-" +
                    mViewModel.dayOptionsItems[mViewModel.selectDayPosition] + " " +
                    mViewModel.hoursOptionsItems[mViewModel.selectHoursPosition] + ":" +
                    mViewModel.minOptionsItems[mViewModel.selectMinPosition]

        if (mCurrentDatePicker == 0) {
            mViewModel.mPublishTime = date
            mViewModel.mIsSelectPublishTime = true
            tvPublishTimeClockDialog?.text = mViewModel.mPublishTime

            // The snapshot is created once per kind and overwritten on each confirm.
            if (null == publishDatePosition) {
                publishDatePosition =
                    SelectDatePosition()
            }
            publishDatePosition!!.yearIndex = mViewModel.selectYearPosition
            publishDatePosition!!.monthIndex = mViewModel.selectMonthPosition
            publishDatePosition!!.dayIndex = mViewModel.selectDayPosition
            publishDatePosition!!.hourIndex = mViewModel.selectHoursPosition
            publishDatePosition!!.minIndex = mViewModel.selectMinPosition

            selectPublishTime()
        } else if (mCurrentDatePicker == 1) {
            mViewModel.mDeleteTime = date
            mViewModel.mIsSelectDeleteTime = true
            tvDeleteTimeClockDialog?.text = mViewModel.mDeleteTime

            if (null == deleteDatePosition) {
                deleteDatePosition =
                    SelectDatePosition()
            }

            deleteDatePosition!!.yearIndex = mViewModel.selectYearPosition
            deleteDatePosition!!.monthIndex = mViewModel.selectMonthPosition
            deleteDatePosition!!.dayIndex = mViewModel.selectDayPosition
            deleteDatePosition!!.hourIndex = mViewModel.selectHoursPosition
            deleteDatePosition!!.minIndex = mViewModel.selectMinPosition

            selectDeleteTime()
        }

        pvCustomTime?.dismiss()
    }

    /**
     * Uses the same format as the confirmed string and shows it live in the picker header after
     * every wheel change. It indexes the current view-model lists, so it runs only after they are
     * rebuilt.
     */
    private fun setSelectDate() {
        val text =
            mViewModel.yearOptionsItems[mViewModel.selectYearPosition] + "-" +
                    mViewModel.monthOptionsItems[mViewModel.selectMonthPosition] + "-" +
                    mViewModel.dayOptionsItems[mViewModel.selectDayPosition] + " " +
                    mViewModel.hoursOptionsItems[mViewModel.selectHoursPosition] + ":" +
                    mViewModel.minOptionsItems[mViewModel.selectMinPosition]
        tvSelectedDate?.text = text
    }

    /**
     * Fills the day options from beginDay up to the month length given by getMonthOfDay,
     * zero-padded below 10. It then resets the day index and wheel to 0 and refills the shared
     * adapter in place. Example: beginDay 28 in a 30-day month gives 28, 29, 30, and beginDay 5
     * gives 05 to 30.
     */
    private fun prepareDayList(year: String, month: String, beginDay: Int = 1) {
        mViewModel.dayOptionsItems.clear()

        // year and month are option strings such as '07'; toInt reads the padded form as 7.
        val dayNum = mViewModel.getMonthOfDay(year.toInt(), month.toInt())
        var i = beginDay
        while (i <= dayNum) {
            if (i < 10) {
                mViewModel.dayOptionsItems.add("0$i")
            } else {
                mViewModel.dayOptionsItems.add(i.toString())
            }
            i++
        }


        mViewModel.selectDayPosition = 0
        daySelect?.currentItem = 0
        dayAdapter?.mOptionsItems?.clear()
        dayAdapter?.mOptionsItems?.addAll(mViewModel.dayOptionsItems)
        daySelect?.adapter = dayAdapter
    }

    /**
     * Set by showDatePicker; until then prepareMonthList only updates the view-model list.
     */
    var monthAdapter: ArrayWheelAdapter? = null
    /**
     * Months run from thisMonth when the first year is selected and from 1 otherwise, up to 12,
     * zero-padded. The month index and wheel reset to 0. Example: thisMonth 11 on the first year
     * gives 11 and 12.
     */
    private fun prepareMonthList() {
        mViewModel.monthOptionsItems.clear()
        mViewModel.selectMonthPosition = 0
        val beginMonth = if (mViewModel.selectYearPosition == 0) mViewModel.thisMonth else 1
        for (i in beginMonth..12) {
            if (i < 10) {
                mViewModel.monthOptionsItems.add("0$i")
            } else {
                mViewModel.monthOptionsItems.add(i.toString())
            }
        }

        monthSelect?.currentItem = 0
        monthAdapter?.mOptionsItems?.clear()
        monthAdapter?.mOptionsItems?.addAll(mViewModel.monthOptionsItems)
        monthSelect?.adapter = monthAdapter
    }

    private fun prepareDateWheelView(wheelView: WheelView?) {
        wheelView?.setCyclic(false)
        wheelView?.setTextColorCenter(Color.WHITE)
        wheelView?.setTextSize(14f)
        wheelView?.setItemsVisibleCount(4)
    }

    /**
     * Sets the checkbox icon from the view-model flag; it is called after a toggle or a confirm.
     */
    private fun selectPublishTime() {
        if (mViewModel.mIsSelectPublishTime) {
            ivPublishTimeSelector?.setImageResource(R.mipmap.selector_publish_time_selected)
        } else {
            ivPublishTimeSelector?.setImageResource(R.mipmap.selector_publish_time_normal)
        }
    }

    private fun selectDeleteTime() {
        if (mViewModel.mIsSelectDeleteTime) {
            ivDeleteTimeSelector?.setImageResource(R.mipmap.selector_publish_time_selected)
        } else {
            ivDeleteTimeSelector?.setImageResource(R.mipmap.selector_publish_time_normal)
        }
    }

    /**
     * Runs when the clock dialog closes. The time block shows if either time is chosen, each line
     * shows only when its own time is chosen, and the divider shows only when both are.
     */
    private fun resetPublishTimeLayout() {
        if (mViewModel.mIsSelectPublishTime || mViewModel.mIsSelectDeleteTime) {
            mBinding.llPublishTime.visibility = View.VISIBLE
        } else {
            mBinding.llPublishTime.visibility = View.GONE
        }

        if (mViewModel.mIsSelectPublishTime) {
            mBinding.tvPublishTime.visibility = View.VISIBLE
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("发布时间：")
            var startIndex = spannableStringBuilder.length
            spannableStringBuilder.append(mViewModel.mPublishTime)
            // The span covers only the time after the label and turns off its underline; its click
            // does nothing.
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, startIndex, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mBinding.tvPublishTime.text = spannableStringBuilder
        } else {
            mBinding.tvPublishTime.visibility = View.GONE
        }

        if (mViewModel.mIsSelectDeleteTime) {
            mBinding.tvDeleteTime.visibility = View.VISIBLE
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append("删除时间：")
            var startIndex = spannableStringBuilder.length
            spannableStringBuilder.append(mViewModel.mDeleteTime)
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, startIndex, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mBinding.tvDeleteTime.text = spannableStringBuilder
        } else {
            mBinding.tvDeleteTime.visibility = View.GONE
        }

        if (mViewModel.mIsSelectPublishTime && mViewModel.mIsSelectDeleteTime) {
            mBinding.vTimeDivider.visibility = View.VISIBLE
        } else {
            mBinding.vTimeDivider.visibility = View.GONE
        }

    }

    /**
     * Paints the whole text in the base color, then colors each tag in the highlight color. A tag
     * runs from a '#' up to the next '#', the next space, or the end of the text. Example: 'hi #a
     * #b' colors '#a', which stops at the space, and '#b', which runs to the end.
     */
    private fun refreshEditTextUI(editable: Editable?) {
        editable ?: return
        val content = editable.toString()
        if (content.isEmpty()) return
        // The method continues when the text has '#' or '@', but only '#' starts a colored run;
        // text with only '@' just gets the base color.
        if (!content.contains("#") && !content.contains("@")) return
        val colorSpan = ForegroundColorSpan(Color.parseColor("#D8DDEF"))
        editable.setSpan(colorSpan, 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        var startTemp = -1
        for ((index, it) in content.withIndex()) {
            if (it == '#') {
                if (startTemp < 0) {
                    startTemp = index
                } else {
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FF872A"))
                    editable.setSpan(colorSpan, startTemp, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    startTemp = index
                }
            }

            if (it == ' ' && startTemp >= 0) {
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FF872A"))
                editable.setSpan(colorSpan, startTemp, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                startTemp = -1
            }

            if (index == content.length - 1 && startTemp >= 0) {
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FF872A"))
                editable.setSpan(
                    colorSpan,
                    startTemp,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startTemp = -1
            }

            // Drops any selected topic whose name no longer appears in the text and clears its row
            // in the adapter, so deleting a tag by hand unticks it. When the text has no '#' this
            // step is skipped and the selections are kept.
            if (content.contains("#")) {
                val needRemoveSelected = mutableListOf<PublishTopicBean>()
                for (item in mSelectedTopic) {
                    if (!content.contains("${item.subjectName}")) {
                        needRemoveSelected.add(item)
                        for ((index, it) in mTopicAdapter.data.withIndex()) {
                            if (it.subjectName == item.subjectName) {
                                it.isSelected = (false)
                                mTopicAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }

                // Removal waits until after the scan so that mSelectedTopic is not changed while
                // it is being iterated.
                for (removeItem in needRemoveSelected) {
                    mSelectedTopic.remove(removeItem)
                }
            }
        }
    }

    /**
     * Deletes only the first occurrence of text, and changes nothing when the text is absent.
     */
    private fun removeText(editText: EditText, text: String) {
        val editable = editText.editableText
        if (editable.contains(text)) {
            val startIndex = editable.indexOf(text)
            val endIndex = startIndex + text.length
            editable.delete(startIndex, endIndex)
        }
    }

    /**
     * Inserts at the cursor when it lies inside the text. A cursor at the very end, or
     * selectionStart of -1 when there is no selection, falls through to append.
     */
    private fun insertAtFocusedPosition(editText: EditText, text: String) {
        val startIndex = editText.selectionStart
        val editable = editText.editableText
        if (startIndex in 0..< editable.length) {
            editable.insert(startIndex, text)
        } else {
            editable.append(text)
        }
    }

    /**
     * The success dialog, built once and shown again on later successes.
     */
    private var dialog: CommonDialog? = null

    /**
     * On the first call, builds the dialog with second as its message when it is a String and a
     * default text otherwise. Its button returns RESULT_OK to the launcher and closes the screen.
     * Later calls show the same dialog again and ignore any new message.
     */
    private fun showRoteDialog(second: Any?) {
        dialog.let {
            if (it == null) {
                var mes = "操作成功，可在【我的成片】查看！"
                if (second is String) {
                    mes = second
                }
                val cd = CommonDialog.Builder(this).apply {
                    touOutSize = (false)
                    dialogContext = (mes)
                    cancelBtnText = ("")
                    sureBtnText = ("知道了")
                    cancelBtnClickListener = {
                    }
                    sureBtnClickListener = {
                        setResult(RESULT_OK)
                        finish()
                    }
                }.build()
                dialog = cd
                dialog?.show()
            } else {
                it.show()
            }
        }

    }

    /**
     * Clearing the field makes the next upload create a fresh progress dialog.
     */
    private fun publishCancel() {
        publishDialog?.dismiss()
        publishDialog = null
    }

    /**
     * Shows a top tip with the message, or a default when it is null. It hides the percent and tip
     * text and shows close and retry, leaving the dialog open for a retry.
     */
    private fun publishFail(mes: String? = "") {
        val rootView = this.findViewById<View>(android.R.id.content)
        TopTipUtil.showTipPop(rootView, this, mes ?: "发布失败")
        publishProgressText?.visibility = View.GONE
        publishProgressTipText?.visibility = View.GONE
        mPublishIvClose?.visibility = View.VISIBLE
        publishRetry?.visibility = View.VISIBLE
    }

    /**
     * Null until the first upload shows it, and null again after a cancel.
     */
    private var publishDialog: PublishProgressDialog? = null
    private var netSpeedTimer: Timer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the latest net-speed timer and ends the RxBus subscription.
        netSpeedTimer?.cancel()
        rxDispose?.dispose()
    }
}
