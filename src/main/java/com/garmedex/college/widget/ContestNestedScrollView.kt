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
    constructor(context: Context) : super(context) {
        setNeedMeasure(false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setNeedMeasure(false)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setNeedMeasure(false)
    }

    /**
     * Each measure pass turns setNeedMeasure off, then sizes the second child of getLinearLayout()
     * to this view's measured height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setNeedMeasure(false)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        /**
         *第二个child可能会变高度
         * 重新获取子控件
         */
        if(getLinearLayout() != null){
            /**
             * 获取上下间距
             */
            getLinearLayout()?.getChildAt(1)?.let {
                // Only margin layout params carry a top margin; with any other type, setTopHeight
                // is not called.
                val layoutParams = it.layoutParams
                if(layoutParams is ViewGroup.MarginLayoutParams){
                    setTopHeight(layoutParams.topMargin)
                }
            }
            // The params are reassigned and a relayout is requested only when the height differs,
            // so an unchanged height triggers no extra layout.
            if(getMyLayoutParams()?.height !=measuredHeight){
                getMyLayoutParams()?.run {
                    height = measuredHeight
                }
                getLinearLayout()?.getChildAt(1)?.setLayoutParams(getMyLayoutParams())
                getLinearLayout()?.getChildAt(1)?.requestLayout()
            }
        }
    }


}
