/*
 * Shows caption effect categories as tabs over a ViewPager2, one page per entry of data, each page
 * a MaterialFragment listing that category's effects. initView installs the page adapter. initData
 * then attaches a TabLayoutMediator that labels each tab with its type_name. Attaching needs the
 * adapter already in place, so initView has to run first. Pages read the public fields only when
 * they are built, so callers fill them after newInstance and before pages are created. onDestroy
 * detaches the mediator.
 */
package com.pelnedex.business.view.material

import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.viewmodel.SoundEffectViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.business.R
import com.sdk.business.databinding.FragmentSoundEffectCategoryBinding
import com.sdk.common.BaseVBFragment

/**
 * desc   : 文字效果的 fragment
 */
class CustomCaptionFragment : BaseVBFragment<FragmentSoundEffectCategoryBinding, SoundEffectViewModel>() {

    /**
     * Preselected uuids, one per category family; selectId picks which of these a page receives.
     */
    var animInUuid: String? = null
    var animOutUuid: String? = null
    var animCombUuid: String? = null
    var richWordUuid: String? = null
    private var mediator: TabLayoutMediator? = null
    /**
     * Read on every getItemCount and createFragment call; pager position n and tab n both map to
     * data[n].
     */
    var data: List<AssetTypeBean> = ArrayList()
    var animatorDuration: Pair<Triple<Long, Long, Long>, Long> = Pair(Triple(0L, 0L, 0L), 0L)
    var parentName: String? = null
    var materialSelectListener: MaterialStateListener? = null

    companion object {

        const val TAG = "CustomCaptionFragment"

        /**
         * Instances come from here; callers set the public fields afterwards.
         */
        @JvmStatic
        fun newInstance(): CustomCaptionFragment {
            return CustomCaptionFragment()
        }
    }

    override fun bindingInflate(inflater: LayoutInflater, container: ViewGroup?): FragmentSoundEffectCategoryBinding {
        val binding = FragmentSoundEffectCategoryBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun initView() {
        Log.i(TAG, "initView: richwordUUid " + richWordUuid + "  animInUUid " + animInUuid + "  animOutUUid " + animOutUuid + "  animCombUUid  " + animCombUuid)
        mBinding.apply {
            tabMenu.setTabTextColors(resources.getColorStateList(R.color.selector_common_tab, requireContext().theme))
            vLine.visibility = View.GONE
            vSound.apply {
                // -1 is ViewPager2's default limit, which leaves offscreen page retention to the
                // underlying RecyclerView.
                offscreenPageLimit = -1
                adapter = object : FragmentStateAdapter(this@CustomCaptionFragment) {
                    override fun getItemCount(): Int {
                        return data.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        // A null effectBeanList gives an empty page rather than an exception. The
                        // listener, category name and preselected uuid are copied into the page
                        // when it is created, so later changes to these fields reach only pages
                        // created afterwards.
                        val fragment = MaterialFragment(data[position].effectBeanList ?: mutableListOf())
                        fragment.materialSelectListener = materialSelectListener
                        fragment.categoryName = parentName
                        fragment.selectUUid = selectId(data[position].type_name)
                        return fragment
                    }
                }
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        Log.i(TAG, "onPageSelected: current pos " + position)
                    }
                })
            }
        }

    }

    /**
     * Maps a tab's type_name to the uuid to preselect by testing substrings in order, so a name
     * containing both "花字" and "出动画" gets richWordUuid. For example, "入动画" returns animInUuid,
     * while a null name or one matching none falls through to animCombUuid.
     */
    fun selectId(categoryName: String?): String? {
        Log.i(TAG, "selectId: parent name " + categoryName)
        if (categoryName?.contains("花字") == true) {
            return richWordUuid
        } else if (categoryName?.contains("出动画") == true) {
            return animOutUuid
        } else if (categoryName?.contains("入动画") == true) {
            return animInUuid
        } else {
            return animCombUuid
        }
    }

    override fun initData() {
        // The trailing arguments are autoRefresh true, so tabs are rebuilt when the adapter
        // reports changes, and smoothScroll false, so tapping a tab jumps to its page without
        // animation.
        mediator = TabLayoutMediator(
            mBinding.tabMenu, mBinding.vSound, true, false,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, pos: Int) {
                    tab.text = data[pos].type_name
                }
            })
        mediator?.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching unhooks the mediator's listeners from the TabLayout and the ViewPager2.
        mediator?.detach()
    }

}
