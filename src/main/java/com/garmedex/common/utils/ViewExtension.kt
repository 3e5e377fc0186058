package com.garmedex.common.utils

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.common.CommonApplication
import com.garmedex.common.R

fun Int.getDp(): Int = (Resources.getSystem().displayMetrics.density * this).toInt()

@JvmName("dpToPx")
fun getDp(dp: Int): Int = dp.getDp()

fun Int.getFdp(): Float = Resources.getSystem().displayMetrics.density * this

@JvmName("dpToPxFloat")
fun getFdp(dp: Int): Float = dp.getFdp()

fun getSp(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(CommonApplication.instance, id)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Shown when [show], else gone. */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** A disabled button: greyed text on the given background. */
fun TextView.setGrayAndDisable(@DrawableRes bg: Int = R.drawable.shape_bg_1e1e2c_14dp) {
    isEnabled = false
    setTextColor(ContextCompat.getColor(context, R.color.white_a40))
    setBackgroundResource(bg)
}

/** Greyed like a disabled button but still clickable. */
fun TextView.setGrayAndEnable(@DrawableRes bg: Int = R.drawable.shape_bg_1e1e2c_14dp) {
    isEnabled = true
    setTextColor(ContextCompat.getColor(context, R.color.white_a40))
    setBackgroundResource(bg)
}

fun TextView.setNormalAndEnable(@DrawableRes bg: Int = R.drawable.shape_3872ff_14dp) {
    isEnabled = true
    setTextColor(ContextCompat.getColor(context, R.color.white))
    setBackgroundResource(bg)
}

/** Pages to [item] with a smooth scroll that lasts about [duration] ms. */
fun ViewPager2.setCurrentItemWithTime(item: Int, duration: Long, smooth: Boolean) {
    if (!smooth || duration <= 0 || item == currentItem) {
        setCurrentItem(item, smooth)
        return
    }
    val pages = item - currentItem
    val pxToDrag = pages * width
    val animator = android.animation.ValueAnimator.ofInt(0, pxToDrag)
    var previous = 0
    animator.addUpdateListener {
        val value = it.animatedValue as Int
        fakeDragBy(-(value - previous).toFloat())
        previous = value
    }
    animator.addListener(object : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: android.animation.Animator) {
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: android.animation.Animator) {
            endFakeDrag()
        }
    })
    animator.duration = duration
    animator.start()
}
