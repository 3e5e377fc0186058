/*
 * Shows a MeicamTimeline in an NvsLiveWindow with a seek bar, current and total time labels, a
 * pause icon and a DrawRect overlay for editing caption frames. Callers pass the timeline and
 * display flags through setTimeLine before the view appears. onResume then connects the timeline
 * to the window once and seeks to the start position. Playback requests go through one delayed
 * Runnable on the main Handler, which shares playStart and playEnd with seeking and tapping. The
 * inner PlayCallBack receives engine, click and seek bar events and feeds the isPlaying LiveData
 * that drives the controls, while DrawRectBack maps overlay gestures into canonical coordinates
 * and forwards them to an IDrawRectOutListener.
 */
package com.pelnedex.business.newSimple

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.galrarel.meishe.player.view.DrawRect
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.StringUtil
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.sdk.business.R
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.MeicamTimeline
import kotlin.math.abs
import kotlin.math.atan

class NewTimeLinePlayFragment : Fragment() {
    /**
     * One object serves as the engine callback, playback callback, live window click listener and
     * seek bar listener, so all of these act on the same playStart and playEnd state.
     */
    private val playLister by lazy {
        PlayCallBack()
    }
    private val drawRectBack by lazy {
        DrawRectBack()
    }
    private lateinit var ivPause: ImageView
    private lateinit var seekBar: SeekBar
    private var drawRect: DrawRect? = null
    /**
     * When true, tapping the preview toggles playback and the pause icon shows while stopped. When
     * false, a tap only starts a supplied range, and the seek bar and time labels appear only
     * while playing.
     */
    private var isShowPlayButton: Boolean = true
    /**
     * Assigned only in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var liveWindow: NvsLiveWindow
    private lateinit var tvTimeCurrent: TextView
    private lateinit var tvTimeTotal: TextView
    private var drawRectOutListener: IDrawRectOutListener? = null

    companion object {
        private const val TAG = "NewTimelinePlayFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.aft_fragment_timeline_play, container, false)
        ivPause = view.findViewById(R.id.ivPause)
        ivPause.visibility = View.INVISIBLE
        seekBar = view.findViewById(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(playLister)
        drawRect = view.findViewById(R.id.draw_rect)
        drawRect?.setOnTouchListener(drawRectBack)
        // isShowDrawRect is read only here, so setTimeLine must run before the view is created for
        // isShowDR to take effect.
        if (isShowDrawRect) {
            drawRect?.visibility = View.VISIBLE
        } else {
            drawRect?.visibility = View.GONE
        }
        // A single click on a frame does nothing; a double click passes the caption item index on
        // to the outer listener.
        drawRect?.setDrawRectClickListener(object : DrawRect.onDrawRectClickListener {
            override fun onDrawRectClick(captionItemIndex: Int) {
            }

            override fun onDrawRectDoubleClick(captionItemIndex: Int) {
                Log.i(TAG, "onDrawRectDoubleClick: captionIndex:$captionItemIndex")
                drawRectOutListener?.onDoubleClick(captionItemIndex)
            }

        })
        tvTimeCurrent = view.findViewById(R.id.tv_time_current)
        tvTimeTotal = view.findViewById(R.id.tv_time_total)
        liveWindow = view.findViewById(R.id.liveWindow)
        // With the play button hidden, the pause icon never shows and the seek bar and labels
        // appear only while playing; only this mode reports changes through playStatusCallBack, if
        // it is set. Otherwise only the pause icon reacts, showing while stopped.
        isPlaying.observe(viewLifecycleOwner) {
            if (!isShowPlayButton) {
                ivPause.visibility = View.INVISIBLE
                if (it) {
                    tvTimeCurrent.visibility = View.VISIBLE
                    tvTimeTotal.visibility = View.VISIBLE
                    seekBar.visibility = View.VISIBLE
                } else {
                    tvTimeCurrent.visibility = View.GONE
                    tvTimeTotal.visibility = View.GONE
                    seekBar.visibility = View.GONE
                }
                if (::playStatusCallBack.isInitialized) {
                    playStatusCallBack(it)
                }
            } else {
                if (it) {
                    ivPause.visibility = View.INVISIBLE
                } else {
                    ivPause.visibility = View.VISIBLE
                }
            }


        }

        return view
    }

    private lateinit var mTimeLine: MeicamTimeline

    /**
     * Set from isFirstPlay in setTimeLine; when true, onViewCreated simulates a tap on the preview
     * to start playback.
     */
    private var isAutoPlay = false
    /**
     * Stores the timeline and flags and points the shared streaming context's callbacks at
     * playLister. Null arguments fall back to defaults: a null position gives playStart 0, and a
     * null isShowPlay gives true.
     */
    fun setTimeLine(
        timeLine: MeicamTimeline,
        isShowPlay: Boolean? = true,
        isFirstPlay: Boolean? = false,
        isShowDR: Boolean? = false,
        position: Long? = 0L,
    ) {
        mTimeLine = timeLine
        isAutoPlay = isFirstPlay ?: false
        playStart = position ?: 0
        isShowPlayButton = isShowPlay ?: true
        isShowDrawRect = isShowDR ?: false
        NvsStreamingContext.getInstance().setStreamingEngineCallback(playLister)
        NvsStreamingContext.getInstance().setPlaybackCallback(playLister)
        NvsStreamingContext.getInstance().setPlaybackCallback2(playLister)
    }

    private var isShowDrawRect = false

    /**
     * Becomes true at the end of onViewCreated. Callers that need the views can check it, or else
     * set initCallback, which runs right after it is set.
     */
    var isOncreateView = false
    var initCallback: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveWindow.setOnClickListener(playLister)
        // The click goes through PlayCallBack.onClick, so auto-play honours the start/end range
        // callback and isShowPlayButton.
        if (isAutoPlay) {
            liveWindow.performClick()
        }
        if (::mTimeLine.isInitialized) {
            // Seek bar units are timeline units divided by 1000; for example, a duration of
            // 12_345_678 gives max 12345. The same division is used wherever progress is set.
            seekBar.max = (mTimeLine.duration / 1000).toInt()
            tvTimeTotal.text = StringUtil.timeParse2(seekBar.max.toLong())
        }
        isOncreateView = true
        initCallback?.invoke()

    }

    /**
     * Lets resetLiveWindow connect the timeline only once; setting it back to true forces a
     * reconnect on the next resume.
     */
    var isNeedConnectTimeline = true

    /**
     * While true, playOrPause always schedules a fresh playback instead of toggling; playRunnable
     * clears it on its first run.
     */
    var isFirstPlay = true


    /**
     * 将预览画面连接到timeline上
     */

    override fun onResume() {
        super.onResume()
        // If setTimeLine was never called, the timeline comes from AftTimelineFromNewDraftManager.
        // Without any timeline the method returns before connecting, so the window stays empty.
        if (!::mTimeLine.isInitialized) {
            if (BaseUrlProvider.isDebugMode) {
                ToastUtils.showShort("timeline is notInitialzed")
            }
            val timeline = AftTimelineFromNewDraftManager . getMeicamTimeline ()
            if (timeline != null) {
                mTimeLine = timeline
            }
            if (!::mTimeLine.isInitialized) {
                if (BaseUrlProvider.isDebugMode) {
                    ToastUtils.showShort("AftTimelineFromNewDraftManager timeline is notInitialzed")
                }
                return
            }

        }
        resetLiveWindow()

    }

    fun resetLiveWindow() {
        Log.i(
            TAG,
            "resetLiveWindow: isNeedConnectTimeline:$isNeedConnectTimeline"
        )
        Log.i(
            TAG,
            "resetLiveWindow: NvsStreamingContext.getInstance().streamingEngineState:${NvsStreamingContext.getInstance().streamingEngineState}"
        )
        // Connects only when the engine state is not 5 and a connect is still pending. The
        // callbacks are set again after connecting, and the view seeks to playStart, with -1
        // turned into 1.
        if (NvsStreamingContext.getInstance().streamingEngineState
            != 5 && isNeedConnectTimeline
        ) {

            mTimeLine.connectToLiveWindow(NvsStreamingContext.getInstance(), liveWindow)
            NvsStreamingContext.getInstance().setStreamingEngineCallback(playLister)
            NvsStreamingContext.getInstance().setPlaybackCallback(playLister)
            NvsStreamingContext.getInstance().setPlaybackCallback2(playLister)
            if (playStart == -1L) {
                playStart = 1L
            }
            seekTimeLine(playStart)
        }
        // Cleared whether or not the connect happened, so later resumes skip it unless a caller
        // resets the flag. With onResumePlay set, playback is then toggled through playOrPause.
        isNeedConnectTimeline = false
        if (onResumePlay) {
            playOrPause()
        }
    }


    /**
     * Stops playback when the screen is left. With onResumePlay set, the current position is kept
     * in playStart so the next start can continue from it.
     */
    override fun onPause() {
        super.onPause()
        if (isPlaying.value == true) {
            videoPlayPause()
        }
        if (onResumePlay) {
            playStart = mTimeLine.currentPosition
        }


    }

    /**
     * When true, onPause keeps the position and resetLiveWindow calls playOrPause on the next
     * resume.
     */
    var onResumePlay = false


    /**
     * Drops any pending playRunnable so a delayed start cannot run after the views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        //界面销毁移除handler回调
        mHandle.removeCallbacks(playRunnable)
    }

    /**
     * Optional hooks, each checked with isInitialized before use: playingPosCallBack gets raw
     * playback positions, playStatusCallBack gets play state changes, and
     * playGetStartEndTimeCallback supplies a start/end range for taps on the preview.
     */
    lateinit var playingPosCallBack: ((Long) -> Unit)
    lateinit var playStatusCallBack: ((Boolean) -> Unit)
    lateinit var playGetStartEndTimeCallback: (() -> Pair<Long?, Long?>)

    /**
     * Shared by seeking, tapping and playRunnable. A playEnd of -1 is passed to playBack as is,
     * and a playStart of -1 is turned back into 1 before the next connect or at end of file.
     */
    private var playStart = 1L//起始播放的位置
    private var playEnd = -1L//结束播放的位置

    /**
     * Main-looper Handler, so the delayed playback start runs on the UI thread.
     */
    private val mHandle: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * 更新当前展示的帧
     */
    fun updateCurrentShow() {
        // Re-seeks to the current position with show mode 2 so the frame is redrawn after an
        // overlay gesture changes the caption.
        seekTimeline(mTimeLine.currentPosition, 2)
    }

    /**
     * Drives the pause icon and control visibility through the observer in onCreateView. It is set
     * synchronously on pause and resume, but posted from playRunnable.
     */
    private var isPlaying: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Plays from playStart to playEnd, restarting at 1 when playStart equals the duration.
     * Afterwards playStart takes the old playEnd and playEnd becomes -1; for example,
     * play(2_000_000, 5_000_000) leaves playStart at 5_000_000.
     */
    private val playRunnable by lazy {
        Runnable {
            isPlaying.postValue(true)
            if (isFirstPlay) {
                isFirstPlay = false
            }
            if (mTimeLine.duration == playStart) {
                playStart = 1L
            }
            mTimeLine.playBack(
                NvsStreamingContext.getInstance(),
                playStart, playEnd
            )
            playStart = playEnd
            playEnd = -1L
        }
    }


    /**
     * Marks playback as stopped before pausing the engine, so the controls switch at once instead
     * of waiting for onPlaybackStopped.
     */
    fun videoPlayPause() {
        isPlaying.value = false
        NvsStreamingContext.getInstance().pausePlayback()
    }

    fun isPlaying(): Boolean {
        return isPlaying.value ?: false
    }

    /**
     * Any pending start is cancelled and replaced, so several calls within 100 ms start one
     * playback with the last range.
     */
    fun play(start: Long, end: Long = -1L) {
        playStart = start
        playEnd = end
        mHandle.removeCallbacks(playRunnable)
        mHandle.postDelayed(playRunnable, 100)

    }

    /**
     * The first call always schedules a start. Later calls pause a playing timeline, resume a
     * paused engine in place, or otherwise schedule a new playback from playStart after 200 ms.
     */
    fun playOrPause() {
        if (isFirstPlay) {
            mHandle.removeCallbacks(playRunnable)
            mHandle.postDelayed(playRunnable, 100)
            return
        }
        if (isPlaying()) {  //正在播放，就暂停
            videoPlayPause()
        } else { //暂停状态，就继续播放
            if (NvsStreamingContext.getInstance().isPlaybackPaused) {
                isPlaying.value = true
                NvsStreamingContext.getInstance().resumePlayback()
            } else {
                mHandle.removeCallbacks(playRunnable)
                mHandle.postDelayed(playRunnable, 200)
            }

        }
    }

    /**  暂停并跳转到指定位置  */
    fun seekTimeLine(start: Long, flag: Int? = 0) {
        if (isPlaying()) {
            videoPlayPause()
        }
        playStart = start
        // Pauses first, then stores the position in playStart so the next scheduled start begins
        // there. The seek bar and current time label move only once the views exist.
        mTimeLine.seekTimeline(
            NvsStreamingContext.getInstance(), playStart,
            4
        )
        if (::seekBar.isInitialized) {
            val pro = (playStart / 1000).toInt()
            seekBar.progress = pro
            tvTimeCurrent.text = StringUtil.timeParse2(pro.toLong())
        }
    }

    /**
     * The show mode is ORed onto flags 4 and 2, and modes of zero or below use 4 or 2 alone. For
     * example, mode 2 yields 6, the same as mode 0, and mode 1 yields 7.
     */
    fun seekTimeline(timestamp: Long, seekShowMode: Int) {
        if (seekShowMode > 0) {
            mTimeLine.seekTimeline(
                NvsStreamingContext.getInstance(), timestamp,
                4 or 2 or seekShowMode
            )
        } else {
            mTimeLine.seekTimeline(
                NvsStreamingContext.getInstance(), timestamp,
                4 or 2
            )
        }
    }

    @JvmOverloads
    fun updateCoordinate(mode: Int, captionList: List<PointF>?, isHorizontal: Boolean = false) {
        if (captionList == null || captionList.size < 4) {
            return
        }
        val verticesList = getAssetViewVerticesList(captionList)
        drawRect?.setFlipHorizontal(isHorizontal)
        drawRect?.setDrawRect(verticesList, mode)
    }

    //更新复合字幕坐标
    fun updateCompoundCaptionCoordinate(compoundCaption: MeicamCompoundCaptionClip?, captionIndex: Int? = null) {
        // Draws the compound caption's outer frame plus inner frames: all items when captionIndex
        // is null, otherwise only that item. Missing or short outer vertices leave the overlay
        // unchanged, while inner frames with fewer than four points are simply left out, so the
        // inner list may be empty.
        if (compoundCaption == null) {
            return
        }
        val verticesList = compoundCaption.getCompoundBoundingVertices(2)
        if (verticesList == null || verticesList.size < 4) {
            return
        }
        val assetViewVerticesList = getAssetViewVerticesList(verticesList)
        val subCaptionList: MutableList<List<PointF>>
        if (captionIndex == null) {
            subCaptionList = buildSubCaptions(compoundCaption)
        } else {
            subCaptionList = buildSingleCaptions(compoundCaption, captionIndex)
        }
        drawRect?.setCompoundDrawRect(assetViewVerticesList, subCaptionList, 5)
    }


    private fun buildSingleCaptions(
        compoundCaption: MeicamCompoundCaptionClip,
        captionIndex: Int
    ): MutableList<List<PointF>> {
        val subCaptionList = mutableListOf<List<PointF>>()
        val subVerticesList = compoundCaption.getCaptionBoundingVertices(captionIndex, 0)
        if (subVerticesList != null && subVerticesList.size >= 4) {
            subCaptionList.add(getAssetViewVerticesList(subVerticesList))
        }
        return subCaptionList
    }

    private fun buildSubCaptions(compoundCaption: MeicamCompoundCaptionClip): MutableList<List<PointF>> {
        val subCaptionList = mutableListOf<List<PointF>>()
        val itemCount = compoundCaption.captionItemCount
        for (index in 0 until itemCount) {
            val subVerticesList = compoundCaption.getCaptionBoundingVertices(index, 0)
            if (subVerticesList == null || subVerticesList.size < 4) {
                continue
            }
            val assetViewVerticesList = getAssetViewVerticesList(subVerticesList)
            subCaptionList.add(assetViewVerticesList)
        }
        return subCaptionList
    }

    /**
     * Maps each canonical point to live window view coordinates, keeping order, so the DrawRect
     * corners match the timeline frame corners.
     */
    private fun getAssetViewVerticesList(verticesList: List<PointF>): List<PointF> {
        val assetViewVerticesList: MutableList<PointF> = ArrayList()
        for (i in 0 until verticesList.size) {
            val pointF = liveWindow.mapCanonicalToView(verticesList[i])
            assetViewVerticesList.add(pointF)
        }
        return assetViewVerticesList
    }

    /**
     * 时间戳在入点和出点之间时显示边框，否则隐藏
     */
    fun setDrawRectVisibleByTimeStamp(timeStamp: Long, inPoint: Long, outPoint: Long) {
        // Bounds are inclusive: with inPoint 1000 and outPoint 5000, timestamps 1000 and 5000 show
        // the frame, while 999 and 5001 hide it.
        if (inPoint > timeStamp || outPoint < timeStamp) {
            setDrawRectVisible(false)
        } else {
            setDrawRectVisible(true)
        }
    }

    /**
     * 设置DrawRect是否显示
     */
    fun setDrawRectVisible(visible: Boolean) {
        // Resets the accumulated rotation first. When shown, the rotation is rebuilt from the edge
        // between the first two corners and folded into 0 up to 90 by abs(value % 90). For
        // example, corners (0,0) and (10,10) give -45 and so 45, and a flat edge from (0,0) to
        // (10,0) gives 180 and so 0.
        drawRect?.let {
            it.bringToFront()
            it.setDrawRectVisible(visible)
            resetDrawRectTotalRotateDegree()
            if (visible) {
                val drawRectList = it.drawRect
                if (drawRectList.size > 0) {
                    val value = calulateXYAnagle(
                        drawRectList[0].x.toDouble(),
                        drawRectList[0].y.toDouble(),
                        drawRectList[1].x.toDouble(),
                        drawRectList[1].y.toDouble()
                    )
                    it.setTotalRotateDegree(abs(value % 90))
                }
            }
        }

    }

    //根据drawRect,计算出旋转的角度
    private fun calulateXYAnagle(
        startx: Double,
        starty: Double,
        endx: Double,
        endy: Double
    ): Float {
        // The angle is in degrees, in view coordinates where y grows downward, so a right-and-down
        // edge is negative. Equal y values fall to the last branch. A vertical edge makes the
        // slope infinite, so atan yields 90 and the result is 90.
        val startAngle: Float
        val tanHu: Float =
            (atan(abs((endy - starty) / (endx - startx))) * 180 / Math.PI).toFloat()
        if (endx > startx && endy > starty) {
            //右下
            startAngle = -tanHu
        } else if (endx > startx && endy < starty) {
            //右上
            startAngle = tanHu
        } else if (endx < startx && endy > starty) {
            //左下
            startAngle = tanHu - 180
        } else {
            //左上
            startAngle = 180 - tanHu
        }
        return startAngle
    }

    fun resetDrawRectTotalRotateDegree() {
        drawRect?.resetTotalRotateDegree()
    }


    /**
     * DrawRect的拖动、移动监听
     */
    inner class DrawRectBack : DrawRect.OnTouchListener {
        /**
         * Overlay points arrive in view coordinates and are mapped to canonical timeline
         * coordinates before reaching the outer listener; the frame is then redrawn.
         */
        override fun onDrag(prePointF: PointF, nowPointF: PointF) {
            val assetPrePointF = liveWindow.mapViewToCanonical(prePointF)
            val assetNowPointF = liveWindow.mapViewToCanonical(nowPointF)
            drawRectOutListener?.onDrag(assetPrePointF, assetNowPointF)
            updateCurrentShow()
        }

        override fun onScaleAndRotate(scaleFactor: Float, dragDeltaPointF: PointF?, rotation: Float) {
            val assetPointF = liveWindow.mapViewToCanonical(dragDeltaPointF)
            drawRectOutListener?.onScaleAndRotate(scaleFactor, assetPointF, rotation)
            updateCurrentShow()
        }

        override fun onScaleXandY(scaleXFactor: Float, scaleYFactor: Float, captionAnchorPointF: PointF?) {
            // The anchor is passed on as received, with no mapping to canonical coordinates and no
            // redraw.
            drawRectOutListener?.onScaleXandY(scaleXFactor, scaleYFactor, captionAnchorPointF)


        }

        override fun onDel() {
            drawRectOutListener?.onDelete()
        }

        override fun onTouchDown(pointF: PointF?) {
            drawRectOutListener?.onTouchDown(pointF)
        }

        override fun onAlignClick() {
            drawRectOutListener?.onAlignClick()
        }

        override fun onHorizFlipClick() {
            drawRectOutListener?.onHorizFlipClick()
        }

        override fun onBeyondDrawRectClick() {
            drawRectOutListener?.onBeyondDrawRectClick()
        }

        override fun onTouchUp() {
            drawRectOutListener?.onTouchUp()
        }

    }


    fun setIDrawRectOutListener(dRectListener: IDrawRectOutListener) {
        this.drawRectOutListener = dRectListener
    }

    /**
     * Receives overlay gestures; drag points and the scale/rotate delta arrive already in
     * canonical coordinates.
     */
    interface IDrawRectOutListener {
        fun onDrag(prePointF: PointF, nowPointF: PointF)
        fun onTouchDown(pointF: PointF?)
        fun onHorizFlipClick()
        fun onDoubleClick(captionItemIndex: Int)
        fun onScaleAndRotate(scaleFactor: Float, dragDeltaPointF: PointF?, rotation: Float)
        fun onTouchUp()

        fun onDelete()

        fun onScaleXandY(scaleXFactor: Float, scaleYFactor: Float, captionAnchorPointF: PointF?)

        fun onAlignClick()//点击对齐

        fun onBeyondDrawRectClick()
    }


    /**
     * 隐藏删除按钮
     */
    fun hideDrawRectDeleteButton() {
        drawRect?.setShowDelButton(false)
    }


    /**
     * 播放监听，点击播放，拖动进度监听
     */
    inner class PlayCallBack : NvsStreamingContext.StreamingEngineCallback, NvsStreamingContext.PlaybackCallback,
        NvsStreamingContext.PlaybackCallback2, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        var time_last: Long = 0
        /**
         * Each position report moves the seek bar and time label by position / 1000 and passes the
         * raw position to playingPosCallBack, if it is set.
         */
        override fun onPlaybackTimelinePosition(p0: NvsTimeline?, position: Long) {
            seekBar.progress = (position / 1000).toInt()
            tvTimeCurrent.text = StringUtil.timeParse2((position / 1000).toInt().toLong())
            if (::playingPosCallBack.isInitialized) {
                playingPosCallBack(position)
            }
        }

        override fun onStreamingEngineStateChanged(p0: Int) {
        }

        override fun onFirstVideoFramePresented(p0: NvsTimeline?) {
        }

        override fun onPlaybackPreloadingCompletion(p0: NvsTimeline?) {
        }

        override fun onPlaybackStopped(p0: NvsTimeline?) {
            // Of the engine callbacks, only this one clears isPlaying; end of file only adjusts
            // playStart.
            isPlaying.value = false
        }

        override fun onPlaybackEOF(p0: NvsTimeline?) {
            Log.i("TAG", "onPlaybackEOF: playStart:$playStart")
            Log.i("TAG", "onPlaybackEOF: mTimeLine.duration:${mTimeLine.duration}")
            // playRunnable leaves playStart at -1 after a playback with no end, so it is turned
            // into 1 here before any later start.
            if (playStart == -1L) {
                playStart = 1L
            }
        }

        override fun onClick(v: View?) {
            // A range with both ends set and neither equal to -1 plays even when the play button
            // is hidden. Otherwise a tap toggles playback only when isShowPlayButton is true.
            if (::playGetStartEndTimeCallback.isInitialized) {
                playGetStartEndTimeCallback.invoke().let {
                    val start = it.first
                    val end = it.second
                    if (start == null || start == -1L || end == null || end == -1L) {
                        if (isShowPlayButton) {
                            playOrPause()
                        }
                    } else {
                        play(start, end)
                    }
                }
            } else {
                if (isShowPlayButton) {
                    playOrPause()
                }
            }

        }

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags seek: progress 12345 seeks to 12_345_000. Progress set during
            // playback is ignored, so it does not trigger a seek.
            if (fromUser) {
                seekTimeLine(progress.toLong() * 1000)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            if (isPlaying()) {  //正在播放，就暂停
                videoPlayPause()
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Releasing the thumb always goes through playOrPause; since the drag stopped
            // playback, this runs it again even if it was stopped before the drag.
            playOrPause()
        }
    }

    //截取预览图
    fun takeScreenshot(): Bitmap {
        // Captures what the live window currently shows.
        return liveWindow.takeScreenshot()
    }

}
