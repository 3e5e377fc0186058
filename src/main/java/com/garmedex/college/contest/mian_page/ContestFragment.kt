/*
 * Shows a paged list of contests and opens a contest's detail page when an item is tapped. The
 * PageNewFragment base calls loadData with the current LoadStatusBean, and the view model fetches
 * that page and posts it to mContestList. The observer from initDataCallback then hands the page
 * back to the base, which fills the adapter and resets the refresh and loading views. initView
 * registers those views with the base.
 */
package com.garmedex.college.contest.mian_page

import androidx.lifecycle.LifecycleOwner
import com.garmedex.college.R
import com.garmedex.college.adapter.ContestAdapter
import com.garmedex.college.bean.ContestBean
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.databinding.FragmentContestBinding
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Suppress("UNCHECKED_CAST")
class ContestFragment : PageNewFragment<FragmentContestBinding, ContestViewModel, ContestBean>(R.layout.fragment_contest) {

    private val mContestAdapter: ContestAdapter by lazy { ContestAdapter() }

    val mLinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(14, false, true, false, false) }

    override fun initDataCallback() {
        mViewModel.mContestList.observe(this as LifecycleOwner) { setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it) }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getContestList(loadStatus)
    }

    override fun initView() {
        // The base expects a BaseQuickAdapter<ContestBean, BaseViewHolder>, so the adapter is cast
        // unchecked, which is why the class suppresses that warning.
        prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.contestList, mContestAdapter as BaseQuickAdapter<ContestBean, BaseViewHolder>, mBinding.loading)
        mBinding.contestList.run {
            removeItemDecoration(mLinearSpacingItemDecoration) // 先移除，避免重复添加
            addItemDecoration(mLinearSpacingItemDecoration)
        }

        // item点击事件
        // 赛事介绍页面
        mContestAdapter.itemClickFun = { item ->
            ContestDetailsPageActivity.launch(requireActivity(), item.activityId)
            AftTrackUtil.track("zxmk_hdds_hd_click", hashMapOf("activityID" to (item.activityId ?: "")))
        }
    }


}
