/*
 * Adds list-page view handling on top of the paging base. prepareDefaultPageViewStatus stores the
 * refresh layout, list, adapter, loading view and scroll view, sets them up and wires
 * pull-to-refresh to refreshLayoutRefreshData. When a page result arrives,
 * setPageAdapterDataAndResetViewStatusWithDefaultAdapter either shows the failure state, or
 * advances the page counter, ends the loading state and hands the data and a load-more listener to
 * the adapter. Later result and failure handling use the stored views, so
 * prepareDefaultPageViewStatus has to run before the first result arrives.
 */
package com.garmedex.common.common_page_new_utils

import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.widget.CustomNestedScrollView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class PageNewFragment<BINDING : ViewDataBinding, MODEL : BaseViewModel, DEFAULT_DATA>(val mLayoutId: Int) :
    PageLoad<BINDING, MODEL>(mLayoutId) {
    private var adapter: BaseQuickAdapter<DEFAULT_DATA, *>? = null
    internal var scrollview: CustomNestedScrollView? = null

    internal var recyclerView: RecyclerView? = null
    private var loading: View? = null

    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    var loadMoreListener: OnLoadMoreListener? = null

    open fun prepareDefaultPageViewStatus(
        mSmartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView?,
        adapter: BaseQuickAdapter<DEFAULT_DATA, *>?,
        loading: View? = null,
        scrollview: CustomNestedScrollView? = null,
        layoutManager: RecyclerView.LayoutManager? = null,
    ) {
        this.adapter = adapter
        this.mSmartRefreshLayout = mSmartRefreshLayout
        this.recyclerView = recyclerView
        this.loading = loading
        this.scrollview = scrollview
        prepareLoadingView(loading)
        prepareScrollView(scrollview)
        prepareRefreshView(mSmartRefreshLayout, adapter, scrollview, recyclerView)
        // prepareRecyclerView is called without needPadding here, so padding stays false.
        prepareRecyclerView(
            recyclerView,
            adapter,
            layoutManager
        )
    }

    open fun prepareScrollView(scrollview: CustomNestedScrollView?) {
        scrollview?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    open fun prepareLoadingView(loading: View?) {
        loading?.isVisible = true
    }

    open fun prepareRefreshView(
        setSmartRefreshLayout: SmartRefreshLayout?,
        setAdapter: BaseQuickAdapter<*, *>?,
        scrollview: CustomNestedScrollView?,
        recyclerView: RecyclerView?,
    ) {
        // This passes a method reference, so pull-to-refresh goes through the overridable
        // refreshLayoutRefreshData, which by default reloads from page 1.
        FragmentViewInit.prepareRefreshView(
            this::refreshLayoutRefreshData,
            setSmartRefreshLayout,
            setAdapter,
            scrollview,
            recyclerView
        )
    }

    var needPadding = false

    open fun <DATA> prepareRecyclerView(
        recyclerView: RecyclerView?,
        setAdapter: BaseQuickAdapter<DATA, *>?,
        setManager: RecyclerView.LayoutManager? = null,
        needPadding: Boolean = false,
    ) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so call this only while it is attached.
        FragmentViewInit.prepareRecyclerView(
            requireActivity().applicationContext,
            layoutInflater,
            recyclerView,
            setAdapter,
            setManager,
            needPadding
        )
    }

    fun scrollToTop(scrollview: CustomNestedScrollView?, recyclerView: RecyclerView?) {
        recyclerView?.scrollToPosition(0)
        scrollview?.scrollTo(0, 0)
    }

    fun setPageAdapterDataAndResetViewStatusWithDefaultAdapter(
        it: CommonPageStatusBean<DEFAULT_DATA>,
        customAddListFun: ((adapter: BaseQuickAdapter<DEFAULT_DATA, *>, list: List<DEFAULT_DATA>) -> Unit)? = null,// 自定义增加列表数据的方法
        showNoMoreDataItemView: Boolean = true,
        scrollToTop: () -> Unit = {
            recyclerView?.postDelayed({
                // The default scroll runs on the main thread 50 ms after it is posted, and it does
                // nothing when no RecyclerView is stored.
                scrollToTop(scrollview, recyclerView)
            }, 50)
        },
        commitCallback: Runnable? = null,
    ) {

        // On error the page counter stays as it was, so a retried load-more asks for the same page
        // again.
        if (it.loadError) {
            loadFailed(mSmartRefreshLayout, loading,adapter)
        } else {
            isHasMoreData(it.hasMoreData)
            loadSuccess(mSmartRefreshLayout, loading)
            // The listener is created once and reused. A listener assigned from outside before the
            // first result is kept.
            if (loadMoreListener == null) {
                loadMoreListener = OnLoadMoreListener { loadMoreData() }
            }
            // With no stored adapter the list is not updated, even though the page counter and
            // loading state have already changed.
            adapter?.let { adapter ->
                with(AdapterLoadData) { adapter.setPageData(
                    it,
                    loadMoreListener,
                    customAddListFun,
                    scrollToTop,
                    showNoMoreDataItemView,
                    commitCallback
                ) }
            }

        }
    }

    fun <DATA> setPageAdapterDataAndResetViewStatus(
        it: CommonPageStatusBean<DATA>, adapter: BaseQuickAdapter<DATA, *>?,
        mSmartRefreshLayout: SmartRefreshLayout?,
        recyclerView: RecyclerView?,
        loading: View? = null,
        scrollview: CustomNestedScrollView? = null,
        customAddListFun: ((adapter: BaseQuickAdapter<DATA, *>, list: List<DATA>) -> Unit)? = null,// 自定义增加列表数据的方法
        showNoMoreDataItemView: Boolean = true,
    ) {
        // This works with whatever adapter and views the caller passes, not the ones stored by
        // prepareDefaultPageViewStatus.
        FragmentViewInit.setPageAdapterDataAndResetViewStatus(
            this,
            it,
            adapter,
            mSmartRefreshLayout,
            recyclerView,
            loading,
            scrollview,
            customAddListFun,
            showNoMoreDataItemView
        )

    }

    open fun loadSuccess(mSmartRefreshLayout: SmartRefreshLayout?, loading: View?) {
        // The adapter comes from the stored field, since this method has no adapter parameter.
        FragmentViewInit.loadSuccess(mSmartRefreshLayout, adapter, loading)
    }

    open fun loadFailed(
        mSmartRefreshLayout: SmartRefreshLayout?,
        loading: View?,
        adapter: BaseQuickAdapter<*, *>?=null
    ) {
        FragmentViewInit.loadFailed(mSmartRefreshLayout, adapter, loading)
    }

    open fun loadFailedByDefaultView() {
        // Shows the failure state using only the views stored by prepareDefaultPageViewStatus.
        FragmentViewInit.loadFailed(mSmartRefreshLayout, adapter, loading)
    }


}
