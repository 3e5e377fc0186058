package com.garmedex.download_util.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ProgressBar

/**
 * A horizontal progress bar with the percentage drawn at the end of the reached part.
 */
class HorizontalProgressBarWithNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textSize = sp(10f)
    private val textOffset = dp(6f)
    private val barHeight = dp(2f)
    var reachedColor = Color.parseColor("#3872FF")
    var unreachedColor = Color.parseColor("#D5D5D5")

    init {
        max = 100
        paint.textSize = textSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (paddingTop + paddingBottom + maxOf(barHeight, paint.descent() - paint.ascent())).toInt()
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), height / 2f)
        val realWidth = (width - paddingLeft - paddingRight).toFloat()
        val text = "${progress * 100 / max.coerceAtLeast(1)}%"
        val textWidth = paint.measureText(text)
        var progressX = progress * 1f / max.coerceAtLeast(1) * realWidth
        val noNeedUnreached = progressX + textWidth > realWidth
        if (noNeedUnreached) progressX = realWidth - textWidth
        val reachedEnd = progressX - textOffset / 2
        if (reachedEnd > 0) {
            paint.color = reachedColor
            paint.strokeWidth = barHeight
            canvas.drawLine(0f, 0f, reachedEnd, 0f, paint)
        }
        paint.color = reachedColor
        canvas.drawText(text, progressX, -(paint.descent() + paint.ascent()) / 2, paint)
        if (!noNeedUnreached) {
            paint.color = unreachedColor
            paint.strokeWidth = barHeight
            canvas.drawLine(progressX + textOffset / 2 + textWidth, 0f, realWidth, 0f, paint)
        }
        canvas.restore()
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)
}
