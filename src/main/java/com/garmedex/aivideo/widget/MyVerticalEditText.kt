/*
 * Edit text that keeps its parent from intercepting touches, handing the gesture back only on a
 * clearly vertical move.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class MyVerticalEditText : AppCompatEditText {
    private var lastY = 0
    private var lastX = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(evt: MotionEvent?): Boolean {
        evt?.apply {
            val x = rawX.toInt()
            val y = rawY.toInt()
            // The deltas cover only the movement since the last DOWN or MOVE event.
            var dealtX = 0
            var dealtY = 0
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Claiming the gesture on down keeps the parent from taking it before any
                    // movement is seen.
                    parent.requestDisallowInterceptTouchEvent(true)
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    dealtX += Math.abs(x - lastX)
                    dealtY += Math.abs(y - lastY)
                    // Release only when one move step is vertical by more than 50 pixels beyond
                    // its horizontal part: dx 10 and dy 70 differ by 60, so the parent may
                    // intercept; dx 10 and dy 40 keep it claimed.
                    if (dealtY >= dealtX && dealtY - dealtX > 50) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    lastX = x
                    lastY = y
                }
                else -> {
                }
            }
        }

        return super.dispatchTouchEvent(evt)
    }
}
