/*
 * Hosts the timeline preview player. It sizes rl_player to the timeline's aspect ratio and
 * forwards the streaming context's playback, seek and engine-state events to an optional
 * VideoFragmentListener. It then connects the timeline to the live window and plays from the
 * start. Taps on the live window, or outside the draw rect, go to onLiveWindowClick if it is set.
 * The timeline field must be assigned before connectTimelineWithLiveWindowExt runs. The caption
 * draw rect can be shown with its rotation reset to the angle of its top edge.
 */
package com.garmedex.template.case_preview

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import com.garmedex.template.R
import com.garmedex.template.databinding.FragmentCasePreviewVideoBinding
import com.galrarel.meishe.engine.EditorEngine
import com.galrarel.meishe.engine.interf.VideoFragmentListener
import com.galrarel.meishe.player.view.DrawRect
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.utils.ScreenUtils
import kotlin.math.abs
import kotlin.math.atan

@AndroidEntryPoint
class CasePreviewVideoFragment :
    Hilt_CasePreviewVideoFragment<FragmentCasePreviewVideoBinding>(R.layout.fragment_case_preview_video) {

    var timeline: NvsTimeline? = null
    /**
     * Never required: every use checks isInitialized first, so an unset callback just drops the
     * tap.
     */
    lateinit var onLiveWindowClick: () -> Unit
    override fun initView() {
        mBinding.liveWindow.setOnClickListener {
            if (::onLiveWindowClick.isInitialized) {
                onLiveWindowClick.invoke()
            }
        }
        mBinding.liveWindow.fillMode = 1
        initDrawRectListener()
    }

    /**
     * 按时间线的视频宽高设置预览窗口比例
     */
    fun setLiveWindowRatio(timeline: NvsTimeline) {
        val videoRes = timeline.videoRes
        // For example, a 1920x1080 timeline gives a ratio of about 1.778, which matches RATIO_16_9
        // and yields type 1.
        val ratioType = getAspectRatio(videoRes.imageWidth, videoRes.imageHeight)
        val ratio: Float =
            (videoRes.imageWidth * 1.0f / videoRes.imageHeight).toFloat()
        // Width and height are both 0 before the first layout pass, so the sizing is posted until
        // rl_player has a real height to pass as newHeight.
        if (mBinding.rlPlayer.width == 0 && mBinding.rlPlayer.height == 0) {
            mBinding.rlPlayer.post { setLiveWindowRatio(ratioType, mBinding.rlPlayer.height, ratio) }
        } else {
            setLiveWindowRatio(ratioType, mBinding.rlPlayer.height, ratio)
        }
    }

    override fun initData() {

    }

    /**
     * 获取视频宽高比例FLAG
     */
    private fun getAspectRatio(width: Int, height: Int): Int {
        // Returns one of the flag codes 1, 2, 4, 8 or 16, or 0 for any other shape. For example,
        // 1080x1920 gives 0.5625, which matches RATIO_9_16 and returns 4, while 1920x1088 gives
        // about 1.765 and returns 0.
        val ratio: Float = (width * 1.0f / height).toFloat()
        return when {
            isFloatEqual(ratio, RATIO_16_9) -> {
                1//宽屏（16：9）
            }
            isFloatEqual(ratio, RATIO_4_3) -> {
                8//传统屏幕（4：3）
            }
            isFloatEqual(ratio, RATIO_1_1) -> {
                2//正方形（1：1）
            }
            isFloatEqual(ratio, RATIO_3_4) -> {
                16//竖屏（3：4）
            }
            isFloatEqual(ratio, RATIO_9_16) -> {
                4//竖屏（9：16）
            }
            else -> 0
        }
    }

    /**
     * 判断两个float是否相等
     */
    private fun isFloatEqual(a: Float, b: Float): Boolean {
        // Both sides come from the same float division of whole numbers, so exact resolutions such
        // as 1280x720 fall inside this tolerance.
        return kotlin.math.abs(a - b) <= 1e-6
    }

    /**
     * 动态设置id=rl_player的布局期宽与高 来适配显示的窗口
     *
     * @param ratioType （0=按ratio计算，1=16比9，2=1比1，4=9比16，8=4比3，16=3比4）
     * @param newHeight 可用的高度
     */
    fun setLiveWindowRatio(ratioType: Int, newHeight: Int, ratio: Float) {
        val layoutParams = mBinding.rlPlayer.layoutParams
        // Landscape and square types are fitted to the screen width, and portrait types to
        // newHeight.
        val screenWidth = ScreenUtils.getScreenSize(requireContext())[0]
        when (ratioType) {
            0 -> {
                // For example, a ratio of 2.0 on a 1080-pixel-wide screen gives 1080x540. A ratio
                // of 0.8 with newHeight 1600 gives 1280x1600.
                if (ratio - 1 > 0) {
                    // 宽大于高 宽占满
                    layoutParams.width = screenWidth
                    layoutParams.height = (screenWidth / ratio).toInt()
                } else {
                    layoutParams.height = newHeight
                    layoutParams.width = (ratio * layoutParams.height).toInt()
                }
            }
            1 -> {
                layoutParams.width = screenWidth
                // This is integer arithmetic, so 1080 * 9 / 16 is 607, with the fraction dropped.
                layoutParams.height = screenWidth * 9 / 16
            }
            8 -> {
                layoutParams.width = screenWidth
                layoutParams.height = screenWidth * 3 / 4
            }
            2 -> {
                layoutParams.width = screenWidth
                layoutParams.height = screenWidth
                // The square is shrunk to fit the available height. For example, a 1080 screen
                // with newHeight 900 gives 900x900.
                if (newHeight < screenWidth) {
                    layoutParams.width = newHeight
                    layoutParams.height = newHeight
                }
            }
            16 -> {
                layoutParams.width = newHeight * 3 / 4
                layoutParams.height = newHeight
            }
            4 -> {
                layoutParams.width = newHeight * 9 / 16
                layoutParams.height = newHeight
            }
            else -> {
                layoutParams.width = screenWidth
                layoutParams.height = screenWidth * 9 / 16
            }
        }
        // The layout params are assigned back so the new size takes effect. The frame is then
        // repainted at that size.
        mBinding.rlPlayer.layoutParams = layoutParams
        mBinding.liveWindow.repaintVideoFrame()
    }

    fun connectTimelineWithLiveWindowExt() {
        // If the binding is not ready, the connection is tried once more after 100 ms. The delayed
        // call does not check the binding again.
        if (checkBindingInit()) {
            connectTimelineToLive()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                connectTimelineToLive()
            }, 100)
        }
    }

    private fun connectTimelineToLive() {
        // Nothing happens when the engine has no streaming context. Each callback reads
        // mVideoFragmentListener when its event arrives, so a listener set or cleared later takes
        // effect at once.
        EditorEngine.getInstance().streamingContext?.let { streamingContext ->
            streamingContext.setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
                override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline) {

                }

                override fun onPlaybackStopped(timeline: NvsTimeline) {
                    mVideoFragmentListener?.playStopped(timeline)
                }

                override fun onPlaybackEOF(timeline: NvsTimeline) {
                    mVideoFragmentListener?.playBackEOF(timeline)
                }
            })

            streamingContext.setSeekingCallback { timeline: NvsTimeline?, position: Long ->
                mVideoFragmentListener?.onSeekingTimelinePosition(
                    timeline, position
                )
            }
            streamingContext.setPlaybackCallback2 { timeline: NvsTimeline?, position: Long ->
                mVideoFragmentListener?.playbackTimelinePosition(
                    timeline, position
                )
            }
            streamingContext.setStreamingEngineCallback(object :
                NvsStreamingContext.StreamingEngineCallback {
                override fun onStreamingEngineStateChanged(engineState: Int) {
                    mVideoFragmentListener?.streamingEngineStateChanged(engineState)
                }

                override fun onFirstVideoFramePresented(timeline: NvsTimeline) {
                }
            })
            // The callbacks are registered before the timeline is connected and played, so the
            // first stop, seek and position events already reach the listener.
            streamingContext.connectTimelineWithLiveWindowExt(timeline, mBinding.liveWindow)
            //seek到起始位置
            EditorEngine.getInstance().seekTimeline(0, 0)
            //开始播放时间线
            EditorEngine.getInstance().playNow(timeline)
        }
    }

    /**
     * Set through setVideoFragmentListener and cleared in onDestroyView. While it is null, the
     * engine events are dropped.
     */
    private var mVideoFragmentListener: VideoFragmentListener? = null

    fun setVideoFragmentListener(videoFragmentListener: VideoFragmentListener) {
        mVideoFragmentListener = videoFragmentListener
    }

    fun repaintVideoFrame() {
        mBinding.liveWindow.repaintVideoFrame()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment pauses. Nothing in this class restarts it on
        // resume.
        EditorEngine.getInstance().stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before stop(), so stopping here never reaches it through
        // onPlaybackStopped. The live window is detached before the engine is stopped, and the
        // engine released only while this timeline is still its current one (after 生成视频 the
        // cover page's is).
        mVideoFragmentListener = null
        EditorEngine.getInstance().streamingContext?.let {
            //与预览窗口断开连接
            it.connectTimelineWithLiveWindowExt(timeline, null)
        }
        EditorEngine.getInstance().stop()
        if (EditorEngine.getInstance().currentTimeline == timeline) {
            EditorEngine.getInstance().release()
        }
    }

    /**
     * These use the same float division as getAspectRatio, so equal shapes compare within the 1e-6
     * tolerance.
     */
    companion object {
        /**
         * 宽屏（16：9）
         */
        const val RATIO_16_9 = 16f / 9
        /**
         * 传统屏幕（4：3）
         */
        const val RATIO_4_3 = 4f / 3
        /**
         * 正方形（1：1）
         */
        const val RATIO_1_1 = 1f
        /**
         * 竖屏（3：4）
         */
        const val RATIO_3_4 = 3f / 4
        /**
         * 竖屏（9：16）
         */
        const val RATIO_9_16 = 9f / 16
    }

    /**
     * 设置文字框的可见性
     */
    fun setDrawRectVisible(visibility: Int) {
        // Changes only the View visibility. Unlike the Boolean overload, it leaves the rect's own
        // flag and its rotation untouched.
        mBinding.drawRect.visibility = visibility
    }

    /**
     * 设置播放页面文字框的显示
     */
    fun setDrawRectVisible(show: Boolean) {
        // Raised above the live window so the rect can receive touches.
        mBinding.drawRect.bringToFront()
        mBinding.drawRect.setDrawRectVisible(show)
        if (show) {
            resetDrawRectTotalRotateDegree()
            val mPointFList = mBinding.drawRect.getDrawRect()
            // Takes the angle of the edge from point 0 to point 1. Taking it modulo 90 and then
            // its absolute value keeps the stored rotation between 0 and 90 degrees. For example,
            // a level edge from (0,0) to (100,0) computes 180, which becomes 0.
            val leftTopAngle = calulateXYAnagle(
                mPointFList[0].x.toDouble(),
                mPointFList[0].y.toDouble(),
                mPointFList[1].x.toDouble(),
                mPointFList[1].y.toDouble()
            )
            mBinding.drawRect.setTotalRotateDegree(abs(leftTopAngle % 90))
        }
    }

    /**
     * 计算两点之间的角度
     */
    private fun calulateXYAnagle(startx: Double, starty: Double, endx: Double, endy: Double): Float {
        val x = endx - startx
        val y = endy - starty
        val `val`: Float
        // With a vertical edge x is 0, so k is infinite and atan gives 90 degrees. For example,
        // (0,0) to (0,100) falls to the last branch and returns 180 - 90 = 90.
        val k = y / x
        val hd = atan(abs(k).toDouble())
        val angle = (hd * 180 / Math.PI).toFloat()
        // Maps the acute angle into the quadrant of the end point, with y growing downward on
        // screen. For example, (0,0) to (100,-100) goes up-right and returns +45.
        `val` = if (endx > startx && endy > starty) {
            -angle
        } else if (endx > startx && endy < starty) {
            +angle
        } else if (endx < startx && endy > starty) {
            +angle - 180
        } else {
            180 - angle
        }
        return `val`
    }

    /**
     * 重置文字旋转角度
     */
    fun resetDrawRectTotalRotateDegree() {
        if (mBinding.drawRect != null) {
            mBinding.drawRect.resetTotalRotateDegree()
        }
    }

    private fun initDrawRectListener() {
        // Clicks and double-clicks on the rect are received but ignored.
        mBinding.drawRect.setDrawRectClickListener(object : DrawRect.onDrawRectClickListener {
            override fun onDrawRectClick(captionIndex: Int) {
            }

            override fun onDrawRectDoubleClick(captionIndex: Int) {
            }

        })
        //监听事件：拖拽、旋转、缩放、旋转+缩放、垂直或水平翻转、点击围栏外区域、左右居中、触碰
        mBinding.drawRect.setOnTouchListener(object : DrawRect.OnTouchListener {
            override fun onDrag(prePoint: PointF, nowPoint: PointF) {
            }

            override fun onScaleAndRotate(zoomRatio: Float, centerPoint: PointF, rotateAngle: Float) {
            }

            override fun onScaleXandY(xRatio: Float, yRatio: Float, centerPoint: PointF) {
            }

            override fun onDel() {
            }

            override fun onTouchDown(curPointF: PointF) {
            }

            override fun onAlignClick() {
            }

            override fun onHorizFlipClick() {
            }

            // This is the only touch event that acts. A tap outside the rect goes to the same
            // callback as a tap on the live window.
            override fun onBeyondDrawRectClick() {
                if (::onLiveWindowClick.isInitialized) {
                    onLiveWindowClick.invoke()
                }
            }

            override fun onTouchUp() {
            }

        })
    }

}
