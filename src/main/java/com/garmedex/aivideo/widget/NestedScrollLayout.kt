/*
 * Scroll container that collapses a header before nested content scrolls, and sizes the content to
 * the container's own height.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class NestedScrollLayout : androidx.core.widget.NestedScrollView {
    private lateinit var mTopView: View
    private lateinit var mContentView: View

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Expects one child group with at least three children: index 0 is the header, index 2 the
        // content.
        var linearLayout = getChildAt(0) as ViewGroup
        mTopView = linearLayout.getChildAt(0)
        mContentView = linearLayout.getChildAt(2)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layoutParams = mContentView.layoutParams
        layoutParams.height = measuredHeight
        mContentView.layoutParams = layoutParams
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Upward drags are taken here until the header is scrolled off: header 300, scrollY 100
        // and dy 40 scroll this view 40 and mark all 40 consumed; downward drags go to the child.
        if (dy > 0 && scrollY < mTopView.measuredHeight) {
            scrollBy(0, dy)
            consumed[1] = dy
        }
    }
}
