/*
 * Shows a paged, pull-to-refresh list for one activity that can be sorted by either of two header
 * columns, each click flipping between ascending and descending. newInstance stores the activity
 * id and type in arguments. initView sets up the list, the header label and the click handlers.
 * executeSort records the sort field and direction, empties the list and starts a refresh.
 * loadData builds the query from that state and passes it to the view model, and its LiveData,
 * observed in initDataCallback, feeds each page back to the adapter.
 */
package com.garmedex.college.contest.activelist

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.contest.adapter.ActiveListAdapter
import com.garmedex.college.contest.viewmodel_respository.ActiveListItemViewModel
import com.garmedex.college.contest.viewmodel_respository.EventCompetitionRepository
import com.garmedex.college.databinding.FragmentActiveListItemBinding
import com.garmedex.common.common_page_new_utils.PageMvvmBaseNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ActiveListItemFragment :
    Hilt_ActiveListItemFragment<FragmentActiveListItemBinding, ActiveListItemViewModel>(
        R.layout.fragment_active_list_item
    ) {
    companion object {
        private const val TAG = "ActiveListItem"
        private const val ACTIVITY_ID = "activityId"
        private const val ACTIVITY_TYPE = "activityType"
        /**
         * initView and loadData read the id and type back from arguments, so the fragment should
         * be built here. Otherwise arguments are null and loadData sends a null id and type.
         */
        fun newInstance(activityId: String, activityType: Int): ActiveListItemFragment {
            return ActiveListItemFragment().apply {
                val bundle = Bundle()
                bundle.putString(ACTIVITY_ID, activityId)
                bundle.putInt(ACTIVITY_TYPE, activityType)
                arguments = bundle
            }
        }
    }

    private val adapter by lazy { ActiveListAdapter() }

    private var sort = 1 //1发布数 2活跃度 默认发布数
    private var activeStatusDesc = 2// 1升序 2降序
    private var countDesc = 2//1升序 2降序

    /**
     * Both calls of executeSort set this field and sort to the same value. loadData uses it to
     * choose whether countDesc or activeStatusDesc is sent.
     */
    private var type = 1 // 1 代表点击发布数 2代表点击活跃度

    override fun initView() {
        prepareDefaultPageViewStatus(
            refreshLayout = mBinding.refreshLayout,
            rvList = mBinding.rvList,
            adapter = adapter,
            loadingView = mBinding.loading,
            layoutManager = LinearLayoutManager(requireContext())
        )

        // Only type 1 gets the first label. Any other value, and missing arguments (null), fall to
        // the else branch.
        when (arguments?.getInt(ACTIVITY_TYPE, 1)) {
            1 -> {
                mBinding.tvPublish.text = "发布数"
            }

            else -> {
                mBinding.tvPublish.text = "直播数"
            }
        }

        // Clicks are blocked for one second to avoid repeated sorting
        mBinding.tvPublish.setOnClickListener {
            it.isClickable = false

            executeSort(1, mBinding.tvPublish, mBinding.tvActiveStatus)

            it.postDelayed(Runnable {
                it.isClickable = true
            }, 1000)
        }
        mBinding.tvActiveStatus.setOnClickListener { it ->
            it.isClickable = false

            executeSort(2, mBinding.tvActiveStatus, mBinding.tvPublish)

            it.postDelayed(Runnable {
                it.isClickable = true
            }, 1000)
        }
    }

    /**
     * Flips the clicked column's direction: a stored 1 becomes 2 with the desc icon, and anything
     * else becomes 1 with the asc icon. For example, from the default countDesc 2, the first click
     * on tvPublish gives countDesc 1 and the asc icon, and a second click gives 2 and the desc
     * icon.
     */
    private fun executeSort(
        type: Int, tvActive: AppCompatTextView, tvUnActive: AppCompatTextView
    ) {
        if (type == 1) {
            sort = 1
            if (countDesc == 1) {
                tvActive.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(requireContext(), R.mipmap.ic_desc), null
                )
                countDesc = 2
            } else {
                tvActive.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(requireContext(), R.mipmap.ic_asc), null
                )
                countDesc = 1
            }

        } else {
            sort = 2
            if (activeStatusDesc == 1) {
                tvActive.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(requireContext(), R.mipmap.ic_desc), null
                )
                activeStatusDesc = 2
            } else {
                tvActive.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(requireContext(), R.mipmap.ic_asc), null
                )
                activeStatusDesc = 1
            }
        }

        // The other column only gets the disabled icon. Its stored direction is kept, so clicking
        // it again continues toggling from its last value.
        tvUnActive.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ContextCompat.getDrawable(requireContext(), R.mipmap.ic_desc_disable), null
        )

        // Clearing the old rows means the list stays empty until results in the new order arrive,
        // rather than showing rows in the previous order.
        adapter.data.clear()
        adapter.notifyDataSetChanged()

        // Set before refreshing because loadData reads it to decide which direction field goes
        // into the query.
        this.type = type
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initDataCallback() {
        mViewModel.activeListLiveData.observe(viewLifecycleOwner) {
            // The loading view is hidden and the refresh layout shown for both success and error.
            // On error the result is only logged and the adapter keeps its current rows.
            mBinding.loading.gone()
            mBinding.refreshLayout.visible()

            if (it.loadError) {
                LogUtil.debug(TAG, "loadError")
            } else {
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        val activityId = arguments?.getString(ACTIVITY_ID)
        val activityType = arguments?.getInt(ACTIVITY_TYPE, 1)
        // Before any header click, type is 1, so the query sends countDesc 2 with sort 1.
        var desc = if (type == 1) {
            countDesc
        } else {
            activeStatusDesc
        }
        var sort = sort
        mViewModel.getActiveList(
            loadStatus,
            EventCompetitionRepository.ActiveListQueryParams(
                activityId, activityType, desc, sort
            )
        )
    }
}
