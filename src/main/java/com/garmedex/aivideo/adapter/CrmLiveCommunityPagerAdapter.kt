/*
 * Serves a fixed, caller-supplied list of fragments to a ViewPager2: the page count is the list
 * size, and each position returns the existing fragment instance at that index instead of building
 * a new one.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CrmLiveCommunityPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val mFragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }
}
