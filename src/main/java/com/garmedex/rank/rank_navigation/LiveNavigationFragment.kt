/*
 * Shows the live-ranking section as a pill-styled tab bar over two LiveRankFragment pages. Its
 * nowPageToTopAndRefresh passes a scroll-to-top-and-refresh request on to each ranking page.
 * CrmRankFragment calls it after the platform changes.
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
import com.garmedex.rank.rank_fragment.live_rank.all.LiveRankFragment

class LiveNavigationFragment : BaseTabViewPagerFragment<RankFragmentViewModel>() {

    override fun initData() {

    }

    override fun getTabArray(): List<CustomTabLayout.TabBean> = mutableListOf(
            CustomTabLayout.TabBean("集客榜"),
            CustomTabLayout.TabBean("有效客流榜")
        )

    /**
     * Both pages are the same fragment built with different numeric arguments. Their order must
     * match the tab titles above.
     */
    override fun getFragmentList(): List<Fragment> = mutableListOf(
            LiveRankFragment.newInstance(4),
            LiveRankFragment.newInstance(5),
        )

    override fun initTabLayout(tabLayout: CustomTabLayout) {
        tabLayout.setSelectedTabIndicator(null)//隐藏指示器
        tabLayout.setSelectedTabIndicatorColor(0)// 隐藏指示器
        tabLayout.setTabTextColors(Color.parseColor("#b3ffffff"), Color.WHITE)
        tabLayout.tabMargin = getDp(14).toFloat()
        // Unlike the outer tab bar, each tab here is a padded pill. Its background switches
        // between the two shapes as selection changes.
        tabLayout.setTabTextPadding(getDp(19), getDp(6), getDp(19), getDp(6))
        tabLayout.setTabBackground(R.drawable.shape_1e1e2c_16dp, R.drawable.shape_bg_3872ff_16dp)
        tabLayout.setTextSize(12f, 14f)
        tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)

        (tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = getDp(5)
        tabLayout.setTextWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(32))
    }

    /**
     * Only pages that are RankFragment instances receive the request. Nothing happens if the
     * adapter is not a ViewPagerAdapter.
     */
    fun nowPageToTopAndRefresh(){
        val adapter = mBinding.viewPager.adapter
        (adapter as? ViewPagerAdapter)?.fragmentList?.forEach {
            when(it){
                is RankFragment<*, *, *> -> {
                    it.nowPageToTopAndRefresh()
                }
                else -> {}
            }
        } ?: Throwable("类型错误，无法刷新")
    }

}
