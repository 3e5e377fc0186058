/*
 * Shows a horizontal row of small dot indicators, one ImageView per page, and marks the selected
 * dot with a different drawable. initCircle rebuilds the dots and selects the first one.
 * setCircleSelectPosition then moves the highlight, using lastSelect to find and reset the
 * previously highlighted dot.
 */
package com.garmedex.view_dialog.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garmedex.view_dialog.R
import com.garmedex.view_dialog.utils.Utils.getDp

class CircleSelectLayout : LinearLayout {
    /**
     * -1 means no dot is highlighted; getChildAt returns null for an out-of-range index, so the
     * first reset is skipped.
     */
    var lastSelect = -1

    constructor(context: Context?) : super(context) {
        elevation = getDp(1).toFloat()
        orientation = HORIZONTAL
        lastSelect = -1;
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        elevation = getDp(1).toFloat()
        orientation = HORIZONTAL
        lastSelect = -1;
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        elevation = getDp(1).toFloat()
        orientation = HORIZONTAL
        lastSelect = -1;
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        elevation = getDp(1).toFloat()
        orientation = HORIZONTAL
        lastSelect = -1;
    }

    fun initCircle(size: Int) {
        removeAllViews()
        if (size > 0) {
            for (i in 0 until size) {
                val iv = ImageView(context)
                iv.background = ContextCompat.getDrawable(
                    iv.context,
                    R.drawable.banner_viewpager_circle_bg
                )
                // Each dot is 5dp square with a 6dp start margin, so at density 2 it is 10px wide
                // with 12px spacing.
                val pa = LayoutParams(getDp(5), getDp(5))
                pa.marginStart = getDp(6)
                iv.layoutParams = pa
                addView(iv)
            }
        }
        // Also runs for size 0, where getChildAt(0) is null and only lastSelect may change.
        setCircleSelectPosition(0)
    }

    fun setCircleSelectPosition(position: Int) {
        getChildAt(position)?.background = ContextCompat.getDrawable(
            context,
            R.drawable.banner_viewpager_circle_select_bg
        )
        // Example: with lastSelect 1, position 2 highlights dot 2, resets dot 1 and stores 2;
        // calling again with 2 only reapplies the highlight.
        if (lastSelect != position) {
            getChildAt(lastSelect)?.background = ContextCompat.getDrawable(
                context,
                R.drawable.banner_viewpager_circle_bg
            )
            lastSelect = position
        }
    }
}
