/*
 * Shows an author's community videos as a paged list with pull-to-refresh and automatic load-more.
 * newInstance stores the author ID in the arguments, initView reads it back and wires the adapter
 * and footer, and loadData starts the first getData request. getData's callbacks and the listeners
 * share page, loadFailPage and isLoadMoreFinish. Refresh resets to page 1 on an empty list, and
 * load-more either retries a failed page or advances by one. Loading stops at the server's last
 * page or at 100 items.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CommentReplyActivity
import com.garmedex.aivideo.adapter.CrmCommunityVideoAdapter
import com.garmedex.aivideo.bean.CrmCommunityVideoBean
import com.garmedex.aivideo.databinding.FragmentCrmCommunityVideoBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.loadmore_view.OtherLoadMoreView
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.gone
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

class CrmCommunityVideoFragment :
    RankBaseFragment<FragmentCrmCommunityVideoBinding, CrmCommunityVideoBean>(R.layout.fragment_crm_community_video) {
    /**
     * Recomputed on each successful response, and while it is true, load-more requests are
     * ignored.
     */
    private var isLoadMoreFinish = false
    private var mAuthorId: String? = null
    private val mAdapter by lazy {
        CrmCommunityVideoAdapter()
    }

    companion object {
        fun newInstance(authorID: String?): CrmCommunityVideoFragment {
            val fragment = CrmCommunityVideoFragment()
            val args = Bundle()
            args.putString("authorID", authorID)
            fragment.arguments = args
            return fragment
        }
    }

    private var page = 1
    /**
     * Holds -1 when the last request succeeded, and otherwise the number of the page whose request
     * failed.
     */
    private var loadFailPage = -1
    /**
     * Always 10: setting it is ignored, so every request asks for 10 items.
     */
    override var size: Int
        get() = 10
        set(value) {}

    override fun initView(rootView: View) {
        mAuthorId = arguments?.getString("authorID")

        val emptyView =
            layoutInflater.inflate(R.layout.fans_interactive_empty_view, null, false)
        emptyView.findViewById<TextView>(R.id.empty_text).text = "暂无数据"
        mAdapter.setEmptyView(emptyView)
        mBinding?.rvContent?.layoutManager = LinearLayoutManager(requireContext())
        mBinding?.rvContent?.adapter = mAdapter
        val myLoadMoreView = OtherLoadMoreView()
        myLoadMoreView.setNoMoreData(
            "没有更多数据了\n仅展示近30天发布的100个作品", getColor(
                R.color.white_a80
            ), 12f
        )
        mAdapter.loadMoreModule.loadMoreView = myLoadMoreView
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // The refresh layout's own load-more is turned off, so paging comes only from the
        // adapter's load-more module.
        mBinding?.refreshLayout?.setEnableLoadMore(false)
        initListener()
    }

    override fun loadData() {
        getData()
    }


    private fun getData() {
        NetworkApi.getRetrofit(CrmApiService::class.java).communityVideo(
            mAuthorId,
            page,
            size
        ).compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<CrmCommunityVideoBean>>() {
                override fun onSuccess(response: CommonPageBean<CrmCommunityVideoBean>) {
                    mBinding?.loading?.gone()
                    // Appends to the list. Refresh clears the list beforehand, so page 1 rebuilds
                    // it from scratch.
                    response.list?.let { mAdapter.addData(it) }
                    // For example, with total_page 3, the response for page 3 sets this to true.
                    isLoadMoreFinish = response.total_page == page
                    loadFailPage = -1
                    mBinding?.refreshLayout?.finishRefresh()
                    mAdapter.loadMoreModule.loadMoreComplete()
                    // 最多展示 100 条
                    if (isLoadMoreFinish || mAdapter.data.size >= 100) {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    }
                }

                override fun onFailure(e: Throwable) {
                    mBinding?.loading?.gone()
                    // Records the failed page so the next load-more requests it again instead of
                    // the page after it.
                    loadFailPage = page
                    mBinding?.refreshLayout?.finishRefresh()
                    mAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils.showShort(e.localizedMessage ?: "获取视频数据失败")
                }
            })
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as CrmCommunityVideoBean
            startActivity(Intent(requireActivity(),CommentReplyActivity::class.java).apply {
                putExtra("DATA",data)
                putExtra("AUTHOR_ID",mAuthorId)
            })
        }

        // Resets paging and clears the list before requesting page 1, so new results are not
        // appended to old items.
        mBinding?.refreshLayout?.setOnRefreshListener {
            page = 1
            loadFailPage = -1
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            if (isLoadMoreFinish)  return@setOnLoadMoreListener

            // 上次加载失败时重新请求失败的那一页
            if (loadFailPage != -1) {
                // For example, if page 3 failed, page is set back to 3 and the retry requests page
                // 3. A success then resets loadFailPage to -1.
                page = loadFailPage
                getData()
            } else {
                // Advanced before the request, so a failure records the new page number in
                // loadFailPage.
                ++page
                getData()
            }
        }
    }
}
