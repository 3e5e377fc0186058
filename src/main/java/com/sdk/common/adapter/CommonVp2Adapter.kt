/*
 * Feeds a ViewPager2 from a fixed list of prebuilt fragments: the page count is the list size, and
 * page n is the fragment at index n.
 */
package com.sdk.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonVp2Adapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragmentList: List<Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    /**
     * Returns the existing instance rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }
}
