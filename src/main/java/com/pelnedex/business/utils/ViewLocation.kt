package com.pelnedex.business.utils

import android.graphics.RectF
import android.view.View

/**
 * The view's bounds on the screen (for placing guide highlights over it).
 */
fun View.getViewLocation(): RectF {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return RectF(
        location[0].toFloat(), location[1].toFloat(),
        (location[0] + width).toFloat(), (location[1] + height).toFloat()
    )
}
