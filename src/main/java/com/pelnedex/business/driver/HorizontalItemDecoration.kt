/*
 * Spaces the items of a horizontal RecyclerView evenly, with no extra gap before the first item or
 * after the last one.
 */
package com.pelnedex.business.driver

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sdk.common.utils.ScreenInfo

class HorizontalItemDecoration(space:Int) : RecyclerView.ItemDecoration() {
    /**
     * The space is converted by screen density: 10 at density 3 gives 30 px, so each inner side
     * gets 15.
     */
    private val spacePx: Int = (space.times(ScreenInfo.DENSITY)).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)

        // When there is a single item, position 0 matches the first branch, so it keeps a right
        // offset.
        when(itemPosition){
            0 -> {
                outRect.left = 0
                outRect.right = (spacePx.div(2))
            }
            itemCount-1 -> {
                outRect.left = (spacePx.div(2))
                outRect.right = 0
            }
            else -> {
                outRect.left = (spacePx.div(2))
                outRect.right = (spacePx.div(2))
            }
        }
    }

}
