/*
 * Draws a rounded horizontal progress bar. It first paints a full-size rounded rect with a
 * left-to-right blue gradient. It then paints the same rect in a translucent dark overlay, clipped
 * to the progress fraction. onMeasure sizes both rects and builds the gradient, and onDraw reuses
 * them and changes only the clip's right edge. setProgress stores the fraction and requests a
 * redraw.
 */
package com.garmedex.aivideo.version

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.garmedex.common.utils.getFdp

class UpdateProgressBar : View {

    /**
     * Corner radius from getFdp(8), computed on first use.
     */
    private val mRadius: Float by lazy { getFdp(8) }

    /**
     * Fraction of the width to cover, e.g. 0.5 on a 300px view clips at 150px.
     */
    private var progress = 0.0f

    private val backgroundStartColor: Int by lazy { Color.parseColor("#2E8EF2") }

    private val backgroundEndColor: Int by lazy { Color.parseColor("#167CE6") }

    private val mBackgroundPaint: Paint by lazy {
        Paint().apply{
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
    }

    private val progressPaint: Paint by lazy {
        Paint().apply{
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            // Low-alpha black, so the overlay only darkens the gradient beneath it.
            color = Color.parseColor("#0F000000")
        }
    }

    /**
     * Created in the first onMeasure and reused after that.
     */
    private var linearGradient: LinearGradient? = null

    private val rectF: RectF by lazy { RectF() }

    private val clipRectF: RectF by lazy { RectF() }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        rectF.left = 0F
        rectF.top = 0F
        rectF.right = measuredWidth.toFloat()
        rectF.bottom = measuredHeight.toFloat()

        clipRectF.top = 0F
        clipRectF.bottom = measuredHeight.toFloat()
        clipRectF.left = 0F

        // The null check builds the gradient and assigns the shader only once.
        if (linearGradient == null) {
            linearGradient = LinearGradient(x, y, x + measuredWidth, y, backgroundStartColor, backgroundEndColor, Shader.TileMode.CLAMP)
            mBackgroundPaint.shader = linearGradient
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawRoundRect(rectF, mRadius, mRadius, mBackgroundPaint)
        // save and restore keep the clip from affecting anything drawn after this view.
        canvas?.save()
        // For example, 400px width times 0.25 gives a clip ending at 100px.
        clipRectF.right = measuredWidth * progress
        canvas?.clipRect(clipRectF)
        canvas?.drawRoundRect(rectF, mRadius, mRadius, progressPaint)
        canvas?.restore()
    }

    /**
     * Not clamped; a value above 1 clips beyond the width, so the full bar is covered.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
