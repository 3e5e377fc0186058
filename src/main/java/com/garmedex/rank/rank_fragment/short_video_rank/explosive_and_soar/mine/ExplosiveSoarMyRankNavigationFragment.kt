/*
 * Builds one tab pager of the user's rankings, shared by the explosive list (type 1) and the soar
 * list. Each rank tag becomes a tab title and an ExplosiveSoarMyRankFragment child, both at the
 * same index. The tab matching selectRank is selected once the pager has been laid out.
 */
package com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.mine

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garmedex.common.common_page_fragment.BaseTabViewPagerFragment
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.getExplosiveList
import com.garmedex.common.utils.getSoarList
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.rank.R
import com.garmedex.rank.rank_base.RankFragmentViewModel

/**
 * 同时兼顾爆款和飙升榜，爆款和飙升用一个navigation来处理
 * @param type 1 : 爆款榜单  2 : 飙升榜单
 */
class ExplosiveSoarMyRankNavigationFragment : BaseTabViewPagerFragment<RankFragmentViewModel>() {

    /**
     * Defaults to 1 when there are no arguments or no "type" key.
     */
    private val type: Int by lazy {
        arguments?.getInt("type", 1) ?: 1
    }

    private val selectRank: String? by lazy {
        arguments?.getString("selectRank")
    }

    private val filterRepeat: String? by lazy { arguments?.getString("filterRepeat") }

    /**
     * Stays 0 when no tag matches selectRank. With duplicate tags, the last match wins.
     */
    private var defaultPosition = 0

    override fun initView() {
        // Only type 1 picks the explosive tags; every other value picks the soar tags.
        val tagList = if (type == 1) RankTagUtils.getExplosiveList() else RankTagUtils.getSoarList()
        tagList.forEachIndexed { i, s ->
            if (selectRank == s) {
                defaultPosition = i
            }
            tabTxt.add(CustomTabLayout.TabBean(s.getSortNameValue()))
            fragmentList.add(ExplosiveSoarMyRankFragment.newInstance(s, type, filterRepeat))
        }
        // Both lists are filled before the base setup runs, so getFragmentList and getTabArray
        // already return every tab.
        super.initView()
        // Posting waits for the pager to be laid out. Example: if selectRank equals the third tag,
        // it jumps straight to page 2 with no animation.
        mBinding.viewPager.post {
            mBinding.viewPager.setCurrentItem(defaultPosition, false)
        }
    }

    override fun initData() {
    }

    /**
     * Initialised at construction, so it exists before initView adds to it.
     */
    private val fragmentList = arrayListOf<Fragment>()
    override fun getFragmentList(): List<Fragment> {
        return fragmentList
    }

    private val tabTxt = arrayListOf<CustomTabLayout.TabBean>()
    override fun getTabArray(): List<CustomTabLayout.TabBean> {
        return tabTxt
    }

    override fun initTabLayout(tabLayout: CustomTabLayout) {
        if (type == 1) {
            // Set only for the explosive list; the soar list keeps the layout's default tab mode.
            tabLayout.tabMode = 1
        }
        tabLayout.setSelectedTabIndicator(R.drawable.shape_tab_indicator)  //设置tab指示器的形状
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFE52A"))
        tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        tabLayout.setTextSize(14f, 16f)
        tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
    }

    companion object {
        fun newInstance(type: Int, selectRank: String?, filterRepeat: String?) =
            ExplosiveSoarMyRankNavigationFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("selectRank", selectRank)
                    putString("filterRepeat", filterRepeat)
                }
            }
    }
}
