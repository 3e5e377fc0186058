/*
 * Shows the current user's own live-stream rank entries as a list screen on the RankFragment base.
 * initView passes the rank type to the view model and the adapter, wires the refresh layout, list
 * and loading view through the base helper, and sets up the header for the type. loadData asks the
 * view model for the user's data. The observer registered in initDataCallback hands each result to
 * the base helper that fills the adapter.
 */
package com.garmedex.rank.rank_fragment.live_rank.mine

import android.os.Bundle
import android.view.ViewGroup
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.getDp
import com.garmedex.rank.R
import com.garmedex.rank.adapter.LiveRankAdapter
import com.garmedex.rank.bean.LiveRankBean
import com.garmedex.rank.databinding.FragmentLiveMyRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

/**
 * @desc 直播榜单-》我的榜单型
 **/
class LiveMyRankFragment : RankFragment<FragmentLiveMyRankBinding, RankFragmentViewModel, LiveRankBean>(
    R.layout.fragment_live_my_rank) {

    companion object {
        /**
         * Puts the type under the "type" key of the new fragment's arguments bundle.
         */
        fun newInstance(type: Int): LiveMyRankFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = LiveMyRankFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built lazily on first access, which happens in initView when its type is set.
     */
    private val mDiligentMyRankAdapter by lazy { LiveRankAdapter(true) }

    override fun initView() {
        mViewModel.setRankType(rankType)
        mDiligentMyRankAdapter.type = rankType
        prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.recyclerview, mDiligentMyRankAdapter, mBinding.loading)
        mBinding.recyclerview.setHasFixedSize(true)
        // Type 5 relabels two header columns and uses end margins of 93dp and 22dp, while every
        // other type keeps the labels and gets a 123dp margin. The casts require both views'
        // parents to supply MarginLayoutParams.
        if (rankType != 5) {
            (mBinding.workerTv.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(123)
            mBinding.workerTv.setOnClickListener {
                showDialog("据抖音等平台定义，直播时长超25分钟的才算有效场次，请知悉~", "", "确认", "有效场次:")
            }
        } else {
            mBinding.workerTv.text = "直播场次"
            mBinding.workerTv.setOnClickListener {
                showDialog("主播统计时段内，可被收录的直播记录", "", "确认", "直播场次:")
            }
            mBinding.likeBtn.text = "有效客流"
            (mBinding.workerTv.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(93)
            (mBinding.likeBtn.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(22)

        }
    }

    override fun clearGoldInfo() {
    }

    override fun prepareGold(data: LiveRankBean) {
    }


    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getMyLiveRankData()
    }

    override fun initDataCallback() {
        // Observes with the fragment as lifecycle owner, so results are delivered only while it is
        // active.
        mViewModel.getMyLiveData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }


    override fun toTopAndRefresh() {
    }
}
