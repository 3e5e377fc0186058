/*
 * Shows one task's ranking list for a contest activity, plus the current user's own rank row.
 * newInstance stores the task id, activity id and task type in arguments. initView uses the type
 * to label the count column, and loadData reads the ids to request both the paged list and the
 * user's rank from TaskRankingViewModel. initDataCallback observes the two LiveData results: the
 * list result goes to the shared paging adapter helper, and the personal result fills and colours
 * the highlighted row.
 */
package com.garmedex.college.contest.task_ranking

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActivityTaskRank
import com.garmedex.college.contest.adapter.TaskRankingAdapter
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.college.contest.viewmodel_respository.TaskRankingViewModel
import com.garmedex.college.databinding.FragmentTaskRankingItemBinding
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskRankingFragment :
    Hilt_TaskRankingFragment<FragmentTaskRankingItemBinding, TaskRankingViewModel, ActivityTaskRank>(R.layout.fragment_task_ranking_item) {

    private val adapter: TaskRankingAdapter by lazy { TaskRankingAdapter() }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.rvList,
            adapter,
            mBinding.loading,
            layoutManager = LinearLayoutManager(requireContext())
        )
        // A missing key gives 1, but with no arguments at all type is null and the label falls to
        // the else branch.
        val type = arguments?.getInt(TASK_TYPE, 1)
        val name = when (type) {
            1 -> "视频发布数"
            2 -> "直播场次"
            3 -> "累计视频播放量"
            4 -> "累计直播观看量"
            5 -> "模版视频数"
            else -> "完成数量"
        }
        mBinding.tvPublishCount.setText(name)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initDataCallback() {
        // Each list emission hides the loading view and ends the refresh, including on error. A
        // failed pull therefore never leaves the spinner running, and the adapter keeps whatever
        // it showed before.
        mViewModel.activityTaskRankListLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            mBinding.refreshLayout.visible()
            if (it.loadError) {
                LogUtil.debug(TAG, "loadError")
            } else {
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            }
            mBinding.refreshLayout.finishRefresh()
        }
        mViewModel.meTaskRankLiveData.observe(viewLifecycleOwner) {
            // A null result or null fields fall back to "--" for name and rank and 0 for the
            // count, so the row is always filled.
            val name: String = it?.dealerName ?: "--"
            // toString lets a rank value and the "--" placeholder share one String path.
            val rank: String = (it?.rank ?: "--").toString()
            val count = it?.finishCount ?: 0
            mBinding.tvSortMime.setText(rank)
            mBinding.tvDealerMime.setText(name)
            mBinding.tvPlayCountMime.setText(EventCompetitionHelper.formatNumber(count))
            // isFinish 1 switches to the 1e1e2c background with white_a60 and white_a20 text; any
            // other value, including null, uses the 1a1a26 background and white_a80 for all three
            // texts.
            if (it?.isFinish == 1) {
                mBinding.llMyRank.setBackgroundResource(R.drawable.shape_1e1e2c_8dp)
                mBinding.tvSortMime.setTextColor(getColor(R.color.white_a60))
                mBinding.tvDealerMime.setTextColor(getColor(R.color.white_a20))
                mBinding.tvPlayCountMime.setTextColor(getColor(R.color.white_a20))
            } else {
                mBinding.llMyRank.setBackgroundResource(R.drawable.shape_1a1a26_8dp)
                mBinding.tvSortMime.setTextColor(getColor(R.color.white_a80))
                mBinding.tvDealerMime.setTextColor(getColor(R.color.white_a80))
                mBinding.tvPlayCountMime.setTextColor(getColor(R.color.white_a80))
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Empty strings are sent when the ids are absent, as happens if the fragment was not built
        // through newInstance.
        val activityId = arguments?.getString(ACTIVITY_ID) ?: ""
        val taskId = arguments?.getString(TASK_ID) ?: ""
        // isAllFinish is fixed at 0 for every list request from this screen.
        val isAllFinish = 0
        mViewModel.getActivityTaskRankList(loadStatus, activityId, taskId, isAllFinish)
        // The user's rank is requested again on every load call, whatever loadStatus is, so a
        // refresh updates both the list and the personal row.
        mViewModel.getMeTaskRank(taskId)
    }

    companion object {
        private const val TAG = "ActiveListItem"
        private const val TASK_ID = "taskId"
        private const val ACTIVITY_ID = "activityId"
        private const val TASK_TYPE = "taskType"

        fun newInstance(taskId: String, activityId: String, taskType: Int) =
            TaskRankingFragment().apply {
                arguments = Bundle().apply {
                    putString(TASK_ID, taskId)
                    putString(ACTIVITY_ID, activityId)
                    putInt(TASK_TYPE, taskType)
                }
            }
    }
}
