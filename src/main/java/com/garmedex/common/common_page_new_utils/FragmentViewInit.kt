/*
 * Sets up and updates list screens built from a pull-to-refresh layout, a RecyclerView with a
 * BaseQuickAdapter, an optional loading view and a scroll view. prepareRecyclerView and
 * prepareRefreshView prepare the views. Each loaded page then goes through
 * setPageAdapterDataAndResetViewStatus, which settles the refresh and load-more states via
 * loadFailed or loadSuccess and passes successful data to AdapterLoadData.setPageData. Load-more
 * stays off from prepareRecyclerView until a successful page turns it on. A pull-to-refresh turns
 * it off again until the next successful page.
 */
package com.garmedex.common.common_page_new_utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.R
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.loadmore_view.OtherLoadMoreView
import com.garmedex.common.loadmore_view.RankLoadMoreView
import com.garmedex.common.widget.CustomNestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object FragmentViewInit {

    var loadMoreListener: OnLoadMoreListener? = null

    /**
     * 页面顶部下拉刷新的设置监听
     */
    fun prepareRefreshView(
        refreshDataListener: () -> Unit,
        setSmartRefreshLayout: SmartRefreshLayout?,
        setAdapter: BaseQuickAdapter<*, *>?,
        scrollview: CustomNestedScrollView?,
        recyclerView: RecyclerView?
    ) {

        // The refresh layout starts hidden and becomes visible only in loadFailed or loadSuccess.
        // Its own load-more is switched off because paging goes through the adapter's load-more
        // module.
        if (setSmartRefreshLayout == null) return
        setSmartRefreshLayout.visibility = View.GONE
        setSmartRefreshLayout.setEnableLoadMore(false)
        // On a pull, the list first scrolls to the top, then adapter load-more is disabled, and
        // only then is data requested.
        setSmartRefreshLayout.setOnRefreshListener {

            scrollToTop(scrollview, recyclerView)

            setAdapter?.let {
                it.loadMoreModule.isEnableLoadMore = false
            }
            refreshDataListener.invoke()
        }
    }

    /**
     * Both targets are optional, and whichever is non-null is moved back to its start.
     */
    fun scrollToTop(scrollview: CustomNestedScrollView?, recyclerView: RecyclerView?) {
        recyclerView?.scrollToPosition(0)
        scrollview?.scrollTo(0, 0)
    }

    /**
     * 加载失败是的站位图切换，和刷新和loadmore的状态切换
     */
    fun loadFailed(mSmartRefreshLayout: SmartRefreshLayout?, adapter: BaseQuickAdapter<*, *>?, loading: View?) {
        loading?.visibility = View.GONE
        mSmartRefreshLayout?.visibility = View.VISIBLE
        // The pull header is closed as failed only when a refresh is in progress.
        if (mSmartRefreshLayout?.isRefreshing==true) {
            // The refresh listener turned load-more off; the old list stays, so turn it back on.
            adapter?.loadMoreModule?.isEnableLoadMore = true
            mSmartRefreshLayout.finishRefresh(false)
        }
        // A footer load that is still running is marked as failed.
        if (adapter?.loadMoreModule?.isLoading==true) {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * 加载完成是的站位图切换，和刷新和loadmore的状态切换
     */
    fun loadSuccess(mSmartRefreshLayout: SmartRefreshLayout?, adapter: BaseQuickAdapter<*, *>?, loading: View?) {
        loading?.visibility = View.GONE
        mSmartRefreshLayout?.visibility = View.VISIBLE
        // Unlike loadFailed, this does not re-enable load-more, because setPageData does that
        // afterwards.
        if (adapter?.loadMoreModule?.isLoading==true && adapter != null) {
            adapter.loadMoreModule.loadMoreComplete()
        }
        if (mSmartRefreshLayout?.isRefreshing==true) {
            mSmartRefreshLayout.finishRefresh(true)
        }
    }

    fun <DATA> prepareRecyclerView(
        applicationContext: Context,
        layoutInflater: LayoutInflater,
        recyclerView: RecyclerView?,
        setAdapter: BaseQuickAdapter<DATA, *>?,
        setManager: RecyclerView.LayoutManager? = null,
        needPadding: Boolean = false
    ) {
        recyclerView?.let {

            it.itemAnimator = null

            // 默认是单列的线性布局
            val realLayoutManager = if (setManager == null) {
                // When no manager is given, a single-column LinearLayoutManager is used.
                LinearLayoutManager(applicationContext)
            } else {
                setManager
            }

            recyclerView.layoutManager = realLayoutManager
            // In a grid, items whose view type is one of the four listed values take spanCount
            // cells, so they fill the row; every other item takes 1. With spanCount 3, such an
            // item takes all 3 cells.
            if (realLayoutManager is GridLayoutManager) {
                realLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val adapterItemViewType = recyclerView.adapter?.getItemViewType(position)
                        // 这些类型的item占满整行
                        return if (
                            adapterItemViewType == 268436821
                            || adapterItemViewType == 268436002
                            || adapterItemViewType == 268436275
                            || adapterItemViewType == 268435729
                        ) {
                            realLayoutManager.spanCount
                        } else {
                            1
                        }
                    }
                }
            }

            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

            setAdapter?.let { adapter ->
                if (needPadding) {
                    // needPadding picks both the load-more footer view here and the empty-view
                    // layout below.
                    adapter.loadMoreModule.loadMoreView = RankLoadMoreView()
                } else {
                    adapter.loadMoreModule.loadMoreView = OtherLoadMoreView()
                }
                adapter.loadMoreModule.isAutoLoadMore = true
                // Auto load-more is configured but kept disabled until setPageData enables it.
                adapter.loadMoreModule.isEnableLoadMore = false
            }

            val emptyView = if (needPadding) {
                layoutInflater.inflate(R.layout.empty_view_margin_bottom_52dp, recyclerView, false)
            } else {
                layoutInflater.inflate(R.layout.common_empty_view, recyclerView, false)
            }

            // Any previous list is cleared and the empty view is set before the adapter is
            // attached to the RecyclerView.
            setAdapter?.setNewInstance(null)
            setAdapter?.setEmptyView(emptyView)
            recyclerView.adapter = setAdapter
        }
    }

    fun <DATA> setPageAdapterDataAndResetViewStatus(
        fragment: PageLoad<*, *>,
        it: CommonPageStatusBean<DATA>,
        adapter: BaseQuickAdapter<DATA, *>?,
        mSmartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView?,
        loading: View? = null,
        scrollview: CustomNestedScrollView? = null,
        customAddListFun: ((BaseQuickAdapter<DATA, *>, List<DATA>) -> Unit)? = null,
        showNoMoreDataItemView: Boolean = true,//当没有更多分页的时候，是都需要显示已经加载完毕的底部分页
    ) {
        // On an error, the method stops after loadFailed. The adapter data is left as it was and
        // setPageData is not called.
        if (it.loadError) {
            loadFailed(mSmartRefreshLayout, adapter, loading)
            return
        } else {
            // 请求到数据，判断是否还有分页更多数据
            fragment.isHasMoreData(it.hasMoreData)
        }

        // Runs before the data is written: it hides the loading view, shows the refresh layout,
        // finishes a pending footer load and closes the refresh header.
        loadSuccess(mSmartRefreshLayout, adapter, loading)

        // Each page builds a fresh listener that asks the fragment for its next page, and
        // setPageData attaches it to the adapter.
        val pageLoadMoreListener = OnLoadMoreListener {
            fragment.loadMoreData()
        }

        with(AdapterLoadData) {

            adapter?.setPageData(
                mCommonPageAdapterBean = it,
                mOnLoadMoreListener = pageLoadMoreListener,
                addListFunction = customAddListFun,
                scrollToTop = {
                    recyclerView?.postDelayed({
                        // The scroll is posted to the RecyclerView with a 50 ms delay instead of
                        // running at once inside setPageData.
                        scrollToTop(scrollview, recyclerView)
                    }, 50)
                },
                // 没有更多数据的时候，是否显示没有更多数据的底部分页视图
                showNoMoreDataItemView = showNoMoreDataItemView
            )

        }

    }

}
