/*
 * Hosts the featured case screen: a custom tab strip over a ViewPager2 that pages between four
 * case lists. The tab labels come from initTabArray and the pages from initFragmentList. These two
 * lists must keep the same length and order, since tab i shows the list built with sort type i +
 * 1. The host loads no data itself and has no error layout, because each child list fetches its
 * own pages. prepareView only restyles the tab strip.
 */
package com.garmedex.college.ppht.all_case

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.databinding.FragmentPPHTAllCaseBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTAllCaseViewModel
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 精选案例 父布局 用于申明tablayout和viewpager
 */
class PPHTAllCaseNavigationFragment :
    BaseTabViewPagerCustomBindingFragment<FragmentPPHTAllCaseBinding, PPHTAllCaseViewModel>(
        R.layout.fragment_p_p_h_t_all_case
    ) {

    companion object {
        fun newInstance(): PPHTAllCaseNavigationFragment {
            val args = Bundle()
            val fragment = PPHTAllCaseNavigationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initTabArray(): MutableList<CustomTabLayout.TabBean> {
        return tabArray
    }

    /**
     * Returns the same list instance that initTabArray hands out, not a copy.
     */
    val tabLayout_2
        get() = tabArray

    private val tabArray = mutableListOf(
        CustomTabLayout.TabBean("推荐"),
        CustomTabLayout.TabBean("线索成本低优先"),
        CustomTabLayout.TabBean("点击率高优先"),
        CustomTabLayout.TabBean("转化率高优先"),
    )


    override fun initFragmentList(): MutableList<Fragment> {
        return fragmentList
    }

    /**
     * Built with the host, so each host instance owns four new child fragments; sort types 1 to 4
     * follow the label order in tabArray.
     */
    val fragmentList = mutableListOf<Fragment>(
        PPHTAllCaseItemFragment.newInstance(1),
        PPHTAllCaseItemFragment.newInstance(2),
        PPHTAllCaseItemFragment.newInstance(3),
        PPHTAllCaseItemFragment.newInstance(4)
    )


    override fun getViewpager(): ViewPager2 = mBinding.viewPager
    override fun getTabLayout(): CustomTabLayout = mBinding.tabLayout
    override fun getErrorLayout(): SmartRefreshLayout? = null

    override fun initDataCallback() {

    }

    /**
     * The selection indicator is both removed and made transparent, so tabs are told apart only by
     * text colors and the two background drawables.
     */
    override fun prepareView() {
        getTabLayout().setSelectedTabIndicator(null)
        getTabLayout().setSelectedTabIndicatorColor(Color.TRANSPARENT)
        getTabLayout().setTabTextColors(
            Color.parseColor("#99ffffff"), Color.parseColor("#cc000000")
        )
        // The dp value is converted before the margin is set as a float.
        getTabLayout().tabMargin = (12.dp).toFloat()
        getTabLayout().setTabTextPadding(14.dp, 6.dp, 14.dp, 5.dp)
        getTabLayout().setTabBackground(
            R.drawable.shape_564e48_14dp,
            R.drawable.shape_gradient_d2aa86_f6d8be_14dp
        )
        // 设置默认大小和选中之后大小
        getTabLayout().setTextSize(12f, 12f)
        // 设置字体默认风格和选中后风格
        getTabLayout().setTabTextStyle(
            Typeface.BOLD,
            Typeface.BOLD
        )
    }

    /**
     * Left empty: page requests come from each PPHTAllCaseItemFragment's own loadData.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
    }
}
