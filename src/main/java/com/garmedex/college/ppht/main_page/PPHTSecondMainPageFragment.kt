/*
 * Shows launch-case templates in a two-column grid below a header view, loading pages through the
 * view model and marking the template whose id is stored under the "is_using" key. loadData asks
 * the view model for a page. Unless the request is a load-more, it first refreshes the activity's
 * PPHTLaunchVideoFragment instances. initDataCallback fills the header, flags the matching rows
 * and hands each result to the base class. onResume re-reads the stored id and moves the flag
 * between rows, tracking the last applied id in isUsingId.
 */
package com.garmedex.college.ppht.main_page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTLaunchCaseAdapter
import com.garmedex.college.bean.PPHTAdModuleBean
import com.garmedex.college.databinding.FragmentPPHTSecondMainPageBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTFirstMainPageViewModel
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.CustomGridSpacingItemDecoration
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.dp
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.network.MMKVUtils

class PPHTSecondMainPageFragment : PageNewFragment<FragmentPPHTSecondMainPageBinding, PPHTFirstMainPageViewModel, PPHTAdModuleBean>(R.layout.fragment_p_p_h_t_second_main_page) {

    val mPPHTLaunchCaseAdapter by lazy { PPHTLaunchCaseAdapter() }

    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }

    val headLayout by lazy {
        // Created on first use and needs mBinding.recyclerView, so it must not be touched before
        // the binding exists.
        SecondMainPageHeadView(requireActivity(), mBinding.recyclerView)
    }

    override fun initDataCallback() {
        mViewModel.mAdModuleListData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort("网络错误，请稍后重试")
            } else {
                // The header is updated only when both the summary and video beans are present; if
                // either is null, it keeps its previous content.
                if (it?.data?.headData?.mHomePageDeliveryFlowVideoBean != null && it.data?.headData?.mHomePageSummaryBean != null) {
                    headLayout.setSummaryData(it.data?.headData?.mHomePageSummaryBean)
                    headLayout.setDeliveryFlowVideoData(it.data?.headData?.mHomePageDeliveryFlowVideoBean)
                }
            }
            // The stored id is read for each result, so rows arriving later, such as load-more
            // pages, also get the mark; rows are only set to true here, never cleared. This runs
            // on error results as well.
            val isUsingId: String? by lazy {MMKVUtils.defaultMMKV()?.decodeString("is_using")}
            it.list.forEach { ppht ->
                if (ppht.id == isUsingId) {
                    ppht.isUsing = true
                }
            }
            // Called for both error and successful results.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // 2 is the load-more status; other loads also refresh the launch video fragments
        if (loadStatus.loadStatus != 2) {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragments: List<Fragment?> = fragmentManager.fragments
            // Only fragments registered directly with the activity's fragment manager are checked;
            // fragments nested as children are not reached.
            for (fragment in fragments) {
                if (fragment is PPHTLaunchVideoFragment) {
                    if (!fragment.needLoad) {
                        fragment.refreshData()
                    }
                }
            }
        }
        mViewModel.getPPHTSecondMainPageData(loadStatus)
    }



    override fun initView() {
        prepareDefaultPageViewStatus(
            mSmartRefreshLayout = mBinding.refreshLayout,
            recyclerView = mBinding.recyclerView,
            adapter = mPPHTLaunchCaseAdapter,
            loading = mBinding.loading,
            layoutManager = GridLayoutManager(requireContext(), 2)
        )
        mPPHTLaunchCaseAdapter.addHeaderView(headLayout.headLayoutBinding.root)
        mPPHTLaunchCaseAdapter.setOnItemClickListener { _, _, position ->
            val ppht = mPPHTLaunchCaseAdapter.data[position]
            ppht.id?.let { id ->
                CommonAutoServiceLoader.route?.toCaseDetailPage(requireActivity(), id, 25, 0, null)
            }
        }
        // Keeps the header visible above the empty view when the list has no templates.
        mPPHTLaunchCaseAdapter.headerWithEmptyEnable = true
        val emptyView = layoutInflater.inflate(R.layout.ppht_empty_layout, mBinding.recyclerView, false).apply {
            findViewById<View>(R.id.root_view).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<View>(R.id.root_view).setPadding(0, 0, 0, 20.dp)
            findViewById<TextView>(R.id.tv_tip).text = "暂无模板"
        }
        mPPHTLaunchCaseAdapter.setEmptyView(emptyView)
        mBinding.recyclerView.addItemDecoration(CustomGridSpacingItemDecoration(2, 16.dp, true, false, true))
    }

    override fun onResume() {
        super.onResume()
        setNearUse()
    }

    /**
     * Id last applied by setNearUse; it starts as null, so the first resume compares the stored id
     * against null.
     */
    var isUsingId: String? = null

    private fun setNearUse() {
        val newIsUsingId = MMKVUtils.defaultMMKV()?.decodeString("is_using")
        // Example: if isUsingId is "a" and the stored id is "b", the row with id "a" is cleared,
        // the row with "b" is set, and both indexes are notified with the "change" payload. If
        // neither id is in the data, only the field is updated.
        if (isUsingId != newIsUsingId) {
            var lastPosition = -1
            var newPosition = -1
            mPPHTLaunchCaseAdapter.data.forEachIndexed { index, pphtAdModuleBean ->
                if (pphtAdModuleBean.id == isUsingId) {
                    lastPosition = index
                    pphtAdModuleBean.isUsing = false
                }
                if (pphtAdModuleBean.id == newIsUsingId) {
                    newPosition = index
                    pphtAdModuleBean.isUsing = true
                }
            }
            if (lastPosition != -1) {
                mPPHTLaunchCaseAdapter.notifyItemChanged(lastPosition, "change")
            }
            if (newPosition != -1) {
                mPPHTLaunchCaseAdapter.notifyItemChanged(newPosition, "change")
            }
            isUsingId = newIsUsingId
        }
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): PPHTSecondMainPageFragment {
            val fragment = PPHTSecondMainPageFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

}
