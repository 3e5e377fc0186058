/*
 * Shows sound categories as tabs above a ViewPager2 whose pages come from a SoundFragmentAdapter.
 * initView wires the pager to the adapter, and initData asks the view model for categories and
 * then observes its LiveData. Each non-null emission replaces the adapter data and rebuilds the
 * TabLayoutMediator, so tab titles always follow the latest list. The current mediator is kept in
 * a field so it can be detached on the next rebuild and in onDestroy.
 */
package com.pelnedex.business.view.audio_effect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.pelnedex.business.bean.function.SoundCategory
import com.pelnedex.business.viewmodel.SoundEffectViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.business.databinding.FragmentSoundEffectCategoryBinding
import com.sdk.common.ui.BaseVBFragment

/**
 * Built through newInstance().
 */
class SoundEffectVPFragment constructor() :
    BaseVBFragment<FragmentSoundEffectCategoryBinding, SoundEffectViewModel>() {

    private var mMediator: TabLayoutMediator? = null
    private val mFragmentAdapter: SoundFragmentAdapter by lazy {
        SoundFragmentAdapter(fragment = this)
    }

    override fun bindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSoundEffectCategoryBinding {
        return FragmentSoundEffectCategoryBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        mBinding.vSound.apply {
            // -1 is ViewPager2's default offscreen limit, which leaves page retention to the
            // RecyclerView inside the pager.
            offscreenPageLimit = -1
            adapter = mFragmentAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {}
            })
        }
    }

    override fun initData() {
        mViewModel.getSoundCategories()
        // Null emissions return early, so the current tabs and pages stay as they are.
        mViewModel.mCategoriesLiveData.observe(this, Observer {
            setTabData(categories = it ?: return@Observer)
        })
    }

    private fun setTabData(categories: List<SoundCategory>) {
        mFragmentAdapter.replaceData(categories)
        // The old mediator is detached first so that only one mediator keeps syncing the tab
        // layout with the pager.
        mMediator?.detach()
        // The tab-title lambda captures this call's list, so titles are taken from the same data
        // given to the adapter.
        mMediator = TabLayoutMediator(mBinding.tabMenu, mBinding.vSound) { tab, curPosition ->
            tab.text = categories[curPosition].name
        }.apply {
            attach()
        }
    }

    override fun onDestroy() {
        mMediator?.detach()
        super.onDestroy()
    }

    companion object {
        fun newInstance(): SoundEffectVPFragment {
            return SoundEffectVPFragment()
        }
    }


}
