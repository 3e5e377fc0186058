/*
 * Draws a trim window over a video preview and turns its pixel geometry into a time range in
 * microseconds. The window is laid out left to right as a left shadow, a left handle, the
 * selection area and a right handle, and `pixelPerMicrosecond` converts between widths and times
 * in both directions. In speed mode, dragging a handle resizes the left shadow and the selection.
 * Each drag step then updates the duration and speed labels and reports the range to a weakly held
 * `TrimChangeListener`. The speed is the selected duration divided by `dreamDuration`, and the
 * width limits keep it between 0.5x and 2x. `setCutVideoInfo` must run before any drag or range
 * query, because `pixelPerMicrosecond` starts at zero and is used as a divisor.
 */
package com.pelnedex.business.cut_video

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Range
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelnedex.business.utils.StringUtil
import com.sdk.business.R
import java.lang.ref.WeakReference
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

//视频播放预览界面的拖拽View
class VideoCutDragView : FrameLayout {

    companion object {
        //改变视频播放速度，（播放速度的范围为0.5~2倍）
        const val MIN_PLAY_SPEED = 0.5f
        /**
         * These bounds act as width multipliers: the selection may span at most 2 times and at
         * least 0.5 times `dreamDuration`, converted to pixels.
         */
        const val MAX_PLAY_SPEED = 2
    }

    private val shadowLeft: View by lazy { findViewById<View>(R.id.shadow_left) }

    private val shadowRight: View by lazy { findViewById<View>(R.id.shadow_right) }

    private val dragRight: View by lazy { findViewById<View>(R.id.drag_right) }

    private val dragLeft: View by lazy { findViewById<View>(R.id.drag_left) }

    private val rlSelect: View by lazy { findViewById<View>(R.id.rl_select) }

    private val tvSelectDuration: TextView by lazy { findViewById<TextView>(R.id.tv_select_duration) }

    private val tvPlaySpeed: TextView by lazy { findViewById<TextView>(R.id.tv_play_speed) }

    /**
     * Formats with one decimal and rounds half up, so 1.04 gives "1.0" and 1.05 gives "1.1". The
     * result is compared with "1.0" to decide whether the speed counts as normal.
     */
    private val formate: DecimalFormat by lazy {
        DecimalFormat("0.0").apply {
            this.roundingMode = RoundingMode.HALF_UP
        }
    }

    //选中部分左边距离滑动区域左边的距离
    var frameSegmentScrollX: Int = 0

    /**
     * Added to the measured width in `onMeasure` and subtracted from the left offset when the
     * speed-mode start time is computed.
     */
    var frameSegmentPadding: Int = 0

    //是否处于切变速的模式  在这个模式下才显示左右两边的拖拽效果
    var isSpeedModel: Boolean = false
        get() = field
        private set

    /**
     * These are captured on ACTION_DOWN so that each move is applied relative to the geometry at
     * touch start, not added on top of the previous move.
     */
    private var actionDownSelectWidth: Int = 0
    private var actionDownShadowLeftWidth: Int = 0

    /**
     * The inverse of this value converts widths to microseconds. For example, at 0.0001 a width of
     * 100 px is 1,000,000 µs.
     */
    private var pixelPerMicrosecond: Double = 0.0

    /**
     * The duration in microseconds that counts as 1x speed; the minimum and maximum selection
     * widths scale from it.
     */
    private var dreamDuration: Long = 0

    /**
     * Held weakly, so callbacks are silently skipped once the listener has been collected.
     */
    private var trimChangeListenerRef: WeakReference<TrimChangeListener>?=null

    private var leftActionDownX: Float = 0f

    private var rightActionDownX: Float = 0f

    private var segmentWidth = 0

    /**
     * Ignores the width the parent offers and always measures exactly `segmentWidth` plus the
     * padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val replaceSpec = MeasureSpec.makeMeasureSpec(
            segmentWidth + frameSegmentPadding,
            MeasureSpec.EXACTLY
        )
        super.onMeasure(replaceSpec, heightMeasureSpec)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.cut_video_drag_view, this)

        // Outside speed mode the listener returns false, so the touch is not consumed by the
        // handle.
        dragLeft.setOnTouchListener { v, event ->
            if (!isSpeedModel) {
                return@setOnTouchListener false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    leftActionDownX = event.rawX
                    actionDownSelectWidth = rlSelect.measuredWidth
                    actionDownShadowLeftWidth = shadowLeft.width
                    //告诉父布局不要拦截滑动事件，不然touch的数据就会被父布局拦截
                    parent.requestDisallowInterceptTouchEvent(true)

                    // Sums the shadow, both handles and the selection, then converts that pixel
                    // total to microseconds for the down callback.
                    val frameTime = (1.0 / pixelPerMicrosecond) * (actionDownShadowLeftWidth + dragLeft.width + dragRight.width + rlSelect.width)
                    trimChangeListenerRef?.get()?.onDragActionDown(true, frameTime.toLong())

                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX - leftActionDownX
                    // The finger delta is added to the shadow width captured at touch start, and
                    // the result is clamped at 0 so the shadow never goes negative.
                    var newShadowLeftWidth = (actionDownShadowLeftWidth + moveX).toInt()
                    if (newShadowLeftWidth < 0) {
                        newShadowLeftWidth = 0
                    }

                    // Uses the delta after clamping, so the selection shrinks by exactly as much
                    // as the shadow grows and its right edge stays put.
                    val realMoveX = newShadowLeftWidth - actionDownShadowLeftWidth

                    var newSelectWidth = actionDownSelectWidth - realMoveX
                    // Moving right shrinks the selection. Any overshoot past the minimum is taken
                    // back from the shadow: with minimum 50, start width 80 and a move of 40, the
                    // selection would be 40, so the shadow loses 10 and the selection becomes 50.
                    if (realMoveX > 0) {
                        val minSelectWidth = checkSelectWidthMin()
                        if (newSelectWidth < minSelectWidth) {
                            newShadowLeftWidth -= abs(newSelectWidth - minSelectWidth)
                            newSelectWidth = minSelectWidth
                        }

                    } else {
                        // Moving left grows the selection. When it would pass the left-drag
                        // maximum, the excess is added back to the shadow so the right edge does
                        // not move.
                        val maxSelectWidth = checkSelectLeftWidthMax()
                        if (newSelectWidth > maxSelectWidth) {
                            newShadowLeftWidth += abs(newSelectWidth - maxSelectWidth)
                            newSelectWidth = maxSelectWidth
                        }
                    }

                    val shadowLeftLayoutParams = shadowLeft.layoutParams
                    shadowLeftLayoutParams.width = newShadowLeftWidth
                    shadowLeft.layoutParams = shadowLeftLayoutParams


                    val selectLayoutParams = rlSelect.layoutParams
                    selectLayoutParams.width = newSelectWidth

                    // Uses the width just written to the layout params, because `rlSelect.width`
                    // still holds the value from the last layout pass.
                    val timeRange =
                        (selectLayoutParams.width * (1f / pixelPerMicrosecond)).toLong()
                    rlSelect.layoutParams = selectLayoutParams

                    updateSpeedInfo(timeRange)

                    // `getSelectedTimeRange` reads the laid-out widths, not the params set just
                    // above.
                    val selectedTimeRange = getSelectedTimeRange()

                    trimChangeListenerRef?.get()?.onDragActionMove(
                        true,
                        selectedTimeRange.lower,
                        selectedTimeRange.upper
                    )
                }
                // Up and cancel both report the final range with the left-handle flag set.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    val selectedTimeRange = getSelectedTimeRange()
                    trimChangeListenerRef?.get()?.onDragActionEnd(
                        true,
                        selectedTimeRange.lower,
                        selectedTimeRange.upper
                    )
                }
            }

            true
        }

        // The right handle only resizes the selection; the left shadow is untouched, so the left
        // edge stays fixed.
        dragRight.setOnTouchListener { v, event ->
            if (!isSpeedModel) {
                return@setOnTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    rightActionDownX = event.rawX
                    actionDownSelectWidth = rlSelect.measuredWidth
                    parent.requestDisallowInterceptTouchEvent(true)

                    // Converts the selection's left edge, the shadow plus the left handle, into
                    // microseconds.
                    val frameTime = (1.0 / pixelPerMicrosecond) * (shadowLeft.width + dragLeft.width)
                    trimChangeListenerRef?.get()?.onDragActionDown(false, frameTime.toLong())
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX - rightActionDownX

                    val selectLayoutParams = rlSelect.layoutParams
                    // The sign of the delta picks the bound. A width of 80 plus a move of 30
                    // becomes min(110, right maximum); a width of 80 minus 50 becomes max(30,
                    // minimum).
                    val newSelectWidth = (actionDownSelectWidth + moveX).toInt()
                    if (moveX > 0) {
                        //向右移动
                        selectLayoutParams.width =
                            minOf(newSelectWidth, checkSelectRightWidthMax())
                    } else {
                        //向左移动
                        selectLayoutParams.width = maxOf(newSelectWidth, checkSelectWidthMin())
                    }

                    rlSelect.layoutParams = selectLayoutParams

                    val timeRange =
                        (selectLayoutParams.width * (1f / pixelPerMicrosecond)).toLong()
                    updateSpeedInfo(timeRange)

                    val selectedTimeRange = getSelectedTimeRange()

                    trimChangeListenerRef?.get()?.onDragActionMove(
                        false,
                        selectedTimeRange.lower,
                        selectedTimeRange.upper
                    )
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    val selectedTimeRange = getSelectedTimeRange()
                    trimChangeListenerRef?.get()?.onDragActionEnd(
                        false,
                        selectedTimeRange.lower,
                        selectedTimeRange.upper
                    )
                }
            }

            true
        }
    }

    //在左边滑动的时候决定能够切割多大范围的视频
    private fun checkSelectLeftWidthMax(): Int {
        // Two times `dreamDuration` in pixels, capped at the segment width. For example,
        // 10,000,000 µs at 0.00005 px/µs gives 1000 px.
        val maxTimeWidth = (MAX_PLAY_SPEED * dreamDuration * pixelPerMicrosecond).toInt()
        return minOf(maxTimeWidth, segmentWidth)
    }

    //在右边滑动的时候决定能够切割多大范围的视频
    private fun checkSelectRightWidthMax(): Int {
        val maxTimeWidth = (MAX_PLAY_SPEED * dreamDuration * pixelPerMicrosecond).toInt()
        // Also subtracts the space left of the selection, so the right edge cannot pass the end of
        // the segment.
        return minOf(maxTimeWidth, segmentWidth - shadowLeft.width - dragLeft.width)
    }

    private fun checkSelectWidthMin(): Int {
        // Half of `dreamDuration` in pixels, capped at the segment width.
        val selectWidth = (dreamDuration * MIN_PLAY_SPEED * pixelPerMicrosecond).toInt()
        return minOf(selectWidth, segmentWidth)
    }

    /*
     * 设置关于拖拽的界面信息
     * trimIn:选中区间的起始时间
     * trimOut:选中区间的结束时间
     * dreamDuration:梦想时长
     * segmentWidth:剪辑的区域宽度
     * pixelPerMicrosecond: 每微妙占多少个像素
     */
    fun setCutVideoInfo(segmentWidth:Int,trimIn: Long, trimOut: Long, dreamDuration: Long, pixelPerMicrosecond: Double) {
        // These are stored first because `setCutTrimInfo` reads all three.
        this.segmentWidth = segmentWidth
        this.dreamDuration = dreamDuration
        this.pixelPerMicrosecond = pixelPerMicrosecond

        setCutTrimInfo(trimIn,trimOut)
    }

    fun setCutTrimInfo(trimIn:Long,trimOut:Long){
        val selectLayoutParams = rlSelect.layoutParams
        // When `trimOut` is not greater than `trimIn`, the selection falls back to the
        // `dreamDuration` width. For example, `trimIn` 2,000,000 and `trimOut` 1,000,000 give a
        // width of `pixelPerMicrosecond` times `dreamDuration`.
        selectLayoutParams.width =
            (pixelPerMicrosecond * (if (trimOut > trimIn) trimOut - trimIn else dreamDuration)).toInt()
        val shadowLeftWidth = pixelPerMicrosecond * trimIn

        val shadowLeftLayoutParams = shadowLeft.layoutParams
        shadowLeftLayoutParams.width = shadowLeftWidth.toInt()

        shadowLeft.layoutParams = shadowLeftLayoutParams
        rlSelect.layoutParams = selectLayoutParams

        // Passes the same duration used for the width, so the labels match the selection.
        updateSpeedInfo(if (trimOut > trimIn) trimOut - trimIn else dreamDuration)

        requestLayout()
    }

    private fun updateSpeedInfo(currentDuration: Long) {
        // Integer-divides microseconds by 1000 before handing the value to `StringUtil`.
        tvSelectDuration.text = "${StringUtil.getBigDecimalSeconds(currentDuration / 1000)}秒"

        // Selected duration over target duration; for example, 15 s over 10 s gives 1.5, which is
        // shown as a speed-up.
        val speedValue = currentDuration.toFloat() / dreamDuration
        val speedValueFormat = formate.format(speedValue)

        // Counts as changed only when the two durations differ by more than 100 µs and the
        // formatted ratio is not 1. A 10.3 s selection against 10 s gives "1.0" and shows as
        // normal speed.
        if (abs(currentDuration - dreamDuration) > 100 && "1" != speedValueFormat && "1.0" != speedValueFormat) {
            //说明有改变速度
            tvPlaySpeed.setBackgroundResource(R.drawable.cut_bg_video_speed_selected)

            if (speedValue > 1) {
                tvSelectDuration.setTextColor(Color.parseColor("#FEDE2B"))
                tvPlaySpeed.text = "加速${speedValueFormat}x播放"
            } else {
                tvSelectDuration.setTextColor(Color.WHITE)
                tvPlaySpeed.text = "慢速${speedValueFormat}x播放"
            }

        } else {
            tvPlaySpeed.text = "正常播放速度"
            tvPlaySpeed.setBackgroundResource(R.drawable.cut_bg_video_speed_nromal)
            tvSelectDuration.setTextColor(Color.WHITE)
        }
    }

    //当前有改变播放速度
    fun hasChangeSpeed(): Boolean {
        // 当前选中的时长和播放速度
        val selectedTimeRange = getSelectedTimeRange()
        // Derives the duration from the same range the listener receives. Unlike
        // `updateSpeedInfo`, it has no 100 µs check, and it returns false outside speed mode.
        val selectedDuration = selectedTimeRange.upper - selectedTimeRange.lower
        val speedValue = selectedDuration.toFloat() / dreamDuration
        val speedValueFormat = formate.format(speedValue)

        return isSpeedModel && "1" != speedValueFormat && "1.0" != speedValueFormat

    }

    //把选中区域还原到dreamDuration对应的宽度
    fun cancelSpeed() {
        // 宽度还原到原装
        val selectWidth = (pixelPerMicrosecond * dreamDuration).toInt()
        val selectLayoutParams = rlSelect.layoutParams
        selectLayoutParams.width = selectWidth
        rlSelect.layoutParams = selectLayoutParams


        //判断当前选择区域的右边部分是否在视频剪辑区域内
        val selectRight = shadowLeft.width + dragLeft.width + selectWidth
        if (selectRight > segmentWidth) {
            //不在视频剪辑区域内
            val abs = selectRight - segmentWidth
            val shadowLeftLayoutParams = shadowLeft.layoutParams
            shadowLeftLayoutParams.width = shadowLeftLayoutParams.width - abs
            shadowLeft.layoutParams = shadowLeftLayoutParams
        }
    }

    fun getDragLeftVisibleRect(): Rect {
        val rect = Rect()
        getChildVisibleRect(dragLeft, rect, Point(0, 0))
        // Shifts both horizontal edges of the handle's visible rect one pixel to the right.
        rect.left++
        rect.right++
        return rect
    }

    /**
     * Leaves speed mode, which disables both drag listeners and hides the labels; in this mode the
     * time range follows `frameSegmentScrollX`.
     */
    fun showNormalCut() {
        this.isSpeedModel = false

        tvPlaySpeed.visibility = GONE
        tvSelectDuration.visibility = GONE

        dragLeft.setBackgroundResource(R.color.cut_color_black_alpha_50)
        dragRight.setBackgroundResource(R.color.cut_color_black_alpha_50)

        rlSelect.setBackgroundResource(R.drawable.cut_shape_bg_ffffff_6dp_stoke)
    }

    /*
     切换到拖拽模式
     */
    fun showSpeedCut() {
        this.isSpeedModel = true

        tvPlaySpeed.visibility = VISIBLE
        tvSelectDuration.visibility = VISIBLE

        dragLeft.setBackgroundResource(R.drawable.cut_video_drag_left)
        dragRight.setBackgroundResource(R.drawable.cut_video_drag_right)

        tvPlaySpeed.setBackgroundResource(R.drawable.cut_bg_video_speed_nromal)
        rlSelect.setBackgroundResource(R.drawable.cut_shape_bg_ffffff_0dp_stoke)

        // Posted so that `rlSelect.width` reflects the layout after the background and visibility
        // changes.
        post(object : Runnable {
            override fun run() {
                val timeRange =
                    (rlSelect.width * (1f / pixelPerMicrosecond)).toLong()
                updateSpeedInfo(timeRange)
            }

        })
    }

    /*
     * 获取当前剪切区域所对应的时间范围
     */
    fun getSelectedTimeRange(): Range<Long> {
        val range: Range<Long>
        if (isSpeedModel) {
            // Speed mode: the start is the selection's left offset minus the padding, and the end
            // adds the selection width. At 0.0001 px/µs, an offset of 120 minus 20 padding gives
            // 1,000,000 µs.
            val start =
                (1.0 / pixelPerMicrosecond) * (shadowLeft.width + dragLeft.width-frameSegmentPadding)
            val end = start + (1.0 / pixelPerMicrosecond) * rlSelect.width

            range = Range(start.toLong(), end.toLong())
        } else {
            // Normal mode: the window starts at the scroll offset and always spans exactly
            // `dreamDuration`.
            val start: Double = (1.0 / pixelPerMicrosecond) * frameSegmentScrollX
            val end: Double = start + dreamDuration
            range = Range(start.toLong(), end.toLong())
        }

        return range
    }

    /**
     * Only one listener is kept; each call replaces the previous reference.
     */
    fun setTrimChangeListener(listener: TrimChangeListener) {
        this.trimChangeListenerRef = WeakReference(listener)
    }
}
