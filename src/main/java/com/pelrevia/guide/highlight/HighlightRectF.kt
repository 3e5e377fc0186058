/*
 * Wraps a fixed RectF as a highlight: rectF ignores the parent and returns the same instance every
 * time.
 */
package com.pelrevia.guide.highlight

import android.graphics.RectF
import android.view.View
import kotlin.math.min

class HighlightRectF(private val rectF: RectF, private val shape: IHighlight.Shape, private val round: Int) : IHighlight {
    override fun shape(): IHighlight.Shape = shape

    override fun rectF(parent: View): RectF = rectF
    /**
     * The radius is half the shorter side, so a 100x40 rect gives 20.
     */
    override fun radius(): Float = min(rectF.width() / 2.0f, rectF.height() / 2.0f)

    override fun round(): Int = round
}
