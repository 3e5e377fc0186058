/*
 * An image view that can paint a translucent colour over its image and, optionally, a badge bitmap
 * at the top-right corner. setMaskColor, showMask and hideMask only change the stored state and
 * call invalidate. onDraw applies that state after the base image has been drawn.
 */
package com.pelnedex.business.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.sdk.business.R

class MaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var maskColor: Int = Color.parseColor("#80FC2B55")
    private var show: Boolean = false
    private var needShowImg: Boolean = false
    /**
     * Decoded once per view instance, at construction, and reused on every draw.
     */
    private val storeImg = BitmapFactory.decodeResource(resources, R.mipmap.icon_asset_selected)
    private val paint = Paint()

    /**
     * 设置蒙层颜色
     * @param color 颜色值
     * @param needShowImg 是否在右上角显示图标
     * @param show 是否显示
     */
    fun setMaskColor(@ColorInt color: Int, needShowImg: Boolean = true, show: Boolean = false) {
        this.maskColor = color
        this.needShowImg = needShowImg
        // Because show defaults to false, a call such as setMaskColor(color) with no other
        // arguments stores the colour but hides the mask.
        showMask(show)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (show && canvas != null) {
            canvas.drawColor(maskColor)
            if (needShowImg) {
                // The badge sits two thirds inside the right edge and about 30% above the top.
                // Example: canvas width 300 and bitmap width 60 give x = 260, and a bitmap height
                // of 66 gives y = -20.
                val x = canvas.width.toFloat() - (storeImg.width / 1.5F)
                val y = -(storeImg.height / 3.3F)
                canvas.drawBitmap(
                    storeImg,
                    x,
                    y,
                    paint
                )
            }
        }
    }

    fun showMask(show: Boolean) {
        this.show = show
        invalidate()
    }

    fun hideMask() {
        showMask(false)
    }
}
