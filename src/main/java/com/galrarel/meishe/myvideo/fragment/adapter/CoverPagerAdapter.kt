/*
 * Backs a ViewPager2 with a prepared fragment list, giving one page for each entry.
 */
package com.galrarel.meishe.myvideo.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CoverPagerAdapter(
    val list: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = list.size
    /**
     * Returns the existing instance from list, so every page index maps directly to its list slot.
     */
    override fun createFragment(position: Int): Fragment = list[position]
}
