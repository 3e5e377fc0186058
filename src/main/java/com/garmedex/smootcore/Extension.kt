package com.garmedex.smootcore

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px with the display's density.
 */
fun dp2px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

fun dp2px(dp: Int): Float = dp2px(dp.toFloat())

@JvmName("dp2pxOf")
fun Float.dp2px(): Float = dp2px(this)
