/*
 * Shows a paged list of ExplosiveRankBean items in a RecyclerView, fed by RankFragmentViewModel.
 * initView hands rankType to the view model and wires the refresh layout, list, adapter and
 * loading view into the shared page status handling. loadData forwards each load status to the
 * view model, and the observer set in initDataCallback pushes every result into the adapter and
 * resets the page views.
 */
package com.garmedex.rank.rank_fragment.short_video_rank.deligent.mine

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.rank.R
import com.garmedex.rank.adapter.DiligentRankAdapter
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.databinding.FragmentDeligentMyRankBinding
import com.garmedex.rank.rank_base.RankFragmentViewModel

class DiligentMyRankFragment : RankFragment<FragmentDeligentMyRankBinding, RankFragmentViewModel, ExplosiveRankBean>(
    R.layout.fragment_deligent_my_rank
) {
    companion object {
        /**
         * Builds a fresh argument Bundle holding the type under the "type" key.
         */
        fun newInstance(type: Int): DiligentMyRankFragment {
            val fragment = DiligentMyRankFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mDiligentMyRankAdapter by lazy { DiligentRankAdapter() }

    override fun initView() {
        // rankType is not declared in this class; its value is passed to the view model before the
        // page views are wired.
        mViewModel.setRankType(rankType)
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout, mBinding.recyclerView,
            mDiligentMyRankAdapter, mBinding.loading
        )
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        mBinding.recyclerView.setHasFixedSize(true)
    }

    override fun initDataCallback() {
      // The fragment itself is the lifecycle owner, so results are only delivered while the
      // fragment is at least started.
      mViewModel.getMyExplosiveData.observe(this as LifecycleOwner) {
          setPageAdapterDataAndResetViewStatusWithDefaultAdapter(
              it
          )
      }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getData(loadStatus)
    }

    override fun toTopAndRefresh() {

    }

    override fun clearGoldInfo() {

    }

    override fun prepareGold(data: ExplosiveRankBean) {

    }
}
