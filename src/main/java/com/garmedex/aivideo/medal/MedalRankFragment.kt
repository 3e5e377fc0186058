/*
 * Shows a paged ranking list for one medal on top of PageNewFragment. initView reads the medal id
 * from the arguments and hands the refresh layout, list, adapter and loading view to the base
 * class. loadData asks the view model for the ranking of that id, and results arriving through
 * medalRankLiveData go to the base class's default adapter handling.
 */
package com.garmedex.aivideo.medal

import android.os.Bundle

import androidx.recyclerview.widget.DividerItemDecoration

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MyMedalRankAdapter
import com.garmedex.aivideo.bean.MedalRankBean
import com.garmedex.aivideo.databinding.FragmentMedalRankBinding
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

class MedalRankFragment :
    PageNewFragment<FragmentMedalRankBinding, MedalRankViewModel, MedalRankBean>(R.layout.fragment_medal_rank) {

    /**
     * Set from the arguments in initView; loadData sends it as is, so a missing id reaches
     * getMedalRank as null.
     */
    private var medalId : String? = null

    private val mAdapter: MyMedalRankAdapter by lazy {
        MyMedalRankAdapter()
    }

    companion object{
        fun newInstance(medalId: String?):MedalRankFragment{
            return MedalRankFragment().apply {
                // The "medalId" key has to match the one read back in initView.
                arguments = Bundle().apply {
                    putString("medalId",medalId)
                }
            }
        }
    }

    override fun initDataCallback() {
        mViewModel.medalRankLiveData.observe(this) { medalRankBean ->
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(medalRankBean)
        }
    }

    /**
     * Every load requests the same medal id.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getMedalRank(medalId)
    }

    override fun initView() {
        mBinding.recycleView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        medalId = arguments?.getString("medalId")
        prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.recycleView,mAdapter,mBinding.loading )
    }

}
