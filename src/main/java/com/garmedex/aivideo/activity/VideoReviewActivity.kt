/*
 * Lets a user review a produced video, either with its per-platform publish status, as plain
 * playback, or with a scheduled publish time that can be changed or cancelled. The value of the
 * "from" extra picks the mode. initData reads the MyVideoInfo and RecordBean extras to get the
 * play path, the record id and the scheduled time, and initView then shows the controls for the
 * chosen mode. In the schedule mode, prepareCalendar fills five string lists (year, month, day,
 * hour, minute) that back the wheel pickers, while publishDatePosition holds the chosen index in
 * each list. The picked value is sent through updatePublishTime, and cancelPublish clears the
 * schedule; both close the screen on success.
 */
package com.garmedex.aivideo.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.RecordBean
import com.garmedex.aivideo.bean.SelectDatePosition
import com.garmedex.aivideo.bean.UpdatePublishTimeRequest
import com.garmedex.aivideo.bean.VideoPublishStatusBean
import com.garmedex.aivideo.bean.VideoPublishStatusRequest
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.util.TimeUtils
import com.garmedex.aivideo.util.Utils
import com.garmedex.aivideo.view.VideoPlayView
import com.garmedex.aivideo.widget.PublishClockDialog
import com.garmedex.aivideo.widget.PublishDatePickerDialog
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.wheel_view.ArrayWheelAdapter
import com.garmedex.common.utils.wheel_view.view.WheelView
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.garmedex.room.entity.MyVideo
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.google.gson.Gson
import java.util.Calendar

/**
 * Holds two time strings: publishTime is the schedule loaded from the RecordBean and is used for
 * the "already published" check and to seed the pickers, while mPublishTime is the value that will
 * be submitted.
 */
class VideoReviewActivity : BaseActivity() {
    /**
     * 0 shows the publish status list, 1 shows only the player, and 2 shows the schedule controls;
     * any other value leaves the layout defaults and skips the mode setup.
     */
    private val mFrom by lazy {
        intent.getIntExtra("from", 0)
    }
    private val liPublishOperation by lazy {
        findViewById<View>(R.id.li_publish_operation)
    }
    private val tvLeftDate by lazy {
        findViewById<View>(R.id.tv_left_date)
    }
    private var publishTime: String? = null
    private val inflater by lazy {
        LayoutInflater.from(this)
    }
    // 每次提交时使用当前选择的发布时间
    private val request: UpdatePublishTimeRequest
        get() = UpdatePublishTimeRequest(beanId ?: "", mPublishTime ?: "")
    var tvSelectedDate: TextView? = null
    var startDate: TextView? = null
    var endDate: TextView? = null
    // 年月日时分 数据
    val yearOptionsItems: MutableList<String> = ArrayList()
    val monthOptionsItems: MutableList<String> = ArrayList()
    val dayOptionsItems: MutableList<String> = ArrayList()
    val hoursOptionsItems: MutableList<String> = ArrayList()
    val minOptionsItems: MutableList<String> = ArrayList()
    // 选中的日期位置
    private val publishDatePosition: SelectDatePosition by lazy {
        SelectDatePosition()
    }
    // 当前时间
    private var thisDay = 1
    /**
     * These stay at 1 until prepareCalendar runs, which happens only in mode 2; they are read as
     * 1-based month and day numbers and as 0-based hour and minute numbers.
     */
    private var thisMonth = 1
    private var thisHour = 1
    private var thisMin = 1
    /**
     * Set from MyVideoInfo.id and then replaced by a non-empty RecordBean.id. An empty string is
     * sent when neither is present.
     */
    private var beanId: String? = null
    // 选择时间
    private var pvCustomTime: PublishDatePickerDialog? = null
    private var publishClockDialog: PublishClockDialog? = null
    var yearSelect: WheelView? = null
    var monthSelect: WheelView? = null
    var daySelect: WheelView? = null
    var hoursSelect: WheelView? = null
    var minSelect: WheelView? = null
    var monthAdapter: ArrayWheelAdapter? = null
    var dayAdapter: ArrayWheelAdapter? = null
    private var tvPublishTimeClockDialog: TextView? = null
    var ivPublishTimeSelector: ImageView? = null
    /**
     * Starts as the RecordBean publish_time and is replaced by the picker confirm with a
     * "yyyy-MM-dd HH:mm:ss" string.
     */
    private var mPublishTime: String? = null
    private var mDeleteTime: String? = null
    /**
     * Only change the selector icons; the request never reads them.
     */
    private var mIsSelectPublishTime = false
    private var mIsSelectDeleteTime = false
    var ivDeleteTimeSelector: ImageView? = null
    private lateinit var toolbar: LanroRexToolBar
    private lateinit var videoPlay: VideoPlayView
    private lateinit var ll_status_list: LinearLayout
    /**
     * initData must run before initView. initData may make the toolbar option image visible, and
     * mode 2 in initView hides it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_review)
        toolbar = findViewById(R.id.toolbar)
        videoPlay = findViewById(R.id.videoPlay)
        ll_status_list = findViewById(R.id.ll_status_list)
        resetImmersionBar(R.color.color_171722, false)
        initData()
        initView()
    }

    /**
     * Configures the widgets for mFrom and wires the back, clock and cancel actions; only mode 2
     * builds the picker lists.
     */
    private fun initView() {
        val tv_state_name = findViewById<TextView>(R.id.tv_state_name)
        when (mFrom) {
            0 -> {
                tv_state_name.text = "发布状态："
                liPublishOperation.visibility = View.GONE
                ll_status_list.visibility = View.VISIBLE
            }
            1 -> {
                liPublishOperation.visibility = View.GONE
                ll_status_list.visibility = View.GONE
            }
            2 -> {
                toolbar.getImageOptionView()?.visibility = View.INVISIBLE
                tv_state_name.text = "发布时间："
                liPublishOperation.visibility = View.VISIBLE
                ll_status_list.visibility = View.GONE
                // The picker lists must exist before the clock dialog or the date picker index
                // into them.
                prepareCalendar()
            }
        }
        toolbar.setOnBackClick {
            finish()
        }
        videoPlay.setPlayListener(object : VideoPlayView.IsPlayListener {
            override fun onPlay() {
            }

            override fun onComplete() {
            }
        })
        // Each schedule action first runs the "already published" check, so a time that has passed
        // sends the user away instead of opening the dialog.
        tvLeftDate.setOnClickListener {
            checkAlreadyPublished {
                showClockDialog()
            }
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { v: View? ->
            if (!Utils.isFastClick()) return@setOnClickListener
            checkAlreadyPublished {
                val builder = CommonDialog.Builder(this)
                builder.dialogContext = ("""
    是否确定取消此视频
    的定时发布?
    """.trimIndent())
                builder.touOutSize = (false)
                builder.cancelBtnText = ("取消")
                builder.sureBtnText = ("确认")
                builder.sureBtnClickListener = {
                    cancelPublish()
                }
                val tipDialog = builder.build()
                tipDialog.setTextGravityCenter()
                tipDialog.show()
            }
        }
    }

    /**
     * 判断是否发布
     */
    private fun checkAlreadyPublished(callBack: () -> Unit) {
        // In modes 0 and 1 the callback always runs; only mode 2 compares the stored publish time
        // with the current time.
        if (mFrom == 2) {
            // A true result is treated as the video having already gone out, so the schedule can
            // no longer be edited.
            if (TimeUtils.isOutCurrentTime(publishTime)) {
                ToastUtils.showShort("该视频已发布")
                // SINGLE_TOP with CLEAR_TOP brings an existing MineVideoActivity to the top and
                // removes the screens above it, and the refreshPageOne extra asks it to reload its
                // first page.
                val intentJump = Intent(this@VideoReviewActivity, MineVideoActivity::class.java)
                intentJump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intentJump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intentJump.putExtra("refreshPageOne", 1)
                startActivity(intentJump)
                finish()
                return
            }
        }
        callBack.invoke()
    }

    /**
     * Builds the playback path and record identity from the two optional extras. MyVideoInfo takes
     * priority for the path, and RecordBean fills any gaps. At most one status request is started.
     */
    private fun initData() {
        var path: String? = null
        var isGetStatus = false
        val myVideoInfo = intent.getParcelableExtra<MyVideoInfo>("DATA")
        // Hidden by default and shown only when a MyVideoInfo is present, because the option
        // action needs its data.
        toolbar.getImageOptionView()?.visibility = View.INVISIBLE
        if (myVideoInfo != null) {
            path = myVideoInfo.path
            beanId = myVideoInfo.id
            toolbar.getImageOptionView()?.visibility = View.VISIBLE
            // Each click rereads the latest JSON saved under the video id, so publish data edited
            // elsewhere is used instead of the copy that came with the intent.
            toolbar.setOnOptionImageClick {
                val from = 0
                var publishData: MyVideo.PublishData? = null
                // 最新json
                val uuid = myVideoInfo.id
                val json = PreferencesManager.get().getString(myVideoInfo.id)
                val myVideo = Gson().fromJson(json, MyVideoInfo::class.java)
                myVideoInfo.publishData = myVideo.publishData
                myVideoInfo.publishData?.let {
                    publishData = MyVideo.PublishData(it.product_name,
                            it.sort,
                            it.form,
                            it.storyboard_count,
                            it.product_type,
                            it.foreign_key)
                }
                var cloudMaterialList: ArrayList<StoryboardMaterialCorBean>? = null
                myVideoInfo.cloudMaterialList?.let {
                    try {
                        // A malformed material JSON is logged, and the route then receives a null
                        // list.
                        cloudMaterialList = Gson().fromJson(it, Array<StoryboardMaterialCorBean>::class.java).toCollection(ArrayList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Opens the compile-success screen through the service loader. If no route is
                // registered, the click does nothing.
                CommonAutoServiceLoader.getRoute()?.toCompileSuccessActivity(this@VideoReviewActivity,
                        publishData, (myVideoInfo.cover ?: ""), (myVideoInfo.path ?: ""), uuid ?: "",
                        from, 1, "", 0, "", myVideoInfo.templateCover ?: "", 1,
                        cloudMaterialList = cloudMaterialList)
            }
            // 我的视频获取发布状态
            myVideoInfo.open_id?.let {
                // Marks the status as already requested, so the RecordBean branch below does not
                // send a second request.
                isGetStatus = true
                var platform = "DOUYIN"
                myVideoInfo.platform?.let { p ->
                    // 平台，2=快手
                    if (p == 2) {
                        platform = "KUAISHOU"
                    }
                }
                // The platform defaults to DOUYIN and becomes KUAISHOU only when the platform code
                // is 2.
                getStatus(myVideoInfo.id ?: "", it, platform)
            }
        }
        // May come together with MyVideoInfo or alone; it supplies the schedule time and a
        // fallback path.
        val recordBean = intent.getParcelableExtra<RecordBean>("RecordBean")
        if (recordBean != null) {
            // The RecordBean URL is used only when MyVideoInfo gave no path.
            if (path.isNullOrEmpty()) {
                path = recordBean.product_url
            }
            // A non-empty RecordBean id replaces the MyVideoInfo id, so update and cancel act on
            // the record id.
            if (!recordBean.id.isNullOrEmpty()) {
                beanId = recordBean.id
            }
            recordBean.publish_time?.let {
                // Both fields start from the server value: publishTime stays fixed for the checks,
                // and mPublishTime may later be replaced by the picker.
                this.mPublishTime = it
                this.publishTime = it
                val tvDate = findViewById<TextView>(R.id.tv_date)
                val tvTime = findViewById<TextView>(R.id.tv_time)
                // Needs at least 19 characters, as in "yyyy-MM-dd HH:mm:ss". Characters 0 to 10
                // give the date with its trailing space, and characters 11 to 15 give "HH:mm".
                // Shorter strings leave the labels untouched.
                if (it.length > 18) {
                    tvDate.text = it.substring(0, 11)
                    tvTime.text = it.substring(11, 16)
                }
            }
            // Here the origin field is a string, and "2" maps to KUAISHOU.
            if (!isGetStatus) {
                var platform = "DOUYIN"
                if (recordBean.origin == "2") {
                    platform = "KUAISHOU"
                }
                getStatus(recordBean.id ?: "", recordBean.open_id ?: "", platform)
            }
        }
        // Loads the path without starting playback; a null path is passed through to the player as
        // is.
        videoPlay.setLoopPlay(false)
        videoPlay.setAutoPlay(false)
        videoPlay.play(path)
    }

    /**
     * Runs only in mode 0, the only mode that shows the status list.
     */
    private fun getStatus(product_id: String, open_id: String, platform: String) {
        // Callers in other modes reach this method, but no request is sent for them.
        if (mFrom != 0) return
        val request = VideoPublishStatusRequest(product_id, open_id, platform)
        NetworkApi.getRetrofit(CrmApiService::class.java)
                .getVideoPublishStatus(request)
                .compose(NetworkApi.instance.applySchedulers(this, object : BaseObserver<BaseResponse<List<VideoPublishStatusBean?>?>>() {
                    override fun onFailure(e: Throwable) {

                    }

                    override fun onSuccess(t: BaseResponse<List<VideoPublishStatusBean?>?>) {
                        // A null data list leaves the current rows in place, and a failure is
                        // ignored in the same way.
                        t.data?.let {
                            // Clears earlier rows, so a second response replaces the list instead
                            // of adding to it.
                            ll_status_list.removeAllViews()
                            for (bean in it) {
                                val statusView = inflater.inflate(R.layout.item_publish_status, ll_status_list, false)
                                val tvPublishStatus = statusView.findViewById<TextView>(R.id.tv_publish_status)
                                // A null bean or message still adds a row, with an empty message.
                                val messageSpannableStringBuilder = StringUtil.composeString("发布状态: ", bean?.message ?: "", 0, "#FFFFFF", true)
                                tvPublishStatus.text = messageSpannableStringBuilder
                                ll_status_list.addView(statusView)
                            }
                        }
                    }
                }))
    }

    /**
     * Sends the record id together with the current mPublishTime through the request getter, which
     * reads both when the call is made.
     */
    private fun updatePublishTime() {
        val kvMap = HashMap<String, Any>()
        AftTrackUtil.track("yhgl_wd_wdcp_dsfb_ChangeTime", kvMap)
        // The loading indicator is dismissed in both callbacks, so every path that leaves the
        // request ends it.
        loading("")
        NetworkApi.getRetrofit(CrmApiService::class.java)
                .updatePublishTime(request)
                .compose(NetworkApi.instance.applySchedulers(this@VideoReviewActivity, object : BaseObserver<BaseResponse<Any?>>() {
                    override fun onFailure(e: Throwable) {
                        dismiss()
                        (e.message ?: e.localizedMessage)?.let {
                            ToastUtils.showShort(it)
                        }
                    }

                    // The server message is shown and the screen closes, so the schedule section
                    // is not refreshed in place.
                    override fun onSuccess(t: BaseResponse<Any?>) {
                        dismiss()
                        ToastUtils.showShort(t.message)
                        finish()
                    }
                }))
    }

    /**
     * Same flow as updatePublishTime, but sends only the record id and removes the schedule.
     */
    internal fun cancelPublish() {
        val kvMap = HashMap<String, Any>()
        AftTrackUtil.track("yhgl_wd_wdcp_dsfb_CancelTime", kvMap)
        loading("")
        // An absent id is sent as an empty string; what the server does with it is not handled
        // here.
        NetworkApi.getRetrofit(CrmApiService::class.java)
                .cancelPublish(beanId ?: "")
                .compose(NetworkApi.instance.applySchedulers(this@VideoReviewActivity, object : BaseObserver<BaseResponse<Any?>>() {
                    override fun onFailure(e: Throwable) {
                        dismiss()
                        (e.message ?: e.localizedMessage)?.let {
                            ToastUtils.showShort(it)
                        }
                    }

                    override fun onSuccess(t: BaseResponse<Any?>) {
                        dismiss()
                        ToastUtils.showShort(t.message)
                        finish()
                    }
                }))
    }

    /**
     * The dialog is created once and reused, but its views are looked up and its listeners set
     * again on each call. Reassigning a listener replaces the previous one, so handlers do not
     * pile up.
     */
    internal fun showClockDialog() {
        // The empty dismiss listener keeps the dialog instance, so the selections shown in it
        // survive a close and a reopen.
        if (publishClockDialog == null) {
            publishClockDialog = PublishClockDialog(this).apply {
                setOnDismissListener {
                }
            }
        }
        publishClockDialog?.show()
        // These are looked up only after show(), once the dialog content view exists.
        ivPublishTimeSelector = publishClockDialog?.findViewById(R.id.iv_publish_time_selector)
        ivDeleteTimeSelector = publishClockDialog?.findViewById(R.id.iv_delete_time_selector)
        // The label is read when the click happens, not when the listener is set, so the later
        // assignment of tvPublishTimeClockDialog is seen here.
        publishClockDialog?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            // An empty label means no time was picked in this dialog, so confirming closes it
            // without a request.
            if (tvPublishTimeClockDialog?.text.isNullOrEmpty()) {
                // 未选择日期
                publishClockDialog?.dismiss()
            } else {
                updatePublishTime()
            }
        }
        ivPublishTimeSelector?.setOnClickListener {
            // The selector toggles only after a time has been picked.
            if (tvPublishTimeClockDialog?.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            mIsSelectPublishTime = !mIsSelectPublishTime
            selectPublishTime()
        }
        // Toggles only when mDeleteTime is non-empty.
        ivDeleteTimeSelector?.setOnClickListener {
            if (mDeleteTime.isNullOrEmpty()) {
                return@setOnClickListener
            }
            mIsSelectDeleteTime = !mIsSelectDeleteTime
            selectDeleteTime()
        }
        // Tapping the time label opens the wheel picker.
        tvPublishTimeClockDialog = publishClockDialog?.findViewById(R.id.tv_publish_time)
        tvPublishTimeClockDialog?.setOnClickListener {
            if (!Utils.isFastClick()) return@setOnClickListener
            // On the first open, the wheels are positioned from the stored schedule. Later opens
            // keep the last picked indexes.
            if (tvPublishTimeClockDialog?.text.isNullOrEmpty()) {
                initSelectPosition()
            }
            showDatePicker()
        }
    }

    /**
     * Like the clock dialog, the picker is created once and its views and listeners are rebound on
     * each show. The adapters and indexes are rebuilt from the shared lists every time.
     */
    private fun showDatePicker() {
        if (pvCustomTime == null) {
            pvCustomTime = PublishDatePickerDialog(this)
        }
        pvCustomTime?.show()
        // Reassigned on every show, because prepareMonthList and prepareDayList push their lists
        // through these fields.
        yearSelect = pvCustomTime?.findViewById(R.id.year_select)
        monthSelect = pvCustomTime?.findViewById(R.id.month_select)
        daySelect = pvCustomTime?.findViewById(R.id.day_select)
        hoursSelect = pvCustomTime?.findViewById(R.id.hours_select)
        minSelect = pvCustomTime?.findViewById(R.id.min_select)
        tvSelectedDate = pvCustomTime?.findViewById(R.id.tv_selected_date)
        val confirmButton = pvCustomTime?.findViewById<LinearLayout>(R.id.sure)
        // Joins the chosen entries into "yyyy-MM-dd HH:mm", which is 16 characters, and then adds
        // ":00" to make the full "yyyy-MM-dd HH:mm:ss" format that updatePublishTime sends.
        confirmButton?.setOnClickListener { v: View? ->
            val sd = yearOptionsItems[publishDatePosition.yearIndex] + "-" +
                    monthOptionsItems[publishDatePosition.monthIndex] + "-" +
                    dayOptionsItems[publishDatePosition.dayIndex] + " " +
                    hoursOptionsItems[publishDatePosition.hourIndex] + ":" +
                    minOptionsItems[publishDatePosition.minIndex]
            mPublishTime = sd
            if (sd.length == 16) {
                mPublishTime = "$sd:00"
            }
            // A confirmed pick always leaves the selector checked.
            mIsSelectPublishTime = true
            mIsSelectPublishTime = true
            tvPublishTimeClockDialog?.text = mPublishTime
            selectPublishTime()
            pvCustomTime?.dismiss()
        }
        val cancelButton = pvCustomTime?.findViewById<LinearLayout>(R.id.cancel)
        cancelButton?.setOnClickListener { v: View? -> pvCustomTime?.dismiss() }
        // Always true here, since the dialog was created above.
        if (pvCustomTime != null) {
            prepareDateWheelView(yearSelect)
            prepareDateWheelView(monthSelect)
            prepareDateWheelView(daySelect)
            prepareDateWheelView(hoursSelect)
            prepareDateWheelView(minSelect)
            yearSelect?.setAdapter(ArrayWheelAdapter(yearOptionsItems))
            yearSelect?.setCurrentItem(publishDatePosition.yearIndex)
            yearSelect?.setOnItemSelectedListener { position: Int ->
                publishDatePosition.yearIndex = position
                // A year change rebuilds the month list before the day list, because the day list
                // reads the month that survived the rebuild.
                prepareMonthList()
                var indexMonth = 1
                // For example, with the current month as 09 and the current day as 15, picking
                // this year and month 09 starts the days at 15, while any other month starts them
                // at 01.
                if (publishDatePosition.yearIndex == 0 && monthOptionsItems[publishDatePosition.monthIndex].toInt() == thisMonth) {
                    indexMonth = thisDay
                }
                prepareDayList(yearOptionsItems[publishDatePosition.yearIndex], monthOptionsItems[publishDatePosition.monthIndex], indexMonth)
                setSelectDate()
            }
            // The adapter is kept so that prepareMonthList can refill it in place.
            monthAdapter = ArrayWheelAdapter(monthOptionsItems)
            monthSelect?.adapter = monthAdapter
            monthSelect?.currentItem = publishDatePosition.monthIndex
            monthSelect?.setOnItemSelectedListener { position: Int ->
                publishDatePosition.monthIndex = position
                var indexMonth = 1
                // Days start at today's day number only in this year's current month. Other months
                // start at 1.
                if (publishDatePosition.yearIndex == 0 && monthOptionsItems[publishDatePosition.monthIndex].toInt() == thisMonth) {
                    indexMonth = thisDay
                }
                prepareDayList(yearOptionsItems[publishDatePosition.yearIndex], monthOptionsItems[publishDatePosition.monthIndex], indexMonth)
                setSelectDate()
            }
            // Starts empty; prepareDayList below fills it and attaches it to the day wheel.
            dayAdapter = ArrayWheelAdapter()
            var indexDay = 1
            if (publishDatePosition.yearIndex == 0 && monthOptionsItems[publishDatePosition.monthIndex].toInt() == thisMonth) {
                indexDay = thisDay
            }
            // Rebuilds the days for the selected year and month, since the list from
            // prepareCalendar always runs to 31.
            prepareDayList(yearOptionsItems[publishDatePosition.yearIndex], monthOptionsItems[publishDatePosition.monthIndex], indexDay)
            daySelect?.setOnItemSelectedListener { position: Int ->
                publishDatePosition.dayIndex = position
                setSelectDate()
            }
            hoursSelect?.setAdapter(ArrayWheelAdapter(hoursOptionsItems))
            // Index 0 is treated as unset and replaced by the current hour. This works because
            // hour index n holds hour n, but it also means a picked hour of 00 is reset on the
            // next open.
            if (publishDatePosition.hourIndex == 0) {
                publishDatePosition.hourIndex = thisHour
            }
            hoursSelect?.currentItem = publishDatePosition.hourIndex
            hoursSelect?.setOnItemSelectedListener { position: Int ->
                publishDatePosition.hourIndex = position
                setSelectDate()
            }
            minSelect?.setAdapter(ArrayWheelAdapter(minOptionsItems))
            // Uses the same rule as the hour wheel, with minute index n holding minute n.
            if (publishDatePosition.minIndex == 0) {
                publishDatePosition.minIndex = thisMin
            }
            minSelect?.currentItem = publishDatePosition.minIndex
            minSelect?.setOnItemSelectedListener { position: Int ->
                publishDatePosition.minIndex = position
                setSelectDate()
            }
            // Fills the preview label before the user touches any wheel.
            setSelectDate()
        }
    }

    /**
     * Shows the date that the current indexes point at, in the same form the confirm handler
     * builds before adding the seconds. All five indexes must be in range for their lists.
     */
    private fun setSelectDate() {
        tvSelectedDate?.text = yearOptionsItems[publishDatePosition.yearIndex] + "-" +
                monthOptionsItems[publishDatePosition.monthIndex] + "-" +
                dayOptionsItems[publishDatePosition.dayIndex] + " " +
                hoursOptionsItems[publishDatePosition.hourIndex] + ":" +
                minOptionsItems[publishDatePosition.minIndex]
    }

    /**
     * Rebuilds the days from beginIndex up to the month length and keeps the selected day by its
     * text, not by its index.
     */
    private fun prepareDayList(year: String, month: String, beginIndex: Int = 1) {
        var tempSelect = "01"
        // "01" is the fallback when the old index no longer fits the list.
        if (publishDatePosition.dayIndex < dayOptionsItems.size) {
            tempSelect = dayOptionsItems[publishDatePosition.dayIndex]
        }
        dayOptionsItems.clear()
        // year and month must be numeric strings, as the list entries are.
        val curDay = getMonthOfDay(year.toInt(), month.toInt())
        var i2 = beginIndex
        // If beginIndex is greater than the month length, the list stays empty.
        if (i2 <= curDay) {
            do {
                val i = i2++
                if (i < 10) {
                    dayOptionsItems.add("0$i")
                } else {
                    dayOptionsItems.add("$i")
                }
            } while (i2 <= curDay)
        }

        // 更新滚轮中的信息
        dayAdapter?.mOptionsItems?.clear()
        // Refills the shared adapter in place, then attaches it again so the wheel reads the new
        // items.
        dayAdapter?.mOptionsItems?.addAll(dayOptionsItems)
        daySelect?.setAdapter(dayAdapter)
        // 确保日期相符
        publishDatePosition.dayIndex = 0
        // For example, a selected "31" when switching to a 30-day month is not found, so the index
        // falls back to 0 ("01"). A selected "12" is kept at its new position.
        if (dayOptionsItems.contains(tempSelect)) {
            val index = dayOptionsItems.indexOf(tempSelect)
            publishDatePosition.dayIndex = index
        }
        daySelect?.currentItem = publishDatePosition.dayIndex
    }

    /**
     * When yearIndex is 0 (this year), the list starts at the current month, otherwise at 01. Like
     * prepareDayList, it keeps the selected month if its text is still present, otherwise index 0.
     */
    private fun prepareMonthList() {
        // getOrNull allows the index to be out of range; the lookup then gives null, and
        // indexOf(null) below returns -1.
        val tempSelect = monthOptionsItems.getOrNull(publishDatePosition.monthIndex)
        monthOptionsItems.clear()
        var i2 = 1
        // For example, when the current month is 09, this year lists 09 to 12 and next year lists
        // 01 to 12.
        if (publishDatePosition.yearIndex == 0) {
            i2 = thisMonth
        }
        do {
            val i = i2++
            if (i < 10) {
                monthOptionsItems.add("0$i")
            } else {
                monthOptionsItems.add("$i")
            }
        } while (i2 <= 12)

        // 更新滚轮中的信息
        monthAdapter?.mOptionsItems?.clear()
        monthAdapter?.mOptionsItems?.addAll(monthOptionsItems)
        monthSelect?.setAdapter(monthAdapter)
        // indexOf returns -1 for a month that was dropped, so coerceAtLeast makes the first entry
        // the selection.
        publishDatePosition.monthIndex = monthOptionsItems.indexOf(tempSelect).coerceAtLeast(0)
        monthSelect?.currentItem = publishDatePosition.monthIndex
    }

    /**
     * Returns the number of days in a 1-based month.
     */
    fun getMonthOfDay(year: Int, month: Int): Int {
        // Gregorian rule: years divisible by 4 are leap years, except those divisible by 100 but
        // not by 400.
        val day = if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
        when (month) {
            1, 3, 5, 7, 8, 10, 12 -> return 31
            2 -> return day
            4, 6, 9, 11 -> return 30
            else -> {
            }
        }
        // Months outside 1 to 12 give 0, which makes prepareDayList produce an empty list.
        return 0
    }

    /**
     * Gives every wheel the same look: no wraparound, white centre text, 14 size and four visible
     * rows.
     */
    private fun prepareDateWheelView(select: WheelView?) {
        select?.isCyclic = false //循环
        select?.setTextColorCenter(Color.WHITE)
        select?.setTextSize(14f)
        select?.setItemsVisibleCount(4)
    }

    /**
     * Rebuilds all five picker lists from the current clock and records the current month, day,
     * hour and minute used to limit this year's choices. The lists are cleared first, so calling
     * it again does not add duplicates.
     */
    private fun prepareCalendar() {
        yearOptionsItems.clear()
        monthOptionsItems.clear()
        dayOptionsItems.clear()
        hoursOptionsItems.clear()
        minOptionsItems.clear()
        val calendar = Calendar.getInstance()
        val nowyear = calendar[Calendar.YEAR]
        // Calendar.MONTH starts at 0, so 1 is added to match the "01" to "12" entries.
        thisMonth = calendar[Calendar.MONTH] + 1
        thisDay = calendar[Calendar.DAY_OF_MONTH]
        thisHour = calendar[Calendar.HOUR_OF_DAY]
        thisMin = calendar[Calendar.MINUTE]
        calendar.add(Calendar.DATE, -1)
        var i1 = 0
        // Adds exactly two years, the current one and the next one, so yearIndex 0 always means
        // the current year.
        do {
            val i = i1++
            yearOptionsItems.add((nowyear + i).toString())
        } while (i1 <= 1)
        // Starts at the current month because yearIndex starts at 0, the current year.
        var i = thisMonth
        if (i <= 12) {
            do {
                val i2 = i++
                if (i2 < 10) {
                    monthOptionsItems.add("0$i2")
                } else {
                    monthOptionsItems.add("$i2")
                }
            } while (i <= 12)
        }
        // A full 01 to 31 list that prepareDayList replaces once the picker opens.
        var i2 = 1
        do {
            val i3 = i2++
            if (i3 < 10) {
                dayOptionsItems.add("0$i3")
            } else {
                dayOptionsItems.add("$i3")
            }
        } while (i2 <= 31)
        // Hours 00 to 23, so each index equals its hour.
        var i3 = 0
        do {
            val i4 = i3++ //时
            if (i4 < 10) {
                hoursOptionsItems.add("0$i4")
            } else {
                hoursOptionsItems.add("$i4")
            }
        } while (i3 <= 23)
        // Reuses the month counter for the minutes 00 to 59, so each index equals its minute.
        i = 0
        do {
            val i5 = i++ //分
            if (i5 < 10) {
                minOptionsItems.add("0$i5")
            } else {
                minOptionsItems.add("$i5")
            }
        } while (i <= 59)
    }

    /**
     * Shows the checked or unchecked icon for the publish selector, based on mIsSelectPublishTime.
     */
    private fun selectPublishTime() {
        if (mIsSelectPublishTime) {
            ivPublishTimeSelector?.setImageResource(R.mipmap.selector_publish_time_selected)
        } else {
            ivPublishTimeSelector?.setImageResource(R.mipmap.selector_publish_time_normal)
        }
    }

    private fun selectDeleteTime() {
        if (mIsSelectDeleteTime) {
            ivDeleteTimeSelector?.setImageResource(R.mipmap.selector_publish_time_selected)
        } else {
            ivDeleteTimeSelector?.setImageResource(R.mipmap.selector_publish_time_normal)
        }
    }

    /**
     * Turns the stored schedule string into picker indexes by fixed offsets: year 0 to 3, month 5
     * to 6, day 8 to 9, hour 11 to 12 and minute 14 to 15.
     */
    private fun initSelectPosition() {
        if (publishTime.isNullOrEmpty()) return
        // Values shorter than 18 characters are skipped, and the parse errors caught below leave
        // the indexes unchanged.
        if (publishTime!!.length < 18) return
        try {
            publishTime?.let { time ->
                val year = time.substring(0, 4)
                val moth = time.substring(5, 7)
                val day = time.substring(8, 10)
                val h = time.substring(11, 13)
                val m = time.substring(14, 16)
                // 从日历集合中获取 与传入日期数据相等的位置 作为选中的位置信息
                if (yearOptionsItems.contains(year)) {
                    // Setting the year first and rebuilding the months makes the month lookup
                    // below search the right list; for this year the list starts at the current
                    // month.
                    val index = yearOptionsItems.indexOf(year)
                    publishDatePosition.yearIndex = index
                    // When the stored year is not in the list, the indexes stay where they were.
                    prepareMonthList()
                }
                if (monthOptionsItems.contains(moth)) {
                    val index = monthOptionsItems.indexOf(moth)
                    publishDatePosition.monthIndex = index
                }
                // Matches against the day list as it was last built; showDatePicker then rebuilds
                // it and keeps the same day by its text.
                if (dayOptionsItems.contains(day)) {
                    val index = dayOptionsItems.indexOf(day)
                    publishDatePosition.dayIndex = index
                }
                if (hoursOptionsItems.contains(h)) {
                    val index = hoursOptionsItems.indexOf(h)
                    publishDatePosition.hourIndex = index
                }
                if (minOptionsItems.contains(m)) {
                    val index = minOptionsItems.indexOf(m)
                    publishDatePosition.minIndex = index
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Stops playback while the screen is hidden, and onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        videoPlay.stop()
    }

    override fun onResume() {
        super.onResume()
        videoPlay.goOn()
        // Repeats the mode-2 check on each return to the screen, so a schedule that passed while
        // the user was away leaves this screen at once.
        checkAlreadyPublished { }
    }

    /**
     * Frees the player resources when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlay.release()
    }
}
