/*
 * Serves a fixed fragment list as titled pages, taking titles and page count from tabArray, so
 * fragmentList needs at least as many entries as tabArray.
 */
package com.pelnedex.business.cover

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CompoundViewPagerAdapter(
    val supportFragmentManager: FragmentManager,
    val tabArray: ArrayList<String>,
    val fragmentList: List<Fragment>
) : FragmentPagerAdapter(supportFragmentManager, 1) {
    override fun getPageTitle(position: Int): CharSequence? {
        return tabArray.get(position)
    }

    override fun getCount(): Int {
        return tabArray.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList.get(position)
    }

}
