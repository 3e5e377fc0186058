/*
 * Backs ViewPager2 with a replaceable fragment list. setFragmentList swaps the contents and
 * notifies the adapter. Item ids come from each fragment's hashCode, so FragmentStateAdapter can
 * tell which pages still exist after a change.
 */
package com.garmedex.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

//通用VP Adapter
open class ViewPagerAdapter(
    val supportFragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(supportFragmentManager, lifecycle) {
    public val fragmentList: MutableList<Fragment> =
        mutableListOf()

    constructor(
        supportFragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragmentNewList: List<Fragment>
    ) : this(supportFragmentManager, lifecycle) {
        fragmentList.clear()
        fragmentList.addAll(fragmentNewList)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        // Must agree with containsItem. A fragment kept in the list keeps its id, while a new
        // instance gets a different id, so the old page is removed.
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }

    fun setFragmentList(fragmentNewList: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(fragmentNewList)
        notifyDataSetChanged()
    }
}
