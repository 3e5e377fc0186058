/*
 * A blank view that measures to the height and width passed to its constructor and falls back to
 * default measuring from the parent's spec when either is null.
 */
package com.garmedex.college.widget

import android.content.Context
import android.view.View

class TranslateView(context: Context?,height: Int? = null, width: Int? = null) : View(context) {

    val height1:Int? = height
    val width1:Int? = width

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      val width = width1?:getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
      val height = height1?:getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
      setMeasuredDimension(width, height)
    }
}
