package com.garmedex.common.driver

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.getDp

/** Horizontal list spacing: [spaceDp] dp after every item but the last. */
class ItemDecorationH(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.right = if (position in 0 until last) spaceDp.getDp() else 0
    }
}
