/*
 * Backs a tabbed ViewPager with a fixed fragment list, titling each page from tabArray at the same
 * index, and only the current fragment is resumed. Page count comes from tabArray, so fragmentList
 * needs at least as many entries.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garmedex.aivideo.fragment.FansInteractiveRankFragment

class ViewPagerAdapter(
    val supportFragmentManager: FragmentManager,
    val tabArray: ArrayList<String>,
    val fragmentList: List<Fragment>
) : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence? {
        return tabArray[position]
    }

    override fun getCount(): Int {
        return tabArray.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Every fragment in the list must be a FansInteractiveRankFragment, or the cast throws.
     */
    fun changeDateSortWay(type: Int) {
        for (temp in fragmentList) {
            val bodyItem = temp as FansInteractiveRankFragment
            bodyItem.changeDateSortWay(type)
        }
    }
}
