/*
 * Draws the normal image, then paints a drawable resource over it, stretched across the whole
 * canvas, so every image gets the same overlay.
 */
package com.garmedex.aivideo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R

class MaskImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var bg: Drawable? = null

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            canvas.save()

            // Loaded on the first draw and cached in bg, so later frames reuse the same drawable.
            if(bg == null) {
                bg = ContextCompat.getDrawable(context, R.drawable.shape_bg_material_item_text_bg)
            }
            // Bounds are set again on every draw so the overlay follows the current canvas size.
            bg?.setBounds(0, 0, canvas.width, canvas.height)
            bg?.draw(canvas)

            canvas.restore()
        }
    }
}
