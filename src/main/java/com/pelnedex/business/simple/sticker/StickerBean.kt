/*
 * Holds a sticker's current timing, scale, rotation, translation and opacity next to the values it
 * started with, so edits can be compared with those values or reset to them; both opacities
 * default to 1.
 */
package com.pelnedex.business.simple.sticker

import android.graphics.PointF

data class StickerBean(
        val id: Int,
        var inPoint: Long,
        var outPoint: Long,
        var scale: Float,
        var rotate: Float,
        var translation: PointF,
        var opacity: Float = 1f,
        val originalInPoint: Long,
        val originOutPoint: Long,
        val originalScale: Float,
        val originalRotate: Float,
        var originTranslation: PointF,
        var originOpacity: Float = 1f
)
