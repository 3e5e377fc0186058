/*
 * Adds spacing around the items of a RecyclerView grid. Each item's horizontal share of the
 * spacing comes from its column, and its top inset depends on whether it sits in the first row.
 * The flags choose whether the outer edges and the first row's top get spacing too.
 */
package com.garmedex.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    val spacing: Int,
    val includeEdge: Boolean,
    val includeFirstLineTop: Boolean
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The column comes from the adapter position modulo spanCount. This assumes every item
        // spans a single column.
        val column = position % spanCount

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right of 30/10, 20/20
            // and 10/30. Every gap and both outer edges therefore come to 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
        } else {
            // With the same numbers, the columns get 0/20, 10/10 and 20/0. Inner gaps are 30 and
            // the outer edges stay flush.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
        }

        // Positions below spanCount form the first row. They only get top spacing when
        // includeFirstLineTop is set.
        if (position < spanCount) {
            if (includeFirstLineTop) {
                outRect.top = spacing
            } else {
                outRect.top = 0
            }
        } else {
            outRect.top = spacing
        }
    }
}
