/*
 * Feeds a fixed list of already-built fragments to a ViewPager2, with one page per list entry.
 */
package com.galrarel.meishe.myvideo.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CompoundCaptionPagerAdapter(
    val list: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = list.size
    /**
     * Returns the stored fragment at this position instead of constructing a new one, so the page
     * count always matches list.size.
     */
    override fun createFragment(position: Int): Fragment = list[position]
}
