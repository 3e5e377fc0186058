/*
 * Builds a two-tab pager of operation ranking lists. getTabArray and getFragmentList return lists
 * built in the same order, so each label pairs with the page at the same index. initTabLayout
 * styles the tab strip. nowPageToTopAndRefresh walks every page the pager adapter holds and tells
 * each ranking page to scroll up and reload.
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
import com.garmedex.rank.rank_fragment.operation_rank.OperationRankFragment

class OperationNavigationFragment : BaseTabViewPagerFragment<RankFragmentViewModel>() {


    override fun initData() {
    }

    override fun getTabArray(): MutableList<CustomTabLayout.TabBean> {
        return mutableListOf(CustomTabLayout.TabBean("短视频运营"), CustomTabLayout.TabBean("私信"))
    }

    override fun getFragmentList(): MutableList<Fragment> {
        // Both pages are the same fragment class, told apart only by the argument to newInstance:
        // 6 goes with the first tab and 7 with the second.
        return mutableListOf(
            OperationRankFragment.newInstance(6),
            OperationRankFragment.newInstance(7)
        )
    }

    override fun initTabLayout(tabLayout: CustomTabLayout) {

        // With no indicator and a zero indicator colour, the selected tab is marked only by the
        // background swap in setTabBackground.
        tabLayout.setSelectedTabIndicator(null)
        tabLayout.setSelectedTabIndicatorColor(0)

        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        tabLayout.setTabTextColors(Color.parseColor("#b3ffffff"), -0x1)

        tabLayout.tabMargin = getDp(14).toFloat()
        tabLayout.setTabTextPadding(getDp(19), getDp(6), getDp(19), getDp(6))
        tabLayout.setTabBackground(
            R.drawable.shape_1e1e2c_16dp,
            R.drawable.shape_bg_3872ff_16dp
        )

        tabLayout.setTextSize(12F, 14F)
        tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)

        // This cast throws ClassCastException unless the parent gives the tab strip margin-capable
        // params. The top margin is then set on that same params object.
        val params: ViewGroup.MarginLayoutParams =
            tabLayout.layoutParams as ViewGroup.MarginLayoutParams


        params.topMargin = getDp(5)

        tabLayout.setTextWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(32))

    }


    fun nowPageToTopAndRefresh() {
        // Every page in fragmentList is refreshed, not only the visible one. Pages that are not a
        // RankFragment are skipped.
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
