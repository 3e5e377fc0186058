/*
 * Turns touches on a view into horizontal drag callbacks for a weakly held listener. onTouchEvent
 * records the view, tracks raw X between events and passes every event to an internal
 * GestureDetector. When the detector reports a scroll or a long press, drag mode starts,
 * onDragShowAction fires and an analytics event is tracked. In drag mode each move reports its X
 * delta, and up or cancel ends the drag with onDragActionEnd. Taps are forwarded as
 * onDragSingleTapUp.
 */
package lanrorex.fhl_library.camera_cv

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.HashMap

class CVDragZoomGesture(private val context: Context) : GestureDetector.SimpleOnGestureListener() {

    /** 是否是 scroll 拖动事件 */
    private var isOnScroll: Boolean = false

    /** 是否是 longPress 拖动事件 */
    private var isOnLongPress: Boolean = false

    /** 被拖拽的 view */
    private var touchView: View? = null

    /** 上一次触摸事件的横坐标 */
    private var previousRawX: Float = 0f

    /**
     * The listener is not kept alive by this class; once it is collected, every callback is
     * skipped.
     */
    private var listenerRef: WeakReference<OnCVDragZoomGestureListener>? = null

    /** 第一个手指手势监听 */
    private val gestureDetector: GestureDetector by lazy { GestureDetector(context, this, null) }

    fun onTouchEvent(touchView: View, ev: MotionEvent): Boolean {
        this.touchView = touchView
        // The raw action is compared, so second-finger pointer events fall into the else branch.
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                previousRawX = ev.rawX
                gestureDetector.onTouchEvent(ev)
                true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The flags are cleared first, so onDragActionEnd fires once per gesture and only
                // if a drag started.
                if (isOnScroll || isOnLongPress) {
                    isOnScroll = false
                    isOnLongPress = false
                    listenerRef?.get()?.onDragActionEnd()
                }
                gestureDetector.onTouchEvent(ev)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: previous X 300 and current X 280 give dx 20, so a move to the left is
                // positive.
                val distanceX: Float = previousRawX - ev.rawX
                previousRawX = ev.rawX
                // onScroll is set by the detector call below, so the move that starts a scroll
                // drag reports no delta; only later moves do.
                if (isOnLongPress || isOnScroll) {
                    listenerRef?.get()?.onDragScrollAction(distanceX.toInt())
                    gestureDetector.onTouchEvent(ev)
                    return true
                }
                gestureDetector.onTouchEvent(ev)
                true
            }
            else -> {
                gestureDetector.onTouchEvent(ev)
                true
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        isOnLongPress = true
        listenerRef?.get()?.onDragShowAction()
        // A long press enters drag mode without movement, so later moves report deltas.
        CVOptions.getInstance(context).aftTrackLister?.track("czmk_dpmb_pcbj_long_click", HashMap())
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Passes the view stored by the latest onTouchEvent call.
        listenerRef?.get()?.onDragSingleTapUp(touchView)
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The detector calls onScroll on every move, and this guard makes the show callback and
        // tracking fire once per gesture.
        if (!isOnScroll) {
            isOnScroll = true
            listenerRef?.get()?.onDragShowAction()
            CVOptions.getInstance(context).aftTrackLister?.track("czmk_dpmb_pcbj_sliding_click", HashMap())
        }
        return true
    }

    fun setDragZoomGestureListener(listener: OnCVDragZoomGestureListener) {
        listenerRef = WeakReference(listener)
    }

    interface OnCVDragZoomGestureListener {

        /** 显示滑动进度条和圆圈 */
        fun onDragShowAction()

        /** 滑动结束 */
        fun onDragActionEnd()

        /** 滑动事件 */
        fun onDragScrollAction(dx: Int)

        /** 第一个手指单击屏幕事件 */
        fun onDragSingleTapUp(touchView: View?)
    }
}
