/*
 * Shows the paged list of marketing follow-up tasks inside the outer activity. initView hands the
 * refresh layout, recycler view, adapter and loading view to prepareDefaultPageViewStatus.
 * loadData forwards each LoadStatusBean to the view model's getXData. The observer set up in
 * initDataCallback passes every xData result to
 * setPageAdapterDataAndResetViewStatusWithDefaultAdapter, which fills the adapter and resets the
 * view status. Tapping an item opens the chat page through the route service.
 */
package com.garmedex.marketing.marketing_operation_list

import android.os.Bundle
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.MarketingOperationListAdapter
import com.garmedex.marketing.databinding.FragmentMarketingOperationListBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 营销跟单任务列表
 */
@AndroidEntryPoint
class MarketingOperationListFragment : Hilt_MarketingOperationListFragment<FragmentMarketingOperationListBinding, MarketingOperationListViewModel>(R.layout.fragment_marketing_operation_list) {

    companion object {
        /**
         * 获取MarketingOperationListFragment
         */
        fun newInstance(): MarketingOperationListFragment {
            val fragment = MarketingOperationListFragment()
            val bundle = Bundle()
            // An empty Bundle is attached so the fragment's arguments are never null.
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mMarketingOperationListAdapter by lazy { MarketingOperationListAdapter() }
    val mLinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(10, false, false, false, true) }

    override fun initDataCallback(){
        mViewModel.xData.observe(this){ bean->
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(bean)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel?.getXData(loadStatus)
    }

    override fun initView() {
        prepareDefaultPageViewStatus(mBinding.refreshLayout,mBinding.recyclerview,mMarketingOperationListAdapter,mBinding.loading)
        // Removing before adding keeps this lazy decoration from being attached twice if initView
        // runs again, which would double the spacing.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
        // If the route is null the tap does nothing. Null ids are passed as empty strings, and the
        // boolean argument is true only when the fan has a nickname.
        mMarketingOperationListAdapter.setItemClickMethod {
            //启动聊天页面
            CommonAutoServiceLoader.getRoute()?.toCrmDialogueActivity(requireActivity(),it.author_open_id.orEmpty(),Global.dy_author_id.orEmpty(),it.fans_open_id.orEmpty(),it.id.orEmpty(),!it.fans_nickname.isNullOrEmpty(),"自动营销任务")
        }
    }
}
