/*
 * A RecyclerView whose touch scrolling can be switched off at runtime through scrollEnable.
 */
package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollEnableRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var scrollEnable = true

    /**
     * When scrolling is disabled, RecyclerView's touch handling is skipped, so drags do not
     * scroll. Programmatic scrolling does not pass through here.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (scrollEnable) {
            return super.onTouchEvent(e)
        }
        return false
    }
}
