/*
 * A FrameLayout that lets the user drag two handles over a strip of frames to pick a time window,
 * turning pixel widths into microseconds through pixelPerMicrosecond. setCutVideoInfo must be
 * called before any drag, because pixelPerMicrosecond starts at 0 and several time values divide
 * by it. The left handle resizes the left shadow and the selection together, keeping the right
 * edge fixed, while the right handle resizes only the selection. Each drag step writes new layout
 * widths, refreshes the duration label, and reports the selected range on down, move and up to a
 * weakly held TrimChangeListener.
 */
package com.pelnedex.business.cut_video

import android.content.Context
import android.util.AttributeSet
import android.util.Range
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelnedex.business.utils.StringUtil
import com.sdk.business.R
import java.lang.ref.WeakReference

/**
 * 视频裁剪拖拽View
 */
class VideoCutSimpleDragView : FrameLayout {
    /**
     * 最大可以选中的时间
     */
    var maxDuration: Long = 10000

    /**
     * Extra width added to the measured width in onMeasure and subtracted from the start time in
     * getSelectedTimeRange.
     */
    var frameSegmentPadding = 0
    var frameSegmentScrollX = 0

    /**
     * These lookups resolve on first use, which happens in initView after the layout has been
     * inflated.
     */
    private val dragRootView: View by lazy { findViewById<View>(R.id.rl_drag_root) }
    private val shadowLeft: View by lazy { findViewById<View>(R.id.shadow_left) }
    private val shadowRight: View by lazy { findViewById<View>(R.id.shadow_right) }
    private val dragRight: View by lazy { findViewById<View>(R.id.drag_right) }
    private val dragLeft: View by lazy { findViewById<View>(R.id.drag_left) }
    private val rlSelect: View by lazy { findViewById<View>(R.id.rl_select) }
    private val tvSelectDuration: TextView by lazy { findViewById<TextView>(R.id.tv_select_duration) }

    /**
     * Values captured on ACTION_DOWN, so each move is measured from the press point rather than
     * added up event by event.
     */
    private var leftActionDownX = 0f
    private var rightActionDownX = 0f
    private var actionDownShadowLeftWidth = 0
    private var actionDownSelectWidth = 0

    /**
     * The longest selectable span, in the same units as trimIn and trimOut; it sets the upper
     * width bound for both handles.
     */
    private var dreamDuration: Long = 0
    private var segmentWidth = 0
    private var pixelPerMicrosecond = 0.0

    /**
     * Held weakly, so once the listener has been collected every callback is silently skipped.
     */
    private var trimChangeListenerRef: WeakReference<TrimChangeListener>? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the width the parent offers and always measures as segmentWidth plus
        // frameSegmentPadding.
        val replaceSpec = MeasureSpec.makeMeasureSpec(segmentWidth + frameSegmentPadding, MeasureSpec.EXACTLY)
        super.onMeasure(replaceSpec, heightMeasureSpec)
    }

    private fun initView() {
        inflate(context, R.layout.cut_video_simple_drag_view, this)
        //左侧拖拽
        dragLeft.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        leftActionDownX = event.rawX
                        actionDownSelectWidth = rlSelect.measuredWidth
                        actionDownShadowLeftWidth = shadowLeft.width
                        // Keeps a scrolling parent from taking over the gesture while a handle is
                        // held.
                        parent.requestDisallowInterceptTouchEvent(true)

                        // Pixel widths divided by pixels per microsecond give a time; for example,
                        // 300 px at 0.0001 px/µs is 3,000,000 µs.
                        val frameTime = (actionDownShadowLeftWidth + dragLeft.width + dragRight.width + rlSelect.width) / pixelPerMicrosecond
                        trimChangeListenerRef?.get()?.onDragActionDown(true, frameTime.toLong())
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.rawX - leftActionDownX
                        // The shadow can't go negative, so realMoveX is the movement actually
                        // applied after clamping, not the raw finger delta.
                        var nextShadowWidth = (actionDownShadowLeftWidth + moveX).toInt()
                        nextShadowWidth = if (nextShadowWidth < 0) 0 else nextShadowWidth
                        val realMoveX = nextShadowWidth - actionDownShadowLeftWidth
                        var nextSelectWidth = actionDownSelectWidth - realMoveX
                        // Example: at 0.0001 px/µs the minimum is 100 px. If the next width would
                        // be 80, the shadow is pulled back by 20 so the selection's right edge
                        // does not move.
                        if (realMoveX > 0) {//往右滑，选区变窄，不小于最短时长
                            val selectMinWidth = checkSelectWidthMin()
                            if (nextSelectWidth < selectMinWidth) {
                                nextShadowWidth -= Math.abs(nextSelectWidth - selectMinWidth)
                                nextSelectWidth = selectMinWidth
                            }
                        } else {//往左滑，选区变宽，不超过最长时长
                            // Widening is capped the same way. The overflow is handed back to the
                            // shadow so the left edge stops at the limit.
                            val selectMaxWidth = checkSelectLeftWidthMax()
                            if (nextSelectWidth > selectMaxWidth) {
                                nextShadowWidth += Math.abs(nextSelectWidth - selectMaxWidth)
                                nextSelectWidth = selectMaxWidth
                            }
                        }
                        val shadowLeftParams = shadowLeft.layoutParams
                        shadowLeftParams.width = nextShadowWidth
                        shadowLeft.layoutParams = shadowLeftParams

                        val selectParams = rlSelect.layoutParams
                        selectParams.width = nextSelectWidth
                        // Selection width converted to microseconds for the duration label.
                        val videoTime = 1.0 / pixelPerMicrosecond * selectParams.width
                        rlSelect.layoutParams = selectParams

                        updateSpeedInfo(videoTime.toLong())

                        val timeRang = getSelectedTimeRange()
                        trimChangeListenerRef?.get()?.onDragActionMove(true, timeRang.lower.toLong(), timeRang.upper.toLong())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val timeRang = getSelectedTimeRange()
                        trimChangeListenerRef?.get()?.onDragActionEnd(true, timeRang.lower.toLong(), timeRang.upper.toLong())
                    }
                }
                return true
            }
        })
        //右侧拖拽
        dragRight.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        rightActionDownX = event.rawX
                        actionDownSelectWidth = rlSelect.measuredWidth
                        parent.requestDisallowInterceptTouchEvent(true)

                        // The start of the selection in time: the left shadow plus the left
                        // handle.
                        val frameTime = (shadowLeft.width + dragLeft.width) / pixelPerMicrosecond
                        trimChangeListenerRef?.get()?.onDragActionDown(false, frameTime.toLong())
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val moveX = event.rawX - rightActionDownX
                        val selectParams = rlSelect.layoutParams
                        // Only one bound is checked per direction: the maximum when dragging
                        // right, the minimum when dragging left.
                        val nextSelectWidth = (actionDownSelectWidth + moveX).toInt()
                        if (moveX > 0) {
                            selectParams.width = Math.min(nextSelectWidth, checkSelectRightWidthMax())
                        } else {
                            selectParams.width = Math.max(nextSelectWidth, checkSelectWidthMin())
                        }
                        rlSelect.layoutParams = selectParams
                        val videoTime = 1.0 / pixelPerMicrosecond * selectParams.width
                        updateSpeedInfo(videoTime.toLong())

                        val timeRang = getSelectedTimeRange()
                        trimChangeListenerRef?.get()?.onDragActionMove(false, timeRang.lower.toLong(), timeRang.upper.toLong())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val timeRang = getSelectedTimeRange()
                        trimChangeListenerRef?.get()?.onDragActionEnd(false, timeRang.lower.toLong(), timeRang.upper.toLong())
                    }
                }
                return true
            }
        })
    }

    fun updateShadowPadding(sequenceViewPadding: Int) {
        // Posted so that paddingStart is read after layout. For example, a sequence padding of 40
        // and a root padding of 16 give 24 px on each shadow.
        dragRootView.post {
            val padding = sequenceViewPadding - dragRootView.paddingStart
            shadowLeft.setPadding(padding, 0, 0, 0)
            shadowRight.setPadding(0, 0, padding, 0)
        }
    }

    private fun checkSelectLeftWidthMax(): Int {
        // The width limit is whichever is smaller: dreamDuration in pixels or the whole segment.
        val maxTimeWidth = (dreamDuration * pixelPerMicrosecond).toInt()
        return Math.min(maxTimeWidth, segmentWidth)
    }

    private fun checkSelectRightWidthMax(): Int {
        val maxTimeWidth = (dreamDuration * pixelPerMicrosecond).toInt()
        // Space left to the right of the left handle. The right handle can extend the selection
        // only into this space, minus the root's start padding.
        val shadowLeftWidth = segmentWidth - shadowLeft.width - dragLeft.width
        return Math.min(maxTimeWidth, shadowLeftWidth - dragRootView.paddingStart)
    }

    private fun checkSelectWidthMin(): Int {//最短1s
        // One second is 1,000,000 µs. The result is capped at segmentWidth, so a strip shorter
        // than one second never requires more than its own width.
        val minTimeWidth = (1000 * 1000 * pixelPerMicrosecond).toInt()
        return Math.min(minTimeWidth, segmentWidth)
    }

    /**
     * Stores the scale and limits first, because setCutTrimInfo converts the trim times with them.
     */
    fun setCutVideoInfo(segmentWidth: Int, trimIn: Long, trimOut: Long, dreamDuration: Long, pixelPerMicrosecond: Double) {
        this.segmentWidth = segmentWidth
        this.dreamDuration = dreamDuration
        this.pixelPerMicrosecond = pixelPerMicrosecond
        setCutTrimInfo(trimIn, trimOut)
    }

    fun setCutTrimInfo(trimIn: Long, trimOut: Long) {
        val selectParams = rlSelect.layoutParams
        // An empty or reversed trim (trimOut at or below trimIn) selects the full dreamDuration
        // instead.
        val selectDuringTime = if (trimOut > trimIn) trimOut - trimIn else dreamDuration
        selectParams.width = (selectDuringTime * pixelPerMicrosecond).toInt()

        val shadowLeftWidth = (trimIn * pixelPerMicrosecond)

        val shadowLeftParams = shadowLeft.layoutParams
        shadowLeftParams.width = shadowLeftWidth.toInt()
        shadowLeft.layoutParams = shadowLeftParams
        rlSelect.layoutParams = selectParams

        updateSpeedInfo(selectDuringTime)

        // Triggers a remeasure so onMeasure applies the current segmentWidth.
        requestLayout()
    }

    /**
     * 显示当前的裁剪时长并通知监听
     */
    private fun updateSpeedInfo(selectDuringTime: Long) {
        // maxDuration is multiplied by 1000 before the comparison, so the default 10000 caps the
        // shown time at 10,000,000. The label and the listener both receive that value divided by
        // 1000.
        val time = Math.min(maxDuration * 1000L, selectDuringTime)

        tvSelectDuration.text = "${StringUtil.getBigDecimalSeconds(time / 1000)}秒"
        trimChangeListenerRef?.get()?.onUpdateSelectedTime(time / 1000L)
    }

    /**
     * 获得当前选中的开始结束时间，单位us
     */
    fun getSelectedTimeRange(): Range<Long> {
        // Example: shadow 200 px, handle 20 px, padding 20 px at 0.0001 px/µs gives lower =
        // 2,000,000 µs. A 300 px selection then adds 3,000,000, so upper = 5,000,000.
        val lower = 1.0 / pixelPerMicrosecond * (shadowLeft.width + dragLeft.width - frameSegmentPadding)
        val upper = lower + 1.0 / pixelPerMicrosecond * rlSelect.width
        return Range(lower.toLong(), upper.toLong())
    }

    /**
     * Replaces any previous listener; only one is notified at a time.
     */
    fun setTrimChangeListener(listener: TrimChangeListener) {
        trimChangeListenerRef = WeakReference(listener)
    }
}
