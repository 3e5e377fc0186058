/*
 * Shows a course's comments in a paged list inside a pull-to-refresh layout, fetching ten items
 * per page for courseId. Pull-to-refresh and reloadData reset page to 1, and load-more advances
 * it. Every path goes through getCommentList, whose callback replaces or appends mData and updates
 * the no-more-data state. The list reloads whenever TaskCommentActivity.reloadLiveData emits true.
 * Tapping comment images opens a viewer, with a short debounce against repeated taps.
 */
package com.garmedex.aivideo.fragment

import android.os.SystemClock

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.TaskCommentActivity
import com.garmedex.aivideo.adapter.CourseCommentAdapter
import com.garmedex.aivideo.base.BaseFragment
import com.garmedex.aivideo.bean.CommentBean
import com.garmedex.aivideo.http.ApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.draggable.library.extension.ImageViewerHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CourseCommentFragment:BaseFragment(R.layout.fragment_course_comment) {
    private var rv_comment:RecyclerView?=null
    private var refresh_layout: SmartRefreshLayout? = null
    /**
     * Set from the last successful response. While it is true, load-more gestures neither advance
     * page nor fetch.
     */
    private var isLoadMoreFinish = false
    private val mData: MutableList<CommentBean> by lazy { mutableListOf() }
    private val mAdapter: CourseCommentAdapter by lazy { CourseCommentAdapter(R.layout.item_course_comment, mData) }
    private var page = 1
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.common_empty_view,null,false)
    }
    var courseId: String?=null
    /**
     * Time the image viewer was last opened, taken from elapsedRealtime so wall-clock changes do
     * not affect it.
     */
    private var onClickedAt: Long = 0L
    override fun initView() {
        rv_comment = mRootView?.findViewById<RecyclerView?>(R.id.rv_comment)
        refresh_layout = mRootView?.findViewById<SmartRefreshLayout?>(R.id.refresh_layout)
        rv_comment?.layoutManager = LinearLayoutManager(requireContext())
        rv_comment?.adapter = mAdapter
        refresh_layout?.setOnLoadMoreListener {
            if (!isLoadMoreFinish) {
                // page is advanced before the request, and onFailure steps it back if the fetch
                // fails.
                page++
                getCommentList()
            }
        }
        mAdapter.listener = { list, position, _, viewList ->
            val currentClickedAt = SystemClock.elapsedRealtime()
            if (currentClickedAt - onClickedAt > 450) {
                ImageViewerHelper.showImagesWithUrls(requireActivity(), viewList, list, position)
                onClickedAt = currentClickedAt
            }
        }
        refresh_layout?.setOnRefreshListener {
            page = 1
            getCommentList()
        }
    }

    override fun initData() {
        getCommentList()
        // Observed with this fragment as lifecycle owner, so reloads are delivered only while the
        // fragment's lifecycle is active.
        TaskCommentActivity.reloadLiveData.observe(this, Observer {
            if (it) {
                reloadData()
            }
        })
    }

    private fun getCommentList() {
        // Without a courseId nothing is requested, so courseId must be set before initData for the
        // first load to happen.
        if (courseId.isNullOrEmpty()) return
        NetworkApi.getRetrofit(ApiService::class.java).getCommentList(courseId ?: "",page,10).compose(
            NetworkApi.instance.applySchedulers(this,object : BaseObserver<CommonPageBean<CommentBean>>(){
                override fun onSuccess(response: CommonPageBean<CommentBean>) {
                    // A page-1 response replaces the list and re-enables load-more; this covers
                    // both the first load and a refresh.
                    if (page == 1) {
                        mData.clear()
                        refresh_layout?.setNoMoreData(false)
                    }
                    // Example: with total_page 3, the response for page 3 marks the list finished
                    // and shows the no-more-data footer, while pages 1 and 2 leave load-more open.
                    isLoadMoreFinish = response.total_page == page
                    if (isLoadMoreFinish) {
                        refresh_layout?.setNoMoreData(true)
                    }
                    if (response.list!=null){
                        mData.addAll(response.list!!)
                        mAdapter.notifyDataSetChanged()
                    }

                    // An empty result swaps the refresh content for the empty view, and any later
                    // non-empty result swaps the RecyclerView back.
                    if (mData.isEmpty()) {
                        refresh_layout?.setRefreshContent(emptyView)
                    } else {
                        rv_comment?.let { refresh_layout?.setRefreshContent(it) }
                    }
                    // Both finish calls run whichever gesture started the request, so neither
                    // spinner is left running.
                    refresh_layout?.finishRefresh()
                    refresh_layout?.finishLoadMore()
                }

                override fun onFailure(e: Throwable) {
                    // Rolling page back makes the next load-more retry the same page. For example,
                    // a failed page 3 leaves page at 2, and the next gesture asks for 3 again.
                    if (page > 1) page--
                    refresh_layout?.finishRefresh()
                    refresh_layout?.finishLoadMore()
                }
            }
            )
        )
    }

    /**
     * Public entry point for callers outside the fragment, with the same effect as pull-to-refresh
     * but without the gesture.
     */
    fun reloadData() {
        page = 1
        getCommentList()
    }
}
