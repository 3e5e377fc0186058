/*
 * Forces the pager's height to exactly its grandparent NestedScrollView's current measured height
 * minus 44.getDp(). The height spec passed in by its parent is ignored.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.garmedex.common.utils.getDp

class CeilingPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // This cast throws unless the pager sits exactly two levels inside a NestedScrollView.
        val nestedScrollView: NestedScrollView =
            (parent.parent) as NestedScrollView  //先找到爸爸的爸爸布局
        val heightSize = nestedScrollView.measuredHeight - 44.getDp()
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }
}
