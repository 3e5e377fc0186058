/*
 * Serves ViewPager2 pages from a list of ready-made fragments: the page count is the list size,
 * and each position returns its entry.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommentReplyPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
        private val mFragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = mFragmentList.size

    /**
     * Returns the instance held in the list instead of creating a new fragment on each call.
     */
    override fun createFragment(position: Int): Fragment = mFragmentList[position]
}
