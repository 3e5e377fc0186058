package com.pelnedex.business.view.audio_effect

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelnedex.business.bean.function.SoundCategory

class SoundFragmentAdapter(var data: List<SoundCategory> = ArrayList(), fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    private val mCacheFragment: MutableMap<String, Fragment> = mutableMapOf()

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        if (data.isEmpty()) return SoundEffectChildFragment.newInstance().apply { mCategoryId = "0" }
        val key = data[position].id
        // The pager asks again for a page it dropped, and each call must get a new fragment; the
        // map keeps the latest one made for each category id.
        return SoundEffectChildFragment.newInstance().apply {
            mCategoryId = key
        }.also {
            mCacheFragment[key] = it
        }
    }

    /**
     * Category ids must be numeric strings, otherwise toLong() throws.
     */
    override fun getItemId(position: Int): Long = data[position].id.toLong()

    /**
     * Must match getItemId so pages whose ids survive replaceData are kept.
     */
    override fun containsItem(itemId: Long): Boolean {
        return data.any { it.id.toLong() == itemId }
    }

    fun replaceData(data: List<SoundCategory>) {
        this.data = data
        notifyDataSetChanged()
    }
}
