package com.garmedex.aivideo.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.getDp

/** Gap between the account cards of the publish panel's horizontal list. */
class AuthItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = getDp(8)
    }
}
