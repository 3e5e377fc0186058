/*
 * Draws a "<value>x" label above each long tick that is currently laid out, for example "2.0x" for
 * 2f. The label is centred on its tick and shown in yellow when currentZoom matches that tick. A
 * caller sets currentZoom. The labels are drawn in onDrawOver, so they appear over the items.
 */
package lanrorex.fhl_library.camera_cv.view

import lanrorex.fhl_library.camera_cv.util.Utils
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class CVZoomTextDecoration : RecyclerView.ItemDecoration() {
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            textSize = 40f
        }
    }
    private val textBottom by lazy {
        Utils.dp2px(8f)
    }
    var currentZoom = 1f

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val layout = parent.adapter as? CVZoomAdapter
        val mLayoutManager = parent.layoutManager as? LinearLayoutManager
        // Nothing is drawn unless the adapter is a CVZoomAdapter and the layout manager is linear.
        if (layout == null || mLayoutManager == null) {
            return
        }
        val count = layout.dataList.size
        for (i in 0 until count) {
            val item = layout.dataList[i]
            if (!item.isLong) {
                continue
            }
            val v = mLayoutManager.findViewByPosition(i) ?: continue
            val text = "${item.value}x"
            val width = paint.measureText(text)
            // Both values are truncated to tenths. For example, 2.05 gives 20 and matches the 2.0
            // tick, while 1.99 gives 19 and does not.
            if ((currentZoom * 10).toInt() == (item.value * 10).toInt()) {
                paint.color = Color.parseColor("#FED01B")
            } else {
                paint.color = Color.WHITE
            }
            var mX = v.left.toFloat()
            // Shifting left by half the width difference centres the text. With left 100, tick
            // width 4 and text width 40, the text starts at 82 and its centre is 102, the tick's
            // centre.
            mX -= (width - v.width) / 2
            val mY = v.top - textBottom
            c.drawText(text, 0, text.length, mX, mY, paint)
        }
    }
}
