/*
 * Applies one page of results to a BaseQuickAdapter, either refreshing or appending its items. It
 * then sets the load-more module's listener and marks loading as ended or complete according to
 * hasMoreData.
 */
package com.sdk.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.common.utils.CommonPageViewModel

object AdapterLoadData {

    fun <DATA : Any> BaseQuickAdapter<DATA, *>.setPageData(
        mCommonPageAdapterBean: CommonPageStatusBean<DATA>,
        mOnLoadMoreListener : OnLoadMoreListener?,
        addListFunction: ((BaseQuickAdapter<DATA, *>, mData: List<DATA>) -> Unit)? = null,
        scrollToTop: (() -> Unit)? = null,
        showNoMoreDataItemView: Boolean = true,
        commitCallback: Runnable? = null,
    ) {
        // On refresh, an empty adapter just adds the list, and a new list longer than the current
        // items replaces them outright. Anything else goes through a diff, which receives
        // commitCallback instead of running it here.
        if (CommonPageViewModel.isRefresh(mCommonPageAdapterBean.pageNum)) {
            //刷新数据
            if (data.isNullOrEmpty()){
                addData(mCommonPageAdapterBean.list)
                commitCallback?.run()
            } else if (data.size < mCommonPageAdapterBean.list.size) {
                setNewInstance(mCommonPageAdapterBean.list)
                commitCallback?.run()
            } else {
                setDiffNewData(mCommonPageAdapterBean.list,commitCallback)
            }
            scrollToTop?.invoke()
        } else {
            //加载更多数据
            if (addListFunction != null) {
                addListFunction(this, mCommonPageAdapterBean.list)
                commitCallback?.run()
            } else {
                addData(mCommonPageAdapterBean.list)
                commitCallback?.run()
            }
        }
        //加载更多逻辑
        loadMoreModule.setOnLoadMoreListener(mOnLoadMoreListener)
        //设置开始加载
        loadMoreModule.isEnableLoadMore = true
        //没有更多数据时结束加载
        if (!mCommonPageAdapterBean.hasMoreData){
            // The argument hides the end view, so passing showNoMoreDataItemView as false ends
            // loading with no footer shown.
            loadMoreModule.loadMoreEnd(!showNoMoreDataItemView)
        } else {
            loadMoreModule.loadMoreComplete()
            try {
                // Redraws the load-more footer after completing; any exception from this is
                // swallowed.
                notifyItemChanged(loadMoreModule.loadMoreViewPosition)
            }catch (e:Exception){
                //忽略刷新加载更多视图时的异常
            }
        }

    }
}
