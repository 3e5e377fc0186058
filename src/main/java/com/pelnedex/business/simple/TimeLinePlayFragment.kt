/*
 * Plays one NvsTimeline in a live window with a seek bar, two time labels and a pause icon, and
 * lays a DrawRect editing box over the frame. setTimeLine must run before the view is created,
 * because onCreateView, onViewCreated and onResume read the flags and the timeline it stores.
 * onResume then connects the timeline to the window and seeks to playStart. Play requests from
 * window clicks, seek bar releases, play() and playOrPause() are posted to a main-thread Handler
 * as playRunnable, which sets isPlayingLiveData and starts the engine. The LiveData observer shows
 * or hides the controls. PlayCallBack carries engine events back to the seek bar, while
 * DrawRectBack maps editing-box gestures between view pixels and canonical coordinates for
 * IDrawRectOutListener.
 */
package com.pelnedex.business.simple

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
import com.pelnedex.business.utils.StringUtil
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.sdk.business.R
import kotlin.math.abs

class TimeLinePlayFragment : Fragment() {

    /**
     * A single instance serves as the engine callback, both playback callbacks, the window click
     * listener and the seek bar listener, so setTimeLine and onResume register this same object.
     */
    private val playLister by lazy {
        PlayCallBack()
    }

    private val drawRectBack by lazy {
        DrawRectBack()
    }

    /**
     * Read only in onCreateView, so it takes effect only if setTimeLine sets it before the view is
     * inflated.
     */
    private var isShowDrawRect: Boolean = false  // 是否显示选中框

    private var drawRect: DrawRect? = null // 移动等操作的控件

    fun setIDrawRectOutListener(listener: IDrawRectOutListener){
        drawRectOutListener = listener
    }

    /**
     * Gets the editing-box gestures. onDrag and onScaleAndRotate receive points already mapped to
     * canonical timeline coordinates, while onTouchDown and onScaleXandY receive DrawRect's points
     * unchanged.
     */
    interface IDrawRectOutListener{
        fun onDel()

        fun onAlignClick()

        fun onHorizFlipClick()

        fun onTouchDown(curPoint: PointF?)

        fun onTouchUp()

        fun onDrag(prePointF: PointF, nowPointF: PointF)

        fun onScaleAndRotate(scaleFactor: Float, anchor: PointF, rotation: Float)

        fun onScaleXandY(xScaleFactor: Float, yScaleFactor: Float, anchor: PointF?)

        fun onBeyondDrawRectClick()
    }

    private var drawRectOutListener: IDrawRectOutListener? = null

    /**
     * 回调给上级界面监听播放状态
     */
    lateinit var playStatusCallBack: (isPlaying: Boolean) -> Unit

    /**
     * 回调给上级界面当前播放位置
     */
    lateinit var playingPosCallBack: (positionMs: Long) -> Unit

    /**
     * 回调给上级界面获取播放起止位置
     */
    lateinit var playGetStartEndTimeCallback: () -> Pair<Long?, Long?>

    /**
     * Set only by setTimeLine. seekTimeLine, onPause, updateCurrentShow and the seek helpers use
     * it without checking that it is initialized.
     */
    internal lateinit var mTimeLine: NvsTimeline
    private var isShowPlayButton = true  // 是否显示暂停按钮
    private var isAutoPlay = false  // 是否需要第一次自动播放
    var onResumePlay = false  // 是否onResume重新播放
    /**
     * Start of the next fresh playback. seekTimeLine, play and onPause write it, and playRunnable
     * overwrites it with playEnd after each start.
     */
    internal var playStart = 1L  // 播放范围的开始
    private var playEnd = -1L  // 播放范围的结束，-1表示播放到最后

    /***
     * 时间线播放状态livedata
     */
    internal val isPlayingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Bound to the main looper, so playRunnable runs on the UI thread and pending starts can be
     * cancelled with removeCallbacks.
     */
    private val mHandle by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Cleared after every onResume, so later resumes skip the reconnect and re-seek until the host
     * sets it to true again.
     */
    var isNeedConnectTimeline = true  //是否需要重新连接时间线

    private lateinit var liveWindow: NvsLiveWindow
    private lateinit var ivPause: ImageView
    private lateinit var tvTimeCurrent: TextView
    private lateinit var tvTimeTotal: TextView
     internal lateinit var seekBar: SeekBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.aft_fragment_timeline_play, container, false)

        ivPause = view.findViewById(R.id.ivPause)
        // Starts hidden. The isPlayingLiveData observer sets the real state once the view is
        // active.
        ivPause.visibility = View.INVISIBLE   // 默认隐藏暂停按钮
        // 进度条
        seekBar = view.findViewById(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(playLister)

        drawRect = view.findViewById(R.id.draw_rect)
        drawRect?.setOnTouchListener(drawRectBack) // 编辑框的操作相关回调

        if (isShowDrawRect) {
            drawRect?.visibility = View.VISIBLE
        } else {
            drawRect?.visibility = View.GONE
        }

        // 开始时间和结束时间
        tvTimeCurrent = view.findViewById(R.id.tv_time_current)
        tvTimeTotal = view.findViewById(R.id.tv_time_total)
        liveWindow = view.findViewById<NvsLiveWindow>(R.id.liveWindow)


        // LiveData delivers its initial false as soon as the view starts. With the play button
        // hidden, the seek bar and time labels therefore start gone, and playStatusCallBack is
        // invoked at once, so the host must assign it before then or the lateinit access throws.
        isPlayingLiveData.observe(viewLifecycleOwner) {
            if (!isShowPlayButton) {
                // 不显示播放按钮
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

                // 回调状态
                playStatusCallBack.invoke(it)
            } else {
                // With the play button enabled, the pause icon is visible only while not playing.
                if (it) {
                    ivPause.visibility = View.INVISIBLE
                } else {
                    ivPause.visibility = View.VISIBLE
                }
            }
        }


        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveWindow.setOnClickListener(playLister)  // 设置播放就是点击窗口播放暂停

        // performClick goes through PlayCallBack.onClick, so autoplay follows the same range and
        // toggle rules. Without a host range and with the play button hidden, nothing starts.
        if (isAutoPlay) {
            liveWindow.performClick()
        }

        // The seek bar works in timestamp/1000 units. For example, a duration of 15,000,000 gives
        // a max of 15000, and the total label is formatted from that value.
        if (this::mTimeLine.isInitialized) {
            val maxTime = (mTimeLine.duration / 1000).toInt()
            seekBar.max = maxTime
            tvTimeTotal.text = StringUtil.timeParse2(seekBar.max.toLong())
        }
    }

    /**
     * 设置时间线
     */
    fun setTimeLine(
        timeLine: NvsTimeline,
        isShowPlay: Boolean? = true,
        isFirstPlay: Boolean? = false,
        isShowDR: Boolean? = false,
        position: Long? = 0
    ) {
        this.mTimeLine = timeLine
        // A null argument falls back to the same default as its omitted parameter. A position of 0
        // becomes the first playStart.
        this.isAutoPlay = isFirstPlay ?: false
        this.playStart = position ?: 0L
        this.isShowPlayButton = isShowPlay ?: true
        this.isShowDrawRect = isShowDR ?: false
        // Registers playLister on the shared NvsStreamingContext singleton so this fragment
        // receives position, stop and EOF events.
        NvsStreamingContext.getInstance().setStreamingEngineCallback(playLister)
        NvsStreamingContext.getInstance().setPlaybackCallback(playLister)
        NvsStreamingContext.getInstance().setPlaybackCallback2(playLister)
    }

    /**
     * 跳转到指定时间
     * @param start 时间戳
     */
    fun seekTimeLine(start: Long, flag: Int? = 0) {
        // Pauses first when the LiveData says playing, then stores start so the next fresh
        // playRunnable begins there.
        if(isPlayingLiveData.value==true){
            videoPlayPause()
        }
        this.playStart = start

        NvsStreamingContext.getInstance()
            .seekTimeline(mTimeLine, playStart, 1, flag ?: 0)

        if (this::seekBar.isInitialized) {
            // For example, start 2,500,000 gives progress 2500. The check guards against calls
            // made before onCreateView has bound the views.
            val pro = (playStart / 1000).toInt()
            seekBar.setProgress(pro)
            tvTimeCurrent.text = StringUtil.timeParse2(pro.toLong())
        }
    }

    /**
     * 播放或者暂停
     */
    fun playOrPause() {
        // Until playRunnable has run once, every call schedules a start after 100 ms instead of
        // toggling, so the first call can never pause.
        if(isFirstPlay){
            mHandle.removeCallbacks(playRunnable)
            mHandle.postDelayed(playRunnable, 100L)
            return
        }

        if(isPlayingLiveData.value==true){
            videoPlayPause()
        }else{
            // If the engine is paused, playback resumes from the engine's own position without
            // re-seeking. Otherwise a fresh playback from playStart is posted after 200 ms, and
            // removeCallbacks keeps only one start pending.
            if(NvsStreamingContext.getInstance().isPlaybackPaused){
                isPlayingLiveData.value = true
                NvsStreamingContext.getInstance().resumePlayback()
            }else{
                mHandle.removeCallbacks(playRunnable)
                mHandle.postDelayed(playRunnable, 200L)
            }
        }
    }
    var isFirstPlay = true
    /**
     * Plays the range from inPoint to outPoint. The default of -1 runs to the end, following the
     * playEnd convention.
     */
    fun play(inPoint: Long, outPoint: Long = -1L) {
        this.playStart = inPoint
        this.playEnd = outPoint
        mHandle.removeCallbacks(playRunnable)
        mHandle.postDelayed(playRunnable, 100L)
    }

    // 视频播放
    private val playRunnable by lazy {
        Runnable {
            // Marks the fragment as playing before the engine call, so the observer hides the
            // pause icon or shows the controls.
            isPlayingLiveData.postValue(true)
            if(isFirstPlay){
                isFirstPlay=false
            }
            // When playStart sits exactly at the timeline duration, it wraps to 1 before playback
            // starts.
            if(mTimeLine.duration == playStart){
                playStart = 1L
            }
            NvsStreamingContext.getInstance()
                    .playbackTimeline(mTimeLine, playStart, playEnd,
                            1, true, 0)
                // For example, play(2000, 5000) leaves playStart at 5000 and playEnd at -1, so the
                // next fresh start runs from 5000 to the end. A run to the end leaves playStart at
                // -1, which onPlaybackEOF turns back into 1.
                playStart = playEnd  // 重新设置播放起点
                playEnd = -1L   // 重新设置播放终点
        }
    }

    /**
     * 手动播放暂停画面
     */
    fun videoPlayPause() {
        // Uses setValue, so it must be called on the main thread. The observer reacts before
        // pausePlayback is called.
        isPlayingLiveData.value = false

        NvsStreamingContext.getInstance().pausePlayback()
    }



    /**
     * 判断时间线是否播放中
     * @return true:播放中，false:暂停中
     */
    fun isPlaying(): Boolean {
        // Reports the fragment's own LiveData, not the engine's state.
        return isPlayingLiveData.value ?: false
    }

    override fun onResume() {
        super.onResume()
        if (!this::mTimeLine.isInitialized) {
            return
        }

        // Reconnects only when the engine state is not 5 and a reconnect is still wanted. It
        // attaches the timeline to this window, registers playLister again and seeks to playStart
        // so the window shows a frame.
        if (NvsStreamingContext.getInstance().streamingEngineState != 5
            && isNeedConnectTimeline
        ) {
            NvsStreamingContext.getInstance().connectTimelineWithLiveWindow(mTimeLine, liveWindow)
            NvsStreamingContext.getInstance().setStreamingEngineCallback(playLister)
            NvsStreamingContext.getInstance().setPlaybackCallback(playLister)
            NvsStreamingContext.getInstance().setPlaybackCallback2(playLister)

            seekTimeLine(playStart)
        }
        isNeedConnectTimeline = false

        // Because onPause has already paused, this call normally resumes the paused engine or
        // posts a fresh start.
        if (onResumePlay) {
            playOrPause()
        }
    }

    override fun onPause() {
        super.onPause()

        if (isPlayingLiveData.value == true) {
            videoPlayPause()
        }

        // 记录当前播放位置，重新进入界面时从该位置继续播放
        if (onResumePlay) {
            // Saves the engine's position so the re-seek on resume, when it happens, returns to
            // the same frame.
            playStart = NvsStreamingContext.getInstance().getTimelineCurrentPosition(mTimeLine)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // 移除定时器
        mHandle.removeCallbacks(playRunnable)

    }




    inner class PlayCallBack : NvsStreamingContext.StreamingEngineCallback,
        NvsStreamingContext.PlaybackCallback, NvsStreamingContext.PlaybackCallback2,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        override fun onClick(v: View?) {
            // If the host returns a range with both ends non-null and not -1, that range is
            // replayed even during playback. Otherwise a tap toggles playback only when the play
            // button is enabled.
            if(this@TimeLinePlayFragment::playGetStartEndTimeCallback.isInitialized){
                val (first, second) = playGetStartEndTimeCallback.invoke()
                if(first!=null && first!=-1L && second!=null && second!=-1L){
                    play(first, second)
                }else{
                    if (isShowPlayButton) {
                        playOrPause()
                    }
                }
            }else{
                if (isShowPlayButton) {
                    playOrPause()
                }
            }
        }

        override fun onPlaybackTimelinePosition(timeline: NvsTimeline?, timestamp: Long) {
            // Converts the engine timestamp to seek bar units as in onViewCreated. The raw
            // timestamp goes to playingPosCallBack.
            val pro = (timestamp / 1000).toInt()
            seekBar.setProgress(pro)
            tvTimeCurrent.text = StringUtil.timeParse2(pro.toLong())

            if(this@TimeLinePlayFragment::playingPosCallBack.isInitialized){
                playingPosCallBack.invoke(timestamp)
            }
        }

        override fun onStreamingEngineStateChanged(p0: Int) {
        }

        override fun onPlaybackStopped(p0: NvsTimeline?) {
            // Clearing the flag makes the observer show the pause icon again, or hide the controls
            // when the button is disabled.
            isPlayingLiveData.value = false
        }

        override fun onFirstVideoFramePresented(p0: NvsTimeline?) {
        }

        override fun onPlaybackPreloadingCompletion(p0: NvsTimeline?) {
        }

        override fun onPlaybackEOF(timeline: NvsTimeline?) {
            Log.i("TAG", "onPlaybackEOF: playStart:$playStart")
            Log.i("TAG", "onPlaybackEOF: mTimeLine.duration:${mTimeLine.duration}")
            // Only restores playStart from the -1 left by a run to the end. The playing flag is
            // not changed here.
            if(playStart==-1L ){
                playStart = 1L
            }
        }

        override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only drags by the user seek the timeline. Programmatic setProgress calls arrive with
            // fromUser false, so they cause no feedback loop. For example, progress 2500 seeks to
            // 2,500,000.
            if (fromUser) {  // 手动触摸
                seekTimeLine(progress * 1000L)
            }
        }
        
        var time_last = 0L
        override fun onStartTrackingTouch(seek: SeekBar?) {
            // Pauses when a drag begins. onStopTrackingTouch then calls playOrPause with the flag
            // false, so releasing the bar always resumes or restarts playback.
            if(isPlayingLiveData.value == true){
                videoPlayPause()
            }
        }

        override fun onStopTrackingTouch(seek: SeekBar?) {
            playOrPause()
        }
    }

    fun hideDrawRectDeleteButton() {
        drawRect?.setShowDelButton(false)
    }

    /**
     * Brings the box to the front and resets its accumulated rotation. When shown, it reseeds the
     * rotation from the angle of the edge between the first two vertices, taken as an absolute
     * value modulo 90. For example, -135 becomes 45.
     */
    fun setDrawRectVisible(show: Boolean) {
        if (drawRect == null) {
            return
        }
        drawRect?.bringToFront()
        drawRect!!.setDrawRectVisible(show)
        resetDrawRectTotalRotateDegree()
        if (show) {
            //重新计算并设置totalDegree，不然totalDegree有可能出现过大让RectView没办法安置到合适的位置
            val pointFList = drawRect!!.getDrawRect()
            val totalDegree = calulateXYAnagle(
                pointFList[0].x.toDouble(), pointFList[0].y.toDouble(),
                pointFList[1].x.toDouble(), pointFList[1].y.toDouble()
            )
            drawRect!!.setTotalRotateDegree(
                abs(
                    totalDegree % 90
                )
            )
        }
    }

    /**
     * Returns the angle of the segment from start to end in degrees. From (0,0) to (1,1), atan(1)
     * gives 45 and the first branch returns -45. A horizontal edge falls to the last branch and
     * gives 180, and a vertical one gives atan(infinity) = 90 and then 180 - 90 = 90.
     */
    private fun calulateXYAnagle(startx: Double, starty: Double, endx: Double, endy: Double): Float {
        var angle =
            (Math.atan(abs((endy - starty) / (endx - startx))) * 180 / Math.PI).toFloat()
        if (endx > startx && endy > starty) {
            angle = -angle
        } else if (endx > startx && endy < starty) {
            angle = angle
        } else if (endx < startx && endy > starty) {
            angle = angle - 180
        } else {
            angle = 180 - angle
        }
        return angle
    }

    fun resetDrawRectTotalRotateDegree() {
        if (drawRect != null) {
            drawRect!!.resetTotalRotateDegree()
        }
    }

    /**
     * 更新当前显示
     */
    fun updateCurrentShow() {
        // Re-seeks to the engine's current position with mode 2 so the window redraws after an
        // edit, without touching playStart or the seek bar.
        seekTimeline(NvsStreamingContext.getInstance()!!.getTimelineCurrentPosition(mTimeLine), 2)
    }

    /**
     * Unlike seekTimeLine, this neither pauses nor changes playStart or the seek bar. A positive
     * mode is ORed with 2 and 4, and any other value uses only 2 and 4.
     */
    fun seekTimeline(Timestamp: Long, seekShowMode: Int) {
        if (seekShowMode > 0) {
            NvsStreamingContext.getInstance()!!.seekTimeline(
                mTimeLine,
                Timestamp,
                1,
                seekShowMode or 2 or 4
            )
        } else {
            NvsStreamingContext.getInstance()!!.seekTimeline(
                mTimeLine,
                Timestamp,
                1,
                2 or 4
            )
        }
    }

    /**
     * 根据坐标点绘制drawRect
     *
     */
    fun updateCoordinate(shape: Int, list: List<PointF>?) {
        updateCoordinate(shape, list, false)
    }
    fun updateCoordinate(shape: Int, list: List<PointF>?, flipHorizontal: Boolean) {
        // Ignores null lists and lists with fewer than four vertices. Otherwise the canonical
        // points are mapped to live-window pixels before being handed to the box.
        if (list == null || list.size < 4) return
        val points = getAssetViewVerticesList(list)
            if (drawRect != null) {
                drawRect!!.setFlipHorizontal(flipHorizontal)
                drawRect!!.setDrawRect(points, shape)
            }
    }

    /**
     * Draws the caption's overall box plus one box per subcaption, or only the subcaption at
     * subcaptionIndex when it is given. Boxes with fewer than four vertices are skipped, so the
     * inner list can be empty.
     */
    fun updateCompoundCaptionCoordinate(
        nvsTimeLineCaption: NvsTimelineCompoundCaption?, subcaptionIndex: Int? = null
    ) {
        if (nvsTimeLineCaption == null) return
        // 更新原始矩形
        val captionRect: List<PointF>? =
            nvsTimeLineCaption.getCompoundBoundingVertices(2)
        if (captionRect == null || captionRect.size < 4)return
        // 将绝对坐标转位于LiveWindow的像素为单位的坐标
        val originalCaption = getAssetViewVerticesList(captionRect)
        val captionList = if (subcaptionIndex == null) buildSubCaptions(nvsTimeLineCaption) else buildSingleCaptions(
                nvsTimeLineCaption, subcaptionIndex)
        if (drawRect != null) {
            drawRect!!.setCompoundDrawRect(
                originalCaption,
                captionList,
                5
            )
        }
    }

    private fun buildSingleCaptions(
        nvsTimeLineCaption: NvsTimelineCompoundCaption,
        subcaptionIndex: Int
    ): List<List<PointF>> {
        val captionList: MutableList<List<PointF>> = ArrayList()
        val coordinates = nvsTimeLineCaption.getCaptionBoundingVertices(
            subcaptionIndex, 0
        )
        // 将绝对坐标转为位于LiveWindow的像素为单位的坐标
        if (coordinates == null || coordinates.size < 4) return captionList
        val captionRect = getAssetViewVerticesList(coordinates)
        captionList.add(captionRect)
        return captionList
    }

    private fun buildSubCaptions(nvsTimeLineCaption: NvsTimelineCompoundCaption): List<List<PointF>> {
        val captionList: MutableList<List<PointF>> = ArrayList<List<PointF>>()
        val captationCount: Int = nvsTimeLineCaption.getCaptionCount()
        for (i in 0 until captationCount) {
            val coordinates = nvsTimeLineCaption.getCaptionBoundingVertices(
                i, 0
            )
            // 将绝对坐标转为位于LiveWindow的像素为单位的坐标
            if (coordinates == null || coordinates.size < 4) continue
            val captationList: List<PointF> = getAssetViewVerticesList(coordinates)
            captionList.add(captationList)
        }
        return captionList
    }

    private fun getAssetViewVerticesList(verticesList: List<PointF>): List<PointF> {
        // Maps each vertex from canonical to live-window view coordinates and keeps the input
        // order.
        val newVerticesList: MutableList<PointF> = ArrayList<PointF>()
        for (i in verticesList.indices) {
            val vertice: PointF = liveWindow.mapCanonicalToView(verticesList[i])
            newVerticesList.add(vertice)
        }
        return newVerticesList
    }

    /**
     * 显示或者隐藏多功能编辑框
     *
     * @param inPoint
     * @param outPoint
     * @param currentTime
     */
    fun setDrawRectVisibleByTimeStamp(currentTime : Long,inPoint: Long,outPoint: Long) {
        // The range is inclusive: with inPoint 1000 and outPoint 3000, a currentTime of 1000 or
        // 3000 still shows the box.
        if (inPoint > currentTime || outPoint < currentTime) {
            setDrawRectVisible(false)
        } else {
            setDrawRectVisible(true)
        }
    }

    /**
     * Maps drag and scale-rotate points from view to canonical coordinates and refreshes the frame
     * after each one. All other gestures are forwarded unchanged to drawRectOutListener, and they
     * are dropped when it is unset.
     */
    inner class DrawRectBack: DrawRect.OnTouchListener {
        override fun onDrag(prePointF: PointF?, nowPointF: PointF?) {
            val newPrePointF = liveWindow.mapViewToCanonical(prePointF) // 移动前的值
            val newNowPointF = liveWindow.mapViewToCanonical(nowPointF) // 移动后的值
            drawRectOutListener?.onDrag(newPrePointF, newNowPointF)
            /**
             * Update current show while playback is pausing.
             */
            updateCurrentShow()
        }

        override fun onScaleAndRotate(scaleFactor: Float, anchor: PointF?, rotation: Float) {
            val assetAnchor = liveWindow.mapViewToCanonical(anchor)
            // 旋转和释放回调
            drawRectOutListener?.onScaleAndRotate(scaleFactor, assetAnchor, rotation)
            /**
             * Update current show while playback is pausing.
             */
            updateCurrentShow()
        }

        override fun onScaleXandY(xScaleFactor: Float, yScaleFactor: Float, anchor: PointF?) {
            // 水平缩放和垂直方向缩放回调
            drawRectOutListener?.onScaleXandY(xScaleFactor, yScaleFactor, anchor)
        }

        override fun onDel() {
            drawRectOutListener?.onDel()

        }

        override fun onTouchDown(curPoint: PointF?) {
            drawRectOutListener?.onTouchDown(curPoint)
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

}
