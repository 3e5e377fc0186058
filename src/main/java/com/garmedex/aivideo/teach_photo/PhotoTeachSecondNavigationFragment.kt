/*
 * Shows the second-level tab row for one top-level category: the child beans and the category id
 * come in through arguments, and prepareView turns each child into a tab and a
 * PhotoTeachItemFragment page. It loads nothing itself; the parent calls refreshItemData to have
 * the resumed item pages reload.
 */
package com.garmedex.aivideo.teach_photo

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.PhotoTeachFragmentNavigationSecondLayoutBinding
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.common.utils.tablayout.CustomTabLayout.TabBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PhotoTeachSecondNavigationFragment :
    BaseTabViewPagerCustomBindingFragment<PhotoTeachFragmentNavigationSecondLayoutBinding, PhotoTeachViewModel>(
        R.layout.photo_teach_fragment_navigation_second_layout
    ) {

    /**
     * Both values are read lazily from the arguments set by newInstance and are null when there
     * are no arguments.
     */
    val beanList by lazy {
        arguments?.getParcelableArrayList<PhotoTeachTabBean>("beanList")
    }

    val categoryOneId by lazy {
        arguments?.getString("categoryOneId")
    }

    val tabList = mutableListOf<TabBean>()

    val fragmentList = mutableListOf<Fragment>()

    companion object {
        fun newInstance(
            beanList: ArrayList<PhotoTeachTabBean>,
            categoryOneId: String?
        ): PhotoTeachSecondNavigationFragment {
            return PhotoTeachSecondNavigationFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("beanList", beanList)
                    putString("categoryOneId", categoryOneId)
                }
            }
        }
    }

    override fun getTabLayout(): CustomTabLayout {
        return mBinding.tabLayout
    }

    override fun getViewpager(): ViewPager2 {
        return mBinding.viewPager
    }

    override fun initDataCallback() {

    }

    override fun prepareView() {
        mBinding.tabLayout.tabMargin = 20f.dp
        mBinding.tabLayout.setTextSize(16f, 16f)
        mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
        mBinding.tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)

        // Names longer than four characters are cut to four plus "...", so "ABCDEFG" becomes
        // "ABCD..."; the bean itself is changed, and a null name gives an empty tab.
        beanList?.forEach {
            if ((it.name?.length ?: 0) > 4) {
                it.name = it.name?.subSequence(0, 4).toString() + "..."
            }
            tabList.add(TabBean(it.name ?: ""))
            // Each page gets the parent category id and the child's own id.
            fragmentList.add(PhotoTeachItemFragment.newInstance(categoryOneId, it.id))
        }
    }

    override fun getErrorLayout(): SmartRefreshLayout? {
        // No error layout is given, since loadData does nothing here and there is no load of its
        // own to fail.
        return null
    }

    override fun loadData(loadStatus: LoadStatusBean) {

    }

    override fun initTabArray(): List<TabBean> {
        return tabList
    }

    override fun initFragmentList(): List<Fragment> {
        return fragmentList
    }

    /**
     * Only resumed item pages reload; pages that are not resumed are left as they are.
     */
    fun refreshItemData() {
        fragmentList.forEach { child ->
            if (child.isResumed) {
                (child as? PhotoTeachItemFragment)?.refreshData()
            }
        }
    }
}
