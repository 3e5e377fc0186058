/*
 * Lays out a horizontal track of recorded audio clips over a timeline, lets the user scroll it,
 * record into it, and long-press-drag clips to new times. Each AudioReplaceClip in audioList
 * carries a time range (inTime/outTIme) and a pixel range (startX/endX), and owns a live
 * AudioRecordingWaveView while recording or an AudioReplaceWaveView once finished; onLayout places
 * those children from startX plus startPadding. Recording follows startRecord, then repeated
 * recordTimeChange and onRecordProgress calls, then endRecord. Pixels and times are converted
 * through pixelPerMicrosecond, so it must be set with updatePixelPerMicrosecond before dragging or
 * the limits and conversions are meaningless. Touch results reach a weakly held listener.
 */
package com.pelnedex.business.audio

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelnedex.business.utils.StringUtil
import com.sdk.business.R
import com.sdk.common.utils.ScreenUtils
import java.lang.ref.WeakReference

/**
 * Also acts as the drag gesture's listener, so a long press on any clip view comes back to
 * onAudioLongPress here.
 */
class AudioReplaceSequenceView : ViewGroup, AudioDragGesture.OnAudioDragGestureListener {

    companion object {
        private const val LOG_TAG = "AudioReplaceSequenceView_Tag"
        private const val AUTO_WARMING_EFFECT_PIXEL = 2 //自动撞顶指定像素感应范围
        /**
         * Besides capping recording, this sets overScrollX and so how far right of the timeline
         * end a dragged clip may go.
         */
        const val OVER_MORE_TIME = 3000000L // 超过总时间多少时间进行结束录音
        /**
         * endRecord discards any clip whose length is 200,000 or less, and isTimeEnough looks this
         * far ahead of a start time.
         */
        const val MIN_RECORD_TIME = 200000L // 最小录制时间
        /**
         * hasRecordAudioFrom and removeAudioClip accept a clip whose outTIme is up to 2 before the
         * queried time.
         */
        private const val DELETE_TIME_DIFF = 2 // 删除音频允许范围
        /**
         * Subtracted from the clip length before setTrimOut; a 1,000,000 long clip shows a trim of
         * 960,000.
         */
        private const val WAVE_VIEW_TIME_DIFF = 40000
    }


    /**
     * Linear search returning the first clip with that path, or null; paths serve as clip identity
     * throughout this view.
     */
    fun getAudioChipByPath(path: String): AudioReplaceClip? {
        audioList.forEach {
            if (it.path == path) {
                return it
            }
        }
        return null
    }

    /**
     * Read by rightTimeX and the right-edge snap; recordTimeChange takes its own timeLineDuration
     * argument instead of this field.
     */
    var timeLineDuration: Long = 0L // 时间线总时长


    /**
     * Stays 0.0 until updatePixelPerMicrosecond is called, which makes overScrollX 0 and the drag
     * time conversions divide by zero.
     */
    private var pixelPerMicrosecond = 0.0 // 每微秒的像素

    /**
     * Uses rawX because this view moves while scrolling, so view-local x would drift under the
     * finger.
     */
    private var previousX = 0f // 用于处理手指拖动滑动波形排序

    private var listenerRef: WeakReference<AudioSequenceViewListener>? = null

    var startPadding: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    var endPadding: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * onMeasure reports this as the measured width whatever the spec says, so the view has zero
     * width until it is set.
     */
    var suggestWidth: Int = 0

        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Kept apart from previousX so a clip drag and a track scroll never share the last-seen
     * position.
     */
    private var previousRawX = 0f // 用于处理手指长按拖动音频排序
    /**
     * Snapshot of the touched clip's range at ACTION_DOWN; while dragging, the clip's pixel length
     * is rebuilt from out minus in, so clamping and snapping move the clip without stretching it.
     */
    private var actionDownInTime = 0L
    private var actionDownOutTime = 0L

    /**
     * Lazy because VibrationEffect exists only from API 26, and vibrateWarming touches it only
     * behind that check.
     */
    private val vibrationEffect by lazy {
        VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
    }

    // 相对于0的左时间坐标，不超过半个屏幕宽度
    private val leftTimeX: Int get() = -minOf(ScreenUtils.getScreenWidth() / 2, overScrollX)

    /**
     * All three values are computed from pixelPerMicrosecond and timeLineDuration on each
     * access, so later changes to either are seen here. For example, overScrollX is
     * 3,000,000 µs × 0.0001 px/µs = 300 px.
     */
    private val rightTimeX: Double get() = pixelPerMicrosecond * timeLineDuration + overScrollX // 时间线右时间坐标

    // 可以超出时间线的像素距离
    val overScrollX: Int
        get() = (pixelPerMicrosecond * OVER_MORE_TIME).toInt()

    /**
     * When false, both this view's and every clip view's touch handlers return false immediately.
     */
    var scrollEnabled = true // 是否允许上划

    /**
     * 当前录入音频列表
     */
    val audioList by lazy {
        ArrayList<AudioReplaceClip>()
    }

    /**
     * 音频手势操作
     */
    val audioDragGesture by lazy {
        AudioDragGesture(context).apply {
            setAudioDragGestureListener(this@AudioReplaceSequenceView)
        }
    }

    /**
     * 删除对应的音频段
     */
    val deleteAudioList by lazy {
        ArrayList<String>()
    }

    interface AudioSequenceViewListener {
        fun onAudioSequenceActionDown()// 设置开始滑动
        fun onAudioSequenceScrolled(dx: Int) // 视图滑动监听
        fun onAudioSequenceChipMove() // 视图片移动监听
        fun onAudioSequenceChipActionEnd(audioReplaceClip: AudioReplaceClip?) // 音频片操作结束
        fun onAudioSequenceActionEnd()
        fun onAudioSequenceChipSelected()

    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured with the same specs, so wave views get their measuredWidth before
        // onLayout reads it.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(suggestWidth, measuredHeight)
    }

    /**
     * Does not scroll itself; it turns finger motion into deltas for the listener, positive when
     * the finger moves left, e.g. rawX 500 then 480 gives dx 20. Returning true keeps the rest of
     * the gesture coming here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!scrollEnabled) {
            return false
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                previousX = event.rawX
                listenerRef?.get()?.onAudioSequenceActionDown()
            }
            MotionEvent.ACTION_MOVE -> {
                val distanceX = previousX - event.rawX // 当前视图x坐标只是相对与屏幕
                previousX = event.rawX
                listenerRef?.get()?.onAudioSequenceScrolled(distanceX.toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listenerRef?.get()?.onAudioSequenceActionEnd()
            }
        }
        return true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        audioList.forEach {
            it.waveView?.apply {
                // Coordinates are relative to this view, starting from l plus the clip's pixel
                // start plus startPadding.
                val viewLeft = l + it.startX + startPadding
                // The box runs from one track height above this view's top down to twice that
                // height, so the wave is centred on the track.
                layout(viewLeft, -(b - t), viewLeft + measuredWidth, 2 * (b - t))
            }
            it.recordingWaveView?.apply {
                val viewLeft = l + it.startX + startPadding
                // The live recording view simply fills the track height.
                layout(viewLeft, 0, viewLeft + measuredWidth, b - t)
            }
        }
    }

    fun setAudioSequenceViewListener(listener: AudioSequenceViewListener) {
        // Held weakly so this view does not keep the listener alive; calls are skipped once it has
        // been collected.
        this.listenerRef = WeakReference(listener)
    }

    /**
     * 录音转换时间
     */
    fun startRecord(audioPath: String, inTime: Long, startX: Int, DTRatio: Float) {
        // Only the start is known here; outTIme, endX and the view's end are filled in later by
        // recordTimeChange.
        val audioChip = AudioReplaceClip(audioPath, inTime, startX = startX)
        val recordingWaveView = createRecordingWaveView()
        recordingWaveView.setDTRatio(DTRatio)

        recordingWaveView.startPatentX = startX

        audioChip.recordingWaveView = recordingWaveView
        addView(recordingWaveView)
        // Appended last, so a new recording gets the highest index in audioList.
        audioList.add(audioChip)
    }

    /**
     * Only stores the scale; existing clip pixel ranges are not recalculated and no relayout is
     * requested.
     */
    fun updatePixelPerMicrosecond(pixelPerMicrosecond: Double) {
        this.pixelPerMicrosecond = pixelPerMicrosecond
    }

    private fun calculateOverTime(): Long {
        return OVER_MORE_TIME
    }


    /**
     * Returns true when recording must stop: the clip reached the timeline end plus
     * OVER_MORE_TIME, or its predicted end would land in another clip. Pixel values here use the
     * thumbnail view's scale, and that view is scrolled to endX so the recording head stays in
     * sight.
     */
    fun recordTimeChange(audioPath: String?,multiThumbnailSequenceView: NoFlingMultiThumbnailSequenceView,recordDuration: Long,timeLineDuration: Long,durationView: TextView?):Boolean{
        if (audioPath!=null){
            val overMore:Long = calculateOverTime()
            val endTime = timeLineDuration + overMore// 获取当前幕中允许的结束时间
            audioList.forEach {
                if (it.path == audioPath) { // 匹配当前音频
                    // recordDuration is scaled by 1000; with inTime 1,000,000 and recordDuration
                    // 500, outTIme becomes 1,500,000 unless that passes endTime.
                    it.outTIme = (it.inTime+recordDuration * 1000).coerceAtMost(endTime) // 更新当前音频中允许的结束时间
                    it.endX = (multiThumbnailSequenceView.pixelPerMicrosecond * it.outTIme).toInt()
                    it.recordingWaveView?.endParentX = it.endX
                    durationView?.text = "${StringUtil.getBigDecimalSeconds(recordDuration)}s"
                    multiThumbnailSequenceView.scrollTo(it.endX, 0)
                    if (it.outTIme >= endTime) {
                        return true
                    }else{
                        // Looks a margin ahead of the current end, converted from the
                        // getDiffScrollX pixels to time, so recording stops before touching the
                        // next clip.
                        val diffScrollX = getDiffScrollX(context)
                        val diffTime = getDiffTime(diffScrollX, multiThumbnailSequenceView.pixelPerMicrosecond)
                        val outTime = it.outTIme + diffTime // 预测时间多移动需要偏移的时间
                        //  判断对应的时间段是否已经有录音
                        audioList.forEach { audioChip ->
                            if (it.path != audioChip.path) {
                                if (outTime in audioChip.inTime..audioChip.outTIme) {
                                    // Ends this clip diffTime short of the other clip; with that
                                    // clip's inTime 5,000,000 and diffTime 100,000, outTIme
                                    // becomes 4,900,000.
                                    it.outTIme = audioChip.inTime - diffTime
                                    it.endX = (multiThumbnailSequenceView.pixelPerMicrosecond * it.outTIme).toInt()
                                    it.recordingWaveView?.endParentX = it.endX
                                    multiThumbnailSequenceView.scrollTo(it.endX, 0)
                                    return true
                                }
                            }
                        }
                        return false
                    }
                }
            }
        }
        // Also reached for a null path or when no clip has the path.
        return false
    }

    /**
     * 判断从startTime开始是否有足够的空闲录制时间
     * 检查 从startTime开始 后有没有已经占用过
     */
    fun isTimeEnough(startTime: Long): Boolean {
        // Tests only the single instant startTime plus MIN_RECORD_TIME against each clip's
        // inclusive range; startTime 1,000,000 checks 1,200,000.
        val checkTime = startTime + MIN_RECORD_TIME
        audioList.forEach {
            if (checkTime in it.inTime..it.outTIme) {
                return false
            }
        }
        return true
    }

    /**
     * 这个时间点有没有录音占用
     */
    fun hasRecordAudioFrom(time:Long):Boolean{
        audioList.forEach { audioReplaceChip->
            if (audioReplaceChip.inTime<=time&&audioReplaceChip.outTIme>=time-DELETE_TIME_DIFF){ // 找到对应的音频段
                return true
            }
        }
        return false
    }

    /**
     * 左x轴是否已经有录音占用
     */
    private fun hasRecordAudioFromStartX(chip: AudioReplaceClip,startX: Int): AudioReplaceClip? {
        audioList.forEach { audioReplaceChip ->
            if (chip.path != audioReplaceChip.path &&startX >= audioReplaceChip.startX) { // 在开始时间后
                val defScrollX = startX - getDiffScrollX(context)
                if (defScrollX<=audioReplaceChip.endX){
                    return audioReplaceChip
                }
            }
        }
        return null
    }

    /**
     * 右x轴是否已经有音频占用
     */
    private fun hasRecordAudioFromEndX(chip: AudioReplaceClip,endX: Int): AudioReplaceClip? {
        // Mirror of the left check: returns the first other clip whose start lies within the
        // margin right of endX and whose end is at or past endX; the caller then places the
        // dragged end that margin before that clip's start.
        audioList.forEach { audioReplaceChip ->
            if (chip.path != audioReplaceChip.path&&endX+getDiffScrollX(context)>=audioReplaceChip.startX ) { // 在开始时间后
                if (endX<=audioReplaceChip.endX){
                    return audioReplaceChip
                }
            }
        }
        return null
    }


    /**
     * 是否需要吸附左
     */
    private fun isNeedAttachLeft(startX: Int): Boolean {
        // Snaps when the start is within 2 px of the timeline origin, e.g. startX 1 or -2 becomes
        // 0.
        return startX >= -AUTO_WARMING_EFFECT_PIXEL && startX <= AUTO_WARMING_EFFECT_PIXEL
    }

    /**
     * 是否需要吸附右
     */
    private fun isNeedAttachRight(endX: Int): Boolean {
        // With the timeline end at 1,000 px, any endX from 998 to 1,002 snaps to it.
        val duration = (pixelPerMicrosecond * timeLineDuration).toInt()
        return (endX >= duration - AUTO_WARMING_EFFECT_PIXEL) && (endX <= duration + AUTO_WARMING_EFFECT_PIXEL)
    }

    /**
     * 删除对应时间点的音频段
     */
    fun removeAudioClip(time: Long): Int {
        // Removes the first clip covering time with the same tolerance as hasRecordAudioFrom,
        // drops both of its views, records its path and returns its former index, or -1. Returning
        // right after removal keeps the loop off the changed list.
        audioList.forEachIndexed { index, audioClip ->
            if (audioClip.inTime <= time && audioClip.outTIme >= time- DELETE_TIME_DIFF) { // 找到对应的音频段
                audioList.remove(audioClip)
                removeView(audioClip.waveView)
                removeView(audioClip.recordingWaveView)
                deleteAudioList.add(audioClip.path)
                return index
            }
        }
        return -1
    }



    /**
     * 根据Audio identity 通知对应的视图进行绘制波形
     */
    fun onRecordProgress(audioPath:String?,during:Long,wave:FloatArray?) {
        // Null paths are ignored and only the first matching clip is updated: its live view is
        // widened to during and given the new wave samples.
        if (audioPath!=null){
            audioList.forEach {
                if (it.path == audioPath){
                    it.recordingWaveView?.setWidth(during)
                    it.recordingWaveView?.addWaveData(wave)
                    return
                }
            }
        }
    }

    /**
     * 录音结束
     */
    fun endRecord(audioPath: String): Boolean {
        // Always drops the live recording view; a long enough, undeleted clip gets a finished wave
        // view and the method returns true, otherwise the clip is removed, its path recorded, and
        // false is returned.
        audioList.forEachIndexed { index, it->
            if (it.path == audioPath) {
                removeView(it.recordingWaveView)
                it.recordingWaveView = null
                if (it.outTIme - it.inTime > MIN_RECORD_TIME&&!deleteAudioList.contains(it.path)) { // 录制时间大于最小录制时间 同时本次录制波形没有被删除
                    val audioWaveView = createClipView()
                    audioWaveView.tag = it
                    audioWaveView.startPatentX = it.startX
                    audioWaveView.endParentX = it.endX
                    audioWaveView.setAudioFilePath(it.path)
                    audioWaveView.setTrimOut(it.outTIme - it.inTime-WAVE_VIEW_TIME_DIFF) // 直接显示的裁剪时间少4w微秒
                    it.waveView = audioWaveView
                    // Inserted at the clip's list index so child order follows audioList order.
                    addView(audioWaveView,index)
                    return true
                }else{
                    removeView(it.waveView)
                    audioList.remove(it)
                    deleteAudioList.add(it.path)
                }
                return false
            }
        }
        return false
    }


    fun initOldAudio(audioClipList: List<AudioReplaceClip>) {
        // Appends the given clips, then builds a finished wave view for every clip in audioList,
        // each added as the last child.
        audioList.addAll(audioClipList)
        audioList.forEach {
            val audioWaveView = createClipView()
            audioWaveView.tag = it
            audioWaveView.startPatentX = it.startX
            audioWaveView.endParentX = it.endX
            audioWaveView.setAudioFilePath(it.path)
            audioWaveView.setTrimOut(it.outTIme - it.inTime-WAVE_VIEW_TIME_DIFF) // 直接显示的裁剪时间少4w微秒
            it.waveView = audioWaveView
            addView(audioWaveView)
        }
    }

    /**
     * 创建音频视图
     */
    private fun createClipView(): AudioReplaceWaveView {
        return AudioReplaceWaveView(context).apply {
            // Styled to match the live recording view, so a finished clip keeps the same look.
            setBackgroundResource(R.color.cut_color_alpha62_FF3C62)
            setWaveformColor(ContextCompat.getColor(context, R.color.white_alpha_76))
            setSingleChannelMode(true)
            setOnTouchListener(object : OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (!scrollEnabled){
                        return false
                    }
                    // The gesture helper sees each event first, so it can flag a long press before
                    // ACTION_MOVE runs.
                    audioDragGesture.onTouchEvent(v, event)
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            previousRawX = event.rawX
                            (tag as? AudioReplaceClip)?.let {
                                actionDownInTime = it.inTime
                                actionDownOutTime = it.outTIme
                            }
                            listenerRef?.get()?.onAudioSequenceActionDown()
                            // Claiming ACTION_DOWN is what lets this view receive the rest of the
                            // gesture; the other actions fall through to return false.
                            return true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val distanceX = previousRawX - event.rawX
                            previousRawX = event.rawX
                            // While long-pressed the clip moves with the finger; otherwise the
                            // motion scrolls the track. Positive distanceX means the finger moved
                            // left, so the start edge leads: clamp to leftTimeX, push clear of a
                            // clip on the left, snap to 0, then derive the end.
                            if (audioDragGesture.isOnLongPress) {
                                (tag as? AudioReplaceClip)?.let { clip ->
                                    if (distanceX > 0) {
                                        clip.startX -= distanceX.toInt()
                                        if (clip.startX < leftTimeX) {
                                            clip.startX = leftTimeX
                                            vibrateWarming()
                                        }
                                        // The clip-overlap check runs after the left clamp, so it
                                        // can move the start back inside the limit.
                                        hasRecordAudioFromStartX(clip, clip.startX)?.let { startAudioChip ->
                                            activityRef?.get()?.
                                            showToast(context.getString(R.string.cut_audio_record_not_enough),false)
                                            val overScrollX = getDiffScrollX(context)
                                            clip.startX = startAudioChip.endX + overScrollX
                                            vibrateWarming()
                                        }?:if (isNeedAttachLeft(clip.startX)){
                                            clip.startX = 0
                                            vibrateWarming()
                                        } else {}
                                        // With pixelPerMicrosecond 0.0001 and a snapshot range of
                                        // 1,000,000, the length is 100 px, so startX 250 gives
                                        // endX 350.
                                        clip.endX = (clip.startX + pixelPerMicrosecond * (actionDownOutTime - actionDownInTime)).toInt()
                                    } else {
                                        // Moving right, the end edge leads: clamp to rightTimeX,
                                        // push clear of a clip on the right, snap to the timeline
                                        // end, then derive the start.
                                        clip.endX -= distanceX.toInt()
                                        if (clip.endX > rightTimeX) {
                                            clip.endX = rightTimeX.toInt()
                                            vibrateWarming()
                                        }
                                        hasRecordAudioFromEndX(clip, clip.endX)?.let {endAudioChip->
                                            activityRef?.get()?.showToast(context.getString(R.string.cut_audio_record_not_enough),false)
                                            val overScrollX = getDiffScrollX(context)
                                            clip.endX =  endAudioChip.startX - overScrollX
                                            vibrateWarming()
                                        }?:if (isNeedAttachRight(clip.endX)){
                                            clip.endX = (timeLineDuration * pixelPerMicrosecond).toInt()
                                            vibrateWarming()
                                        } else {}
                                        clip.startX = (clip.endX - pixelPerMicrosecond * (actionDownOutTime - actionDownInTime)).toInt()
                                    }
                                    // Pushes the new pixel range to the clip's wave view before
                                    // times are recomputed.
                                    updateParentX(clip.startX, clip.endX)
                                    // Times come from pixels; startX 250 at 0.0001 px per µs gives
                                    // inTime 2,500,000.
                                    clip.inTime = (clip.startX / pixelPerMicrosecond).toLong()
                                    clip.outTIme = (clip.endX / pixelPerMicrosecond).toLong()
                                    listenerRef?.get()?.onAudioSequenceChipMove()
                                }
                            } else {
                                listenerRef?.get()?.onAudioSequenceScrolled(distanceX.toInt())
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // Undoes the dimming applied in onAudioLongPress.
                            v.alpha = 1f
                            (tag as? AudioReplaceClip)?.let {
                                // Times are recomputed from the final pixels, so listeners read a
                                // range that matches what was drawn.
                                it.inTime = (it.startX / pixelPerMicrosecond).toLong()
                                it.outTIme = (it.endX / pixelPerMicrosecond).toLong()
                            }
                            listenerRef?.get()?.onAudioSequenceActionEnd()
                            listenerRef?.get()?.onAudioSequenceChipActionEnd((tag as? AudioReplaceClip))
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * 录音中波形
     */
    private fun createRecordingWaveView(): AudioRecordingWaveView {
        return AudioRecordingWaveView(context).apply {
            setBackgroundResource(R.color.cut_color_alpha62_FF3C62)
            setWaveColor(ContextCompat.getColor(context, R.color.white_alpha_76))
            // Creates the view shown only while recording; endRecord replaces it with a clip view.
            setMaxGroupData(0.39f)
        }
    }


    private val vibrator by lazy {
        // May be null if the service is unavailable; every use goes through a safe call.
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    /**
     * 震动效果
     */
    fun vibrateWarming() {
        // Cancelling first keeps rapid calls during a drag from stacking; below API 26 nothing
        // vibrates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.cancel()
                vibrator?.vibrate(vibrationEffect)
        }
    }

    /**
     * Stops any running vibration; exceptions are printed rather than thrown.
     */
    fun onDestroy() {
        try {
            vibrator?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dims the pressed clip until ACTION_UP or ACTION_CANCEL restores it, then vibrates and
     * reports the selection.
     */
    override fun onAudioLongPress(touchView: View?) {
        touchView?.alpha = 0.5f
        vibrateWarming()
        listenerRef?.get()?.onAudioSequenceChipSelected()
    }

    /**
     * Weak, so toasts appear only while the activity is still reachable.
     */
    private var activityRef: WeakReference<AudioReplaceActivity>? =null // Activity 对象

    /**
     * 设置宿主Activity
     */
    fun setHostActivity(activity: AudioReplaceActivity){
        this.activityRef = WeakReference(activity)
    }

}
