/*
 * Gives a one-dip scroll step in pixels and turns a pixel distance into time.
 */
package com.pelnedex.business.audio

import android.content.Context

import com.sdk.common.utils.ScreenUtils

fun getDiffScrollX(context: Context): Int {
    return ScreenUtils.dip2px(context, 1F)
}

fun getDiffTime(diffDistance: Int,pixelPerMicrosecond :Double) : Long {
    // For example, 0.5 pixels per microsecond and 10 pixels give 20.
    return (1 / pixelPerMicrosecond * diffDistance).toLong()
}
