package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HInterceptRecyclerView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyle: Int = 0 ) :
    RecyclerView(context, attrs, defStyle) {

    var downX = 0f
    var downY = 0f
    var dx = 0f
    var dy = 0f
    override fun dispatchTouchEvent(dispatchEv: MotionEvent?): Boolean {
        dispatchEv?.let { ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    dx = ev.x - downX
                    dy = ev.y - downY
                    // Deltas are measured from ACTION_DOWN, not the previous move. With dx 10 and
                    // dy 70, 70 − 10 = 60 > 50, so the parent may take the vertical gesture.
                    // Otherwise this list keeps it for horizontal scrolling.
                    if(abs(dy) - abs(dx) > 50) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }else{
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(dispatchEv)
    }
}
