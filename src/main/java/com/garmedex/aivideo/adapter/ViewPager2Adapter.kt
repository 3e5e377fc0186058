/*
 * Serves ViewPager2 pages from a list of ready-made fragments, given at construction or swapped in
 * by setFragmentList. Page count, page creation and item ids all read fragmentList, so it must be
 * replaced before the pager asks for pages again.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class ViewPager2Adapter : FragmentStateAdapter {

    val supportFragmentManager: FragmentManager
    val fragmentList: MutableList<Fragment> = ArrayList()

    constructor(supportFragmentManager: FragmentManager, lifecycle: Lifecycle) : super(supportFragmentManager, lifecycle) {
        this.supportFragmentManager = supportFragmentManager
    }

    constructor(
        supportFragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragmentNewList: List<Fragment>,
    ) : this(supportFragmentManager, lifecycle) {
        fragmentList.clear();
        fragmentList.addAll(fragmentNewList)
    }

    override fun getItemCount(): Int {
        return fragmentList.size;
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position];
    }

    override fun getItemId(position: Int): Long {
        // An id is the fragment's hashCode widened to Long, and containsItem derives it the same
        // way, so both must change together.
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }

    fun setFragmentList(fragmentNewList: List<Fragment>) {
        fragmentList.clear();
        fragmentList.addAll(fragmentNewList)
        // A full refresh lets the adapter drop any fragments whose ids containsItem no longer
        // finds in the new list.
        notifyDataSetChanged();
    }

}
