/*
 * Draws a single drawable that animates between a starting rectangle and a target box that fills
 * the view's width and is centred vertically. setDrawableWithRect stores the drawable and the
 * starting rect, then computes the target box after layout. startToBig and startToSmall drive
 * actionScale through an ObjectAnimator. onDraw uses that scale to blend the bounds between the
 * two boxes, and each new value is reported to changeCompleteListener together with the direction.
 * changeOffset shifts the target box, so the end position can follow an outside movement.
 */
package com.garmedex.video_photo_preview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

class PhotoStartChangeView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var drawable: Drawable? = null

    /**
     * The drawable defaults to the placeholder cover; postRun runs only after the target box is
     * known, so it is the place to start an animation.
     */
    fun setDrawableWithRect(drawable: Drawable? = ContextCompat.getDrawable(context, com.garmedex.common.R.mipmap.placeholder_cover_1v1), rect: Rect?, postRun: (() -> Unit)? = null) {
        this.drawable = drawable
        this.rect = rect
        getDrawableSize(postRun)
    }

    // Animated through ObjectAnimator by the property name "actionScale"
    var actionScale: Float = 0f
        set(value) {
            field = value
            // Fires on every animation frame with the current value, not just when the animation
            // ends.
            changeCompleteListener?.invoke(changeBig, field)
            invalidate()
        }

    private var rect: Rect? = null
    var changeCompleteListener: ((changeBig: Boolean, actionValue: Float) -> Unit)? = null


    var getSize = false
    var bLeft = 0f
    var bTop = 0f
    var bRight = 0f
    var bBottom = 0f

    private var changeBig = true

    private fun getDrawableSize(postRun: (() -> Unit)? = null) {
        // Deferred with post so width and height are read after layout rather than as zero;
        // getSize marks that the box has been computed.
        post {
            getSize = true
            val bWidth = drawable?.intrinsicWidth ?: 0
            val bHeight = drawable?.intrinsicHeight ?: 0
            // Scales the drawable to the view width keeping its aspect ratio: a 1000x500 drawable
            // in a 1080x1920 view gives realHeight 540, so bTop is 690 and bBottom is 1230.
            val realHeight = bHeight / (bWidth / width.toFloat())
            val halfHeight = height / 2f
            val halfBHeight = realHeight / 2f
            bTop = halfHeight - halfBHeight
            bLeft = 0f
            bRight = width.toFloat()
            bBottom = halfHeight + halfBHeight
            postRun?.invoke()
        }
    }

    fun startToBig() {
        changeBig = true
        startToBigAnimation()
    }

    fun startToSmall() {
        changeBig = false
        startToSmallAnimation()
    }

    /**
     * Moves all four edges by the same amount, so the box keeps its size; note the parameter order
     * is top, then left.
     */
    fun changeOffset(top: Int, left: Int) {
        bTop += top
        bLeft += left
        bRight += left
        bBottom += top
        invalidate()
    }

    private var drawableChangeAnimatorScale: ValueAnimator? = null

    private fun startToBigAnimation() {
        if (drawableChangeAnimatorScale == null) {
            // The animator is created and started only on the first call; later calls only set
            // changeBig. The animation runs from 0.01 to 1 over 100 ms.
            drawableChangeAnimatorScale = ObjectAnimator.ofFloat(this, "actionScale", 0.01f, 1f)
            drawableChangeAnimatorScale?.apply {
                interpolator = DecelerateInterpolator()
                duration = 100
                start()
            }
        }
    }
    private var drawableChangeSmallAnimatorScale: ValueAnimator? = null

    private fun startToSmallAnimation() {
        if (drawableChangeSmallAnimatorScale == null) {
            // Like the grow animation, this starts only once; it runs from 0.999 down to 0, ending
            // back at the starting rect.
            drawableChangeSmallAnimatorScale = ObjectAnimator.ofFloat(this, "actionScale", 0.999f, 0f)
            drawableChangeSmallAnimatorScale?.apply {
                interpolator = AccelerateInterpolator()
                duration = 100
                start()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null) {
            return
        }

        val realDrawLeft = bLeft.toInt()
        val realDrawTop = bTop.toInt()
        val realDrawRight = bRight.toInt()
        val realDrawLBottom = bBottom.toInt()

        // With no rect, the drawable is drawn with whatever bounds it already had.
        rect?.apply {
            val actionLeft = this.left
            val actionTop = this.top
            val actionRight = this.right
            val actionBottom = this.bottom
            drawable?.apply {
                val actionScale = actionScale
                // Each edge is blended linearly from the rect toward the target: with rect left
                // 100, target left 0 and actionScale 0.5, the left edge is 100 + (0 - 100) * 0.5 =
                // 50.
                setBounds(actionLeft + ((realDrawLeft - actionLeft) * actionScale).toInt(),
                    actionTop + ((realDrawTop - actionTop) * actionScale).toInt(),
                    actionRight + ((realDrawRight - actionRight) * actionScale).toInt(),
                    actionBottom + ((realDrawLBottom - actionBottom) * actionScale).toInt())
            }
        }
        drawable?.draw(canvas)

    }
}
