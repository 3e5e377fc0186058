/*
 * Highlights a live View. Each rectF call reads the view's bounds through getLocation for the
 * given parent and builds a new RectF, so the region follows where the view currently is. Padding
 * enlarges both the rectangle and the radius.
 */
package com.pelrevia.guide.highlight

import android.graphics.RectF
import android.view.View
import com.pelrevia.guide.ext.getLocation
import kotlin.math.max

class HighlightView(private val view: View, private val shape: IHighlight.Shape, private val round: Int, private val padding: Int) : IHighlight {
    override fun shape(): IHighlight.Shape = shape

    override fun rectF(parent: View): RectF {
        val result = RectF()
        val rect = view.getLocation(parent)
        result.left = rect.left.toFloat() - padding
        result.top = rect.top.toFloat() - padding
        result.right = rect.right.toFloat() + padding
        result.bottom = rect.bottom.toFloat() + padding
        return result
    }
    override fun radius(): Float {
        // The radius uses half the longer side plus padding, so a 100x40 view with padding 8 gives
        // 58.
        return max(view.width / 2.0f, view.height / 2.0f) + padding
    }

    override fun round(): Int {
        return round
    }
}
