/*
 * Backs a ViewPager2 hosted inside a fragment with a replaceable list of ready-made fragment
 * instances. getItemId and containsItem both key on each fragment's hash code. After
 * setFragmentList swaps the list, that lets the pager recognise and drop pages whose fragments are
 * gone.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ShootCarAdapter(activity: Fragment) :
    FragmentStateAdapter(activity) {

    val fragmentList: MutableList<Fragment> = mutableListOf()

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }

    /**
     * Clears and refills the existing list, so fragmentList stays the same object, then refreshes
     * every page.
     */
    fun setFragmentList(fragmentList: List<Fragment>) {
        this.fragmentList.clear()
        this.fragmentList.addAll(fragmentList)
        notifyDataSetChanged()
    }
}
