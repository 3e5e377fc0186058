/*
 * A subclass of the multi-thumbnail sequence view that fills its area with one fixed dark colour.
 * It draws no children, so no thumbnails appear.
 */
package com.pelnedex.business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import com.meicam.sdk.NvsMultiThumbnailSequenceView

//只绘制背景色，不绘制缩略图
class NoDrawSequenceView constructor(context: Context, attr: AttributeSet) :
    NvsMultiThumbnailSequenceView(context, attr) {

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawColor(Color.parseColor("#1E1E28"))
    }

    /**
     * Left empty so that child views are never drawn.
     */
    override fun dispatchDraw(canvas: Canvas?) {

    }

}
