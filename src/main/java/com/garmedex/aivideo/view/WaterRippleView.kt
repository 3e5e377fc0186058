package com.garmedex.aivideo.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/** Ripples spreading from a circle of the given radius at the centre while playing (the archive's chosen account). */
class WaterRippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3872FF") }
    private var sourceRadius = 0f
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { phase = it.animatedValue as Float; invalidate() }
    }

    fun setFillWaveSourceShapeRadius(radius: Float) {
        sourceRadius = radius
        invalidate()
    }

    fun play() {
        if (!animator.isStarted) animator.start()
    }

    fun stop() {
        animator.cancel()
        phase = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!animator.isStarted) return
        val max = minOf(width, height) / 2f
        val r = sourceRadius + (max - sourceRadius) * phase
        paint.alpha = (255 * (1 - phase)).toInt()
        canvas.drawCircle(width / 2f, height / 2f, r, paint)
    }
}
