/*
 * Builds a tabbed ranking screen whose tabs and pages are chosen from the contest bean's isVideo
 * and isLive flags. The titles from initTabArray and the pages from initFragmentList line up by
 * position. Both methods therefore test the same three flag combinations and give two, one or zero
 * entries in matching order. prepareView styles the tab strip and makes the toolbar back button
 * close the activity. initDataCallback then selects the second tab when the screen was opened with
 * type 2.
 */
package com.garmedex.college.contest.storecontributionranking

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.databinding.FragmentStoreContributionRankingListBinding
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoreContributionRankingListFragment :
    Hilt_StoreContributionRankingListFragment<FragmentStoreContributionRankingListBinding, com.garmedex.base.viewmodel.BaseViewModel>(R.layout.fragment_store_contribution_ranking_list) {

    /**
     * Null when the fragment has no arguments or the bean was passed as null; every flag check
     * below then fails and both lists come back empty.
     */
    private val contestBean by lazy {
        arguments?.getParcelable<ContestDetailsPageBean?>(CONTEST_BEAN)
    }
    /**
     * Falls back to 1 only when arguments is null; if a Bundle exists but lacks the key,
     * Bundle.getInt returns 0.
     */
    private val type by lazy { arguments?.getInt(TYPE) ?: 1 }

    companion object {
        private const val CONTEST_BEAN = "contestBean"
        private const val TYPE = "type"

        /**
         * Passing type 2 makes the screen open on the second tab when the contest has both video
         * and live; any other value keeps the default tab.
         */
        fun newInstance(
            contestBean: ContestDetailsPageBean?,
            type: Int
        ): StoreContributionRankingListFragment {
            return StoreContributionRankingListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONTEST_BEAN, contestBean)
                    putInt(TYPE, type)
                }
            }
        }
    }

    override fun prepareView() {
        mBinding.tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        mBinding.tabLayout.tabMargin = (22.dp).toFloat()
        mBinding.tabLayout.setTextSize(16.0F, 16.0F)
        mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
        mBinding.toolbar.setOnBackClick {
            requireActivity().finish()
        }
    }

    override fun getTabLayout(): CustomTabLayout = mBinding.tabLayout

    override fun getViewpager(): ViewPager2 = mBinding.viewPager

    override fun initDataCallback() {
        if (type == 2) {
            if (contestBean?.isVideo == 1 && contestBean?.isLive == 1) {
                // Index 1 holds the isLive page only when both flags are 1, which is why the same
                // check guards this selection.
                getTabLayout().getTabAt(1)?.select()
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {

    }

    override fun initTabArray(): List<CustomTabLayout.TabBean> {
        // Any other flag pair, such as isVideo 1 with isLive 2, falls through to the empty list,
        // the same as a null bean.
        if (contestBean?.isVideo == 1 && contestBean?.isLive == 1) {
            return mutableListOf(CustomTabLayout.TabBean("视频"), CustomTabLayout.TabBean("直播"))
        } else if (contestBean?.isVideo == 1 && contestBean?.isLive == 0) {
            return mutableListOf(CustomTabLayout.TabBean("视频"))
        } else if (contestBean?.isVideo == 0 && contestBean?.isLive == 1) {
            return mutableListOf(CustomTabLayout.TabBean("直播"))
        }
        return emptyList()
    }

    override fun initFragmentList(): List<Fragment> {
        // The empty id is never used by a page, because a null bean leads to the empty list below.
        val id = contestBean?.getActivityId() ?: ""
        if (contestBean?.isVideo == 1 && contestBean?.isLive == 1) {
            // Page argument 1 goes with the isVideo tab and 2 with the isLive tab, in the same
            // order as initTabArray so that titles match pages.
            return mutableListOf(
                StoreContributionRankingFragment.newInstance(id, 1),
                StoreContributionRankingFragment.newInstance(id, 2)
            )
        } else if (contestBean?.isVideo == 1 && contestBean?.isLive == 0) {
            return mutableListOf(
                StoreContributionRankingFragment.newInstance(id, 1),
            )
        } else if (contestBean?.isVideo == 0 && contestBean?.isLive == 1) {
            return mutableListOf(
                StoreContributionRankingFragment.newInstance(id, 2)
            )
        }
        return emptyList()
    }

    override fun getErrorLayout(): SmartRefreshLayout? = null

}
