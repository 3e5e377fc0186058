/*
 * Hosts tabbed pages of shooting tutorials: the comma-separated tab text in the arguments yields
 * one ShootingTeachingListFragment per tab, handed to ShootCarAdapter behind a ViewPager2 that a
 * TabLayoutMediator links to the tab strip. The opening page is picked from the second-level
 * category. Whenever the pager starts settling, every child page is told to update its third
 * category. newInstance builds the argument bundle that initView reads back.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ShootCarAdapter
import com.garmedex.aivideo.databinding.FragmentBaseShootListLayoutBinding
import com.garmedex.aivideo.widget.ShootConstanst
import com.garmedex.common.utils.getDp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BaseShootingListFragment :
    RankBaseFragment<FragmentBaseShootListLayoutBinding, Any>(R.layout.fragment_base_shoot_list_layout) {
    private var parentCategoryName: String? = null
    private var selectSecondCateGory: String? = null
    private var selectThirdCateGory: String? = null
    /**
     * Created on first use with this fragment as host; initTabViewPager sets it on the pager
     * before setFragmentList hands it the pages.
     */
    private val mShootCarAdapter: ShootCarAdapter by lazy { ShootCarAdapter(this) }
    /**
     * Filled by setAdapterList in tab order, so entry i is the page for tab i.
     */
    val fragmentList = mutableListOf<Fragment>()
    override fun loadData() {

    }

    override fun initView(rootView: View) {
        // The keys match those written by newInstance; a missing key leaves the field null.
        parentCategoryName = arguments?.getString("parentCategoryName")
        selectSecondCateGory = arguments?.getString("selectSecondCateGory")
        selectThirdCateGory = arguments?.getString("selectThirdCateGory")
        initTabViewPager()


        // Kept beside fragmentList so the mediator can title tab i with the same string that built
        // page i; for example, tabText "A,B,C" gives three pages and tabs titled A, B and C.
        val tabList = mutableListOf<String>()
        arguments?.getString("tabText")?.let {
            val list: MutableList<String> = it.split(",").toMutableList()
            tabList.addAll(list)
            setAdapterList(list)
        }
        mShootCarAdapter.setFragmentList(fragmentList)

        // attach needs the pager adapter to be set already, which initTabViewPager did above.
        TabLayoutMediator(
            mBinding!!.shootTabLayout, mBinding!!.shootViewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabList[position]
            }).attach()

        // Open the tab that matches the selected second-level category
        mBinding?.shootViewPager?.let { pager ->
            when (selectSecondCateGory?.toInt()) {
                ShootConstanst.shootingCar_outside, ShootConstanst.shootingHumanCar_fixed, ShootConstanst.shootingStore_outside -> {
                    pager.setCurrentItem(1, false)
                }

                ShootConstanst.shootingCar_inside, ShootConstanst.shootingHumanCar_move, ShootConstanst.shootingStore_inside -> {
                    pager.setCurrentItem(2, false)
                }

                ShootConstanst.shootingStore_function -> {
                    pager.setCurrentItem(3, false)
                }

                else -> {
                    pager.setCurrentItem(0, false)
                }
            }
        }
    }

    /**
     * Each page gets the same parent and third category, with its own tab name as the second
     * argument; calls append to fragmentList rather than replace it.
     */
    private fun setAdapterList(tabList: MutableList<String>) {
        tabList.forEach {
            fragmentList.add(
                ShootingTeachingListFragment.newInstance(
                    parentCategoryName, it, selectThirdCateGory
                )
            )
        }
    }

    /**
     * Registers the scroll callback and sets the adapter, then gives each tab view already in the
     * strip zero padding, a width of 52 dp and a 10 dp end margin.
     */
    private fun initTabViewPager() {
        mBinding?.shootViewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(position: Int) {
                super.onPageScrollStateChanged(position)
                // The parameter carries the scroll state despite its name; reacting only to
                // SETTLING ignores the dragging and idle states.
                if (position == ViewPager2.SCROLL_STATE_SETTLING) {
                    setThirdCateGory()
                }
            }
        })

        mBinding?.shootViewPager?.adapter = mShootCarAdapter
        val tabLayoutCount = mBinding?.shootTabLayout?.tabCount ?: 0
        for (index in 0 until tabLayoutCount) {
            mBinding?.shootTabLayout?.getTabAt(index)?.let {
                it.view.setPadding(
                    0, 0, 0, 0
                )
                val mLayout = it.view.layoutParams

                mLayout.width = getDp(52)
                // The width is changed in place on the existing params, but the end margin is set
                // only when the params support margins.
                if (mLayout is ViewGroup.MarginLayoutParams) {
                    mLayout.marginEnd = getDp(10)
                    it.view.layoutParams = mLayout
                }
            }
        }
    }

    /**
     * Walks the adapter's own list, skips entries of other types and does nothing when that list
     * is null.
     */
    private fun setThirdCateGory() {
        mShootCarAdapter.fragmentList?.forEach {
            if (it is ShootingTeachingListFragment) {
                it.setThirdCateGory()
            }
        }
    }

    companion object {
        /**
         * Stores each value under the key that initView reads. The three categories may be null,
         * while tabText is required and is split on commas into tabs.
         */
        fun newInstance(
            parentCategoryName: String?,
            selectSecondCateGory: String?,
            selectThirdCateGory: String?,
            tabText: String
        ): BaseShootingListFragment {
            val fragment = BaseShootingListFragment()
            val bundle = Bundle()
            bundle.putString("parentCategoryName", parentCategoryName)
            bundle.putString("selectSecondCateGory", selectSecondCateGory)
            bundle.putString("selectThirdCateGory", selectThirdCateGory)
            bundle.putString("tabText", tabText)
            fragment.arguments = bundle
            return fragment
        }
    }
}
