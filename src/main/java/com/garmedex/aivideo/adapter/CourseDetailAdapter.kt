/*
 * Feeds a ViewPager with three fixed tabs and their titles. The page count comes from the tabs,
 * not the fragment list, so fragments needs at least three entries or getItem fails. Only the
 * current fragment is resumed.
 */
package com.garmedex.aivideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CourseDetailAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built on first use and shared by getCount and getPageTitle.
     */
    private val tabs: List<String> by lazy {
        listOf("简介", "目录", "互动")
    }

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = tabs[position]
}
