/*
 * Lets the user drag the whole layout, including its children, by moving the view itself, and on
 * release either reports a close or springs back to the origin. onInterceptTouchEvent takes the
 * gesture from the children once a vertical drag wins. onTouchEvent then moves the layout on each
 * move event. On release it compares top with getDp(100): beyond that it calls scrollToClose with
 * the current top and left, otherwise moveToOldPosition animates back. downX and downY are shared
 * by both touch methods.
 */
package com.garmedex.video_photo_preview

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.garmedex.common.utils.getDp

class ScrollLayout : FrameLayout {
    /**
     * A null context throws here because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context!!, attrs, defStyleAttr, defStyleRes)

    var scrollListener: (() -> Unit)? = null

    /**
     * Receives the layout's top and left at release, relative to its parent, when the drag passed
     * the close threshold.
     */
    var scrollToClose: ((top: Int, left: Int) -> Unit)? = null

    var isDispatchEnable = true

    private var mIntercept = false

    var downX = 0f
    var downY = 0f
    var offsetX = 0f
    var offsetY = 0f
    var offsetYTotal = 0f
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Reset on every call, so interception is decided fresh for each event until a move
        // qualifies.
        mIntercept = false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                Log.e("xx", "ACTION_DOWN==")
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                offsetX = x - downX
                offsetY = y - downY
                // Only a drag moving vertically past the touch slop is considered. It is intercepted
                // when the vertical movement is at least as large as the horizontal one.
                if (Math.abs(offsetY) > touchSlop) {
                    Log.e("xx", "offsetX==" + offsetX)
                    Log.e("xx", "offsetY==" + offsetY)
                    // Intercept unless the horizontal movement dominates
                    mIntercept = !(Math.abs(offsetX) > Math.abs(offsetY))
                }
            }
        }
        Log.e("xx", "onInterceptTouchEvent==" + mIntercept)
        return mIntercept
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        Log.e("xx", "disallowIntercept==" + disallowIntercept)
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When disabled, touches go to the default View handling and the layout does not move.
        if(!isDispatchEnable){
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            // Because offsetTopAndBottom moves the view under the finger, event.y stays near
            // downY. So y - downY is the movement since the last frame, not the total. Example:
            // down at y 200, finger moves 30 px, giving y 230 and an offset of 30; after a further
            // 10 px the relative y is 210, giving an offset of 10.
            MotionEvent.ACTION_MOVE -> {
                scrollListener?.invoke()
                val x = event.x.toInt()
                val y = event.y.toInt()
                offsetX = x - downX
                offsetY = y - downY
                offsetLeftAndRight(offsetX.toInt())
                offsetTopAndBottom(offsetY.toInt())
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                downX = 0f
                downY = 0f
                // Only the vertical position counts toward closing, in either direction;
                // horizontal drift is ignored here.
                if (Math.abs(top) > getDp(100)) {
                    scrollToClose?.invoke(top, left)
                } else {
                    // If the layout is already at the origin there is nothing to animate, so it
                    // falls through to the reset below.
                    if (top != 0 || left != 0) {
                        moveToOldPosition()
                        return true
                    }
                }
                offsetYTotal = 0f
            }
        }


        return true
    }

    private fun moveToOldPosition() {
        // offsetTopAndBottom is relative, so each frame applies the difference from the previous
        // value. The first frame only records its value. Example: values 120, 90, 40, 0 give
        // offsets -30, -50, -40, returning top to 0.
        val va = ValueAnimator.ofInt(top, 0)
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

        // Animates left back to 0 the same way, by applying the difference between consecutive
        // values.
        val leftAnim = ValueAnimator.ofInt(left, 0)
        leftAnim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            var startValue = 0

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                if (startValue != 0) {
                    offsetLeftAndRight(value - startValue)
                }
                startValue = value
            }
        })
        // Both axes return together over 150 ms.
        val animatorSet = AnimatorSet()
        animatorSet.duration = 150
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.playTogether(va, leftAnim)
        animatorSet.start()
    }


    /**
     * close takes the same top and left values that scrollToClose receives.
     */
    interface Callback {
        fun close(top: Int, left: Int)
    }

    private val MIN_TRANS_DEST = 10


}
