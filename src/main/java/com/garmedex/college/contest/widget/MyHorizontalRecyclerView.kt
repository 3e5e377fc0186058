/*
 * A RecyclerView that decides on every touch event whether its parent may take over the gesture. A
 * press always forbids the parent from intercepting. Each move compares the horizontal and
 * vertical distance since the previous event and lets the parent intercept only when vertical
 * wins. lastX and lastY carry the previous raw position between events.
 */
package com.garmedex.college.contest.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class MyHorizontalRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    private var lastX = 0
    private var lastY = 0

    override fun dispatchTouchEvent(evt: MotionEvent?): Boolean {
        if (evt != null) {
            val x = evt.rawX.toInt()
            val y = evt.rawY.toInt()
            var dealtX = 0
            var dealtY = 0
            when (evt.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                    lastX = x
                    lastY = y
                }
                MotionEvent.ACTION_MOVE -> {
                    // dealtX and dealtY start at zero on every call, so only this event's step
                    // counts: 12px across and 5px down keeps the gesture here.
                    dealtX += Math.abs(x - lastX)
                    dealtY += Math.abs(y - lastY)
                    // Keep the gesture while it moves mostly horizontally
                    if (dealtX >= dealtY) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    lastX = x
                    lastY = y
                }
            }
        }
        // Every event still goes through the normal RecyclerView handling; only the parent's
        // interception is changed.
        return super.dispatchTouchEvent(evt)
    }
}
