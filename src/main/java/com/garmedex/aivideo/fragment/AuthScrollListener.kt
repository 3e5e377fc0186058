package com.garmedex.aivideo.fragment

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * After the user lets go ([isScrolling] set by the touch listener), the account list settles at
 * whichever end is nearer.
 */
class AuthScrollListener(private val isScrolling: Ref.BooleanRef, private val fragment: PublishAuthFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !isScrolling.element) return
        isScrolling.element = false
        val range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
        val offset = recyclerView.computeHorizontalScrollOffset()
        if (range <= 0 || offset == 0 || offset == range) return
        recyclerView.smoothScrollBy(if (offset * 2 < range) -fragment.scrollX else fragment.scrollX, 0)
    }
}
