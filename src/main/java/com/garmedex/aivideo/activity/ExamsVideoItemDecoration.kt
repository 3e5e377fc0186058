package com.garmedex.aivideo.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.dp

/** Space around the exam task cards: 16dp at the sides, 12dp between cards. */
internal class ExamsVideoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = 16.dp
        outRect.right = 16.dp
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) 12.dp else 0
        outRect.bottom = 12.dp
    }
}
