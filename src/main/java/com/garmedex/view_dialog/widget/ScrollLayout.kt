/*
 * Lets the user drag the container freely with a finger. On release it either reports a close
 * through scrollToClose or animates back to the parent's top-left. onInterceptTouchEvent claims
 * the gesture once a mostly vertical downward move passes the touch slop. onTouchEvent then shifts
 * the view on each move with offsetLeftAndRight and offsetTopAndBottom. offsetX and offsetY are
 * shared between both handlers, and addDownX and addDownY hold the previous move position.
 */
package com.garmedex.view_dialog.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs

class ScrollLayout : FrameLayout {
    private val MIN_TRANS_DEST = 10
    var mTouchSlop: Int = 0
    var offsetX = 0f
    var offsetY = 0f
    var offsetYTotal = 0f

    private var scrollListener: (() -> Unit)? = null

    fun setCanScrollToGone(canScrollToGone: Boolean) {
        this.canScrollToGone = canScrollToGone
    }

    fun getCanScrollToGone() = canScrollToGone

    fun setDispatchEnable(enable: Boolean) {
        isDispatchEnable = enable
    }

    fun isDispatchEnable() = isDispatchEnable

    fun getScrollListener() = scrollListener

    fun setScrollListener(scrollListener: (()->Unit)?){
        this.scrollListener = scrollListener
    }

    fun getScrollToClose() = scrollToClose

    fun setScrollToClose(closeListener: ((movePositionTop:Int, movePositionLeft: Int) ->Unit)?){
        scrollToClose = closeListener
    }

    /*对外接口*/
    private var scrollToClose: ((movePositionTop: Int, movePositionLeft: Int) -> Unit)? = null

    //用来模拟滑动时真实的手指的滑动距离
    var addDownY = 0f
    var addDownX = 0f
    var downX = 0f
    var downY = 0f
    private var canScrollToGone = true
    private var isDispatchEnable = true


    interface Callback {
        fun close(movePositionTop: Int, movePositionLeft: Int)
    }

    constructor(context: Context?) : super(context!!) {
        val vc = ViewConfiguration.get(this.context)
        // The system's scaled slop: the distance a finger must travel before a move counts as a
        // drag.
        mTouchSlop = vc.scaledTouchSlop
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        val vc = ViewConfiguration.get(this.context)
        mTouchSlop = vc.scaledTouchSlop
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        val vc = ViewConfiguration.get(this.context)
        mTouchSlop = vc.scaledTouchSlop

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context!!,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val vc = ViewConfiguration.get(this.context)
        mTouchSlop = vc.scaledTouchSlop
    }

    private var mIntercept = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Reset on every call, so the decision is made per event; once true, later events of the
        // gesture go to onTouchEvent.
        mIntercept = false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val mx = event.x
                val my = event.y
                offsetX = mx - downX
                offsetY = my - downY
                if (canScrollToGone) {
                    if (offsetY > mTouchSlop) {
                        // Intercepts only a downward move beyond the slop that is more vertical
                        // than horizontal. For example, with slop 16, dy 30 and dx 10 intercepts,
                        // while an upward drag never does.
                        mIntercept = abs(offsetX) < abs(offsetY)
                    }
                }
            }
        }
        return mIntercept
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With dispatch disabled the default FrameLayout handling runs and the view is not
        // dragged.
        if (!isDispatchEnable) {
            return super.onTouchEvent(event)
        }
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                scrollListener?.invoke()
                val mx = event.x
                val my = event.y
                // On the first move after a release, addDown values are 0, so only the position is
                // recorded. offsetX still holds the intercept's total, which makes the view jump
                // by the distance moved since the down.
                if (addDownX != 0f && addDownY != 0f) {
                    offsetX += mx - addDownX
                    offsetY += my - addDownY
                }
                addDownX = event.x
                addDownY = event.y
                // Event coordinates are relative to this view, which was just shifted by offsetX,
                // so offsetX ends up as the finger's real step. Example: previous shift 5 and a
                // finger move of 8 give a local step of 3, so offsetX becomes 8.
                offsetLeftAndRight(offsetX.toInt())
                offsetTopAndBottom(offsetY.toInt())
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                offsetX = 0f
                offsetY = 0f
                addDownX = 0f
                addDownY = 0f
                // top is measured within the parent in raw pixels, not dp. For example, top 320
                // reports a close, top 200 springs back, and a close does not return early.
                val moveY = abs(top)
                if (moveY > 300) {
                    scrollToClose?.invoke(top,left)
                } else {
                    if (top != 0 || left != 0) {
                        moveToOldPosition()
                        return true
                    }
                }
                offsetYTotal = 0f
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Animates top and left back to 0 over 150 ms, with each listener applying only the change
     * between successive values. startValue 0 marks the first frame, which only records its value.
     * For example, top 40 updating through 40, 25 and 0 shifts by -15 and then -25.
     */
    private fun moveToOldPosition() {
        val va = ValueAnimator.ofInt(top, 0)
        val vax = ValueAnimator.ofInt(left, 0)
        va.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            var startValue = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                if (startValue != 0) {
                    offsetTopAndBottom(value - startValue)
                }
                startValue = value
            }
        })

        vax.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            var startValue = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                if (startValue != 0) {
                    offsetLeftAndRight(value - startValue)
                }
                startValue = value
            }
        })
        val animatorSet = AnimatorSet()
        animatorSet.duration = 150
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(va, vax)
        animatorSet.start()
    }
}
