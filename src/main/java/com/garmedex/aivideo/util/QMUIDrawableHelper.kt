package com.garmedex.aivideo.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Bitmaps drawn from views, for saving a certificate or a rank card as an image. */
object QMUIDrawableHelper {

    /** The view drawn at its laid-out size; null when it has no size yet. */
    @JvmStatic
    fun createBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** top above bottom in one bitmap as wide as the wider of the two. */
    @JvmStatic
    fun mergeBitmap(top: Bitmap, bottom: Bitmap): Bitmap {
        val merged = Bitmap.createBitmap(maxOf(top.width, bottom.width), top.height + bottom.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(merged)
        canvas.drawBitmap(top, 0f, 0f, null)
        canvas.drawBitmap(bottom, 0f, top.height.toFloat(), null)
        return merged
    }
}
