/*
 * Lets the user scroll a thumbnail strip to pick a fixed-length window of a local video, previews
 * that window on a live window, and compiles it to a new mp4 that is returned as the activity
 * result. The launch extras are copied into VideoCutViewModel, initMultiSequence builds a one-clip
 * NvsTimeline and the strip, and onWindowFocusChanged scales the strip so the width of sv equals
 * the window length. Each scroll turns the offset into current_duration in microseconds, and after
 * a 300 ms debounce the shared runnable plays from there for duration milliseconds. An optional
 * card plays videoUrl for comparison, and cutVideoComplete compiles the same range and returns a
 * CutVideoInfoBean under DATA.
 */
package com.pelnedex.business.cut_video

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.aliyun.player.AliPlayerFactory
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.utils.logW
import com.gyf.immersionbar.ImmersionBar
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoResolution
import com.sdk.business.R
import com.sdk.common.utils.LogUtils
import com.sdk.common.utils.Utils
import com.sdk.common.utils.ex.dp
import me.jessyan.autosize.utils.ScreenUtils
import java.util.Hashtable
import java.util.Locale

class VideoCutActivity : AppCompatActivity() {
    /**
     * Horizontal padding in pixels, read from dp25, applied to both ends of the strip and used by
     * the touch listener as edge bands.
     */
    private var Padding = 0

    private val mViewModel: VideoCutViewModel by lazy {
        ViewModelProvider(this@VideoCutActivity)[VideoCutViewModel::class.java]
    }
    private val play: View by lazy {
        findViewById(R.id.play)
    }
    private val videoPlay: VideoPlayView by lazy {
        findViewById(R.id.videoPlay)
    }
    private val cdPlay: CardView by lazy {
        findViewById(R.id.cd_play)
    }
    private val contrast: View by lazy {
        findViewById(R.id.contrast)
    }
    private val record: View by lazy {
        findViewById(R.id.record)
    }
    private val tvDuration: TextView by lazy {
        findViewById(R.id.tvDuration)
    }
    private val nvsMultiThumbnailSequenceView: NvsMultiThumbnailSequenceView by lazy {
        findViewById(R.id.nvsMultiThumbnailSequenceView)
    }
    private val liveWindow: NvsLiveWindow by lazy {
        findViewById(R.id.liveWindow)
    }
    private val ivScale: ImageView by lazy {
        findViewById(R.id.iv_scale)
    }
    private val sv: View by lazy {
        findViewById(R.id.sv)
    }
    private val cutCompileOk: TextView by lazy {
        findViewById(R.id.cut_compile_ok)
    }

    /**
     * 返回
     */
    private val btnBack: ImageView by lazy {
        findViewById(R.id.btn_back)
    }
    private val close: ImageView by lazy {
        findViewById(R.id.close)
    }

    /**
     * Built once in initMultiSequence; the runnable and onDestroy check isInitialized because
     * setup can stop before a timeline exists.
     */
    private lateinit var mTimeline: NvsTimeline
    private lateinit var mClip: NvsVideoClip
    private var mDuration = 0L

    /**
     * Defaults to true when the extra is missing; it decides whether the retake button is shown
     * and the camera flag in the result.
     */
    private var isCamera = true
    private var is9V16 = false
    private var isInit = false
    private var currentX = 0
    private var contentW = 0
    private var isRectOk = false
    /**
     * Start of the selected window on the timeline, in microseconds; set from TRIM_IN, then by
     * every scroll, and used as both the playback start and the compile start.
     */
    internal var current_duration = 1L
    //原始时长
    private var mOriginalDuration = 1L
    /**
     * Set by the delayed block in initData so that the first scroll after it stores its position
     * in mOriginalDuration and clears the flag.
     */
    @Volatile
    private var hasInitOriginal = false
    //从哪个页面跳转过来，如果释放从视频编辑页面，此处为TRUE
    private var isFromClip = false

    /**
     * Main-thread handler that owns every delayed start of runnable; onDestroy drops all its
     * pending posts.
     */
    private val mHandle: Handler by lazy {
        Handler(mainLooper)
    }
    private val runnable: Runnable by lazy {
        // Plays the selected window once, from current_duration (kept at least 1) to
        // current_duration plus duration milliseconds in microseconds, capped one below the
        // timeline end. Example: current_duration 2,000,000 and duration 3000 give an end of
        // 5,000,000. The guard matters because initListener still posts this when
        // initMultiSequence gave up before a timeline existed.
        Runnable {
            current_duration = 1L.coerceAtLeast(current_duration)
            if (!this@VideoCutActivity::mTimeline.isInitialized) return@Runnable
            val d: Long = current_duration + mViewModel.duration * 1000
            NvsStreamingContext.getInstance().playbackTimeline(
                mTimeline,
                current_duration,
                d.coerceAtMost(mTimeline.duration - 1),
                1,
                true,
                0
            )

            // Each run re-registers a callback that hides the play icon once preloading completes
            // and shows it when playback stops, replacing the one set in initListener.
            NvsStreamingContext.getInstance()
                .setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
                    override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline) {
                        play.visibility = View.INVISIBLE
                    }

                    override fun onPlaybackStopped(timeline: NvsTimeline) {
                        play.visibility = View.VISIBLE
                    }

                    override fun onPlaybackEOF(timeline: NvsTimeline) {

                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .fullScreen(false)
            .init()
        setContentView(R.layout.activity_video_cut)
        // initView must run before initData: it reads the extras and builds the timeline and strip
        // that the delayed scroll in initData relies on.
        initView()
        initData()
    }

    private fun initView() {
        videoPlay.initAliPlayer(AliPlayerFactory.createAliPlayer(applicationContext))
        videoPlay.setIsShowProgress(false)
        videoPlay.setPlayIconSize(36.dp, 36.dp)
        // Start of the comparison clip; with duration it forms the seek range of videoPlay.
        val startTime = intent.getLongExtra(START_TIME, 0)

        val flToolbar = findViewById<FrameLayout>(R.id.fl_toolbar)
        val lp = flToolbar.layoutParams as RelativeLayout.LayoutParams
        // The bar is set not to fit system windows, so the toolbar is pushed below the status bar
        // by hand.
        lp.topMargin = ScreenUtils.getStatusBarHeight()

        Padding = resources.getDimension(R.dimen.dp25).toInt()
        getIntentData()
        // Without a comparison URL, both the comparison card and its toggle are hidden.
        if (mViewModel.videoUrl.isNullOrEmpty()) {
            cdPlay.visibility = View.GONE
            contrast.visibility = View.GONE
        } else {
            videoPlay.apply {
                setIsShowProgress(false)
                setLoopPlay(false)
                setAutoPlay(false)
                mViewModel.videoUrl?.let {
                    play(it)
                    this.seekTo(startTime, startTime + mViewModel.duration)
                }
                if (intent.hasExtra(Cover)) {
                    setCover(intent.getStringExtra(Cover))
                }
            }
        }
        // The retake button is hidden only for a non-camera source that was launched without
        // TRIM_IN.
        if (!isCamera && !intent.hasExtra(TRIM_IN)) {
            record.visibility = View.GONE
        } else {
            record.visibility = View.VISIBLE
        }
        // Duration is in milliseconds and is shown as seconds with one decimal, so 3000 becomes
        // 3.0.
        val ss = String.format(Locale.CHINA, "%.1f", mViewModel.duration / 1000f)
        val content = "请滑动选取，当前已截取<font color='#FFE52A'>${ss}</font>秒"
        tvDuration.text = Html.fromHtml(content)
        initMultiSequence()
        initListener()
    }

    private fun initData() {
        // After 300 ms the strip is scrolled to the starting position; noPlay makes the scroll
        // listener skip playback for this programmatic scroll, and hasInitOriginal makes it record
        // the resulting position as the original one for checkHasChanged.
        mHandle.postDelayed({
            hasInitOriginal = true
            noPlay = true
            nvsMultiThumbnailSequenceView.scrollTo(
                (nvsMultiThumbnailSequenceView.pixelPerMicrosecond * current_duration).toInt(), 0
            )
        }, 300)
    }

    private fun getIntentData() {
        //网络请求的地址，用于对比时播放
        mViewModel.videoUrl = intent.getStringExtra(VIDEO_URL)
        // Both paths start as the PATH extra, or empty when it is missing, before the view model's
        // getRealSourcePath runs.
        mViewModel.sourcePath = intent.getStringExtra(PATH) ?: ""
        mViewModel.oSourcePath = intent.getStringExtra(PATH) ?: ""
        mViewModel.getRealSourcePath()
        mViewModel.duration = intent.getLongExtra(DURATION, 0)
        isCamera = intent.getBooleanExtra(IS_CAMERA, true)
        // Without TRIM_IN, current_duration keeps its default of 1.
        current_duration = intent.getLongExtra(TRIM_IN, current_duration)
        isFromClip = intent.getBooleanExtra(CLIP, false)
    }

    /**
     * 可以获取分段窗口对应的时间线，也可以把当前时间线停留在指定时间处
     */
    private fun initMultiSequence() {
        val m = NvsStreamingContext.getInstance().getAVFileInfo(mViewModel.sourcePath)
        val s = m?.getVideoStreamDimension(0)
        if (s != null) {
            // True when the width-to-height ratio truncates to 0.56; for example, 1080x1920 and
            // 720x1280 both give 56.25, which becomes 56.
            is9V16 = (s.width * 100.0 / s.height).toInt() == 56
        }
        val config = Hashtable<String, Any>()
        config["lossless audio"] = true

        val streamingContext = NvsStreamingContext.getInstance()
        streamingContext.setCompileConfigurations(config)
        // The timeline is fixed at a 1080x1920 frame with square pixels, 30 fps and 44.1 kHz
        // stereo audio, whatever the source size.
        val videoEditRes = NvsVideoResolution()
        videoEditRes.imageWidth = 1080
        videoEditRes.imageHeight = 1920
        streamingContext.setCustomCompileVideoHeight(videoEditRes.imageHeight)
        videoEditRes.imagePAR = NvsRational(1, 1)

        val videoFps = NvsRational(30, 1)
        val audioEditRes = NvsAudioResolution()
        audioEditRes.sampleRate = 44100
        audioEditRes.channelCount = 2

        NvsStreamingContext.getInstance().createTimeline(videoEditRes, videoFps, audioEditRes)?.let {
            mTimeline = it
        }

        // If the timeline or the clip cannot be created, the activity finishes and the rest of
        // this method, including the strip listeners, is skipped.
        if (!this::mTimeline.isInitialized) {
            logW("timeLine init failed,pls check")
            finish()
            return
        }
        val nvsVideoTrack = mTimeline.appendVideoTrack()
        nvsVideoTrack.appendClip(mViewModel.sourcePath)?.let {
            mClip = it
        }

        if (!this::mClip.isInitialized) {
            logW("clip init failed, pls check ")
            finish()
            return
        }

        val arrayList = ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>()

        //旋转
        if (mViewModel.mRotate == 90) {
            // A rotation of 90 maps to extra rotation 1 and 270 maps to 3; any other value adds no
            // extra rotation.
            mClip.setExtraVideoRotation(1)
        } else if (mViewModel.mRotate == 270) {
            mClip.setExtraVideoRotation(3)
        }

        mClip.setSourceBackgroundMode(1)
        // The single thumbnail description copies the clip's trim and in/out points, so the strip
        // spans the same range as the timeline.
        val desc = NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc()
        desc.mediaFilePath = mViewModel.sourcePath
        desc.trimIn = mClip.trimIn
        desc.trimOut = mClip.trimOut
        desc.inPoint = mClip.inPoint
        desc.outPoint = mClip.outPoint
        desc.stillImageHint = false
        arrayList.add(desc)
        mDuration = nvsVideoTrack.duration
        nvsMultiThumbnailSequenceView.apply {
            scrollEnabled = true
            setThumbnailSequenceDescArray(arrayList)
            setStartPadding(Padding)
            setEndPadding(Padding)
        }
        liveWindow.setFillMode(NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT)
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(
            mTimeline,
            liveWindow
        )
        // Shows the frame at the starting position before any playback begins.
        NvsStreamingContext.getInstance().seekTimeline(
            mTimeline,
            current_duration, 1, 0
        )

        // A drag is allowed only if the finger goes down between the padding bands at either
        // screen edge. Returning true consumes the event, so MOVE events reach the strip's own
        // handling only when isRectOk is true.
        nvsMultiThumbnailSequenceView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isRectOk =
                        event.x > Padding && event.x < ScreenUtils.getScreenSize(this)[0] - Padding
                    true
                }
                MotionEvent.ACTION_UP -> {
                    isRectOk = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    !isRectOk
                }
                else -> {
                    isRectOk = false
                    true
                }
            }
        }
        // Converts the scroll offset to a start time by dividing x by pixelPerMicrosecond. With sv
        // 900 px wide and a duration of 3000, the scale is 900 / 3,000,000 = 0.0003, so x = 300
        // gives 1,000,000. contentW is read lazily from the first child and holds back updates
        // until layout has produced a width.
        nvsMultiThumbnailSequenceView.setOnScrollChangeListenser { _, x, _ ->
            if (contentW == 0) {
                val childAt = nvsMultiThumbnailSequenceView.getChildAt(0)
                contentW = childAt.right
            }
            if (contentW > 0) {
                currentX = x
                this@VideoCutActivity.current_duration =
                    (x * 1.0 / nvsMultiThumbnailSequenceView.pixelPerMicrosecond).toLong()

                if (hasInitOriginal) {
                    hasInitOriginal = false
                    mOriginalDuration = current_duration
                }

                // Each scroll cancels the pending playback and reschedules it 300 ms later, so
                // only the position where scrolling settles is played; the scroll from initData is
                // skipped once through noPlay.
                mHandle.removeCallbacks(runnable)
                if (noPlay) {
                    noPlay = false
                } else {
                    mHandle.postDelayed(runnable, 300)
                }
            }
        }
    }

    /**
     * One-shot flag, set by initData and cleared by the next scroll event.
     */
    private var noPlay = false

    private fun initListener() {
        val delayTime: Long = 600
        var isFirstPlay = true
        // Plays the initial window automatically 600 ms after setup.
        mHandle.postDelayed(runnable, delayTime)
        // The play icon's visibility doubles as the playback state: hidden means playing. The
        // first tap on a visible icon restarts the window through runnable; later taps resume a
        // paused playback or, when playback had stopped, replay the window after 300 ms.
        liveWindow.setOnClickListener {
            if (play.visibility != View.VISIBLE) {
                //正在播放
                play.visibility = View.VISIBLE
                NvsStreamingContext.getInstance().pausePlayback()
            } else {
                if (isFirstPlay) {
                    isFirstPlay = false
                    mHandle.postDelayed(runnable, 100)
                    return@setOnClickListener
                }
                //暂停
                play.visibility = View.INVISIBLE
                if (NvsStreamingContext.getInstance().isPlaybackPaused) {
                    //播放以前的位置
                    NvsStreamingContext.getInstance().resumePlayback()
                } else {
                    //播放完成，重头播放
                    mHandle.removeCallbacks(runnable)
                    mHandle.postDelayed(runnable, 300)
                }
            }
        }

        ivScale.setOnClickListener {
            val lp = cdPlay.layoutParams
            val w = resources.getDimension(R.dimen.scale_min_w).toInt()
            val h = resources.getDimension(R.dimen.scale_min_h).toInt()
            // Toggles between the minimum card size and a card 1.6 times wider with a 9:16 height.
            // Integer division comes first, so a width of 320 gives 320 / 9 * 16 = 560.
            if (lp.width > w) {
                lp.width = w
                lp.height = h
                ivScale.setImageResource(R.mipmap.cut_icon_scale_big)
            } else {
                lp.width = (w * 1.6f).toInt()
                lp.height = lp.width / 9 * 16
                ivScale.setImageResource(R.mipmap.cut_icon_scale_small)
            }
        }

        cutCompileOk.setOnClickListener {
            // Compiles only when Utils.isFastClickLong returns true.
            if (Utils.isFastClickLong) {
                cutVideoComplete()
            }
        }

        btnBack.setOnClickListener {
            // checkHasChanged finishes the page by itself when nothing changed; otherwise the save
            // dialog decides.
            if (checkHasChanged()) {
                showDialog()
            }
        }
        //拖动视频实时对比
        contrast.setOnClickListener {
            if (cdPlay.visibility == View.GONE) {
                cdPlay.visibility = View.VISIBLE
                videoPlay.visibility = View.VISIBLE
            } else {
                close.performClick()
            }
        }
        record.setOnClickListener {
            // With TRIM_IN, the retake must be confirmed first; otherwise the page returns
            // RESULT_OK with no data at once.
            if (intent.hasExtra(TRIM_IN))
                showDialogRecord()
            else {
                setResult(Activity.RESULT_OK, null)
                finish()
            }
        }

        //关闭对比页面
        close.setOnClickListener {
            cdPlay.visibility = View.GONE
            videoPlay.visibility = View.GONE
        }

        // Same handling as the callback that runnable installs; it keeps the play icon in step
        // with the streaming context.
        NvsStreamingContext.getInstance().setPlaybackCallback(object :
            NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackPreloadingCompletion(nvsTimeline: NvsTimeline) {
                play.visibility = View.INVISIBLE
            }

            override fun onPlaybackStopped(nvsTimeline: NvsTimeline) {
                //播放停止
                play.visibility = View.VISIBLE
            }

            override fun onPlaybackEOF(nvsTimeline: NvsTimeline) {}
        })
    }

    /**
     * 视频编译完成
     */
    private fun cutVideoComplete() {
        // The comparison player is stopped and released before compiling, and any exception from
        // it is ignored.
        try {
            videoPlay.apply {
                stop()
                release()
            }
        } catch (e: Exception) {
        }
        // An unchanged re-edit returns here without compiling, because checkHasChanged has already
        // finished the page.
        if (!checkHasChanged()) {
            return
        }

        try {
            //输出的url 可以拿到进行播放
            mViewModel.videoPathOut = AppInfo.recordVideoPathSave + "/${System.currentTimeMillis()}.mp4"
            var topProgressPop: TopProgressPop? = TopProgressPop(this@VideoCutActivity, "请稍等，正在处理中…")
            topProgressPop?.setOutsideTouchable(false)
            topProgressPop?.showAtLocation(tvDuration, Gravity.TOP, 0, 0)
            // Touches on the whole window stay blocked until the compile callback or a failed
            // start clears the flag.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            NvsStreamingContext.getInstance()
                .setCompileCallback2(object : NvsStreamingContext.CompileCallback2 {
                    override fun onCompileCompleted(timeline: NvsTimeline?, b: Boolean) {
                        topProgressPop?.dismiss()
                        topProgressPop?.realse()
                        topProgressPop = null
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        // The result is built and returned only when the callback's flag b is
                        // false; otherwise the page stays open with the popup removed.
                        if (!b) {
                            mHandle.removeCallbacks(runnable)

                            mViewModel.saveRealSourcePath()
                            // Start and end are in microseconds, the same range that
                            // compileTimeline receives; isCamera is encoded as 1 or 0.
                            val bean = CutVideoInfoBean(
                                mViewModel.videoPathOut,
                                current_duration,
                                current_duration + mViewModel.duration * 1000,
                                mViewModel.audioReplacePath,
                                mViewModel.oSourcePath, 1.0,
                                if (isCamera)
                                    1
                                else
                                    0
                            )
                            val intent = Intent()
                            intent.putExtra(DATA, bean)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                })
            // Compiles from current_duration to current_duration plus duration times 1000. A false
            // return means compiling did not start, so the popup and the touch block are undone
            // here.
            val started = NvsStreamingContext.getInstance().compileTimeline(
                mTimeline,
                current_duration,
                current_duration + mViewModel.duration * 1000,
                mViewModel.videoPathOut,
                256,
                2,
                0
            )
            if (!started) {
                topProgressPop?.dismiss()
                topProgressPop?.realse()
                topProgressPop = null
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                Toast.makeText(this, "裁剪视频失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "裁剪视频失败", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * 退出时数据存储弹窗
     */
    private fun showDialog() {
        var dialog: CommonDialog? = CommonDialog(this)
        dialog?.apply {
            show()
            setContent("是否保存该分镜")
            // Choice 0 leaves without saving; any other value compiles and saves.
            callback = {
                dialog?.dismiss()
                dialog = null
                if (it == 0) {
                    finish()
                } else {
                    cutVideoComplete()
                }
            }
        }
    }

    /**
     * 重拍
     */
    private fun showDialogRecord() {
        var dialog: CommonDialog? = CommonDialog(this)
        dialog?.apply {
            show()
            val text = Html.fromHtml("确认重新拍摄该分镜？<br>拍摄视频将保存草稿，最多保存<font color='#FFE52A'>3</font>段")
            setContentHtml(text)
            // Only choice 1 confirms the retake, which returns RESULT_OK without data.
            callback = {
                dialog?.dismiss()
                dialog = null
                if (it == 1) {
                    setResult(Activity.RESULT_OK, null)
                    finish()
                }
            }
        }
    }

    /**
     * 初始化画面数据信息
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs only on the first focus change, once sv has been laid out. The scale makes the
        // width of sv cover exactly duration milliseconds of video, so 900 px over 3000 ms gives
        // 0.0003 px per microsecond.
        if (!isInit) {
            isInit = true
            val pixelPerMicrosecond =
                (sv.width * 1.0 / (mViewModel.duration * 1000)).apply {
                    nvsMultiThumbnailSequenceView.pixelPerMicrosecond = this
                }
        }
    }

    /**
     * 判断是否有变化
     */
    private fun checkHasChanged(): Boolean {
        // Reports no change only when launched from the clip page and the start still equals the
        // position recorded after the first scroll. In that case it finishes the page itself, so
        // callers just return.
        if (isFromClip && mOriginalDuration == current_duration) {
            LogUtils.i("nothing changed, just finish current page!!")
            finish()
            return false
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Stops the comparison player whenever the page is paused.
        videoPlay.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending runnable posts are dropped before the timeline is removed, and every callback is
        // cleared from the shared streaming context.
        mHandle.removeCallbacksAndMessages(null)
        videoPlay.release()
        // 释放播放器的时间线对象
        NvsStreamingContext.getInstance().run {
            if (this@VideoCutActivity::mTimeline.isInitialized) removeTimeline(mTimeline)
            setPlaybackCallback(null)
            setPlaybackCallback2(null)
            setCompileCallback2(null)
        }
    }

    companion object {
        /**
         * Keys of the launch extras, read in initView and getIntentData.
         */
        private const val PATH = "path"
        private const val VIDEO_URL = "videoUrl"
        private const val DURATION = "duration"
        private const val IS_CAMERA = "isCamera"
        private const val START_TIME = "startTime"
        private const val Cover = "Cover"

        //拍摄已经录制过的视频(可用于再次进入编辑页面)
        private const val TRIM_IN = "trimIn"

        //从剪辑页面跳转，主要用于判断时间线是否变化 变化了，退出时，也会保存 = 不变，直接退出编辑
        private const val CLIP = "clip"
        /**
         * @param trimIn 拍摄已经录制过的视频(可用于再次进入编辑页面)
         * @param clip 判断时间线是否变化
         */
        fun launch(
            context: FragmentActivity, sourcesPath: String?,
            demoUrl: String? = null,
            duration: Long?,
            isCamera: Boolean, cover: String? = null,
            trimIn: Long? = null, clip: Boolean = false, startTime: Long = 0
        ) {
            // A cover is added only when non-empty and trimIn only when non-null, so hasExtra for
            // Cover and TRIM_IN tells the activity whether they were given.
            val intent = Intent(context, VideoCutActivity::class.java)
            intent.putExtra(PATH, sourcesPath)
            intent.putExtra(VIDEO_URL, demoUrl)
            intent.putExtra(DURATION, duration)
            intent.putExtra(IS_CAMERA, isCamera)
            if (!cover.isNullOrEmpty())
                intent.putExtra(Cover, cover)
            trimIn?.let {
                intent.putExtra(TRIM_IN, it)
            }
            intent.putExtra(CLIP, clip)
            intent.putExtra(START_TIME, startTime)
            context.startActivityForResult(intent, VideoCutRequestCode)
        }
        /**
         * Request code passed to startActivityForResult, which the caller matches to read this
         * page's result.
         */
        const val VideoCutRequestCode = 0b01100110

        /**
         * Intent key of the CutVideoInfoBean returned after a successful compile.
         */
        const val DATA = "data"
    }
}
