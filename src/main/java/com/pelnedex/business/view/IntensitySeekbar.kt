/*
 * A seek bar that places its thumb drawable by hand. init centres the thumb's bounds on the
 * origin, and each onDraw moves those bounds to follow progress before the base class draws.
 * onMeasure adds room for the thumb's height. setCanOption swaps between enabled and disabled
 * thumb images and resets progress to zero when disabling.
 */
package com.pelnedex.business.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View.MeasureSpec

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar

import com.sdk.business.R

class IntensitySeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {
        // Runs once at construction and gives the current thumb bounds of its own intrinsic size,
        // centred on (0,0), before any layout happens.
        thumb = getThumbDrawableWithIntrinsicBounds()
    }

    /**
     * The measured height adds both paddings and the thumb's intrinsic height on top of
     * the size in heightMeasureSpec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: paddingTop 4, spec size 40, paddingBottom 4 and thumb height 20 give a measured
        // height of 68. The width is the spec size whatever the spec mode.
        val height = paddingTop + MeasureSpec.getSize(heightMeasureSpec) + paddingBottom + thumb.intrinsicHeight
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        // The bounds must be updated before super.onDraw, because the base class draws the thumb
        // using whatever bounds it holds.
        drawThumb(canvas)
        super.onDraw(canvas)
    }

    private fun drawThumb(canvas: Canvas) {
        val thumb = this.thumb
        val drawableWidth = thumb.intrinsicWidth
        val drawableHeight = thumb.intrinsicHeight
        // Left edge as the progress fraction of the padded track width. Example: progress 50, max
        // 100, width 220 and paddings 10 each give 0.5 × 200 = 100.
        val thumbLeft = (progress / max.toFloat()) * (this.width - paddingLeft - paddingRight)
        // The top is the vertical centre minus the bottom padding. The bounds are set here before
        // super.onDraw runs and draws the thumb.
        val thumbTop = this.height / 2 - paddingBottom
        thumb.setBounds(
            (thumbLeft).toInt(),
            thumbTop,
            (thumbLeft + drawableWidth).toInt(),
            thumbTop + drawableHeight
        )
    }

    private fun getThumbDrawableWithIntrinsicBounds(): Drawable {
        val drawable = this.thumb
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        drawable.setBounds(-w / 2, -h / 2, w / 2, h / 2)
        return drawable
    }

    fun setCanOption(can: Boolean) {
        // Returns early when the state is unchanged, so the drawable is not reloaded and progress
        // is not reset.
        if (isEnabled == can) return
        isEnabled = can
        // The newly loaded drawable gets its bounds from drawThumb on the next onDraw, which
        // invalidate below triggers.
        thumb = if (can) {
            AppCompatResources.getDrawable(context, R.mipmap.icon_thumb)
        } else {
            AppCompatResources.getDrawable(context, R.mipmap.icon_thumb_disable)
        }
        if (!can) {
            progress = 0
        }
        invalidate()
    }
}
