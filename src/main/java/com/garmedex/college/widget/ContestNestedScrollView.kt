/*
 * A nested scroll view that, after each measure, records the top margin of its inner linear
 * layout's second child in topHeight and stretches that child to the view's own measured height.
 */
package com.garmedex.college.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.core.view.NestedScrollingChild

import com.garmedex.common.widget.CustomNestedScrollView

/**
 * 自定义NestedScrollView
 */
class ContestNestedScrollView : CustomNestedScrollView, NestedScrollingChild {
    /**
     * Every constructor clears needMeasure once the base class has been set up.
     */
    constructor(context: Context) : super(context) {
        needMeasure = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        needMeasure = false
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        needMeasure = false
    }

    /**
     * Each measure pass turns setNeedMeasure off, then sizes the second child of linearLayout
     * to this view's measured height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        needMeasure = false
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        /**
         *第二个child可能会变高度
         * 重新获取子控件
         */
        if(linearLayout != null){
            /**
             * 获取上下间距
             */
            linearLayout?.getChildAt(1)?.let {
                val layoutParams = it.layoutParams
                if(layoutParams is ViewGroup.MarginLayoutParams){
                    // Only margin-aware layout params carry a top margin; with any other params
                    // type, topHeight keeps its previous value.
                    topHeight = layoutParams.topMargin
                }
            }
            // Comparing heights first means requestLayout is issued only on a change. For example,
            // params at 800 and a measured height of 1200 are set to 1200 and relaid once, and the
            // next pass matches and skips.
            if(myLayoutParams?.height !=measuredHeight){
                myLayoutParams?.run {
                    height = measuredHeight
                }
                linearLayout?.getChildAt(1)?.setLayoutParams(myLayoutParams)
                linearLayout?.getChildAt(1)?.requestLayout()
            }
        }
    }


}
