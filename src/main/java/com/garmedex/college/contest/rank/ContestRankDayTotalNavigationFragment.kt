/*
 * Shows contest rankings in two tabs, 日榜 and 总榜, each backed by a ContestRankFragment built from
 * the same contest arguments plus a rank kind of "1" or "2". Arguments pass from newInstance
 * through the Bundle into lazy properties, which prepareView and the child factories read. The two
 * callbacks are copied into the children when initFragmentList builds them, so they must be
 * assigned before that. If the contest has ended, the pager opens on 总榜, and loadData reloads only
 * the page that is resumed.
 */
package com.garmedex.college.contest.rank

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.garmedex.college.R
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentContestDayTotalRankNavigationPageBinding
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ContestRankDayTotalNavigationFragment :
    BaseTabViewPagerCustomBindingFragment<FragmentContestDayTotalRankNavigationPageBinding, ContestDetailsPageViewModel>(
        R.layout.fragment_contest_day_total_rank_navigation_page
    ) {

    companion object {
        fun newInstance(
            type: String,
            activityId: String?,
            isContestEnd: Boolean?,
            platform: String?
        ): ContestRankDayTotalNavigationFragment {
            val fragment = ContestRankDayTotalNavigationFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("platform", platform)
            bundle.putString("activityId", activityId)
            // A null isContestEnd is stored as false, so the lazy isContestEnd below is null only
            // when the fragment has no arguments at all.
            bundle.putBoolean("isContestEnd", isContestEnd == true)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both callbacks are copied by reference into the children at creation, so assigning a new one
     * later does not reach children that already exist.
     */
    var refreshMyRankFun: ((String, String, ContestRankAreaBean?) -> Unit)? = null
    var selectTabCallback: ((String, String) -> Unit)? = null//platform rankType


    val type: String by lazy { arguments?.getString("type") ?: "" }
    val platform: String by lazy { arguments?.getString("platform") ?: "" }
    val activityId: String by lazy { arguments?.getString("activityId") ?: "" }
    val isContestEnd: Boolean? by lazy { arguments?.getBoolean("isContestEnd") }//true 结束  false 未结束


    override fun initTabArray(): MutableList<CustomTabLayout.TabBean> {
        return mutableListOf(
            CustomTabLayout.TabBean("日榜"),
            CustomTabLayout.TabBean("总榜"),
        )
    }

    /**
     * A null or blank time hides the tip; for example, "10:00" shows "更新至10:00".
     */
    fun setTipTime(time: String?) {
        if (time.isNullOrBlank()) {
            mBinding.tip1.visibility = View.GONE
        } else {
            mBinding.tip1.visibility = View.VISIBLE
            mBinding.tip1.text = "更新至" + time
        }
    }

    override fun initFragmentList(): MutableList<Fragment> {
        //日榜 总榜
        val fragment1 = ContestRankFragment.newInstance(type, "1", activityId, isContestEnd, platform)
        fragment1.refreshMyRankFun = refreshMyRankFun
        fragment1.selectTabCallback = selectTabCallback
        // Tab order follows this list, so index 0 is the day list ("1") and index 1 is the total
        // list ("2"), matching initTabArray.
        val fragment2 = ContestRankFragment.newInstance(type, "2", activityId, isContestEnd, platform)
        fragment2.refreshMyRankFun = refreshMyRankFun
        fragment2.selectTabCallback = selectTabCallback
        return mutableListOf(fragment1, fragment2)
    }

    override fun prepareView() {
        mViewModel.type = type
        // With no indicator, only the text colours, padding, size and style set below show which
        // tab is selected.
        getTabLayout().setSelectedTabIndicator(null)
        getTabLayout().setSelectedTabIndicatorColor(Color.TRANSPARENT)
        getTabLayout().setTabTextColors(Color.parseColor("#99ffffff"), Color.parseColor("#FFFFE52A"))
        getTabLayout().setTabTextPadding(12.getDp(), 4.getDp(), 8.getDp(), 5.getDp())
        getTabLayout().setTextSize(12f, 12f)
        getTabLayout().setTabTextStyle(Typeface.BOLD, Typeface.NORMAL)
    }

    override fun initData() {
        // The tab is found by its text, not a fixed index, and false jumps to it without a scroll
        // animation.
        if (isContestEnd == true) {
            mBinding.tabLayout.tabBeanList.forEachIndexed { index, item ->
                if ("总榜" == item.tabText) {
                    mBinding.viewPager.setCurrentItem(index, false)
                }
            }
        }
    }

    /**
     * Returning null means this page has no error layout of its own.
     */
    override fun getErrorLayout(): SmartRefreshLayout? {
        return null
    }

    override fun getViewpager(): ViewPager2 {
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        mBinding.viewPager.isUserInputEnabled = false
        return mBinding.viewPager
    }

    override fun getTabLayout(): CustomTabLayout {
        return mBinding.tabLayout
    }

    /**
     * Each resumed child reloads with the platform, rank and area already selected in its own view
     * model, so the visible page keeps its filters.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        getIsUseFragmentList().forEach {
            //刷新当前页面框架数据
            if (it.isResumed && it is ContestRankFragment) {
                it.refreshDataAndReturnPlatformAndRankType(
                    it.mViewModel.selectPlatform,
                    it.mViewModel.selectRank,
                    it.mViewModel.selectArea
                )
            }
        }
    }

    override fun initDataCallback() {

    }

}
