package com.pelnedex.business.cut_video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.AliPlayerFactory
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.utils.logW
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.sdk.business.R
import com.sdk.business.databinding.ActivityVideoCutNewBinding
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.Utils
import com.sdk.common.utils.ex.dp
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * 分镜裁剪：缩略图条在固定的选取框下滑动选取梦想时长的片段，调速模式下拖动选取框两边改变片段长度（变速），
 * 确定后按选取的范围输出视频并把范围交回（请求码 102，extra "data"）。
 */
class VideoCutNewActivity : AppCompatActivity(), TrimChangeListener {

    lateinit var mBinding: ActivityVideoCutNewBinding
    lateinit var mTimeline: NvsTimeline
    lateinit var mClip: NvsVideoClip

    var guidePopupWindow: CutVideoGuidePopupWindow? = null
    var hasTriggerReset = false
    var isEnableRotationTranslation = true
    var isPlaying = false
    var lockedForPaused = false

    //选取片段的开始时间（时间线微秒）
    var mCurrentDuration = 1L

    //当前播放到选取片段中的位置
    var mCurrentPlayingDuration = 0L

    val mHandle: Handler by lazy { Handler(mainLooper) }
    val runnable: Runnable by lazy(VideoCutNewActivityRunnableFactory(this))
    private val toastRunnable: Runnable by lazy(ToastRunnableProvider(this))

    private var sourcePath = ""
    private var videoUrl: String? = null
    private var videoCutKey: String? = null

    //梦想时长（毫秒）
    private var duration = 0L
    private var isCamera = false
    private var isFromClip = false
    private var mOriginalDuration = 1L
    private var videoPathOut = ""
    private var padding = 0
    private var handleWidth = 0
    private var frameWidth = 0
    private var pixelPerMicrosecond = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityVideoCutNewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        getIntentData()
        if (!initMultiSequence()) {
            return
        }
        initView()
        initListener()
        if (MMKV.defaultMMKV()?.getBoolean("cut_video_firstLocked", true) != false) {
            mBinding.root.post(GuideViewRunnable(this))
        }
    }

    private fun getIntentData() {
        sourcePath = intent.getStringExtra(PATH) ?: ""
        videoUrl = intent.getStringExtra(VIDEO_URL)
        duration = intent.getLongExtra(DURATION, 0)
        isCamera = intent.getBooleanExtra(IS_CAMERA, false)
        isFromClip = intent.getBooleanExtra(CLIP, false)
        videoCutKey = intent.getStringExtra(VIDEO_CUT_KEY)
        isEnableRotationTranslation = intent.getBooleanExtra(ENABLE_ROTATION, true)
        // TRIM_IN is in timeline microseconds; a negative value means none was kept.
        mCurrentDuration = intent.getLongExtra(TRIM_IN, mCurrentDuration).coerceAtLeast(1L)
        mOriginalDuration = mCurrentDuration
    }

    /**
     * 时间线、缩略图条与选取框：选取框宽度对应梦想时长
     */
    private fun initMultiSequence(): Boolean {
        mTimeline = VideoCutHelper.createTimeline()
        val clip = mTimeline.appendVideoTrack()?.appendClip(sourcePath)
        if (clip == null) {
            logW("clip init failed, pls check ")
            Toast.makeText(applicationContext, "视频文件无法读取", Toast.LENGTH_SHORT).show()
            finish()
            return false
        }
        mClip = clip
        mClip.setSourceBackgroundMode(1)
        if (duration <= 0) {
            duration = mTimeline.duration / 1000
        }
        duration = duration.coerceAtMost(mTimeline.duration / 1000)
        VideoCutHelper.covertClipToEditable(mClip, sourcePath)

        padding = resources.getDimension(R.dimen.dp25).toInt()
        handleWidth = 12.dp
        frameWidth = ScreenUtils.getScreenWidth() - 2 * padding
        pixelPerMicrosecond = frameWidth * 1.0 / (duration * 1000)
        mBinding.nvsMultiThumbnailSequenceView.apply {
            setThumbnailSequenceDescArray(VideoCutHelper.covertClipToDescArray(mClip, sourcePath))
            pixelPerMicrosecond = this@VideoCutNewActivity.pixelPerMicrosecond
            setStartPadding(padding)
            setEndPadding(padding)
        }
        mBinding.cutVideoDrag.apply {
            frameSegmentPadding = handleWidth
            setTrimChangeListener(this@VideoCutNewActivity)
            setCutVideoInfo(frameWidth + handleWidth, 0, duration * 1000, duration * 1000, pixelPerMicrosecond)
            showNormalCut()
        }
        VideoCutHelper.connectTimelineWithLiveWindow(mTimeline, mBinding.flTransformPlayer.liveWindow)
        videoCutKey?.let {
            VideoCutHelper.recoverTransformParams(it, VideoCutNewActivityInitMultiSequenceLambda(VideoCutHelper, this))
        }
        VideoCutHelper.seekTimeline(mCurrentDuration)
        mBinding.nvsMultiThumbnailSequenceView.setOnScrollChangeListenser { _, x, _ ->
            if (mBinding.cutVideoDrag.isSpeedModel) {
                return@setOnScrollChangeListenser
            }
            mBinding.cutVideoDrag.frameSegmentScrollX = x
            mCurrentDuration = (x / pixelPerMicrosecond).toLong()
            mHandle.removeCallbacks(runnable)
            mHandle.postDelayed(runnable, 300)
        }
        return true
    }

    private fun initView() {
        mBinding.flToolbar.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        if (videoUrl.isNullOrEmpty()) {
            mBinding.cdPlay.visibility = View.GONE
            mBinding.contrast.visibility = View.GONE
        } else {
            val startTime = intent.getLongExtra(START_TIME, 0)
            mBinding.videoPlay.apply {
                initAliPlayer(AliPlayerFactory.createAliPlayer(applicationContext))
                setPlayIconSize(36.dp, 36.dp)
                setIsShowProgress(false)
                setLoopPlay(false)
                setAutoPlay(false)
                play(videoUrl)
                seekTo(startTime, startTime + duration)
                intent.getStringExtra(COVER)?.let { setCover(it) }
            }
        }
        // 重拍：拍摄的素材或再次编辑时可用
        mBinding.record.visibility = if (!isCamera && !intent.hasExtra(TRIM_IN)) View.GONE else View.VISIBLE
        mBinding.flTransformPlayer.setTotalDuration(duration)
        updateDurationText()
        // 再次编辑时带着之前的范围进入：滑到开始处，变速过的片段进入调速模式
        val trimOut = intent.getLongExtra(TRIM_OUT, -1L)
        mBinding.root.post {
            mBinding.nvsMultiThumbnailSequenceView.scrollTo((mCurrentDuration * pixelPerMicrosecond).toInt(), 0)
            if (trimOut > mCurrentDuration && Math.abs(trimOut - mCurrentDuration - duration * 1000) > 100) {
                showSpeed(trimOut - mCurrentDuration)
            }
        }
    }

    private fun initListener() {
        mHandle.postDelayed(runnable, 600)
        mBinding.play.setOnClickListener(VideoCutNewActivitySingleClickListener(mBinding.play, 500, this))
        mBinding.flTransformPlayer.liveWindow.setOnClickListener(VideoCutNewActivityLiveWindowClick(this))
        mBinding.flTransformPlayer.resetBtnWatcher = VideoCutNewActivityResetBtnWatcher(this)
        mBinding.flTransformPlayer.lockBoxVisChangeListener = VideoCutNewActivityLockBoxVisChangeListener
        mBinding.ivQuestion.setOnClickListener { GuideViewRunnable(this).run() }
        mBinding.btnBack.setOnClickListener {
            if (checkHasChanged()) {
                showBackDialog()
            }
        }
        mBinding.cutCompileOk.setOnClickListener {
            if (Utils.isFastClickLong) {
                cutVideoComplete()
            }
        }
        mBinding.contrast.setOnClickListener {
            if (mBinding.cdPlay.visibility == View.GONE) {
                mBinding.cdPlay.visibility = View.VISIBLE
                mBinding.videoPlay.visibility = View.VISIBLE
            } else {
                mBinding.close.performClick()
            }
        }
        mBinding.close.setOnClickListener {
            mBinding.cdPlay.visibility = View.GONE
            mBinding.videoPlay.stop()
        }
        mBinding.ivScale.setOnClickListener {
            val lp = mBinding.cdPlay.layoutParams
            val w = resources.getDimension(R.dimen.scale_min_w).toInt()
            val h = resources.getDimension(R.dimen.scale_min_h).toInt()
            if (lp.width > w) {
                lp.width = w
                lp.height = h
                mBinding.ivScale.setImageResource(R.mipmap.cut_icon_scale_big)
            } else {
                lp.width = (w * 1.6f).toInt()
                lp.height = lp.width / 9 * 16
                mBinding.ivScale.setImageResource(R.mipmap.cut_icon_scale_small)
            }
            mBinding.cdPlay.layoutParams = lp
        }
        mBinding.record.setOnClickListener {
            if (intent.hasExtra(TRIM_IN)) {
                val dialog = CommonDialog(this)
                dialog.show()
                dialog.setContentHtml(Html.fromHtml("确认重新拍摄该分镜？<br>拍摄视频将保存草稿，最多保存<font color='#FFE52A'>3</font>段"))
                dialog.callback = RecordConfirmListener(dialog, this)
            } else {
                setResult(Activity.RESULT_OK, null)
                finish()
            }
        }
        mBinding.tvSpeed.setOnClickListener {
            showSpeed(mBinding.cutVideoDrag.getSelectedTimeRange().let { it.upper - it.lower })
        }
        mBinding.tvSpeedCancel.setOnClickListener {
            mBinding.cutVideoDrag.cancelSpeed()
            showNormal()
        }
        mBinding.tvSpeedOk.setOnClickListener {
            mBinding.tvSpeedOk.visibility = View.GONE
            mBinding.tvSpeedCancel.visibility = View.GONE
            mBinding.llOpt.visibility = View.VISIBLE
        }
        NvsStreamingContext.getInstance().setPlaybackCallback2(object : NvsStreamingContext.PlaybackCallback2 {
            override fun onPlaybackTimelinePosition(timeline: NvsTimeline?, position: Long) {
                if (timeline == mTimeline) {
                    mCurrentPlayingDuration = (position - mCurrentDuration).coerceAtLeast(0) / 1000
                    mBinding.flTransformPlayer.updateCurrent(mCurrentPlayingDuration)
                }
            }
        })
    }

    /**
     * 调速：选取框随缩略图条给出整段视频，两边可拖动，选取的长度与梦想时长之比就是播放速度
     */
    private fun showSpeed(selectDuration: Long) {
        val strip = mBinding.nvsMultiThumbnailSequenceView
        strip.scrollEnabled = false
        mBinding.cutVideoDrag.translationX = -strip.scrollX.toFloat()
        mBinding.cutVideoDrag.setCutVideoInfo(
            (mTimeline.duration * pixelPerMicrosecond).toInt(), mCurrentDuration,
            (mCurrentDuration + selectDuration).coerceAtMost(mTimeline.duration), duration * 1000, pixelPerMicrosecond
        )
        mBinding.cutVideoDrag.showSpeedCut()
        mBinding.llOpt.visibility = View.INVISIBLE
        mBinding.tvSpeedOk.visibility = View.VISIBLE
        mBinding.tvSpeedCancel.visibility = View.VISIBLE
        updateDurationText()
    }

    private fun showNormal() {
        val range = mBinding.cutVideoDrag.getSelectedTimeRange()
        mCurrentDuration = range.lower.coerceAtLeast(1L)
        mBinding.cutVideoDrag.translationX = 0f
        mBinding.cutVideoDrag.setCutVideoInfo(frameWidth + handleWidth, 0, duration * 1000, duration * 1000, pixelPerMicrosecond)
        mBinding.cutVideoDrag.showNormalCut()
        mBinding.nvsMultiThumbnailSequenceView.scrollEnabled = true
        mBinding.nvsMultiThumbnailSequenceView.scrollTo((mCurrentDuration * pixelPerMicrosecond).toInt(), 0)
        mBinding.cutVideoDrag.frameSegmentScrollX = mBinding.nvsMultiThumbnailSequenceView.scrollX
        mBinding.tvSpeedOk.visibility = View.GONE
        mBinding.tvSpeedCancel.visibility = View.GONE
        mBinding.llOpt.visibility = View.VISIBLE
        updateDurationText()
    }

    override fun onDragActionDown(isLeft: Boolean, frameTime: Long) {
        if (isPlaying) {
            changePlayState(false)
            VideoCutHelper.getContext().pausePlayback()
        }
    }

    override fun onDragActionMove(isLeft: Boolean, startTime: Long, endTime: Long) {
        VideoCutHelper.seekTimeline(if (isLeft) startTime else endTime)
    }

    override fun onDragActionEnd(isLeft: Boolean, startTime: Long, endTime: Long) {
        mCurrentDuration = startTime.coerceAtLeast(1L)
        updateDurationText()
        mHandle.removeCallbacks(runnable)
        mHandle.postDelayed(runnable, 300)
    }

    private fun updateDurationText() {
        val range = mBinding.cutVideoDrag.getSelectedTimeRange()
        val ss = String.format(Locale.CHINA, "%.1f", (range.upper - range.lower) / 1000000f)
        mBinding.tvDuration.text = Html.fromHtml("请滑动选取，当前已截取<font color='#FFE52A'>${ss}</font>秒")
    }

    fun changePlayState(playing: Boolean) {
        isPlaying = playing
        mBinding.play.text = if (playing) "暂停" else "播放"
    }

    fun showToast(text: String) {
        mBinding.tvToast.text = text
        mBinding.cardToast.visibility = View.VISIBLE
        mHandle.removeCallbacks(toastRunnable)
        mHandle.postDelayed(toastRunnable, 2000)
    }

    fun showResetDialog() {
        val dialog = CommonDialog(this)
        dialog.show()
        dialog.setContent("确认重置画面的缩放、旋转和位置？")
        dialog.callback = ResetConfirmListener(dialog, this)
    }

    private fun showBackDialog() {
        val dialog = CommonDialog(this)
        dialog.show()
        dialog.setContent("是否保存该分镜")
        dialog.callback = {
            dialog.dismiss()
            // 0 不保存直接退出，其他输出裁剪结果
            if (it == 0) {
                finish()
            } else {
                cutVideoComplete()
            }
        }
    }

    /**
     * 从剪辑页进入且开始时间、速度都未变时直接退出
     */
    private fun checkHasChanged(): Boolean {
        if (isFromClip && mOriginalDuration == mCurrentDuration && !mBinding.cutVideoDrag.hasChangeSpeed()
            && !hasTriggerReset && !VideoCutHelper.clipNeedReset()
        ) {
            finish()
            return false
        }
        return true
    }

    private fun cutVideoComplete() {
        mBinding.videoPlay.stop()
        if (!checkHasChanged()) {
            return
        }
        val topProgressPop = Ref.ObjectRef<TopProgressPop>()
        topProgressPop.element = TopProgressPop(this, "请稍等，正在处理中…").apply {
            setOutsideTouchable(false)
            showAtLocation(mBinding.tvDuration, Gravity.TOP, 0, 0)
        }
        try {
            VideoCutNewActivityCutVideoCompleteStartCut(this, topProgressPop).invoke()
        } catch (e: Exception) {
            VideoCutNewActivityCutVideoCompleteCutFailed(topProgressPop).invoke()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            showToast("裁剪视频失败")
            e.printStackTrace()
        }
    }

    /**
     * 按选取的范围输出视频，完成后交回范围、速度与画面变换参数
     */
    fun startVideoCut(onEnd: () -> Unit) {
        mHandle.removeCallbacks(runnable)
        val range = mBinding.cutVideoDrag.getSelectedTimeRange()
        val start = range.lower.coerceAtLeast(0L)
        val end = range.upper.coerceAtMost(mTimeline.duration)
        videoPathOut = AppInfo.recordVideoPathSave + "/${System.currentTimeMillis()}.mp4"
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        VideoCutHelper.getContext().setCompileCallback2(object : NvsStreamingContext.CompileCallback2 {
            override fun onCompileCompleted(timeline: NvsTimeline?, isCanceled: Boolean) {
                if (timeline != mTimeline) {
                    return
                }
                onEnd()
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                if (isCanceled) {
                    showToast("裁剪视频失败")
                    return
                }
                val speed = (end - start) * 1.0 / (duration * 1000)
                val bean = CutVideoInfoBean(
                    videoPathOut, start, end, intent.getStringExtra(AUDIO_PATH), sourcePath,
                    speed, if (isCamera) 1 else 0
                )
                val data = Intent()
                data.putExtra(DATA, bean)
                data.putExtra("paramJson", VideoCutHelper.saveTransformParams())
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        })
        if (!VideoCutHelper.getContext().compileTimeline(mTimeline, start, end, videoPathOut, 256, 2, 0)) {
            onEnd()
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            showToast("裁剪视频失败")
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlay.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandle.removeCallbacksAndMessages(null)
        guidePopupWindow?.dismiss()
        mBinding.videoPlay.release()
        if (this::mTimeline.isInitialized) {
            NvsStreamingContext.getInstance().run {
                removeTimeline(mTimeline)
                setPlaybackCallback(null)
                setPlaybackCallback2(null)
                setCompileCallback2(null)
            }
        }
    }

    companion object {
        private const val PATH = "path"
        private const val VIDEO_URL = "videoUrl"
        private const val DURATION = "duration"
        private const val IS_CAMERA = "isCamera"
        private const val COVER = "Cover"
        private const val TRIM_IN = "trimIn"
        private const val TRIM_OUT = "trimOut"
        private const val CLIP = "clip"
        private const val START_TIME = "startTime"
        private const val VIDEO_CUT_KEY = "videoCutKey"
        private const val AUDIO_PATH = "audioPath"
        private const val IS_REVERSE = "isReverse"
        private const val REVERSE_PATH = "reversePath"
        private const val ORIGIN_SPEED = "originSpeed"
        private const val ENABLE_ROTATION = "isEnableRotationTranslation"
        const val DATA = "data"
        const val VideoCutRequestCode = 102

        fun launch(
            context: FragmentActivity, sourcesPath: String?, demoUrl: String? = null, duration: Long?,
            isCamera: Boolean, cover: String? = null, trimIn: Long? = null, trimOut: Long? = null,
            clip: Boolean = false, startTime: Long = 0, videoCutKey: String? = null, audioPath: String? = null,
            isReverse: Boolean = false, reversePath: String? = null, originSpeed: Double = 1.0,
            isEnableRotationTranslation: Boolean = true
        ) {
            val intent = Intent(context, VideoCutNewActivity::class.java)
            intent.putExtra(PATH, sourcesPath)
            intent.putExtra(VIDEO_URL, demoUrl)
            intent.putExtra(DURATION, duration ?: 0L)
            intent.putExtra(IS_CAMERA, isCamera)
            if (!cover.isNullOrEmpty()) intent.putExtra(COVER, cover)
            trimIn?.let { intent.putExtra(TRIM_IN, it) }
            trimOut?.let { intent.putExtra(TRIM_OUT, it) }
            intent.putExtra(CLIP, clip)
            intent.putExtra(START_TIME, startTime)
            intent.putExtra(VIDEO_CUT_KEY, videoCutKey)
            intent.putExtra(AUDIO_PATH, audioPath)
            intent.putExtra(IS_REVERSE, isReverse)
            intent.putExtra(REVERSE_PATH, reversePath)
            intent.putExtra(ORIGIN_SPEED, originSpeed)
            intent.putExtra(ENABLE_ROTATION, isEnableRotationTranslation)
            context.startActivityForResult(intent, VideoCutRequestCode)
        }
    }
}
