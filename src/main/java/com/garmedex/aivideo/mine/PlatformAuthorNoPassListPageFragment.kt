/*
 * Shows a paged list of platform author accounts that failed review, built on PageNewFragment's
 * refresh and load flow. loadOnce starts a refresh, and loadData asks PlatformAuthorViewModel for
 * review data with the current LoadStatusBean. Results come back through mPlatformAuthorListData,
 * which initDataCallback observes to fill the adapter and reset the page views. initView registers
 * the page views, adds a text header and attaches the spacing decoration.
 */
package com.garmedex.aivideo.mine

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.PlatformAuthorOnPassListPageAdapter
import com.garmedex.aivideo.databinding.FragmentPlatformAuthorListPageBinding
import com.garmedex.aivideo.mine.vr.PlatformAuthorListPageViewModel
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.LinearSpacingItemDecoration

/**
 * 平台页
 * */
class PlatformAuthorNoPassListPageFragment : PageNewFragment<FragmentPlatformAuthorListPageBinding, PlatformAuthorListPageViewModel, AuthBean>(R.layout.fragment_platform_author_list_page) {
    companion object {
        /**
         * The status is stored in the arguments bundle, so it is restored when the system
         * recreates the fragment.
         */
        fun newInstance(
            status: Int
        ): PlatformAuthorNoPassListPageFragment {
            val fragment = PlatformAuthorNoPassListPageFragment()
            val bundle = Bundle().apply {
                putInt("status", status)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * It is null only when there are no arguments; with arguments but no key, getInt yields 0.
     */
    val status: Int? by lazy { arguments?.getInt("status") }

    private val mPlatformAuthorListPageAdapter: PlatformAuthorOnPassListPageAdapter by lazy { PlatformAuthorOnPassListPageAdapter() }

    val authorViewModel: PlatformAuthorViewModel by lazy {
        createViewModel(
            PlatformAuthorViewModel::class.java
        )
    }

    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        //设置间距
        val mLinearSpacingItemDecoration = LinearSpacingItemDecoration(14, false, false, false, true)
        mLinearSpacingItemDecoration
    }

    override fun initDataCallback() {
        // Each emission replaces or appends page data and updates the refresh and loading state
        // through the shared helper.
        authorViewModel.mPlatformAuthorListData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    override fun loadOnce() {
        refreshData()
    }

    override fun loadData(loadStatus: LoadStatusBean) { //加载数据
        authorViewModel.getReviewPlatformAuthorListData(loadStatus, "1")
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mPlatformAuthorListPageAdapter,
            mBinding.loading
        )
        val headView = TextView(requireActivity()).apply {
            mPlatformAuthorListPageAdapter.addHeaderView(this)
            text = "抱歉，你的媒体号不符合要求"
            setTextColor(Color.parseColor("#33ffffff"))
            textSize = 12f
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, getDp(6))

            // A new view has no layout params until a parent attaches it. Reading them here
            // depends on addHeaderView, above, having already attached the view.
            val layoutParams = layoutParams
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        }

        with(mBinding) {
            // Removing the decoration before adding it keeps a single instance on the list if
            // initView runs again, so the spacing is not doubled.
            recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
            recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
        }
    }
}
