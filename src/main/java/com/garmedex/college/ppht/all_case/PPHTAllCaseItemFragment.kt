/*
 * Shows one sorted list of featured cases in a refreshable RecyclerView, with the sort type taken
 * from the fragment arguments. initView hands the layout views and adapter to the shared paging
 * setup. loadData asks the view model for a page using sortType, and the observer in
 * initDataCallback feeds each result back into the adapter and the page status. Tapping a case
 * opens the video player.
 */
package com.garmedex.college.ppht.all_case

import android.os.Bundle
import android.widget.TextView
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTVideoCaseShareAdapter
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.databinding.FragmentPPHTAllCaseItemBinding
import com.garmedex.college.ppht.play_video.PPHTPlayVideoActivity
import com.garmedex.college.ppht.viewmodel_respository.PPHTAllCaseViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration

/**
 * 精选案例 列表item
 */
class PPHTAllCaseItemFragment :
    PageNewFragment<FragmentPPHTAllCaseItemBinding, PPHTAllCaseViewModel, PPHTFirstMainPageBean>(R.layout.fragment_p_p_h_t_all_case_item) {

    companion object {
        /**
         * Stores sortType in the arguments bundle so it survives fragment recreation; the
         * navigation fragment passes 1 to 4, one per tab.
         */
        fun newInstance(sortType: Int): PPHTAllCaseItemFragment {
            val args = Bundle()
            args.putInt("sortType", sortType)
            val fragment = PPHTAllCaseItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once, on first use. It is null only when no arguments were set; a bundle without the
     * key gives 0 from getInt.
     */
    val sortType: Int? by lazy {
        arguments?.getInt("sortType")
    }

    private val mPPHTAllCaseAdapter: PPHTVideoCaseShareAdapter by lazy {
        PPHTVideoCaseShareAdapter()
    }
    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(
            12,
            false,
            false,
            false,
            true
        )
    }

    /**
     * The setter discards every assignment, so this property always reads 5.
     */
    override var size: Int
        get() = 5
        set(value) {

        }

    override fun initDataCallback() {
        // An error result still reaches the adapter, so the page status is reset after a failure
        // too.
        mViewModel.mPPHTAllCaseData.observe(this) {
            // 如果有错误则弹出错误提示
            if (it.loadError) ToastUtils.showShort(it.localizewdMessage)
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Every request carries this fragment's sortType, so each tab fetches its own ordering.
        mViewModel.getPPHTAllCaseData(loadStatus, sortType)
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mPPHTAllCaseAdapter,
            mBinding.loading
        )

        // The decoration is one lazily created instance; removing it first keeps it from being
        // attached twice if initView runs again on the same RecyclerView.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)

        mPPHTAllCaseAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.ppht_empty_layout,
                mBinding.recyclerview,
                false
            ).apply {
                findViewById<TextView>(R.id.tv_tip).text = "暂无案例"
            })

        // The tapped item's poster URL, video URL and guide template id go to the player.
        mPPHTAllCaseAdapter.setItemClickMethod {
            PPHTPlayVideoActivity.launch(
                requireActivity(),
                it.adPosterUrl,
                it.adVideoUrl,
                it.guideTemplateId
            )
        }
    }
}
