/*
 * Supplies ViewPager2 with one page per AftDeviceGuideBean in the given list.
 */
package com.garmedex.smootcore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garmedex.smootcore.bean.AftDeviceGuideBean
import com.garmedex.smootcore.fragment.AftGuideContentFragment

class AftGuideAdapter(private val list: List<AftDeviceGuideBean>, fragmentManager: FragmentManager,
                      lifecycle: Lifecycle)  : FragmentStateAdapter(fragmentManager, lifecycle){

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Builds a new content fragment from the bean at this position each time the pager requests
     * one.
     */
    override fun createFragment(position: Int): Fragment {
        val item = list[position]
        return AftGuideContentFragment.createInstance(item)
    }
}
