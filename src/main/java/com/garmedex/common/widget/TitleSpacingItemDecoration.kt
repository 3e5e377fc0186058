/*
 * An item decoration for grouped lists. It adds a gap of spacing above each adapter position that
 * checkIsTopPinyin marks. It then draws the text from getTopPinyin centred vertically in that gap.
 * If checkIsTopPinyin is null, there is no gap and no text.
 */
package com.garmedex.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.getDp
import com.scwang.smart.refresh.layout.util.SmartUtil

class TitleSpacingItemDecoration : RecyclerView.ItemDecoration {
    constructor() {}
    constructor(spacing: Int) {
        // The argument is in dp. For example, 20 becomes 20 times the screen density in pixels.
        this.spacing = SmartUtil.dp2px(spacing.toFloat())
    }

    /**
     * In Kotlin this initializer runs before the secondary constructor body, so the value set in
     * the constructor wins. The no-arg constructor leaves it at 0.
     */
    private var spacing = 0

    var checkIsTopPinyin: ((Int) -> Boolean)? = null
    var getTopPinyin: ((Int) -> String)? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //获取当前的Title位置
        val position = parent.getChildAdapterPosition(view)
        // For a view being removed, position can be RecyclerView.NO_POSITION (-1), and it is
        // passed to the callback unchanged.
        if (checkIsTopPinyin?.invoke(position) == true) {
            outRect.top = spacing
        }
    }

    /**
     * Offset from the gap's centre to the text baseline. It is computed once in onDraw; 0 means
     * not yet computed.
     */
    var distance = 0.0f

    val mSelectTextPaint by lazy {
        TextPaint().apply {
            color = Color.parseColor("#66ffffff")
            textSize = UiUtils.sp2px(12f).toFloat()
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
        }
    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        //获取RecyclerView上面的所有子控件
        val childCount = parent.childCount
        // For example, with ascent -11 and descent 3: 14/2 - 3 = 4. Putting the baseline 4px below
        // the centre centres the glyphs vertically.
        if (distance == 0f) {
            distance =
                (mSelectTextPaint.getFontMetrics().descent - mSelectTextPaint.getFontMetrics().ascent) / 2 - mSelectTextPaint.getFontMetrics().descent
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            //获取当前的Title位置
            val position = parent.getChildAdapterPosition(child)
            if (checkIsTopPinyin?.invoke(position) == true) {
                //获取分类标题
                val letter = getTopPinyin?.invoke(position)
                // The gap runs from child.top - spacing to child.top. With top 100 and spacing 40,
                // the centre is 80, and the baseline is 80 + distance.
                val y = (child.top - spacing + child.top) / 2 + distance
                // x is fixed at 16dp. A missing getTopPinyin draws an empty string.
                c.drawText(letter ?: "", 16.getDp().toFloat(), y.toFloat(), mSelectTextPaint)
            }
        }
    }
}
