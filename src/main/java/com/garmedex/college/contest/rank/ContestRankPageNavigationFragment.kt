/*
 * Hosts a tab bar over a ViewPager2 of rank pages: a video page, a live page, both or neither, as
 * chosen by the newInstance arguments. The arguments are read lazily, and initTabArray and
 * initFragmentList test the same flags in the same order, so each tab index matches its pager
 * position. The two callback fields are copied into each child when the child list is built, so
 * the host must set them before that happens. Selecting a page posts an RxBus event keyed by that
 * child's type; loadData and setTipTime forward to the children.
 */
package com.garmedex.college.contest.rank

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.garmedex.college.R
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentContestRankNavigationPageBinding
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.PageLoad
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

//赛事排行榜
class ContestRankPageNavigationFragment :
    BaseTabViewPagerCustomBindingFragment<FragmentContestRankNavigationPageBinding, ContestDetailsPageViewModel>(
        R.layout.fragment_contest_rank_navigation_page
    ) {

    companion object {
        /**
         * Type codes are handed to each child and appended to the bus event key, so the video page
         * posts "update_author_permission_my_rank1".
         */
        const val VIDEO = "1"//累计日榜视频
        const val LIVE = "2"//累计日榜直播

        fun newInstance(
            activityId: String?,
            showRankVideoTab: Boolean?,
            showRankLiveTab: Boolean?,
            isContestEnd: Boolean?,
            platform: String?
        ) = ContestRankPageNavigationFragment().apply {
            arguments = Bundle().apply {
                putString("activityId", activityId)
                // A null flag is stored as false, so a missing choice hides that tab.
                putBoolean("showRankVideoTab",showRankVideoTab==true)
                putBoolean("showRankLiveTab",showRankLiveTab==true)
                putBoolean("isContestEnd",isContestEnd==true)
                putString("platform",platform)
            }
        }
    }


    val activityId: String? by lazy { arguments?.getString("activityId") }
    val platform: String? by lazy { arguments?.getString("platform") }
    /**
     * If the key is absent, getBoolean gives false; these getters are null only when there are no
     * arguments at all.
     */
    val showRankVideoTab: Boolean? by lazy { arguments?.getBoolean("showRankVideoTab") }
    val showRankLiveTab: Boolean? by lazy { arguments?.getBoolean("showRankLiveTab") }
    val isContestEnd: Boolean? by lazy { arguments?.getBoolean("isContestEnd") }


    override fun initData() {
    }

    /**
     * Tabs are video first, then live. If both flags are false, the list is empty.
     */
    override fun initTabArray(): MutableList<CustomTabLayout.TabBean> {
        val list = mutableListOf<CustomTabLayout.TabBean>()
        if (showRankVideoTab == true){
            list.add(CustomTabLayout.TabBean("视频"))
        }

        if (showRankLiveTab == true){
            list.add(CustomTabLayout.TabBean("直播"))
        }
        return list
    }

    override fun initFragmentList(): MutableList<Fragment> {
        val list = mutableListOf<Fragment>()
        if (showRankVideoTab == true){
            val fragment = ContestRankDayTotalNavigationFragment.newInstance(VIDEO,activityId,isContestEnd,platform)
            // The callbacks are copied at this moment, so a later reassignment on this fragment
            // does not reach children that are already built.
            fragment.refreshMyRankFun=refreshMyRankFun
            fragment.selectTabCallback=selectTabCallback
            list.add(fragment)
        }
        if (showRankLiveTab == true){
            val fragment =ContestRankDayTotalNavigationFragment.newInstance(LIVE,activityId,isContestEnd,platform)
            fragment.refreshMyRankFun=refreshMyRankFun
            fragment.selectTabCallback=selectTabCallback
            list.add(fragment)
        }
        return list
    }

    override fun prepareView() {
        // With the indicator removed, the selected tab shows only through its background drawable
        // and text colour.
        getTabLayout().setSelectedTabIndicator(null)
        getTabLayout().setSelectedTabIndicatorColor(Color.TRANSPARENT)
        // Unselected text is white with alpha 0x99, which is about 60 percent; selected text is
        // solid white.
        getTabLayout().setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        getTabLayout().tabMargin = (getDp(20)).toFloat()
        getTabLayout().setTabTextPadding(
            getDp(13),
            getDp(5),
            getDp(13),
            getDp(5)
        )
        getTabLayout().setTabBackground(
            R.drawable.shape_1e1e2c_16dp,
            selectBackground = com.garmedex.common.R.drawable.shape_bg_3872ff_16dp
        )
        getTabLayout().setTextSize(14f,14f)
        getTabLayout().setTabTextStyle(Typeface.BOLD,Typeface.BOLD)

        getViewpager().registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position indexes the fragment list in use, which was built in the same order
                // as the tabs.
                val fragment = getIsUseFragmentList()[position]

                if (fragment is ContestRankDayTotalNavigationFragment) {
                    // Other classes can subscribe to this key to refresh the "my rank" data for
                    // the type of the page now shown.
                    RxBus.getIntanceBus().post(RxBean<String>("update_author_permission_my_rank"+fragment.type))
                }
            }
        })
    }

    override fun initDataCallback() {
    }

    override fun getTabLayout() = mBinding.tabLayout

    override fun getViewpager() = mBinding.viewPager

    /**
     * Returning null supplies no error layout to the base class.
     */
    override fun getErrorLayout(): SmartRefreshLayout?=null

    //刷新当前展示Fragment
    override fun loadData(loadStatus: LoadStatusBean) {
        getIsUseFragmentList().forEach {
            // Only resumed children are refreshed, which is normally the visible page, and only if
            // they implement PageLoad.
            if (it.isResumed && it is PageLoad<*, *>) it.refreshData()
        }
    }

    /**
     * Stays null until the host sets it, and it is passed to each child as that child is created.
     */
    var selectTabCallback : ((rankType:String,rankTypeCode:String)->Unit)? =null

    var refreshMyRankFun : ((latestUpdateTime:String, refreshType:String, areaBean: ContestRankAreaBean?)->Unit)? =null

    /**
     * The time string goes to every rank child, including a null value; children of any other type
     * are skipped.
     */
    fun setTipTime(mtime:String?){
        getIsUseFragmentList().forEach {
            if ( it is ContestRankDayTotalNavigationFragment) {
                it.setTipTime(mtime)

            }
        }
    }
}
