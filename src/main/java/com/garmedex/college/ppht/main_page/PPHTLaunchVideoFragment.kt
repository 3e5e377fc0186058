/*
 * Shows the case-share videos as one horizontal list with spacing, an empty-state tip and an error
 * view. The paging base class calls loadData, and the view model publishes the result to
 * mPPHTFirstMainPageData. initDataCallback then either switches to the error view or hands the
 * data to the default adapter. Tapping an item opens the video player, and tapping the error view
 * starts one retry, gated by isErrorLoad.
 */
package com.garmedex.college.ppht.main_page

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTVideoCaseShareAdapter
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.databinding.FragmentPPHTLaunchCaseBinding
import com.garmedex.college.ppht.play_video.PPHTPlayVideoActivity
import com.garmedex.college.ppht.viewmodel_respository.PPHTFirstMainPageViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration

/**
 * Description:案例分享
 *
 */
class PPHTLaunchVideoFragment :
    PageNewFragment<FragmentPPHTLaunchCaseBinding, PPHTFirstMainPageViewModel, PPHTFirstMainPageBean>(R.layout.fragment_p_p_h_t_launch_case) {

    companion object {
        fun newInstance() = PPHTLaunchVideoFragment().apply {
            val bundle = Bundle()
            arguments = bundle
        }
    }

    private val mPPHTVideoCaseShareAdapter by lazy {
        PPHTVideoCaseShareAdapter(true)
    }
    /**
     * Set when a retry from the error view starts, and cleared only when an error result arrives,
     * so taps made while a retry is pending do nothing.
     */
    var isErrorLoad: Boolean = false

    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(12, true, true, false, false)
    }
    override fun initDataCallback() {
        mViewModel.mPPHTFirstMainPageData.observe(this) {
            if (it.loadError){
                loadFailed(null, loading = mBinding.loading, adapter = mPPHTVideoCaseShareAdapter)
                mBinding.recyclerview.visibility = View.GONE
                mBinding.errorView.visibility = View.VISIBLE
                // Clearing the flag here lets the next tap on the error view retry again.
                isErrorLoad=false
                ToastUtils.showShort("网络错误，请稍后重试")
            }else{
                // Marks this result as the last page, so the list never asks for more items after
                // the load.
                it.hasMoreData=false
                mBinding.errorView.visibility = View.GONE
                mBinding.recyclerview.visibility = View.VISIBLE
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it, null, false)
            }

        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getPPHTFirstMainPageData(loadStatus)
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mSmartRefreshLayout=null,
            recyclerView = mBinding.recyclerview,
            adapter = mPPHTVideoCaseShareAdapter,
            loading = mBinding.loading
        )
        (mBinding.recyclerview.layoutManager as LinearLayoutManager).orientation =  LinearLayoutManager.HORIZONTAL
        // Removing first keeps the single lazy decoration instance from being added twice if
        // initView runs again on this fragment, which would double the spacing.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)

        val emptyView =
            layoutInflater.inflate(R.layout.ppht_empty_layout, mBinding.recyclerview, false)
                .apply {
                    findViewById<TextView>(R.id.tv_tip).text = "暂无案例"
                }
        mPPHTVideoCaseShareAdapter.setEmptyView(emptyView)
        mPPHTVideoCaseShareAdapter.setItemClickMethod {
            // Passes the tapped item's poster, video URL and guide template id to the player
            // screen.
            PPHTPlayVideoActivity.launch(requireActivity(),it.adPosterUrl,it.adVideoUrl,it.guideTemplateId)
        }

        mBinding.errorView.setOnClickListener {
            if (!isErrorLoad){
                isErrorLoad=true
                mBinding.loading.visibility = View.VISIBLE
                // refreshData reloads through the base class, and its result comes back through
                // the same observer in initDataCallback.
                refreshData()
            }
        }


    }


}
