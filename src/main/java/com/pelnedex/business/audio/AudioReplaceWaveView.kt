/*
 * Sizes a waveform view so that its measured width spans the horizontal range between two parent
 * coordinates, while keeping the height the superclass measured. Changing either bound, directly
 * or through updateParentX, requests a new layout so onMeasure picks up the new width.
 */
package com.pelnedex.business.audio

import android.content.Context
import android.util.AttributeSet

import com.meicam.sdk.NvsWaveformView

class AudioReplaceWaveView : NvsWaveformView {
    var startPatentX = 0
        set(value) {
            field = value
            requestLayout()
        }
    var endParentX = 0
        set(value) {
            field = value
            requestLayout()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun updateParentX(startX: Int, endX: Int) {
        if (startX != startPatentX || endX != endParentX) {
            startPatentX = startX
            endParentX = endX
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(waveWidth, measuredHeight)
    }

    /**
     * The width is the gap between the bounds, or 0 when the end is not past the start; for
     * example, start 100 and end 340 give 240.
     */
    private val waveWidth: Int
        get() =
            if (endParentX > startPatentX) endParentX - startPatentX else 0
}
