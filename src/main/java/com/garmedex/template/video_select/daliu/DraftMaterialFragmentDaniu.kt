/*
 * Lists the current user's drafts in a three-column grid and opens a draft's material list when
 * one is tapped. A refresh, whether pulled or started by initData, asks the view model for drafts;
 * its callback replaces the adapter data, ends the refresh and swaps between the list and the
 * empty view. The duration and isSingle values that newInstance puts in the arguments are read
 * back only on a tap and passed on to HistoryMaterialListActivityDaniu with the draft's module id
 * and name.
 */
package com.garmedex.template.video_select.daliu

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.garmedex.common.R
import com.garmedex.common.databinding.FragmentListDataBinding
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.template.video_select.MaterialCaseDartAdapter
import com.garmedex.template.video_select.MaterialViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * 草稿素材
 */
@AndroidEntryPoint
class DraftMaterialFragmentDaniu :
    Hilt_DraftMaterialFragmentDaniu<MaterialViewModel, FragmentListDataBinding>(
        R.layout.fragment_list_data
    ) {


    private val mAdapter: MaterialCaseDartAdapter by lazy {
        MaterialCaseDartAdapter(null)
    }

    override fun initView() {
        AftTrackUtil.track("czmk_dpmb_wdsc_cgsc_View", HashMap<String, Any>())
        mBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        mBinding.recyclerView.addItemDecoration(ItemDecorationGrid(8))
        mBinding.recyclerView.adapter = mAdapter
        // Load-more is off, so each refresh replaces the whole list and no paging state is kept.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.findDraftByUser {
                mAdapter.setNewData(it)
                mBinding.refreshLayout.finishRefresh()
                // Checked after setNewData, so a draft list with no items shows the empty view;
                // INVISIBLE keeps both views' layout space.
                if (mAdapter.itemCount > 0) {
                    mBinding.recyclerView.visibility = View.VISIBLE
                    mBinding.emptyView.visibility = View.INVISIBLE
                } else {
                    mBinding.recyclerView.visibility = View.INVISIBLE
                    mBinding.emptyView.visibility = View.VISIBLE
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    HistoryMaterialListActivityDaniu::class.java
                ).apply {
                    // The position comes from the click, so it indexes the same adapter data that
                    // was just bound.
                    putExtra("caseId", mAdapter.data[position].moduleId)
                    putExtra(
                        "caseName",
                        mAdapter.data[position].moduleName
                    )
                    // If the fragment was built without newInstance, arguments is null and these
                    // extras hold null rather than the defaults.
                    putExtra("duration", arguments?.getLong(DURATION))
                    putExtra("isSingle", arguments?.getBoolean("isSingle"))
                })
        }
    }

    override fun initData() {
        // Starts a refresh, which relies on the listener set in initView already being in place to
        // do the first load.
        mBinding.refreshLayout.autoRefresh()
    }


    companion object {
        val DURATION = "duration"
        /**
         * Duration defaults to 0; both values are stored under the keys that the click handler
         * reads.
         */
        fun newInstance(duration: Long = 0, isSingle: Boolean): DraftMaterialFragmentDaniu {
            return DraftMaterialFragmentDaniu().apply {
                arguments = Bundle().apply {
                    putLong(DURATION, duration)
                    putBoolean("isSingle", isSingle)
                }
            }
        }
    }
}
