package com.garmedex.aivideo.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

/** "Uploading..." dots: showAnimator cycles the text through one, two and three dots. */
class DotAnimationTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    val showAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(1, 4).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { text = ".".repeat((it.animatedValue as Int).coerceAtMost(3)) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        showAnimator.cancel()
    }
}
