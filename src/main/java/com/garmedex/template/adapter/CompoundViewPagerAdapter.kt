/*
 * Feeds a ViewPager with one fragment per tab, pairing tabArray[i] as the title with
 * fragmentList[i] as the page; only the visible page is resumed.
 */
package com.garmedex.template.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CompoundViewPagerAdapter(

    val supportFragmentManager: FragmentManager,
    val tabArray:ArrayList<String>,
    val fragmentList:List<Fragment>,

): FragmentPagerAdapter(supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence {
        return tabArray[position]
    }

    /**
     * The page count follows tabArray, so fragmentList needs at least as many entries.
     */
    override fun getCount(): Int {
        return tabArray.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
