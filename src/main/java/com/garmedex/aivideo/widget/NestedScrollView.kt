/*
 * Nested scroll view that lets a child scroll down first, otherwise offers each pre-scroll to its
 * own nested parent and then takes what remains, clamped to its scroll range.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class NestedScrollView : androidx.core.widget.NestedScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Height from the last measure spec, recorded before the superclass measures.
     */
    var measureH = 0
        private set

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureH = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) { //下拉的时候dy<0，上拉dy>0
        if (target.canScrollVertically(dy) && dy < 0) {
            return
        }
        //dispatchNestedPreScroll 询问父View是否先于自己滚动，consumed是父view消费的值
        if (dispatchNestedPreScroll(dx, dy, consumed, null, type)) {
            // Only what the parent left over is clamped and scrolled here, so consumed ends up
            // holding both parts.
            val scrollY = dy - consumed[1]
            val realScrollY = canScroll(scrollY)
            scrollBy(0, realScrollY)
            consumed[1] += realScrollY
        } else {
            val realScrollY = canScroll(dy)
            scrollBy(0, realScrollY)
            consumed[1] += realScrollY
        }
    }

    /**
     * Clamps dy so scrollY stays between 0 and child height minus view height: child 1500 and view
     * 1000 give a limit of 500, so at scrollY 480 a dy of 50 returns 20; at scrollY 0 a negative
     * dy returns 0.
     */
    private fun canScroll(dy: Int): Int {
        val childMeasureHeight = getChildAt(0).height
        val height = this.height
        val boundary = childMeasureHeight - height
        val receivedScrollY = scrollY + dy
        // 这里注意一下，消费的逻辑是统一的，都是自己的receivedScrollY来进行判断。
        return if ((scrollY > 0 || dy >= 0) && scrollY < boundary) {
            if (receivedScrollY < 0) {
                -scrollY
            } else if (receivedScrollY > boundary) {
                boundary - scrollY
            } else {
                dy
            }
        } else 0
    }
}
