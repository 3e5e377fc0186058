/*
 * Shows a paged list of store contribution rankings plus a fixed row with the current user's own
 * rank. A header tap flips sort between ascending (1) and descending (2), swaps the arrow icon,
 * clears the list and starts an automatic refresh. The refresh then reloads the list with the new
 * sort value. loadData sends the list request with the id, the type and the current sort, and the
 * own-rank request on every load. The two LiveData observers in initDataCallback fill the list and
 * the own-rank row separately.
 */
package com.garmedex.college.contest.storecontributionranking

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.contest.adapter.StoreContributionRankingAdapter
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.college.contest.viewmodel_respository.EventCompetitionRepository
import com.garmedex.college.contest.viewmodel_respository.StoreContributionRankingViewModel
import com.garmedex.college.databinding.FragmentStoreContributionRankingItemBinding
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoreContributionRankingFragment :
    Hilt_StoreContributionRankingFragment<FragmentStoreContributionRankingItemBinding, StoreContributionRankingViewModel>(
        R.layout.fragment_store_contribution_ranking_item
    ) {
    companion object {
        private const val TAG = "ActiveListItem"
        private const val ACTIVITY_ID = "activityId"
        private const val ACTIVITY_TYPE = "activityType"

        fun newInstance(activityId: String, activityType: Int): StoreContributionRankingFragment {
            val fragment = StoreContributionRankingFragment()
            val bundle = Bundle()
            bundle.putString(ACTIVITY_ID, activityId)//赛事id
            bundle.putInt(ACTIVITY_TYPE, activityType)//赛事type
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created lazily so the same adapter instance is handed to prepareDefaultPageViewStatus and
     * later cleared by executeSort.
     */
    private val adapter by lazy { StoreContributionRankingAdapter() }

    //1 升序；2 降序
    private var sort = 2

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.rvList,
            adapter,
            mBinding.loading,
            layoutManager = LinearLayoutManager(requireContext())
        )
        // The header is unclickable for 1000 ms after each tap, so rapid taps cannot start
        // overlapping sort reloads.
        mBinding.tvPlayCount.setOnClickListener {
            //防止多次点击
            mBinding.tvPlayCount.isClickable = false
            executeSort()
            // Posted on the view itself, so the re-enable runs on the main thread after the delay.
            mBinding.tvPlayCount.postDelayed({
                mBinding.tvPlayCount.isClickable = true
            }, 1000L)
        }
    }

    /**
     * 执行排序操作
     */
    private fun executeSort() {
        // Example: sort starts at 2, so the first tap shows the ascending icon and sets sort to 1,
        // and the next tap returns it to 2.
        if (sort == 1) {
            //当前是升序，切换为降序
            mBinding.tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_desc),
                null
            )
            sort = 2
        } else {
            //当前是降序，切换为升序
            mBinding.tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.mipmap.ic_asc),
                null
            )
            sort = 1
        }
        // The old rows are removed before the reload so rows in the previous order are not shown
        // under the new arrow.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        // Relies on the refresh layout's refresh to call loadData again, which reads the updated
        // sort field.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initDataCallback() {
        mViewModel.storeContributionRankingListLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            mBinding.refreshLayout.visible()
            // On a load error the existing rows are left unchanged and only a log line is written.
            if (it.loadError) {
                LogUtil.debug(TAG, "loadError")
            } else {
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            }
            // Runs in both branches, so the refresh indicator always stops after a response.
            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.meContributionRankingLiveData.observe(viewLifecycleOwner) {
            // A null result or null fields fall back to "--" for rank and name and 0 for the
            // count; rank is converted with toString because it is not forced to a String here.
            val rank = it?.rank ?: "--"
            val dealerName = it?.dealerName ?: "--"
            val watchCount = it?.watchCount ?: 0
            mBinding.tvSortMime.text = rank.toString()
            mBinding.tvDealerMime.text = dealerName
            mBinding.tvPlayCountMime.text =
                EventCompetitionHelper.formatNumber(watchCount)
        }
    }

    /**
     * The own-rank request is repeated for every load status passed in, including each page load,
     * not only the first.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        // Both values are nullable because arguments may be absent; a missing type key falls back
        // to 1.
        val activityId = (arguments?.getString(ACTIVITY_ID))
        val activityType = (arguments?.getInt(ACTIVITY_TYPE, 1))
        mViewModel.getStoreContributionRankingList(
            loadStatus,
            EventCompetitionRepository.ContributionRankQueryParams(
                activityId,
                activityType,
                sort
            )
        )
        mViewModel.getMimeContributionRank(activityId, activityType)
    }

}
