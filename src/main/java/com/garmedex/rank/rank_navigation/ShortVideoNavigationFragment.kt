/*
 * Builds a three-tab pager of short-video ranking lists. The label list and the page list are
 * built in the same order, so the tab at index i shows the page at index i. Adding or reordering a
 * tab means changing both lists together. initTabLayout gives the strip pill-shaped tabs with no
 * indicator. nowPageToTopAndRefresh sends a scroll-to-top-and-reload to every ranking page held by
 * the pager adapter.
 */
package com.garmedex.rank.rank_navigation

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garmedex.common.adapter.ViewPagerAdapter
import com.garmedex.common.common_page_fragment.BaseTabViewPagerFragment
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.rank.R
import com.garmedex.rank.rank_base.RankFragmentViewModel
import com.garmedex.rank.rank_fragment.short_video_rank.deligent.all.DiligentRankFragment
import com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.all.ExplosiveRankFragment

class ShortVideoNavigationFragment : BaseTabViewPagerFragment<RankFragmentViewModel>() {


    override fun initData() {
    }

    override fun getTabArray(): MutableList<CustomTabLayout.TabBean> {
        return mutableListOf(
            CustomTabLayout.TabBean("爆品榜"),
            CustomTabLayout.TabBean("飙升榜"),
            CustomTabLayout.TabBean("勤奋榜")
        )
    }

    override fun getFragmentList(): MutableList<Fragment> {
        // The first two pages share ExplosiveRankFragment and differ only in the newInstance
        // argument: 1 for the first tab, 2 for the second. The third page is a
        // DiligentRankFragment created with no argument.
        return mutableListOf(
            ExplosiveRankFragment.newInstance(1),
            ExplosiveRankFragment.newInstance(2),
            DiligentRankFragment()
        )
    }

    override fun initTabLayout(tabLayout: CustomTabLayout) {

        // Removing the indicator leaves the background drawables from setTabBackground as the only
        // mark of selection.
        tabLayout.setSelectedTabIndicator(null)
        tabLayout.setSelectedTabIndicatorColor(0)

        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white. The other colour is white at alpha 0xb3.
        tabLayout.setTabTextColors(Color.parseColor("#b3ffffff"), -0x1)

        tabLayout.tabMargin = getDp(14).toFloat()
        tabLayout.setTabTextPadding(getDp(19), getDp(6), getDp(19), getDp(6))
        tabLayout.setTabBackground(
            R.drawable.shape_1e1e2c_16dp,
            R.drawable.shape_bg_3872ff_16dp
        )

        tabLayout.setTextSize(12F, 14F)
        tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)

        // This cast throws ClassCastException unless the parent's layout params support margins.
        val params: ViewGroup.MarginLayoutParams =
            tabLayout.layoutParams as ViewGroup.MarginLayoutParams


        params.topMargin = getDp(5)

        tabLayout.setTextWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(32))

    }

    fun nowPageToTopAndRefresh() {
        // Only a ViewPagerAdapter exposes fragmentList. Every page in it that is a RankFragment is
        // refreshed, whether it is on screen or not.
        if (mBinding.viewPager.adapter is ViewPagerAdapter) {
            for (fragment in (mBinding.viewPager.adapter as ViewPagerAdapter).fragmentList) {
                if (fragment is RankFragment<*, *, *>) {
                    fragment.nowPageToTopAndRefresh()
                }
            }
        } else {
            Throwable("类型错误，无法刷新")
        }
    }

}
