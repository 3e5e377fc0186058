/*
 * Feeds a ViewPager2 from a fixed list of fragments that the caller passes in. The page count is
 * the list size, and each position returns the prebuilt fragment instance at that index.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CrmCommunityPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragmentList: List<Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

}
