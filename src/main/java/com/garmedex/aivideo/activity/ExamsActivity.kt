/*
 * Runs a timed exam screen: it loads the exam detail from the network, lists the questions through
 * ExamsAdapter, and enables submitting only once every question has an answer. Timing has two
 * phases. A CountDownTimer counts down the exam duration, and then a background Timer counts the
 * overtime. When the activity is destroyed before a successful submit, saveDraft stores the
 * answers and timer state in preferences, and getDetail restores them on the next open. Launch
 * parameters come either from intent extras or from the companion's static fields, and the submit
 * result opens TrainExamsResultActivity.
 */
package com.garmedex.aivideo.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ExamsAdapter
import com.garmedex.aivideo.bean.ExamsBean
import com.garmedex.aivideo.bean.ExamsSubmitRequest
import com.garmedex.aivideo.databinding.ActivityExamsBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessFragment
import com.garmedex.aivideo.medal.score.MedalScoreFragment
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.widget.TopTipUtil
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class ExamsActivity : BaseActivity() {
    /**
     * 1 marks a resubmission: the video section can appear and the submit label becomes "提交重考". It
     * stays 1 when the launch carries no "examId" extra.
     */
    private var mIsReSubmit: Int = 1
    private var id: String? = null
    private var examId: String? = null
    private var trainId: String? = null
    private var day: String? = null
    private var openType: Int? = null
    /**
     * Elapsed answering time in seconds, computed in submit from the countdown remainder plus the
     * overtime.
     */
    private var usedTime: Long = 0L

    private var mData: ExamsBean? = null
    private val mAdapter by lazy { ExamsAdapter() }
    private lateinit var mBinding: ActivityExamsBinding

    /**
     * Set from the exam's count in getDetail before the adapter gets data, and used as the divisor
     * for the progress percentage.
     */
    private var mTotalCount: Int = 0
    private var mSelectCount: Int = 0
    /**
     * True only when every question is answered. It gates the submit click, and setCanSubmit
     * mirrors it visually.
     */
    private var mCanSubmit: Boolean = false

    /**
     * Exam duration in milliseconds, e.g. a duration of 30 gives 30 * 60 * 1000 = 1,800,000.
     */
    private var mTotalTime: Int = 0

    private var countDownTimer: CountDownTimer? = null
    private var timerTask: TimerTask? = null
    private var overTimer: Timer? = null
    /**
     * Incremented by the Timer's background thread every second and read on the main thread by
     * submit and saveDraft.
     */
    @Volatile
    private var mOverTime: Long = 0L
    /**
     * Last remaining time reported by a countdown tick. onTimeOut sets it to 0, so usedTime then
     * counts the whole duration.
     */
    private var mMillisUntilFinished: Long = 0L
    /**
     * Sent as is_ontime. It is 0 until the countdown expires or a restored draft already has
     * overtime, then 1.
     */
    private var mIsOnTime: Int = 0
    /**
     * Set after a successful submit so onDestroy does not write back the draft that submit just
     * removed.
     */
    private var mIsSubmitFinish = false

    /**
     * Becomes true on the first countdown tick or on timeout. saveDraft writes nothing while it is
     * false.
     */
    var startCalculationTime = false
    /**
     * Blocks a second submit while a request is in flight. It is cleared in both network
     * callbacks.
     */
    private var mIsSubmiting = false

    override fun onCreate(savedInstanceState: Bundle?) { // 初始化方法
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.color_171722)
            .statusBarDarkFont(false)
            .init()
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_exams)
        initView()
        initData()
    }

    /**
     * The static fields keep the parameters of the last detailed launch. initData reads them only
     * when the intent lacks an "examId" extra, as with the no-argument launch. m_is_train is read
     * only by submit.
     */
    companion object {
        var m_id: String? = null
        var m_examId: String? = null
        var m_trainId: String? = null
        var m_openType: Int? = null
        var m_cycleId: String? = null
        var m_title: String? = null
        var m_is_train: Boolean = true
        fun launch(
            context: Context
        ) {
            val intent = Intent(context, ExamsActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Writes the parameters both to the static fields and to intent extras. cycleId travels
         * under the "DAY" key, and a null is_train is stored as true.
         */
        fun launch(
            context: Context, isReSubmit: Int, id: String?, examId: String?, trainId: String?, openType: Int?, cycleId : String?,
            title: String?,
            is_train:Boolean? = true,

        ) {
            m_id = id
            m_examId = examId
            m_trainId = trainId
            m_openType = openType
            m_cycleId = cycleId
            m_title = title
            m_is_train = is_train ?: true

            val intent = Intent(context, ExamsActivity::class.java)
            intent.putExtra("IS_RE", isReSubmit)
            intent.putExtra("ID", id)
            intent.putExtra("examId", examId)
            intent.putExtra("TRAIN_ID", trainId)
            intent.putExtra("openType", openType)
            intent.putExtra("DAY", cycleId)
            intent.putExtra("TITLE", title)
            context.startActivity(intent)
        }
    }

    private fun initView() { // 初始化View
        // Back just finishes, so onDestroy saves a draft if timing has started.
        mBinding.aftToolbar.setOnBackClick {
            finish()
        }

        mBinding.rvQuestion.layoutManager = LinearLayoutManager(this)
        mBinding.rvQuestion.adapter = mAdapter
        mBinding.rvQuestion.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // The handler recounts isDo over all items instead of adjusting a counter, so changing an
        // answer never double-counts. Progress is an integer percentage, e.g. 3 of 8 answered
        // gives 300 / 8 = 37.
        mAdapter.onSelectChange = {
            var selectCount = 0
            mAdapter.data.forEach {
                if (it.isDo) {
                    selectCount++
                }
            }
            mSelectCount = selectCount
            val progress = mSelectCount * 100 / mTotalCount
            mBinding.pbExams.progress = progress
            mBinding.tvAnswerCount.text = "$mSelectCount"
            mCanSubmit = mSelectCount == mTotalCount
            setCanSubmit()
        }
        // 提交
        mBinding.llSubmit.setOnSingleClickListener {
            // The click is ignored until all questions are answered and no submit is pending.
            if (mCanSubmit && !mIsSubmiting) {
                // The button is disabled before the request. submit re-enables it on a missing
                // detail, a null response or a failure.
                mBinding.llSubmit.isEnabled = false
                submit()
            }
        }

        // 视频
        mBinding.ivPlayCenter.setOnClickListener {
            // Hides the cover and the centre play button before playback starts. The play-state
            // listener below shows them again for state 4.
            mBinding.ivVideoCover.visibility = View.GONE
            mBinding.ivPlayCenter.visibility = View.GONE
            mBinding.vvPlayer.play()
        }

        mBinding.vvPlayer.setEndingTip("直播回放已结束")
        mBinding.vvPlayer.canFullScreen(true)

        // Hides the toolbar in any non-portrait orientation so the full-screen player covers it.
        mBinding.vvPlayer.onOrientationChange = { targetOrient ->
            if (targetOrient == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mBinding.aftToolbar.visibility = View.VISIBLE
            } else {
                mBinding.aftToolbar.visibility = View.GONE
            }
        }
        // Only states 4 and 3 change the cover. State 4 restores the cover and play button, and
        // state 3 hides them. Other states leave them unchanged.
        mBinding.vvPlayer.playStateListener = { playState: Int ->
            when (playState) {
                4 -> {
                    mBinding.ivVideoCover.visibility = View.VISIBLE
                    mBinding.ivPlayCenter.visibility = View.VISIBLE
                }

                3 -> {
                    mBinding.ivVideoCover.visibility = View.GONE
                    mBinding.ivPlayCenter.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only changes the button's background and tints. Whether a click submits is decided by
     * mCanSubmit in the click listener.
     */
    private fun setCanSubmit() {
        if (mCanSubmit) {
            mBinding.llSubmit.setBackgroundResource(R.drawable.shape_3872ff_22dp)
            mBinding.ivSubmitIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
            mBinding.tvSubmitStr.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mBinding.llSubmit.setBackgroundResource(R.drawable.shape_1e1e2c_30dp)
            mBinding.ivSubmitIcon.imageTintList = ColorStateList.valueOf(Color.parseColor("#99FFFFFF"))
            mBinding.tvSubmitStr.setTextColor(Color.parseColor("#99FFFFFF"))
        }
    }

    /**
     * The presence of the "examId" extra selects the source. Extras default IS_RE to 0 and
     * openType to 1, while the static path forces mIsReSubmit to 1. A null title shows as empty.
     */
    private fun initData() { // 初始化数据
        if (intent?.hasExtra("examId") == true) {
            mIsReSubmit = intent.getIntExtra("IS_RE", 0)
            id = intent.getStringExtra("ID")
            examId = intent.getStringExtra("examId")
            trainId = intent.getStringExtra("TRAIN_ID")
            day = intent.getStringExtra("DAY")
            openType = intent.getIntExtra("openType", 1)
            val title = intent.getStringExtra("TITLE")
            mBinding.aftToolbar.setPageTitle(title?:"")
        } else {
            mIsReSubmit = 1
            id = m_id
            examId = m_examId
            trainId = m_trainId
            day = m_cycleId
            openType = m_openType
            val title = m_title
            mBinding.aftToolbar.setPageTitle(title?:"")
        }
        // The loading indicator is dismissed in both getDetail callbacks.
        loading("")
        getDetail()
        if (mIsReSubmit == 1) {
            mBinding.tvSubmitStr.text = "提交重考"
        }
    }

    /**
     * Fetches the exam detail. With a saved draft under "EXAMS_ANSWER_$id", it restores answers,
     * counters and timers directly. Otherwise it shows the start dialog, and timing begins only
     * after confirmation.
     */
    private fun getDetail() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .getExamsDetail(day, true, trainId, examId)
            .compose(
                NetworkApi.instance.applySchedulers(this,
                    object : BaseObserver<BaseResponse<ExamsBean>>() {

                        @SuppressLint("SetTextI18n")
                        override fun onSuccess(response: BaseResponse<ExamsBean>) {
                            dismiss()
                            mData = response.data
                            mData?.let { data ->
                                if (mIsReSubmit == 1) {
                                    val videoView = data.getVideoUrl()
                                    if (videoView.isNullOrEmpty()) {
                                        mBinding.flVideoContainer.visibility = View.GONE
                                    } else {
                                        mBinding.flVideoContainer.visibility = View.VISIBLE
                                    }
                                } else {
                                    mBinding.flVideoContainer.visibility = View.GONE
                                }
                                val mList = data.examTopicList

                                mBinding.tvQuestionCount.text ="/ ${data.count}"
                                // A null count falls back to 100 for the total, while the label
                                // above still shows the raw value.
                                mTotalCount = data.count ?: 100
                                mTotalTime = data.duration * 60 * 1000

                                val answerJson = PreferencesManager.get().getString("EXAMS_ANSWER_$id")
                                if (!answerJson.isNullOrEmpty()) {
                                    val jsonObj = JSONObject(answerJson)
                                    mList?.forEach { ans ->
                                        val cacheAns = jsonObj.optString(ans.id)
                                        ans.userAnswer = cacheAns
                                        ans.isDo = !cacheAns.isNullOrEmpty()
                                    }
                                    // The saved flags and count are trusted as stored rather than
                                    // recomputed from the restored answers.
                                    mCanSubmit = jsonObj.optBoolean("can_submit", false)
                                    mSelectCount = jsonObj.optInt("finished_count")
                                    val progress = mSelectCount * 100 / mTotalCount
                                    mBinding.pbExams.progress = progress
                                    mBinding.tvAnswerCount.text = "$mSelectCount"
                                    setCanSubmit()
                                    mAdapter.setNewData(mList)

                                    // A missing remaining time reads as 0.
                                    val cacheTime = jsonObj.optLong("millis_until_finish", 0L)
                                    mOverTime = jsonObj.optLong("over_time", 0L)
                                    // Saved overtime means the countdown had already expired.
                                    // onTimeOut keeps adding to the restored mOverTime, e.g. a
                                    // saved 45,000 continues from 45 seconds.
                                    if (mOverTime > 0) {
                                        onTimeOut()
                                    } else {
                                        beginTimer(cacheTime)
                                    }
                                    if (mIsReSubmit == 1) {
                                        data.getVideoUrl()?.let {
                                            // With a draft, the video opens at once. Without one,
                                            // it opens only from the dialog's start button.
                                            mBinding.vvPlayer.open(it)
                                        }
                                    }
                                } else {
                                    mAdapter.setNewData(mList)
                                    showTimerDialog(data.duration * 60 * 1000L, data.getVideoUrl())
                                }
                            }
                        }

                        override fun onFailure(e: Throwable) {
                            dismiss()
                            e.message.toast(this@ExamsActivity)
                        }
                    })
            )
    }

    private fun showTimerDialog(time: Long, videoUrl: String?) {
        // Integer division gives whole minutes, e.g. 1,800,000 / 60000 = 30.
        val timeMini = time / 60000
        CommonDialog.Builder(this).apply {
            touOutSize = false
            dialogContext = "请在${timeMini}分钟内完成试题作答"
            cancelBtnText = "取消"
            sureBtnText = "开始计时"
            // Cancelling finishes the activity before any tick, so startCalculationTime is still
            // false and no draft is saved.
            cancelBtnClickListener = {
                finish()
            }
            // Starts the full-duration countdown and, for a resubmission, opens the video if a URL
            // exists.
            sureBtnClickListener = {
                beginTimer(time)
                if (mIsReSubmit == 1) {
                    videoUrl?.let {
                        mBinding.vvPlayer.open(it)
                    }
                }
            }
            dismissListener = {
            }
        }
            .build()
            .also {
                // Back is consumed on ACTION_UP with a hint toast, so the dialog can be left only
                // through its two buttons. Other keys return false.
                val onKeyListener = DialogInterface.OnKeyListener { _, keyCode, keyEvent ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (keyEvent.action == KeyEvent.ACTION_UP) {
                            //返回事件
                            "请点击选择取消或者开始".toast(it.mBuilder.mContext)
                            return@OnKeyListener true
                        }
                    }
                    false
                }
                it.setOnKeyListener(onKeyListener)
            }.show()
    }

    fun submit() {
        // Without loaded detail there is nothing to submit, so the button is re-enabled and the
        // call returns.
        if (mData == null) {
            mBinding.llSubmit.isEnabled = true
            return
        }
        if (mData == null) {
            "提交参数为空，不能提交".toast(this)
            return
        }
        val answers = mAdapter.data

        // One request entry per adapter item, in display order, copying the topic fields and the
        // chosen answer.
        val submitList = ArrayList<ExamsSubmitRequest.SubmitAnswerBean>()
        answers.forEach {
            val submitAnsBean = ExamsSubmitRequest.SubmitAnswerBean(
                exam_id = it.exam_id,
                id = it.id,
                right_answer = it.rightAnswer,
                topic_name = it.topic_name,
                topic_type = it.topic_type,
                user_answer = it.userAnswer,
            )
            submitList.add(submitAnsBean)
        }

        /** 计算耗时 */
        usedTime = (mTotalTime - mMillisUntilFinished + mOverTime) / 1000

        // user_time is usedTime in seconds. For example, 1,800,000 ms total with 600,000 ms left
        // gives 1,200. After a timeout with 45,000 ms of overtime, it gives 1,845.
        val reqBody = ExamsSubmitRequest(
            id = mData!!.id,
            is_ontime = mIsOnTime,
            is_resubmit = mIsReSubmit,
            topic_score = mData!!.perTopicScore,
            user_time = usedTime.toInt(),
            train_id = trainId ?: "",
            day = day ?: "", // 周期
            exam_topic_list = submitList,
            is_ability = false,
            is_train = m_is_train
        )

        loading("")
        mIsSubmiting = true
        NetworkApi.getRetrofit(ApiService::class.java).submitExams(reqBody)
            .compose(NetworkApi.instance
                .applySchedulers(this, object : BaseObserver<BaseResponse<String?>>() {
                    override fun onSuccess(response: BaseResponse<String?>) {
                        dismiss()
                        // The flag is cleared before checking the payload, so a null-data response
                        // allows another attempt.
                        mIsSubmiting = false
                        // Success requires non-null data. That value is appended to
                        // "trainId-day-examId" and stored as scoreInfo in both fragment classes
                        // before the result screen opens.
                        response.data?.let {
                            TopTipUtil.showTipPop(this@ExamsActivity, "试题提交成功")
                            // Drops the draft so the next open of this exam starts fresh with the
                            // timer dialog.
                            PreferencesManager.get().remove("EXAMS_ANSWER_$id")
                            mIsSubmitFinish = true
                            val s = "${trainId}-${day}-${examId}-$it"
                            MedalScoreFragment.scoreInfo = s
                            MedalCertificationProcessFragment.scoreInfo = s
                            TrainExamsResultActivity.launch(
                                this@ExamsActivity,
                                mData?.exam_name,
                                examId,
                                id,
                                trainId,
                                openType,
                                day
                            )
                            TopTipUtil.release()
                            finish()
                        } ?: run {
                            mBinding.llSubmit.isEnabled = true
                            TopTipUtil.showTipPop(this@ExamsActivity, "试题提交失败")
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        dismiss()
                        mBinding.llSubmit.isEnabled = true
                        mIsSubmiting = false
                        // Only these three network messages are shown verbatim. Every other error
                        // shows the generic failure text.
                        if ("连接超时" == e.message || "连接失败" == e.message || "网络错误" == e.message) {
                            TopTipUtil.showTipPop(this@ExamsActivity, e.message ?: "试题提交失败")
                        } else {
                            TopTipUtil.showTipPop(this@ExamsActivity, "试题提交失败")
                        }
                    }
                }))

    }

    /**
     * Each call creates a new CountDownTimer that ticks every second. A tick splits the remainder
     * into days, hours, minutes and seconds, e.g. 3,725,000 ms gives 0 days, 1 hour, 2 minutes and
     * 5 seconds. Days are never displayed.
     */
    private fun beginTimer(finishTimeMills: Long) {
        countDownTimer = object : CountDownTimer(finishTimeMills, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive while the activity is finishing are ignored so the views are
                // not touched.
                if (isFinishing) {
                    return
                }
                // The first tick marks timing as started, which lets saveDraft persist the state.
                startCalculationTime = true
                mMillisUntilFinished = millisUntilFinished
                val day = millisUntilFinished / (24 * 60 * 60 * 1000)
                val hour =
                    (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                val minute =
                    (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000)
                val second =
                    (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000

                mBinding.tvHour.text = "$hour"
                mBinding.tvMinutes.text = "$minute"
                mBinding.tvSeconds.text = "$second"
            }

            // At expiry the activity switches to overtime counting, unless it is finishing.
            override fun onFinish() {
                if (isFinishing) {
                    return
                }
                onTimeOut()
            }
        }
        countDownTimer?.start()
    }

    /**
     * 开启新的计时器，去计算超时的时间数值
     */
    private fun onTimeOut() {
        // Zeroing the remainder makes usedTime count the whole duration, plus overtime, from now
        // on.
        mMillisUntilFinished = 0L
        mBinding.tvTimerStr.text = "已超时"
        mBinding.tvTimerStr.setTextColor(Color.parseColor("#FF9544"))
        mBinding.tvHour.text = "0"
        mBinding.tvMinutes.text = "0"
        mBinding.tvSeconds.text = "0"
        mBinding.tvHour.setBackgroundResource(R.drawable.shape_bg_ff9544_4dp)
        mBinding.tvMinutes.setBackgroundResource(R.drawable.shape_bg_ff9544_4dp)
        mBinding.tvSeconds.setBackgroundResource(R.drawable.shape_bg_ff9544_4dp)
        // Marks the attempt as over time for the submit request.
        mIsOnTime = 1
        startCalculationTime = true
        startOverTimer()
    }

    private fun startOverTimer() {
        // TimerTask runs on the Timer's own thread. With delay 0, the first run adds 1000
        // immediately, so 90 runs give 90,000 ms.
        timerTask = object : TimerTask() {
            override fun run() {
                mOverTime += 1000
            }
        }
        val timer = Timer()
        overTimer = timer
        timer.schedule(timerTask, 0, 1000)
    }

    /**
     * The draft is saved before the timers are cancelled. It captures the last remainder and
     * overtime values at that moment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.vvPlayer.release()
        if (!mIsSubmitFinish) {
            saveDraft()
        }
        countDownTimer?.cancel()
        countDownTimer = null
        timerTask?.cancel()
        timerTask = null
        overTimer?.cancel()
        overTimer = null
    }

    /**
     * Playback pauses whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBinding.vvPlayer.pause()
    }

    /**
     * 缓存答题记录
     */
    private fun saveDraft() {
        // Each topic id maps to its userAnswer. Android's JSONObject.put with a null value removes
        // the key, so unanswered topics are simply absent.
        val jsonObj = JSONObject()
        val list = mAdapter.data
        list.forEach {
            // Json 存储
            jsonObj.put(
                it.id,
                it.userAnswer
            )
        }
        // A draft is written only once timing has started. Leaving via the
        // start dialog's cancel button saves nothing, so the next open shows the dialog again.
        if (startCalculationTime) {
            // These four reserved keys are what getDetail reads back to resume the timer and the
            // submit state.
            jsonObj.put("millis_until_finish", mMillisUntilFinished) // 剩余时间
            jsonObj.put("over_time", mOverTime) // 超时时间
            // 是否可提交
            jsonObj.put("can_submit", mCanSubmit)
            // 已答题数量
            jsonObj.put("finished_count", mSelectCount)
            PreferencesManager.get().putString(
                "EXAMS_ANSWER_$id",
                jsonObj.toString()
            )
        }
    }
}
