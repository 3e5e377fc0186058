/*
 * Shows the operation ranking list. On setup, the adapter and the view model both receive the
 * fragment's rankType, and the refresh layout, recycler and loading view are handed to the base
 * class's default page handling. Each load asks the view model for the operation rank. Results
 * come back through the getOperationData observer, which fills the adapter and re-enables the
 * filter button. Both top-entry (gold) hooks are empty here.
 */
package com.garmedex.rank.rank_fragment.operation_rank

import android.os.Bundle
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.rank.R
import com.garmedex.rank.adapter.OperationRankAdapter
import com.garmedex.rank.bean.OperationRankBean
import com.garmedex.rank.databinding.FragmentOperationRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

/**
 * 运营榜
 * */
class OperationRankFragment: RankFragment<FragmentOperationRankBinding, RankFragmentViewModel, OperationRankBean>(R.layout.fragment_operation_rank){

    /**
     * 运营榜的adapter
     * */
    private val mLiveRankAdapter: OperationRankAdapter by lazy { OperationRankAdapter() }


    companion object{
        @JvmStatic
        fun newInstance(type: Int): OperationRankFragment {
            // The type value is stored in the fragment's arguments under the key "type".
            val fragment = OperationRankFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initView() {
        mLiveRankAdapter.apply {
            fragmentType = rankType
        }
        // The view model is given the same rankType as the adapter.
        mViewModel.apply {
            setRankType(this@OperationRankFragment.rankType)
        }
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mLiveRankAdapter,
            mBinding.loading
        )
        mBinding.recyclerview.setHasFixedSize(true)
        // A rankType of 6 labels the value column "话务量" (call volume), and any other type labels
        // it "人数" (headcount).
        if (rankType == 6) {
            mBinding.tv1.text = "话务量"
        } else {
            mBinding.tv1.text = "人数"
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // loadStatus is ignored, so every load and refresh makes the same getOperationVideoRank
        // request.
        mViewModel.getOperationVideoRank()
    }

    override fun initDataCallback() {
        mViewModel.getOperationData.observe(this) {
            // The selector hands each bean's rank_ing to noNeedBigger100. The filter button is
            // re-enabled after every emission.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, noNeedBigger100 { bean: OperationRankBean ->
                bean.rank_ing
            })
            setBtnEnable(true)
        }
    }

    /**
     * This hook and prepareGold are empty, so this list never shows a top-entry header.
     */
    override fun clearGoldInfo() {

    }

    override fun prepareGold(data: OperationRankBean) {
    }


    private fun setBtnEnable(isEnable: Boolean) {
        mBinding.filterRepeat.isEnabled = isEnable
    }


    override fun toTopAndRefresh() {
        toTop()
        // autoRefresh is posted, so it runs on a later message-queue pass, after the scroll
        // request.
        mBinding.refreshLayout.post {
            mBinding.refreshLayout.autoRefresh()
        }
    }

    private fun toTop() {
        mBinding.recyclerview.scrollToPosition(0)
    }
}
