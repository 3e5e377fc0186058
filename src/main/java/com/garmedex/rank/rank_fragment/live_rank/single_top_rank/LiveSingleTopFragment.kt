/*
 * Shows a ranking of single live broadcasts as a list, following the same RankFragment flow as the
 * user's own rank screen. initView gives the rank type to the view model and wires the refresh
 * layout, list and loading view through the base helper. loadData requests the single-broadcast
 * data, and the observer from initDataCallback hands each result to the base helper that fills the
 * adapter. The header cell value1 gets an explanatory dialog, and for types other than 8 a new
 * label, depending on the rank type.
 */
package com.garmedex.rank.rank_fragment.live_rank.single_top_rank

import android.os.Bundle
import android.util.Log
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.rank.R
import com.garmedex.rank.adapter.LiveSingleTopRankAdapter
import com.garmedex.rank.bean.LiveSingleTopRankBean
import com.garmedex.rank.databinding.FragmentLiveSingleTopRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

/**
 * @desc 直播榜单->单场热榜
 **/
class LiveSingleTopFragment : RankFragment<FragmentLiveSingleTopRankBinding, RankFragmentViewModel, LiveSingleTopRankBean>(
    R.layout.fragment_live_single_top_rank) {

    companion object {
        /**
         * Stores the type under the "type" key of the new fragment's arguments.
         */
        fun newInstance(type: Int): LiveSingleTopFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = LiveSingleTopFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val mLiveSingleTopRankAdapter by lazy { LiveSingleTopRankAdapter() }

    override fun initView() {
        mViewModel.setRankType(rankType)
        prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.recyclerview, mLiveSingleTopRankAdapter, mBinding.loading)
        Log.e("xx","type=="+rankType)
        val value1 = mBinding.value1
        // Each click disables the view for a second to block repeated clicks
        if (rankType != 8) {
            value1.text = "有效客流"
            value1.setOnClickListener {
                value1.isClickable = false
                showDialog("近期看直播多次 或 问车问价等意向表达明显的观众数统计", "", "确认", "有效客流:")
                // Re-enables the view after 1000 ms through a delayed post on the view itself.
                value1.postDelayed({ value1.isClickable = true }, 1000L)
            }
        } else {
            value1.setOnClickListener {
                value1.isClickable = false
                showDialog("直播有多个入口，累计观众数[不完全]等于创作者后台数据，请知悉~", "", "确认", "累计观众:")
                value1.postDelayed({ value1.isClickable = true }, 1000L)
            }
        }
    }

    override fun clearGoldInfo() {
    }


    override fun prepareGold(data: LiveSingleTopRankBean) {
    }


    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getLiveSingleTopRankData()
    }

    override fun initDataCallback() {
        mViewModel.getLiveSingleTopData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }


    override fun toTopAndRefresh() {
    }
}
