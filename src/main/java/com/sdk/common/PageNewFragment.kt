/*
 * Adds view wiring for a SmartRefreshLayout, an optional nested scroll view, a RecyclerView and a
 * loading view on top of the paging base. prepareDefaultPageViewStatus stores these views and sets
 * them up. It shows the loading view, hides the refresh layout, turns adapter load-more off and
 * installs an empty view. Pull-to-refresh turns load-more off, scrolls to the top and calls
 * refreshData. The subclass then passes each CommonPageStatusBean result to one of the two setPage
 * methods. On success they advance the cursor, reveal the list and hand the data plus a lazily
 * created load-more listener to AdapterLoadData.setPageData. On error they restore the views
 * through loadFailed.
 */
package com.sdk.common

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sdk.business.R
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.viewmodel.BaseViewModel
import com.sdk.common.widget.CustomNestedScrollView
import com.sdk.common.widget.OtherLoadMoreView
import com.sdk.common.widget.RankLoadMoreView

//RecyclerView分页加载包含scrollview的模板
abstract class PageNewFragment<BINDING: ViewBinding, MODEL: BaseViewModel, DEFAULT_DATA : Any> (
    layoutId: Int,
) : PageLoad<BINDING, MODEL>(layoutId) {

    //布局id
    val mLayoutId = layoutId
    //监听器
    var loadMoreListener: OnLoadMoreListener? = null

    //adapter
    private var adapter: BaseQuickAdapter<DEFAULT_DATA, *>? = null
    var needPadding = false

    /**
     * These fields stay null until prepareDefaultPageViewStatus runs; only the default-adapter
     * path reads them.
     */
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    internal var scrollview: CustomNestedScrollView? = null
    internal var recyclerView: RecyclerView? = null
    private var loading: View? = null

    open fun prepareDefaultPageViewStatus(
        mSmartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView?,
        adapter: BaseQuickAdapter<DEFAULT_DATA, *>?,
        loading: View? = null,
        scrollview: CustomNestedScrollView? = null,
        layoutManager: RecyclerView.LayoutManager? = null
    ) {
        this.adapter = adapter
        this.mSmartRefreshLayout = mSmartRefreshLayout
        this.recyclerView = recyclerView
        this.loading = loading
        this.scrollview = scrollview

        prepareLoadingView(loading)
        prepareScrollView(scrollview)
        // The refresh listener captures the scroll view and RecyclerView passed here, not later
        // changes to the fields.
        prepareRefreshView(mSmartRefreshLayout, adapter, scrollview, recyclerView)
        // Called without a needPadding argument, so this path always gets OtherLoadMoreView and
        // the common empty layout.
        prepareRecyclerView(recyclerView, adapter, layoutManager)
    }

    open fun prepareScrollView(scrollview: CustomNestedScrollView?) {
        scrollview?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    open fun prepareLoadingView(loading: View?) {
        loading?.apply {
            visibility = View.VISIBLE
        }
    }

    open fun prepareRefreshView(setSmartRefreshLayout: SmartRefreshLayout?, setAdapter: BaseQuickAdapter<*, *>?, scrollview: CustomNestedScrollView?, recyclerView: RecyclerView?) {
        setSmartRefreshLayout?.run {
            // Stays hidden until loadSuccess or loadFailed makes it visible, so only the loading
            // view shows during the first request.
            visibility = View.GONE
            // Paging is handled by the adapter's load-more module, not by the refresh layout's
            // footer.
            setEnableLoadMore(false)
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    refreshPrepare()
                    scrollToTop(scrollview, recyclerView)
                    setAdapter?.apply {
                        // Turned off so no page request fires while the list is being replaced;
                        // loadFailed turns it back on if the refresh fails.
                        loadMoreModule?.isEnableLoadMore = false
                    }
                    refreshData()
                }
            })
        }
    }

    /**
     * 配置recyclerview
     */
    open fun <DATA : Any> prepareRecyclerView(recyclerView: RecyclerView?, setAdapter: BaseQuickAdapter<DATA, *>?, setManager: RecyclerView.LayoutManager? = null, needPadding: Boolean = false) {
        recyclerView?.apply {
            itemAnimator = null
            val realLayoutManager = if (setManager != null) {
                setManager
            } else {
                // When no manager is given, a vertical linear list is used, built with the
                // application context.
                LinearLayoutManager(requireActivity().applicationContext)
            }
            layoutManager = realLayoutManager
            (layoutManager as? GridLayoutManager)?.run {
                //设置GridView列
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Reads the RecyclerView's current adapter, so the lookup follows whatever
                        // adapter is set at layout time.
                        val type = this@apply.adapter?.getItemViewType(position)
                        // Example: with spanCount 3, load-more, header, empty and footer rows
                        // return 3 and take a whole row, while data items return 1 and sit three
                        // to a row.
                        return if (type == BaseQuickAdapter.LOAD_MORE_VIEW
                            || type == BaseQuickAdapter.HEADER_VIEW
                            || type == BaseQuickAdapter.EMPTY_VIEW
                            || type == BaseQuickAdapter.FOOTER_VIEW
                        ) {
                            //头部、底部、空视图与加载更多的item占满
                            this@run.spanCount
                        } else {
                            1
                        }
                    }
                }
            }
            overScrollMode = View.OVER_SCROLL_NEVER
            setAdapter?.apply {
                if(needPadding){
                    // Here needPadding is the parameter, which defaults to false, not the field;
                    // it also picks the empty layout below.
                    loadMoreModule.loadMoreView = RankLoadMoreView()
                }else{
                    loadMoreModule.loadMoreView = OtherLoadMoreView()
                }
                loadMoreModule.isAutoLoadMore = true
                // Auto load-more is configured, but load-more starts disabled, so no page request
                // can fire before the first result arrives.
                loadMoreModule.isEnableLoadMore = false
            }
            //设置没有数据的view
            val view = if (needPadding) {
                // The RecyclerView is given as parent only for layout params; attachToRoot is
                // false, so the adapter attaches the view itself.
                layoutInflater.inflate(R.layout.empty_view_margin_bottom_52dp, recyclerView, false)
            } else {
                layoutInflater.inflate(R.layout.common_empty_view, recyclerView, false)
            }
            // Clears any old items so the empty view just set can show until data arrives.
            setAdapter?.setNewInstance(null)
            setAdapter?.setEmptyView(view)
            this.adapter = setAdapter
        }
    }

    open fun refreshPrepare() {

    }

    /**
     * 滚动设置滚动置顶
     */
    fun scrollToTop(scrollview: CustomNestedScrollView?, recyclerView: RecyclerView?) {
        recyclerView?.scrollToPosition(0)
        scrollview?.scrollTo(0, 0)
    }

    /**
     * 提供一个不需要自定义AdapterList的BaseQuickAdapter
     * 把新数据展示出来 并且重置下状态
     * 提供默认试图
     */
    fun setPageAdapterDataAndResetViewStatusWithDefaultAdapter (
        it: CommonPageStatusBean<DEFAULT_DATA>,
        customAddListFun: ((BaseQuickAdapter<DEFAULT_DATA, *>, List<DEFAULT_DATA>) -> Unit)? = null,
        showNoMoreDataItemView: Boolean = true,
    ){
        // On error the cursor is left unchanged, so a retry asks for the same page again.
        if (it.loadError) {
            loadFailed(mSmartRefreshLayout, loading, adapter)
        } else {
            // The cursor advances before the data reaches the adapter, so a load-more triggered by
            // that data already asks for the next page.
            setPage(it.hasMoreData)
            //完成刷新
            loadSuccess(mSmartRefreshLayout, loading)
            //加载完成
            adapter?.loadMoreModule?.loadMoreComplete()

            // Created once and shared by both setPage methods; it always calls loadMoreData with
            // the current cursor.
            if (loadMoreListener == null) {
                loadMoreListener = object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // 加载更多时的请求
                        loadMoreData()
                    }
                }
            }
            //adapter添加数据
            adapter?.let { adapter ->
                with(AdapterLoadData) { adapter.setPageData<DEFAULT_DATA>(it, this@PageNewFragment.loadMoreListener, customAddListFun, {
                    // Callback for setPageData: when run, it scrolls both views to the top 50 ms
                    // later.
                    recyclerView?.postDelayed(
                        {
                            scrollToTop(scrollview, recyclerView)
                        }, 50
                    )
                }, showNoMoreDataItemView) }
            }
        }
    }

    /**
     * 提供给需要自定义AdapterList的BaseQuickAdapter
     */
    fun <DATA : Any> setPageAdapterDataAndResetViewStatus (
        it: CommonPageStatusBean<DATA>,
        showNoMoreDataItemView: Boolean = true,
        adapter: BaseQuickAdapter<DATA, *>?,
        mSmartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView?,
        loading: View? = null,
        scrollview: CustomNestedScrollView? = null,
        customAddListFun: ((BaseQuickAdapter<DATA, *>, List<DATA>) -> Unit)? = null,
    ){
        // Same flow as the default-adapter path, but with the views passed in, so a second list
        // can page through it. It shares this fragment's cursor and loadMoreListener.
        if (it.loadError) {
            loadFailed(mSmartRefreshLayout, loading, adapter)
        } else {
            setPage(it.hasMoreData)
            //完成刷新
            loadSuccess(mSmartRefreshLayout, loading)
            //加载完成
            adapter?.apply {
                loadMoreModule?.loadMoreComplete()
            }
            if (loadMoreListener == null) {
                loadMoreListener = object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // 加载更多时的请求
                        loadMoreData()
                    }
                }
            }
            //adapter添加数据
            adapter?.let { adapter ->
                with(AdapterLoadData) { adapter.setPageData(it, this@PageNewFragment.loadMoreListener, customAddListFun, {
                    recyclerView?.postDelayed(
                        {
                            scrollToTop(scrollview, recyclerView)
                        }, 50
                    )
                }, showNoMoreDataItemView) }
            }
        }
    }

    /**
     * 加载成功的view
     */
    open fun loadSuccess(mSmartRefreshLayout: SmartRefreshLayout?, loading: View?) {
        //停止刷新
        if (mSmartRefreshLayout?.isRefreshing == true) {
            // The refresh is finished only while one is running, so load-more results leave the
            // refresh header alone.
            mSmartRefreshLayout.finishRefresh(true)
        }
        // Reveals the refresh layout that prepareRefreshView hid.
        mSmartRefreshLayout?.visibility = View.VISIBLE
        loading?.visibility = View.GONE
    }

    /**
     * 加载失败的view
     */
    open fun loadFailed(mSmartRefreshLayout: SmartRefreshLayout?, loading: View?, adapter: BaseQuickAdapter<*, *>? = null) {
        // Even on error the loading view is hidden and the list area shown, so the user can pull
        // to retry.
        loading?.visibility = View.GONE
        mSmartRefreshLayout?.visibility = View.VISIBLE
        if (mSmartRefreshLayout?.isRefreshing == true) {
            // The refresh listener turned load-more off; the old list stays, so turn it back on.
            adapter?.loadMoreModule?.isEnableLoadMore = true
            // Passing false ends the refresh as failed.
            mSmartRefreshLayout.finishRefresh(false)
        }
        adapter?.let {
            // Load-more is marked failed only while one is in progress, so a failed refresh does
            // not put the footer into its failed state.
            if (it.loadMoreModule != null && it.loadMoreModule.isLoading) {
                it.loadMoreModule.loadMoreFail()
            }
        }
    }

}
