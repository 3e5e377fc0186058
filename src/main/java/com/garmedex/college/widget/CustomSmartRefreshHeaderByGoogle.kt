/*
 * A Material-style pull-to-refresh header restyled with a custom circular icon that follows the
 * drag, fades in and spins continuously while refreshing. onMoving sets the arrow trim, rotation
 * and translation from the pull offset. onStateChanged resets the circle when a pull starts and
 * starts the spin on Refreshing. onFinish stops the spin and sets mFinished, so drag updates to
 * the circle stop until the next pull clears it.
 */
package com.garmedex.college.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import com.garmedex.college.R
import com.garmedex.common.utils.getDp
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

@SuppressLint("RestrictedApi")
class CustomSmartRefreshHeaderByGoogle : MaterialHeader {
    /**
     * This constructor skips the restyling done by the two-argument one.
     */
    constructor(context: Context) : super(context)
    /**
     * Holds the circle's current translation; each drag step sets it to min(offset, targetY).
     */
    var offsetTotal: Float = 0f
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mCircleView.also {
            it.setBackgroundResource(R.drawable.circle_14ffffff_size40)
            it.layoutParams.width = getDp(40)
            it.layoutParams.height = getDp(40)
            it.setPadding(getDp(11), getDp(11), getDp(11), getDp(11))
            it.setImageResource(R.mipmap.refrash_head_img)
        }
    }

    /**
     * Resets and clears the spin before the base finish so no rotation carries into the next pull.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        mRotateAnimation?.reset()
        mFinished = true
        mCircleView?.clearAnimation()
        return super.onFinish(layout, success)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        val circle = mCircleView
        mState = newState
        when (newState) {
            RefreshState.Refreshing -> {
                // Posted so the animation starts on the view's next message-loop turn rather than
                // during the state change.
                mCircleView?.post { mCircleView?.startAnimation(mRotateAnimation) }
            }
            // A new pull undoes any translation or scale left from the previous cycle.
            RefreshState.PullDownToRefresh -> {
                mFinished = false
                circle.visibility = View.VISIBLE
                circle.setTranslationY(0f)
                circle.scaleX = 1f
                circle.scaleY = 1f
            }
            else -> {
            }
        }
    }

    /**
     * 3,600,000 degrees over 4,000,000 ms gives a steady 0.9 degrees per ms (2.5 turns a second),
     * repeated forever with linear timing.
     */
    val mRotateAnimation by lazy {
        RotateAnimation(0f, (360 * 10000).toFloat(), Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
            setFillAfter(true)
            repeatCount = Animation.INFINITE
            duration = 4000000L
            repeatMode = Animation.RESTART
            setInterpolator(context, android.R.anim.linear_interpolator)
        }
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // While refreshing, drag offsets must not disturb the spinning circle.
        if (mState == RefreshState.Refreshing) {
            return
        }
        if (mShowBezierWave) {
            mHeadHeight = Math.min(offset, height)
            mWaveHeight = Math.max(0, offset - height)
            postInvalidate()
        }
        if (isDragging && !mFinished) {
            if (mState != RefreshState.Refreshing) {
                // Example with height 200 and offset 300: dragPercent 1, adjustedPercent 1,
                // tensionSlingshotPercent 0.5, tensionPercent 0.21875, trim 0 to 0.8, arrow scale
                // 1, rotation 0.29375, which is about 105.75 degrees.
                val originalDragPercent = 1f * offset / height
                val dragPercent = Math.min(1f, Math.abs(originalDragPercent))
                val extraOS = Math.abs(offset) - height
                val pow = dragPercent - .4.toDouble()
                val adjustedPercent = max(pow, 0.0).toFloat() * 5 / 3
                val slingshotDist = 2f * height
                val tensionSlingshotPercent =
                    max(0f, min(extraOS.toFloat(), slingshotDist) / height)
                val tensionPercent =
                    ((tensionSlingshotPercent / 4 - (tensionSlingshotPercent / 4).toDouble().pow(2.0)).toFloat()) * 2f
                val strokeStart = adjustedPercent * .8f
                mProgress.showArrow(true)
                mProgress.setStartEndTrim(0f, min(.8f, strokeStart))
                mProgress.setArrowScale(min(1f, adjustedPercent))
                val rotation = (-0.25f + .4f * adjustedPercent + tensionPercent * 2f) * .5f
                mCircleView.rotation = rotation * 360
            }
            // With a diameter of 120, offset 60 gives targetY 90, so the circle moves by 60.
            // Offset 300 gives targetY 210, so it lags at 210.
            val targetY = mCircleDiameter / 2f + offset / 2f
            val circle = mCircleView
            offsetTotal += Math.min(offset.toFloat(), targetY) - offsetTotal
            circle.also {
                it.translationY = offsetTotal
                // The circle is fully opaque once offset reaches a quarter of the diameter.
                it.alpha = min(1f, offset * 4f / mCircleDiameter)
            }
        }
    }
}
