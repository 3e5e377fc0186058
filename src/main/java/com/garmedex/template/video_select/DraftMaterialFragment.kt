/*
 * Lists the user's cached case drafts in a three-column grid and opens HistoryMaterialListActivity
 * for the tapped draft. Data arrives only through pull-to-refresh: each refresh asks the view
 * model for the drafts, replaces the adapter contents, ends the refresh and switches between the
 * list and the empty view. The duration argument is passed through unchanged to the opened screen.
 */
package com.garmedex.template.video_select

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.common.R
import com.garmedex.common.databinding.FragmentListDataBinding
import com.garmedex.common.driver.ItemDecorationGrid
import com.garmedex.common.utils.AftTrackUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的草稿界面
 */
@AndroidEntryPoint
class DraftMaterialFragment :
    Hilt_DraftMaterialFragment<MaterialViewModel, FragmentListDataBinding>(R.layout.fragment_list_data) {

    companion object {
        /**
         * The duration defaults to 0 and is stored in the arguments so that it survives fragment
         * recreation.
         */
        fun newInstance(duration: Long = 0) = DraftMaterialFragment().apply {
            arguments = Bundle().apply { putLong(DURATION, duration) }
        }

        val DURATION: String = "duration"
    }

    private val mAdapter by lazy {
        // Starts with no data; items come only from setNewData in the refresh callback.
        MaterialCaseDartAdapter(null)
    }

    override fun initView() {
        //页面曝光埋点
        val arg = HashMap<String, Any>()
        AftTrackUtil.track("czmk_dpmb_wdsc_cgsc_View", arg)

        mBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        mBinding.recyclerView.addItemDecoration(ItemDecorationGrid(8))
        mBinding.recyclerView.adapter = mAdapter

        // Drafts are loaded in a single call, so only pull-down refresh is enabled.
        mBinding.refreshLayout.setEnableLoadMore(false)
        //下拉刷新案例缓存草稿
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.findDraftByUser {
                mAdapter.setNewData(it)
                mBinding.refreshLayout.finishRefresh()
                // Uses INVISIBLE rather than GONE, so the hidden view still takes up its layout
                // space.
                if (mAdapter.itemCount > 0) {
                    mBinding.recyclerView.visibility = View.VISIBLE
                    mBinding.emptyView.visibility = View.INVISIBLE
                } else {
                    mBinding.recyclerView.visibility = View.INVISIBLE
                    mBinding.emptyView.visibility = View.VISIBLE
                }
            }
        }
        // 案例缓存编辑草稿选择素材入口
        mAdapter.setOnItemClickListener { _, _, position ->
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    /** 历史素材界面*/
                    HistoryMaterialListActivity::class.java
                ).run {
                    // The case id and name come from the tapped draft in the adapter's current
                    // data.
                    putExtra(
                        "caseId",
                        mAdapter.data[position].moduleId
                    )
                    putExtra(
                        "caseName",
                        mAdapter.data[position].moduleName
                    )
                    // Forwards the duration given to newInstance, or null when the fragment has no
                    // arguments.
                    putExtra("duration", arguments?.getLong(DURATION))
                }
            )
        }
    }

    override fun initData() {
        // Starts the first load through the refresh listener set in initView, so that listener has
        // to be registered before this runs.
        mBinding.refreshLayout.autoRefresh()
    }
}
