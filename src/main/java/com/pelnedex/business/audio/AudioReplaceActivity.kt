package com.pelnedex.business.audio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.AliPlayerFactory
import com.pelnedex.business.cut_video.CutVideoGuidePopupWindow
import com.pelnedex.business.cut_video.TopProgressPop
import com.pelnedex.business.cut_video.VideoCutHelper
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.utils.StringUtil
import com.pelnedex.business.widget.audio.AudioRecordManager
import com.meicam.sdk.NvsAudioTrack
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.sdk.business.R
import com.sdk.business.databinding.ActivityCutAudioReplaceBinding
import com.sdk.common.utils.ScreenUtils
import com.pelnedex.business.utils.Utils
import com.tencent.mmkv.MMKV

/**
 * 分镜配音：播放头停在屏幕中间，单击或长按录音键从播放头处边播边录，录下的片段排在视频下方的音轨上，
 * 可长按拖动、删除；保存后输出配音后的视频，并把视频与各录音片段交回（请求码 136）。
 */
class AudioReplaceActivity : AppCompatActivity(), AudioRecordManager.OnRecordListener,
    AudioReplaceSequenceView.AudioSequenceViewListener, AudioActionView.OnActionListener {

    lateinit var mBinding: ActivityCutAudioReplaceBinding
    val audioReplaceViewModel: AudioReplaceViewModel by lazy {
        ViewModelProvider(this)[AudioReplaceViewModel::class.java]
    }
    var audioParams: AudioReplaceParams? = null
    var mTimeLine: NvsTimeline? = null
    var recordAudioTrack: NvsAudioTrack? = null
    var topProgressPop: TopProgressPop? = null
    var guidePopupWindow: CutVideoGuidePopupWindow? = null
    var isRecording = false
    var hasStartRecord = false
    var isPlaying = false

    val outVideoPath: String by lazy(OutVideoPathProvider)
    val toastHandler: Handler by lazy(ToastHandlerProvider)
    val compileCallback: NvsStreamingContext.CompileCallback2 by lazy(CompileCallbackProvider(this))
    private val playbackCallback by lazy(PlaybackCallbackProvider(this))
    private val playbackCallback2 by lazy(PlaybackCallback2Provider(this))
    private val globalLayoutListener by lazy(GlobalLayoutListenerProvider(this))
    private val toastAnimator by lazy(ToastAnimatorProvider(this))

    private var videoClip: NvsVideoClip? = null
    private var recordingPath: String? = null

    //每秒60dp
    private val pixelPerMicrosecond by lazy { Utils.dp2px(60f) / 1000000.0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getParcelableExtra<AudioReplaceParams>(PARAMS)
        if (params == null) {
            finish()
            return
        }
        audioParams = params
        audioReplaceViewModel.setAudioReplaceParams(params)
        mBinding = ActivityCutAudioReplaceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.rlTopBar.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        if (!initTimeline(params)) {
            return
        }
        initSequence(params)
        initReferVideo(params)
        initListener()
        updateDeleteView(0)
        if (MMKV.defaultMMKV()?.getBoolean("aft_has_show_record_guide", false) != true) {
            mBinding.root.post(RecordGuideRunnable(this))
        }
    }

    private fun initTimeline(params: AudioReplaceParams): Boolean {
        val timeline = VideoCutHelper.createTimeline()
        videoClip = timeline.appendVideoTrack()?.appendClip(params.cutVideoInfoBean.path)
        if (videoClip == null) {
            Toast.makeText(applicationContext, "视频文件无法读取", Toast.LENGTH_SHORT).show()
            NvsStreamingContext.getInstance().removeTimeline(timeline)
            finish()
            return false
        }
        mTimeLine = timeline
        recordAudioTrack = timeline.appendAudioTrack()
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindowExt(timeline, mBinding.liveWindow)
        NvsStreamingContext.getInstance().seekTimeline(timeline, 0, 1, 0)
        mBinding.tvTotalTime.text = StringUtil.formatUsToString1(timeline.duration)
        return true
    }

    /**
     * 缩略图条与音轨：两边各留半屏，播放头在屏幕中间
     */
    private fun initSequence(params: AudioReplaceParams) {
        val timeline = mTimeLine ?: return
        val half = ScreenUtils.getScreenWidth() / 2
        mBinding.nvsMultiThumbnailSequenceView.apply {
            setThumbnailSequenceDescArray(VideoCutHelper.covertClipToDescArray(videoClip!!, params.cutVideoInfoBean.path))
            pixelPerMicrosecond = this@AudioReplaceActivity.pixelPerMicrosecond
            setStartPadding(half)
            setEndPadding(half + (this@AudioReplaceActivity.pixelPerMicrosecond * AudioReplaceSequenceView.OVER_MORE_TIME).toInt())
            setOnScrollChangeListenser { _, x, _ ->
                mBinding.audioSequenceView.scrollTo(x, 0)
                mBinding.bgAudioSequence1.scrollTo(x, 0)
                mBinding.bgAudioSequence2.scrollTo(x, 0)
                val time = (x / pixelPerMicrosecond).toLong()
                mBinding.tvCurrentTime.text = StringUtil.formatUsToString1(time.coerceAtMost(timeline.duration))
                if (!isPlaying && !isRecording) {
                    NvsStreamingContext.getInstance().seekTimeline(timeline, time.coerceAtMost(timeline.duration), 1, 0)
                    updateDeleteView(time)
                }
            }
        }
        mBinding.sequenceStart1.layoutParams.width = half
        mBinding.sequenceStart2.layoutParams.width = half
        mBinding.audioSequenceView.apply {
            timeLineDuration = timeline.duration
            updatePixelPerMicrosecond(this@AudioReplaceActivity.pixelPerMicrosecond)
            startPadding = half
            setHostActivity(this@AudioReplaceActivity)
            setAudioSequenceViewListener(this@AudioReplaceActivity)
        }
        // 已有的录音片段：静掉原声，放回音轨
        val oldClips = params.audioClipList.orEmpty().map {
            recordAudioTrack?.addClip(it.path, it.inTime, 0, it.outTIme - it.inTime)
            AudioReplaceClip(it.path, it.inTime, it.outTIme,
                (it.inTime * pixelPerMicrosecond).toInt(), (it.outTIme * pixelPerMicrosecond).toInt())
        }
        if (oldClips.isNotEmpty()) {
            mBinding.audioSequenceView.initOldAudio(oldClips)
            videoClip?.setVolumeGain(0f, 0f)
        }
        mBinding.nvsMultiThumbnailSequenceView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun initReferVideo(params: AudioReplaceParams) {
        if (params.demoPlayUrl.isNullOrEmpty()) {
            mBinding.cardReferVideo.visibility = View.GONE
            mBinding.cdPlay.visibility = View.GONE
            return
        }
        mBinding.videoPlay.apply {
            initAliPlayer(AliPlayerFactory.createAliPlayer(applicationContext))
            setIsShowProgress(false)
            setLoopPlay(false)
            setAutoPlay(false)
            play(params.demoPlayUrl)
            seekTo(params.demoStartTime, params.demoEndTime)
        }
        mBinding.cardReferVideo.setOnClickListener {
            mBinding.cdPlay.visibility = if (mBinding.cdPlay.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        mBinding.ivVideoClose.setOnClickListener {
            mBinding.cdPlay.visibility = View.GONE
            mBinding.videoPlay.stop()
        }
        mBinding.ivVideoScale.setOnClickListener {
            val lp = mBinding.cdPlay.layoutParams
            val w = resources.getDimension(R.dimen.scale_min_w).toInt()
            if (lp.width > w) {
                lp.width = w
                lp.height = resources.getDimension(R.dimen.scale_min_h).toInt()
            } else {
                lp.width = (w * 1.6f).toInt()
                lp.height = lp.width / 9 * 16
            }
            mBinding.cdPlay.layoutParams = lp
        }
    }

    private fun initListener() {
        NvsStreamingContext.getInstance().setPlaybackCallback(playbackCallback)
        NvsStreamingContext.getInstance().setPlaybackCallback2(playbackCallback2)
        mBinding.ivRecord.setOnActionListener(this)
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.ivRecordOk.setOnClickListener(SaveClickListener(mBinding.ivRecordOk, 1000, this))
        mBinding.ivAudioDelete.setOnClickListener(DeleteClickListener(mBinding.ivAudioDelete, 500, this))
        mBinding.ivPlayStatus.setOnClickListener {
            if (isPlaying) {
                stopPlay()
            } else if (!isRecording) {
                startPlay()
            }
        }
        mBinding.ivRollback.setOnClickListener {
            // 撤销最近一段录音
            val last = mBinding.audioSequenceView.audioList.lastOrNull() ?: return@setOnClickListener
            if (isRecording) return@setOnClickListener
            mBinding.nvsMultiThumbnailSequenceView.scrollTo(last.startX, 0)
            showDeleteTips()
        }
    }

    private fun currentPosition(): Long =
        (mBinding.nvsMultiThumbnailSequenceView.scrollX / pixelPerMicrosecond).toLong()

    private fun startPlay() {
        val timeline = mTimeLine ?: return
        var start = currentPosition()
        if (start >= timeline.duration) {
            start = 0
        }
        isPlaying = true
        updatePlayStatus()
        NvsStreamingContext.getInstance().playbackTimeline(timeline, start, timeline.duration, 1, true, 0)
    }

    private fun stopPlay() {
        isPlaying = false
        NvsStreamingContext.getInstance().stop()
        updatePlayStatus()
        updateDeleteView(currentPosition())
    }

    fun updatePlayStatus() {
        mBinding.ivPlayStatus.setImageResource(if (isPlaying) R.mipmap.cut_record_compelete else R.mipmap.control_bar_ic_play)
        if (!isPlaying && !isRecording) {
            mBinding.ivRecordOk.alpha = 1f
            mBinding.ivRecordOk.isEnabled = true
        }
    }

    fun scrollToEnd() {
        mTimeLine?.let {
            mBinding.nvsMultiThumbnailSequenceView.scrollTo((it.duration * pixelPerMicrosecond).toInt(), 0)
        }
    }

    /**
     * 播放头处有录音时显示删除键，否则显示录音键
     */
    fun updateDeleteView(time: Long) {
        if (mBinding.audioSequenceView.hasRecordAudioFrom(time)) {
            mBinding.ivAudioDelete.visibility = View.VISIBLE
            mBinding.ivRecord.visibility = View.GONE
            mBinding.tvRecordTips.text = "删除这段录音"
        } else {
            mBinding.ivAudioDelete.visibility = View.GONE
            mBinding.ivRecord.visibility = View.VISIBLE
            mBinding.tvRecordTips.text = "单击或长按进行录音"
        }
    }

    /**
     * 恢复视频原声
     */
    fun addOriginalAudioTrack() {
        videoClip?.setVolumeGain(1f, 1f)
    }

    fun hansAudioChange(): Boolean {
        val now = mBinding.audioSequenceView.audioList.map { AudioClipInfo(it.path, it.inTime, it.outTIme) }
        return now != audioParams?.audioClipList.orEmpty()
    }

    fun showDeleteTips() {
        val dialog = CommonDialog(this)
        dialog.show()
        dialog.setContent("确定删除这段录音？")
        dialog.callback = DeleteTipsAction(dialog, this)
    }

    fun showToast(text: String, isLong: Boolean = false) {
        mBinding.tvToast.text = text
        toastAnimator.duration = if (isLong) 3500 else 2000
        toastAnimator.cancel()
        toastAnimator.start()
    }

    override fun onBackPressed() {
        if (this::mBinding.isInitialized && hansAudioChange()) {
            val dialog = CommonDialog(this)
            dialog.show()
            dialog.setContent("录音还未保存，确定退出吗？")
            dialog.callback = NotSaveTipsAction(dialog, this)
        } else {
            super.onBackPressed()
        }
    }

    // ---- 录音键 ----

    override fun isActionCanStart(): Boolean {
        val time = currentPosition()
        val timeline = mTimeLine ?: return false
        if (isPlaying) {
            stopPlay()
        }
        if (time >= timeline.duration || mBinding.audioSequenceView.hasRecordAudioFrom(time)
            || !mBinding.audioSequenceView.isTimeEnough(time)
        ) {
            showToast(getString(R.string.cut_audio_record_not_enough))
            return false
        }
        return true
    }

    override fun onActionDown() {
        audioReplaceViewModel.prepareAudioRecord()
    }

    override fun onActionSingleTab() {
        mBinding.tvRecordTips.text = "再次点击结束录音"
    }

    override fun onActionStart() {
        val timeline = mTimeLine ?: return
        val time = currentPosition()
        isRecording = true
        hasStartRecord = false
        recordingPath = audioReplaceViewModel.getAudioFilePath()
        mBinding.audioSequenceView.scrollEnabled = false
        mBinding.nvsMultiThumbnailSequenceView.scrollEnabled = false
        mBinding.ivRecordOk.alpha = 0.32f
        mBinding.ivRecordOk.isEnabled = false
        mBinding.tvRecordTime.visibility = View.VISIBLE
        mBinding.audioSequenceView.startRecord(
            recordingPath!!, time, (time * pixelPerMicrosecond).toInt(), (pixelPerMicrosecond * 1000).toFloat()
        )
        // 录音时静掉原声，边播边录
        videoClip?.setVolumeGain(0f, 0f)
        NvsStreamingContext.getInstance().playbackTimeline(timeline, time, timeline.duration, 1, true, 0)
    }

    override fun onActionEnd() {
        if (!isRecording) {
            return
        }
        isRecording = false
        hasStartRecord = false
        audioReplaceViewModel.stopRecord()
        NvsStreamingContext.getInstance().stop()
        mBinding.audioSequenceView.scrollEnabled = true
        mBinding.nvsMultiThumbnailSequenceView.scrollEnabled = true
        mBinding.tvRecordTime.visibility = View.GONE
        val path = recordingPath ?: return
        recordingPath = null
        if (mBinding.audioSequenceView.endRecord(path)) {
            mBinding.audioSequenceView.getAudioChipByPath(path)?.let {
                recordAudioTrack?.addClip(it.path, it.inTime, 0, it.outTIme - it.inTime)
            }
            showToast("录音完成")
            if (MMKV.defaultMMKV()?.getBoolean("aft_has_show_drag_guide", false) != true) {
                mBinding.root.post(DragGuideRunnable(this))
            }
        } else {
            showToast("录音时间太短")
        }
        if (mBinding.audioSequenceView.audioList.isEmpty()) {
            addOriginalAudioTrack()
        }
        updatePlayStatus()
        updateDeleteView(currentPosition())
    }

    // ---- 录音回调（录音线程） ----

    override fun onRecordStart(id: Long?, recordPath: String?) {}

    override fun onRecordProgress(heightFlag: FloatArray?, duration: Int, recordPath: String?) {
        mBinding.root.post {
            if (!isRecording || recordPath != recordingPath) return@post
            mBinding.audioSequenceView.onRecordProgress(recordPath, duration.toLong(), heightFlag)
            val full = mBinding.audioSequenceView.recordTimeChange(
                recordPath, mBinding.nvsMultiThumbnailSequenceView, duration.toLong(),
                mTimeLine?.duration ?: 0, mBinding.tvRecordTime
            )
            if (full) {
                mBinding.ivRecord.recordEnd()
            }
        }
    }

    override fun onRecordFail(message: String?) {
        mBinding.root.post {
            showToast(message ?: "录音失败")
            mBinding.ivRecord.recordEnd()
        }
    }

    override fun onRecordEnd() {}

    // ---- 音轨 ----

    override fun onAudioSequenceActionDown() {
        if (isPlaying) {
            stopPlay()
        }
    }

    override fun onAudioSequenceScrolled(dx: Int) {
        mBinding.nvsMultiThumbnailSequenceView.scrollBy(dx, 0)
    }

    override fun onAudioSequenceChipMove() {}

    override fun onAudioSequenceChipActionEnd(audioReplaceClip: AudioReplaceClip?) {
        // 拖动后按新位置重排录音音轨
        val track = recordAudioTrack ?: return
        while (track.clipCount > 0) {
            track.removeClip(0, false)
        }
        mBinding.audioSequenceView.audioList.forEach {
            track.addClip(it.path, it.inTime, 0, it.outTIme - it.inTime)
        }
        updateDeleteView(currentPosition())
    }

    override fun onAudioSequenceActionEnd() {}

    override fun onAudioSequenceChipSelected() {}

    override fun onPause() {
        super.onPause()
        if (this::mBinding.isInitialized) {
            mBinding.ivRecord.recordEnd()
            mBinding.videoPlay.stop()
            if (isPlaying) {
                stopPlay()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        toastHandler.removeCallbacksAndMessages(null)
        guidePopupWindow?.dismiss()
        if (this::mBinding.isInitialized) {
            mBinding.audioSequenceView.onDestroy()
            mBinding.videoPlay.release()
            mBinding.nvsMultiThumbnailSequenceView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        NvsStreamingContext.getInstance().run {
            mTimeLine?.let { removeTimeline(it) }
            setPlaybackCallback(null)
            setPlaybackCallback2(null)
            setCompileCallback2(null)
        }
    }

    companion object {
        const val PARAMS = "cut_audio_replace_params"
        const val RESULT = "cut_audio_replace_extras"
        const val REQUEST_CODE = 136

        fun launch(activity: Activity, params: AudioReplaceParams) {
            val intent = Intent(activity, AudioReplaceActivity::class.java)
            intent.putExtra(PARAMS, params)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
