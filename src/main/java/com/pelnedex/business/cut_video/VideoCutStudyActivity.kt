/*
 * A screen for trimming a local video file. The Meishe streaming context plays a timeline built
 * from the source file in a live window and shows its thumbnails in a strip, and two drag handles
 * on that strip set the trim in and out points. An optional Aliyun player shows a preview of a
 * second URL for comparison. onCreate builds the timeline; the first window-focus event then fixes
 * the strip's pixel-per-microsecond scale, which the handle math depends on. The confirm button
 * either returns the source path unchanged or compiles the trimmed range to a new file, and
 * returns its path through setResult.
 */
package com.pelnedex.business.cut_video

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.AliPlayerFactory
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.utils.StringUtil
import com.gyf.immersionbar.ImmersionBar
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoResolution
import com.sdk.business.R
import com.sdk.common.utils.Utils
import com.sdk.common.utils.ex.dp
import me.jessyan.autosize.utils.ScreenUtils
import java.io.File

/** 视频剪辑*/
class VideoCutStudyActivity : AppCompatActivity() {
    /**
     * Guards onWindowFocusChanged so the thumbnail scale is set only on the first focus event and
     * is not reset on later ones.
     */
    private var isInit: Boolean = false
    private lateinit var mTimeline: NvsTimeline

    /**
     * Trim points are in microseconds, derived from handle pixels divided by pixelPerMicrosecond.
     * The in point starts at 0, and initTimeLine sets the out point to the full timeline duration.
     */
    var mTrimInPoint: Long = 0
    var mTrimOutPoint: Long = 0

    private val mMultiThumbnailSequenceView by lazy {
        findViewById<NvsMultiThumbnailSequenceView>(R.id.multiThumbnailSequenceView)
    }
    private val nvsLiveWindow by lazy { findViewById<NvsLiveWindow>(R.id.nvsLiveWindow) }
    private val videoPlay by lazy { findViewById<VideoPlayView>(R.id.videoPlay) }
    private val cdPlay by lazy { findViewById<View>(R.id.cd_play) }
    private val contrast by lazy { findViewById<View>(R.id.contrast) }
    private val play by lazy { findViewById<View>(R.id.play) }
    private val ivScale by lazy { findViewById<ImageView>(R.id.iv_scale) }
    private val cutCompileOk by lazy { findViewById<TextView>(R.id.cut_compile_ok) }
    private val btnBack by lazy { findViewById<TextView>(R.id.btn_back) }
    private val close by lazy { findViewById<View>(R.id.close) }
    private val record by lazy { findViewById<View>(R.id.record) }
    private val tvDuration by lazy { findViewById<TextView>(R.id.tv_duration) }
    private val leftHandle by lazy { findViewById<View>(R.id.leftHandle) }
    private val rightHandle by lazy { findViewById<View>(R.id.rightHandle) }
    private val shadeLeft by lazy { findViewById<View>(R.id.shadeLeft) }
    private val shadeRight by lazy { findViewById<View>(R.id.shadeRight) }
    /**
     * An empty or missing preview URL hides the comparison preview and its toggle in initView.
     */
    private val videoUrl by lazy { intent.getStringExtra(VIDEO_URL) }
    private val sourcePath by lazy { intent.getStringExtra(PATH).orEmpty() }
    /**
     * The minimum trim length passed by the caller; it sizes minSpace and appears in the "at
     * least" part of the duration text.
     */
    private val duration by lazy { intent.getLongExtra(DURATION, 0) }
    /**
     * Either sourcePath, when no cut is needed, or a newly generated file. onDestroy compares it
     * with sourcePath to decide whether to delete the source.
     */
    var videoPathOut = ""
    /**
     * Shared by both handle touch listeners; it holds the touch x from ACTION_DOWN so each move is
     * applied as a delta from that point.
     */
    private var moveX = 0f

    /** 最小裁剪时长对应的像素宽度*/
    private val minSpace by lazy {
        (mMultiThumbnailSequenceView.pixelPerMicrosecond * duration * 1000).toInt()
    }

    /*** 缩略图序列内容的宽度*/
    private val mWidth by lazy {
        // Read lazily on the first drag, after layout, so the child already has a measured width;
        // it is the right bound for the right handle.
        val timelineView = mMultiThumbnailSequenceView.getChildAt(0)
        timelineView.width
    }

    companion object {
        /** 进入页面码 */
        const val VideoCutRequestCode = 102
        const val VideoCutResult_Record = 103
        /**
         * Apart from the request code, VideoCutResult_Record (103) is returned when the record
         * button is pressed, and RESULT_OK with PATH after a cut.
         */
        private const val VIDEO_URL = "videoUrl"
        const val PATH = "path"
        private const val DURATION = "duration"
        private const val COVER = "cover"

        fun launch(
            context: FragmentActivity, path: String?, videoUrl: String? = null,
            duration: Long?, cover: String? = null
        ) {
            // The cover extra is added only when non-null. initView reads it only when a preview
            // URL is present.
            Intent(context, VideoCutStudyActivity::class.java).apply {
                putExtra(PATH, path)
                putExtra(VIDEO_URL, videoUrl)
                putExtra(DURATION, duration)
                cover?.also {
                    putExtra(COVER, it)
                }
                // Started for a result with request code 102, so the caller receives the chosen
                // path in onActivityResult.
                context.startActivityForResult(this, VideoCutRequestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(false).fullScreen(false).init()
        setContentView(R.layout.activity_video_cut_study)
        initView()
    }

    private fun initView() {
        val flToolbar = findViewById<View>(R.id.fl_toolbar)
        val lp = flToolbar.layoutParams as RelativeLayout.LayoutParams
        // The toolbar is pushed below the status bar because ImmersionBar is set not to fit system
        // windows.
        lp.topMargin = ScreenUtils.getStatusBarHeight()
        videoPlay.setPlayIconSize(36.dp, 36.dp)
        if (videoUrl.isNullOrEmpty()) {
            //不需要播放预览
            cdPlay.visibility = View.GONE
            contrast.visibility = View.GONE
        } else {
            videoPlay.apply {
                // The preview player is created only for a non-empty URL. It is set to neither
                // autoplay nor loop, so it waits for user input.
                initAliPlayer(AliPlayerFactory.createAliPlayer(applicationContext))
                setIsShowProgress(false)
                setLoopPlay(false)
                setAutoPlay(false)
                play(videoUrl)
                intent.getStringExtra(COVER)?.also {
                    setCover(it)
                }
            }
        }
        // Listeners are attached before the timeline exists. They use mTimeline only when fired,
        // by which time initTimeLine has run.
        initListener()
        initTimeLine()
    }

    private fun initListener() {
        play.setOnClickListener {
            // Plays only the selected range, from mTrimInPoint to mTrimOutPoint.
            NvsStreamingContext.getInstance()
                .playbackTimeline(mTimeline, mTrimInPoint, mTrimOutPoint, 1, true, 0)
        }
        ivScale.setOnClickListener {
            val lp = cdPlay.layoutParams
            val w = resources.getDimension(R.dimen.scale_min_w).toInt()
            val h = resources.getDimension(R.dimen.scale_min_h).toInt()
            // Toggles the preview between the minimum size and 1.6 times that width. For example,
            // w = 100 gives a width of 160 and a height of (160 / 9) * 16 = 17 * 16 = 272, because
            // the division is integer division before the multiply.
            if (lp.width > w) {
                lp.width = w
                lp.height = h
                ivScale.setImageResource(R.mipmap.cut_icon_scale_big)
            } else {
                lp.width = (w * 1.6f).toInt()
                lp.height = (lp.width / 9) * 16
                ivScale.setImageResource(R.mipmap.cut_icon_scale_small)
            }

        }
        nvsLiveWindow.setOnClickListener {
            // Tapping the video toggles the play icon. Showing the icon pauses playback. Hiding it
            // resumes a paused playback, or otherwise restarts playback from the trim in point.
            if (play.visibility != View.VISIBLE) {
                play.visibility = View.VISIBLE
                NvsStreamingContext.getInstance().pausePlayback()
            } else {
                play.visibility = View.INVISIBLE
                val instance = NvsStreamingContext.getInstance()
                if (instance.isPlaybackPaused) {
                    NvsStreamingContext.getInstance().resumePlayback()
                } else {
                    NvsStreamingContext.getInstance()
                        .playbackTimeline(mTimeline, mTrimInPoint, mTrimOutPoint, 1, true, 0)
                }
            }

        }
        cutCompileOk.setOnClickListener {
            // The cut starts only when Utils.isFastClickLong returns true.
            if (Utils.isFastClickLong) {
                cutVideoComplete()
            }
        }
        btnBack.setOnClickListener {
            showDialog()
        }
        contrast.setOnClickListener {
            if (cdPlay.visibility == View.GONE) {
                cdPlay.visibility = View.VISIBLE
            } else {
                // Hiding goes through the close button's click handler, so both paths run the same
                // hide logic.
                close.performClick()
            }
        }
        record.setOnClickListener {
            setResult(VideoCutResult_Record)
            finish()
        }
        close.setOnClickListener {
            cdPlay.visibility = View.GONE
        }
        leftHandle.setOnTouchListener { _, event ->
            leftHandle.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> moveX = event.x
                MotionEvent.ACTION_MOVE -> {
                    //拖动改变最大宽度
                    var newX = leftHandle.x + (event.x - moveX)
                    // The left edge is clamped between 0 and minSpace plus the handle width short
                    // of the right handle. For example, with rightHandle.x = 800, minSpace = 300
                    // and a width of 40, newX cannot exceed 460. Only shadeLeft's width is changed
                    // here; leftHandle.x is read back on release.
                    if (newX < 0) {
                        newX = 0f
                    } else if (newX > rightHandle.x - minSpace - leftHandle.width) {
                        newX = rightHandle.x - minSpace - leftHandle.width
                    }
                    val lp = shadeLeft.layoutParams
                    lp.width = newX.toInt()
                    shadeLeft.layoutParams = lp
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    leftHandle.performClick()
                    // Converts pixels to microseconds. For example, leftHandle.x = 150 at 0.0001
                    // px/µs gives an in point of 1,500,000 µs.
                    mTrimInPoint =
                        (leftHandle.x / mMultiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                    setTrimDurationText()
                    NvsStreamingContext.getInstance()
                        .playbackTimeline(mTimeline, mTrimInPoint, mTrimOutPoint, 1, true, 0)
                }
            }
            true
        }
        rightHandle.setOnTouchListener { _, event ->
            rightHandle.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> moveX = event.x
                MotionEvent.ACTION_MOVE -> {
                    //拖动改变最大宽度
                    var newX = rightHandle.x + (event.x - moveX)
                    // The right handle is clamped between mWidth plus its own width and a point
                    // minSpace past the left handle's right edge. At the upper limit the right
                    // shade's width works out to 0.
                    if (newX > mWidth + rightHandle.width) {
                        newX = (mWidth + rightHandle.width).toFloat()
                    } else if (newX < leftHandle.x + leftHandle.width + minSpace) {
                        newX = leftHandle.x + leftHandle.width + minSpace
                    }
                    val lp = shadeRight.layoutParams
                    lp.width = (mWidth - newX + rightHandle.width).toInt()
                    shadeRight.layoutParams = lp
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    rightHandle.performClick()
                    // The handle's width is subtracted before converting, the mirror of how the
                    // upper clamp adds it.
                    mTrimOutPoint =
                        ((rightHandle.x - rightHandle.width) / mMultiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                    setTrimDurationText()
                    NvsStreamingContext.getInstance()
                        .playbackTimeline(mTimeline, mTrimInPoint, mTrimOutPoint, 1, true, 0)
                }
            }
            true
        }
        NvsStreamingContext.getInstance().setPlaybackCallback(object :
            NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackPreloadingCompletion(nvsTimeline: NvsTimeline) {
                // Hides the play icon once preloading finishes and shows it again when playback
                // stops, so the icon tracks playback state for the live-window toggle.
                play.visibility = View.INVISIBLE
            }

            override fun onPlaybackStopped(nvsTimeline: NvsTimeline) {
                play.visibility = View.VISIBLE
            }

            override fun onPlaybackEOF(nvsTimeline: NvsTimeline) {
            }

        })
    }

    private fun initTimeLine() {
        // The edit timeline is fixed at 1080x1920, 30 fps and 44.1 kHz stereo. At compile time
        // cutVideoComplete resizes it to the source's own dimensions.
        val videoEditRes = NvsVideoResolution()
        videoEditRes.imageWidth = 1080
        videoEditRes.imageHeight = 1920
        videoEditRes.imagePAR = NvsRational(1, 1)
        NvsStreamingContext.getInstance().apply {
            setCustomCompileVideoHeight(videoEditRes.imageHeight)
        }
        val videoFps = NvsRational(30, 1)
        val audioEditRes = NvsAudioResolution()
        audioEditRes.sampleRate = 44100
        audioEditRes.channelCount = 2
        mTimeline =
            NvsStreamingContext.getInstance().createTimeline(videoEditRes, videoFps, audioEditRes)
        val videoTrack = mTimeline.appendVideoTrack()
        // The timeline holds a single clip, so its duration equals the source duration. Both the
        // thumbnail range and the initial out point depend on this.
        val videoClip = videoTrack.appendClip(sourcePath)
        val eMode = 1
        videoClip.sourceBackgroundMode = eMode

        //connect timeline with liveWindow
        NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(mTimeline, nvsLiveWindow)

        //create multi-thumbnail sequence description array
        val multiThumbnailSequenceDescArray = ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>()

        //create multi-thumbnail sequence description
        val multiThumbnailSequenceDesc = NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc()
        multiThumbnailSequenceDesc.mediaFilePath = sourcePath
        multiThumbnailSequenceDesc.trimIn = 0
        // The thumbnail strip covers the whole clip from 0 to the timeline duration, so a pixel
        // position on the strip maps directly to a timeline time.
        multiThumbnailSequenceDesc.trimOut = mTimeline.duration
        multiThumbnailSequenceDesc.inPoint = 0
        multiThumbnailSequenceDesc.outPoint = mTimeline.duration
        multiThumbnailSequenceDesc.stillImageHint = false
        multiThumbnailSequenceDescArray.add(multiThumbnailSequenceDesc)

        //config multi-thumbnail sequence view
        mMultiThumbnailSequenceView.setThumbnailSequenceDescArray(multiThumbnailSequenceDescArray)

        //init trimOut point
        mTrimOutPoint = mTimeline.duration
        // Shows the initial selection, which is the whole clip, before playback starts.
        setTrimDurationText()

        //seek to time stamp 0
        NvsStreamingContext.getInstance().seekTimeline(mTimeline, 0, 1, 0)

        //play the timeline
        NvsStreamingContext.getInstance()
            .playbackTimeline(mTimeline, mTrimInPoint, mTrimOutPoint, 1, true, 0)
    }

    private fun cutVideoFinished() {
        val dataIntent = Intent()
        // Returns the chosen file path under PATH with RESULT_OK, then closes.
        dataIntent.putExtra(PATH, videoPathOut)
        setResult(RESULT_OK, dataIntent)
        finish()
    }

    private fun showDialog() {
        var dialog: CommonDialog? = CommonDialog(this)
        // The dialog is dismissed and its reference cleared on any choice. Only a callback value
        // of 1 closes the screen.
        dialog?.show()
        dialog?.setContent("确定不保存该拍摄素材")
        dialog?.callback = {
            dialog?.dismiss()
            dialog = null
            if (it == 1) {
                finish()
            }
        }
    }

    private fun setTrimDurationText() {
        // The selected length in microseconds is shown in a highlighted span, followed by the
        // minimum seconds from the duration extra. Html.fromHtml renders the font tag.
        val dis = mTrimOutPoint - mTrimInPoint
        val content = "当前已截取<font color='#FFE52A'>" +
                StringUtil.formatUsToString1(dis) + "</font>秒，至少" +
                StringUtil.getBigDecimalSeconds(duration) + "秒"
        tvDuration.text = Html.fromHtml(content)
    }

    private fun cutVideoComplete() {
        // The preview player is released before the cut, because the screen closes afterwards on
        // success.
        videoPlay.release()
        try {
            val inPoint = mTrimInPoint
            val outPoint = mTrimOutPoint
            val duration = outPoint - inPoint
            val fileInfo = NvsStreamingContext.getInstance().getAVFileInfo(sourcePath)
            val orgDuration = fileInfo.duration
            // If the selection is within 100,000 µs of the file's length, no compile runs and the
            // source path is returned as is. For example, trimming 50,000 µs from a 10 s clip
            // skips compiling.
            if (orgDuration - duration < 100000) {
                videoPathOut = sourcePath
                cutVideoFinished()
                return
            }
            // Output files are named by the current time in milliseconds under the app's record
            // folder.
            videoPathOut = AppInfo.recordVideoPathSave + "/" + System.currentTimeMillis() + ".mp4"
            var topProgressPop: TopProgressPop? =
                TopProgressPop(this, "请稍等，正在处理中…")
            //防止click穿透
            topProgressPop?.isOutsideTouchable = false
            topProgressPop?.showAtLocation(tvDuration, Gravity.TOP, 0, 0)
            // Blocks all touches on the window while compiling. Both the failure branch and the
            // completion callback clear this flag again.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            val videoRes = fileInfo.getVideoStreamDimension(0)
            val streamRotation = fileInfo.getVideoStreamRotation(0)
            mTimeline.changeVideoSize(videoRes.width, videoRes.height)
            // For rotation values 1 and 3, width and height are swapped, so a 1920x1080 stream
            // compiles as 1080x1920.
            if (streamRotation == 1 || streamRotation == 3) {
                mTimeline.changeVideoSize(videoRes.height, videoRes.width)
            }
            val instance = NvsStreamingContext.getInstance()
            // Compiles only the range from inPoint to outPoint. A false return means the compile
            // did not start, so the progress pop-up, the touch block and the toast are handled
            // right here.
            if (!instance.compileTimeline(
                    mTimeline,
                    inPoint,
                    outPoint,
                    videoPathOut,
                    256,
                    2, 0
                )
            ) {
                topProgressPop?.dismiss()
                topProgressPop?.realse()
                topProgressPop = null
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                Toast.makeText(this, "裁剪视频失败", Toast.LENGTH_SHORT).show()
                return
            }
            NvsStreamingContext.getInstance()
                .setCompileCallback2(object : NvsStreamingContext.CompileCallback2 {
                    override fun onCompileCompleted(nvsTimeline: NvsTimeline, b: Boolean) {
                        topProgressPop?.dismiss()
                        topProgressPop?.realse()
                        topProgressPop = null
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        // The screen returns its result only when the completion flag is false. In
                        // either case the pop-up is dismissed and touches are re-enabled.
                        if (!b) {
                            cutVideoFinished()
                        }
                    }

                })
        } catch (e: Exception) {
            // Any exception along the way, such as from reading file info, shows the failure
            // toast, and the screen stays open.
            Toast.makeText(this, "裁剪视频失败", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!isInit) {
            isInit = true
            // The whole timeline is spread across the strip's measured width. For example, 1000 px
            // over 10,000,000 µs gives 0.0001 px/µs. minSpace is lazy, so it is first computed on
            // a drag, after this scale has been set.
            val width = mMultiThumbnailSequenceView.width * 1.0
            mMultiThumbnailSequenceView.setPixelPerMicrosecond(width / mTimeline.duration)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the Aliyun preview is stopped here; the Meishe timeline playback is not touched.
        videoPlay.stop()
    }

    /**
     * The back key does nothing; leaving the screen goes through btnBack's confirm dialog, record,
     * or a finished cut.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlay.release()
        val instance = NvsStreamingContext.getInstance()
        // Removes this screen's timeline and clears the callbacks it set on the shared streaming
        // context.
        instance.removeTimeline(mTimeline)
        instance.setPlaybackCallback(null)
        instance.setPlaybackCallback2(null)
        instance.setCompileCallback2(null)
        // The source file is deleted unless it was itself returned as the result.
        if (videoPathOut != sourcePath) {
            File(sourcePath).apply { if (exists()) delete() }
        }
    }
}
