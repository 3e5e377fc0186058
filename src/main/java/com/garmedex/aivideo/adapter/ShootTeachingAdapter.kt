/*
 * Backs a ViewPager2 hosted by an activity with a replaceable list of prepared fragment instances.
 * Page ids are fragment hash codes, and containsItem checks against those same ids. After
 * setFragmentList replaces the contents, the pager can tell which old pages no longer exist and
 * release them.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ShootTeachingAdapter(activity: FragmentActivity) :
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
     * Mutates the existing list instead of reassigning it, then notifies a full data change.
     */
    fun setFragmentList(fragmentList: List<Fragment>) {
        this.fragmentList.clear()
        this.fragmentList.addAll(fragmentList)
        notifyDataSetChanged()
    }
}
