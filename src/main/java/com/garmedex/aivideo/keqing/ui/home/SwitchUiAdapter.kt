/*
 * Pages come from KeQingPPLKFragment: tabsIntroduce sets the page count and introduceFragments
 * supplies each prebuilt page.
 */
package com.garmedex.aivideo.keqing.ui.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SwitchUiAdapter(private val fragment: KeQingPPLKFragment) : FragmentStateAdapter(
        fragment) {
    override fun getItemCount(): Int = fragment.tabsIntroduce.size

    /**
     * Needs introduceFragments at least as long as tabsIntroduce.
     */
    override fun createFragment(position: Int): Fragment =
            fragment.introduceFragments[position]
}
