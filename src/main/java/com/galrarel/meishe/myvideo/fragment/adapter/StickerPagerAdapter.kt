package com.galrarel.meishe.myvideo.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StickerPagerAdapter(
    val list: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = list.size
    /**
     * The fragment instance held in list is handed out as is; pages follow list order.
     */
    override fun createFragment(position: Int): Fragment = list[position]
}
