/*
 * Shows a list of live sessions for a training cycle, lets the user pick one, and submits it as a
 * live evaluation. The isReExams extra decides whether this is a first submission or a
 * re-evaluation. onCreate binds the layout, initView wires the handlers, and initData reads the
 * intent extras and calls loadData. loadData fetches rows for the current day range and platform,
 * resets the selection, stores the train ids the server returns, and starts a countdown from the
 * server's end and system times. Tapping a row enables submit, which posts that row and then opens
 * the result screen.
 */
package com.garmedex.aivideo.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ExamsLiveAdapter
import com.garmedex.aivideo.bean.ExamsLiveBean
import com.garmedex.aivideo.bean.PostLiveExamsRequest
import com.garmedex.aivideo.bean.PostLiveRxExamsRequest
import com.garmedex.aivideo.databinding.ActivityExamsLiveBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.widget.DialogueFilterPop
import com.garmedex.common.manager.AppManager
import com.garmedex.common.utils.formatToTimestamp
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class ExamsLiveActivity : BaseActivity() {

    /**
     * Kept so loadData can cancel a running countdown before starting a new one, and so onDestroy
     * can cancel it; it stays null until a fetch returns time left.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set from the isReExams extra in initData; it decides which request submit builds and which
     * endpoint it calls.
     */
    var isReExams = false

    /**
     * Created on first access in initView; its selection index is what loadData resets and what
     * submit reads to pick the row to send.
     */
    private val mAdapter by lazy { ExamsLiveAdapter() }

    lateinit var mBinding: ActivityExamsLiveBinding

    //是否可以点击再次考评
    var mCanSubmit = false

    private var mFilterPop: DialogueFilterPop? = null
    /**
     * Day-range choices; the Int in each pair becomes mDay and is sent to getExamsLiveDetail, e.g.
     * picking the second entry sets mDay to 7.
     */
    private val mFilterMenu by lazy {
        listOf(
            Pair("近30天", 30),
            Pair("近7天", 7),
            Pair("今日", 1)
        )
    }

    /**
     * Becomes 1 when setTimeOutShow runs, either because the end time had passed on load or
     * because the countdown finished; nothing shown here sets it back to 0.
     */
    var mIsOnTime = 0

    private var mPlatformFilterPop: DialogueFilterPop? = null
    /**
     * Filled from the server response in loadData, not from the intent; the first-submission
     * request sends it, while the result screen gets the intent's trainCycleId instead.
     */
    private var mTrainCycleId: String? = null
    private var mTrainCycleLiveId: String? = null
    /**
     * Also taken from the fetched data; both submit branches send it, and the re-evaluation
     * request sends an empty string when nothing has loaded yet.
     */
    private var mTrainId: String? = null

    /**
     *  过滤条件找直播接口使用
     */
    private var mDay = 7

    /**
     * These five are copied from intent extras in initData and passed unchanged to the result
     * screen; they start as empty strings but become null when an extra is absent.
     */
    var trainEvaluationName: String? = ""
    var trainEvaluationNum: String? = ""
    var trainEvaluationExplanation: String? = ""
    var trainCycleId: String? = ""
    var trainId: String? = ""

    /**
     * 直播类型,考评的时候使用
     */
    private var mPlatform = 1

    /**
     * Platform choices; the Int becomes mPlatform, which loadData sends as a filter and submit
     * uses as the type when the selected row has none.
     */
    private val mPlatformFilterMenu by lazy {
        listOf(
            Pair("蒲公英", 1),
            Pair("视频", 2)
        )
    }


    /**
     * The binding must be set before initView and initData run, because both read mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exams_live)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = mAdapter
        mBinding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // A tap marks that row selected, and mCanSubmit follows whether the index is non-negative;
        // loadData resets the index to -1, so submit stays off until a row is tapped again.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectPosition = position
            mCanSubmit = mAdapter.selectPosition >= 0
            setCanSubmit()
        }
        // The button is disabled before the request so repeat taps cannot send a second one; only
        // the failure callbacks in submit enable it again.
        mBinding.llSubmit.setOnSingleClickListener {
            if (mCanSubmit) {
                mBinding.llSubmit.isEnabled = false
                submit()
            }
        }
        mBinding.llFilter.setOnClickListener {
            showFilterMenu()
        }
        // Refresh spins the icon and refetches; loadData's callbacks clear the animation on both
        // success and failure.
        mBinding.ivRefresh.setOnClickListener {
            startLoading()
        }
        OverScrollDecoratorHelper.setUpOverScroll(
            mBinding.rvContent,
            OverScrollDecoratorHelper.ORIENTATION_VERTICAL
        )
        mBinding.llPlatformFilter.setOnClickListener {
            showPlatformFilterMenu()
        }

    }

    /**
     * The pop is built once and reused. Choosing an item updates mPlatform and the label,
     * refetches and dismisses; the drop-down opens 3 dp below the platform filter.
     */
    private fun showPlatformFilterMenu() {
        if (mPlatformFilterPop == null) {
            mPlatformFilterPop = DialogueFilterPop(this, list = mPlatformFilterMenu) { item ->
                mPlatform = item.second
                mBinding.tvPlatformFilter.text = item.first
                loadData()
                mPlatformFilterPop!!.dismiss()
            }
        }
        mPlatformFilterPop!!.showAsDropDown(mBinding.llPlatformFilter, 0, getDp(3))
    }

    /**
     * Only restyles the button: a blue background with opaque white icon and text when submitting
     * is allowed, otherwise a dark background with translucent white. Clicks themselves are gated
     * by mCanSubmit in the listener.
     */
    private fun setCanSubmit() {
        if (mCanSubmit) {
            mBinding.llSubmit.setBackgroundResource(R.drawable.shape_3872ff_22dp)
            mBinding.ivSubmitIcon.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            mBinding.tvSubmitStr.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mBinding.llSubmit.setBackgroundResource(R.drawable.shape_1e1e2c_30dp)
            mBinding.ivSubmitIcon.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#99FFFFFF"))
            mBinding.tvSubmitStr.setTextColor(Color.parseColor("#99FFFFFF"))

        }
    }

    /**
     * Turns 360 × 10000 degrees over 4,000,000 ms about its own centre, which is one turn every
     * 400 ms. INFINITE repeat keeps it spinning until a loadData callback clears it.
     */
    private fun startLoading() {
        var rotateAnimation = RotateAnimation(
            0f, 360f * 10000,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.fillAfter = false
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 1000L * 4000
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.setInterpolator(this, android.R.anim.linear_interpolator)
        mBinding.ivRefresh.startAnimation(rotateAnimation)
        loadData()
    }

    /**
     * Same reuse pattern as the platform menu: the pop is built once, and a choice sets mDay and
     * the label, refetches and dismisses.
     */
    private fun showFilterMenu() {
        if (mFilterPop == null) {
            mFilterPop = DialogueFilterPop(this, list = mFilterMenu) { item ->
                mDay = item.second
                mBinding.tvFilter.text = item.first
                loadData()
                mFilterPop!!.dismiss()
            }
        }
        mFilterPop!!.showAsDropDown(mBinding.llFilter, 0, getDp(3))
    }


    /**
     * Reads the row at mAdapter.mSelectPosition and falls back to empty strings and mPlatform when
     * the row or its fields are null. The re-evaluation path wraps one item with the training id
     * and the id and train_live_id extras and subscribes directly. The first-submission path sends
     * a list of one LiveBean with the cycle ids and passes its observer to applySchedulers. Both
     * open the result screen with type 1 on success and finish.
     */
    fun submit() {
        // Shows the loading state; every callback below dismisses it.
        loading("")
        if (isReExams) {
            val liveListRequest: MutableList<PostLiveRxExamsRequest> = ArrayList()
            val data = mAdapter.getItem(mAdapter.mSelectPosition)
            // These two extras are set only through launch's optional id and train_live_id
            // parameters, which default to empty strings.
            var train_live_product_id = intent.getStringExtra("id")
            var train_live_id = intent.getStringExtra("train_live_id")
            val liveBean = PostLiveRxExamsRequest.liveInfo(
                data?.cover ?: "", data?.room_id ?: "", data?.type ?: mPlatform
            )
            //再次考评
            val trainId = mTrainId ?: ""
            val trainLiveId = train_live_id ?: ""
            val trainLiveProductId = train_live_product_id ?: ""
            val livebean = PostLiveRxExamsRequest(trainId, trainLiveId, trainLiveProductId, liveBean)
            liveListRequest.add(livebean)
            NetworkApi.getRetrofit(ApiService::class.java)
                .postLiveReExams(liveListRequest)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<BaseResponse<String>>() {
                    override fun onSuccess(response: BaseResponse<String>) {
                        dismiss()
                        TrainShortVideoLiveEvaluationResultActivity.launch(
                            this@ExamsLiveActivity,
                            1,
                            trainCycleId,
                            mTrainCycleLiveId,
                            this@ExamsLiveActivity.trainId,
                            trainEvaluationName,
                            trainEvaluationNum,
                            trainEvaluationExplanation
                        )
                        // On re-evaluation success, the activity returned by AppManager's
                        // currentActivity is finished before this one.
                        AppManager.getInstance()
                            .currentActivity()?.finish()
                        finish()
                    }

                    // Failure keeps this screen open, re-enables the button and shows a top tip,
                    // so the user can retry with the same selection.
                    override fun onFailure(e: Throwable) {
                        dismiss()
                        mBinding.llSubmit.isEnabled = true
                        TopTipUtil.showTipPop(this@ExamsLiveActivity, "直播考评提交失败")
                    }
                })


        } else {
            val liveListRequest: MutableList<PostLiveExamsRequest.LiveBean> = ArrayList()
            val data = mAdapter.getItem(mAdapter.mSelectPosition)
            val liveBean =
                PostLiveExamsRequest.LiveBean(
                    data?.cover ?: "",
                    data?.room_id ?: "",
                    data?.type ?: mPlatform
                )
            liveListRequest.add(liveBean)
            //提交直播考评
            val postLiveExamsRequest = PostLiveExamsRequest(
                liveListRequest,
                mTrainCycleId,
                mTrainCycleLiveId,
                mTrainId
            )
            NetworkApi.getRetrofit(ApiService::class.java)
                .postLiveExams(postLiveExamsRequest)
                .compose(NetworkApi.instance.applySchedulers(
                    this,
                    object : BaseObserver<BaseResponse<String>>() {
                        override fun onSuccess(response: BaseResponse<String>) {
                            dismiss()

                            TrainShortVideoLiveEvaluationResultActivity.launch(
                                this@ExamsLiveActivity,
                                1,
                                trainCycleId,
                                mTrainCycleLiveId,
                                trainId,
                                trainEvaluationName,
                                trainEvaluationNum,
                                trainEvaluationExplanation
                            )
                            finish()
                        }

                        override fun onFailure(e: Throwable) {
                            dismiss()
                            mBinding.llSubmit.isEnabled = true
                            TopTipUtil.showTipPop(this@ExamsLiveActivity, "直播考评提交失败")
                        }
                    }))
        }
    }

    /**
     * Runs after initView because loadData updates views. mTrainCycleLiveId falls back to an empty
     * string so the fetch always sends a value, while the other extras may stay null.
     */
    private fun initData() {
        isReExams = intent?.getBooleanExtra("isReExams", false) ?: false
        mTrainCycleLiveId = intent.getStringExtra("trainCycleLiveId") ?: ""
        trainEvaluationName = intent?.getStringExtra("trainEvaluationName")
        trainEvaluationNum = intent?.getStringExtra("trainEvaluationNum")
        trainEvaluationExplanation = intent?.getStringExtra("trainEvaluationExplanation")
        trainId = intent?.getStringExtra("trainId")
        trainCycleId = intent?.getStringExtra("trainCycleId")
        loadData()
    }

    /**
     * Each call refetches with the current mDay, mTrainCycleLiveId and mPlatform and resets the
     * selection, so changing a filter always clears the chosen row.
     */
    private fun loadData() {
        loading("")
        NetworkApi.getRetrofit(ApiService::class.java)
            .getExamsLiveDetail(mDay, mTrainCycleLiveId, mPlatform)
            .compose(
                NetworkApi.instance.applySchedulers(
                    this,
                    object : BaseObserver<BaseResponse<ExamsLiveBean>>() {
                        override fun onSuccess(response: BaseResponse<ExamsLiveBean>) {
                            // The empty view is attached inside the success callback, so it is
                            // only set once a response has arrived.
                            mAdapter.setEmptyView(
                                View.inflate(
                                    this@ExamsLiveActivity,
                                    R.layout.common_empty_view,
                                    null
                                )
                            )
                            dismiss()
                            mBinding.ivRefresh.clearAnimation()
                            val bean = response.data

                            bean?.let {
                                mBinding.tvDesc.text = bean.content
                                // The selection is cleared before new rows arrive, so an old index
                                // cannot point into the new list and submit stays disabled until a
                                // fresh tap.
                                mAdapter.selectPosition = -1
                                mCanSubmit = false
                                setCanSubmit()
                                // When live_info is null the previous rows stay in the adapter,
                                // unlike the null-data branch below, which clears them.
                                bean.live_info?.let { live ->
                                    run {
                                        mAdapter.setNewData(live)
                                    }
                                }
                                // These ids replace any earlier values and are what submit sends
                                // later.
                                mTrainId = bean.train_id
                                mTrainCycleId = bean.train_cycle_id

                                mBinding.toolbar.setPageTitle(
                                    "【实操】-  " + bean.examLiveName
                                )

                                // Both times come from the server, so the remaining time does not
                                // depend on the device clock. For example, an end of 10:00:00 and
                                // a system time of 09:58:00 give 120,000 ms and start a countdown.
                                // A missing end_time gives 0 minus the system time, which is not
                                // positive, so the time-out state is shown.
                                val finishTimeStr = bean.end_time
                                val finishTimeMills = if (finishTimeStr == null)
                                    0L
                                else
                                    finishTimeStr.formatToTimestamp()
                                val nowTimeStr = bean.system_time
                                val nowTimeMills = if (nowTimeStr == null)
                                    0L
                                else
                                    nowTimeStr.formatToTimestamp()
                                var finishTime = finishTimeMills - nowTimeMills
                                mBinding.llTimer.visible()
                                if (finishTime <= 0) {
                                    setTimeOutShow()
                                } else {

                                    // A timer from an earlier load is cancelled before the new one
                                    // starts; otherwise both would write the same labels.
                                    countDownTimer?.cancel()
                                    beginTimer(finishTime)
                                }

                            } ?: run {
                                // Null data clears the selection and the rows but leaves the
                                // description, title and timer as they were.
                                mAdapter.selectPosition = -1
                                mCanSubmit = false
                                setCanSubmit()
                                mAdapter.setNewData(null)
                            }
                        }

                        // Failure keeps the existing rows and selection, toasts the exception
                        // message, and stops the spinning refresh icon.
                        override fun onFailure(e: Throwable) {
                            dismiss()
                            e.message.toast(this@ExamsLiveActivity)
                            mBinding.ivRefresh.clearAnimation()
                        }
                    })
            )
    }

    /**
     * Ticks once a second and splits the remaining milliseconds into days, hours, minutes and
     * seconds by repeated subtraction. For 90,061,000 ms: 1 day leaves 3,661,000, which gives 1
     * hour; 61,000 gives 1 minute; and 1,000 gives 1 second. The day fields show only when day is
     * above zero, and values are written without zero padding.
     */
    private fun beginTimer(finishTime: Long) {

        countDownTimer = object : CountDownTimer(finishTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips updates once the activity is finishing, because ticks can still arrive
                // after finish() until onDestroy cancels the timer.
                if (this@ExamsLiveActivity.isFinishing) return

                var day = millisUntilFinished / (1000 * 60 * 60 * 24)
                var hour = (millisUntilFinished - day * 1000 * 60 * 60 * 24) / (1000 * 60 * 60)
                var minute =
                    (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60) / (1000 * 60)
                var second =
                    (millisUntilFinished - day * 1000 * 60 * 60 * 24 - hour * 1000 * 60 * 60 - minute * 1000 * 60) / 1000

                if (day > 0) {
                    mBinding.tvDay.visibility = View.VISIBLE
                    mBinding.tvDayValue.visibility = View.VISIBLE
                    mBinding.tvDayValue.text = "$day"
                } else {
                    mBinding.tvDay.visibility = View.GONE
                    mBinding.tvDayValue.visibility = View.GONE
                }
                mBinding.tvHour.text = "$hour"
                mBinding.tvMinutes.text = "$minute"
                mBinding.tvSeconds.text = "$second"

            }

            // The same finishing check applies here, so the time-out display is not applied to a
            // closing screen.
            override fun onFinish() {

                if (this@ExamsLiveActivity.isFinishing) return

                setTimeOutShow()
            }
        }
        countDownTimer?.start()

    }

    /**
     * Replaces the countdown with the time-out label in orange, hides every number and colon view,
     * and marks mIsOnTime as 1.
     */
    private fun setTimeOutShow() {
        mBinding.tvTimerStr.text = "已超时"
        mBinding.tvTimerStr.setTextColor(Color.parseColor("#FF9544"))
        mBinding.tvDayValue.gone()
        mBinding.tvDay.gone()
        mBinding.tvHour.gone()
        mBinding.tvColonHour.gone()
        mBinding.tvMinutes.gone()
        mBinding.tvColonMinutes.gone()
        mBinding.tvSeconds.gone()
        mIsOnTime = 1
    }

    companion object {
        /**
         * Packs every argument into extras under the names initData reads; id and train_live_id
         * are read only on the re-evaluation path of submit.
         */
        fun launch(
            context: Context,
            trainCycleId: String?,
            trainCycleLiveId: String?,
            trainId: String?,
            trainEvaluationName: String?,
            trainEvaluationNum: String?,
            trainEvaluationExplanation: String?,
            isReExams: Boolean,
            id: String? = "",
            train_live_id: String? = "",
        ) {
            context.startActivity(
                Intent(context, ExamsLiveActivity::class.java)
                    .putExtra("trainEvaluationName", trainEvaluationName)
                    .putExtra("trainEvaluationNum", trainEvaluationNum)
                    .putExtra("trainEvaluationExplanation", trainEvaluationExplanation)
                    .putExtra("trainCycleId", trainCycleId)
                    .putExtra("trainCycleLiveId", trainCycleLiveId)
                    .putExtra("trainId", trainId)
                    .putExtra("isReExams", isReExams)
                    .putExtra("id", id)
                    .putExtra("train_live_id", train_live_id)
            )
        }
    }

    /**
     * Cancels the countdown so it stops ticking once the screen is gone; nulling the field drops
     * the reference to the timer, which captures this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
