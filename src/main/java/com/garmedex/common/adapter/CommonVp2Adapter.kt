/*
 * Feeds ViewPager2 a fixed list of fragments, one page per entry, with the page count taken from
 * the list size.
 */
package com.garmedex.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonVp2Adapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance itself rather than building a new fragment.
        return mFragmentList[position]
    }
}
