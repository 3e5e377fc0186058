/*
 * Scroll view whose height can be capped by a dimension attribute read once at construction.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.garmedex.aivideo.R

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    private var maxHeight: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        // Index 0 of the styleable holds the cap; when absent it stays 0, and match_parent or
        // wrap_content come back negative, so none of these cap anything.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            // AT_MOST caps the height at maxHeight and lets shorter content wrap.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
