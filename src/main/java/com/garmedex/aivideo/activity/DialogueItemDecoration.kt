package com.garmedex.aivideo.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.getDp

/** Space between the rows of a dialogue list. */
class DialogueItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = getDp(12)
    }
}
