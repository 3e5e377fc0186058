/*
 * Writes one page of paged results into a BaseQuickAdapter and then resets its load-more footer.
 * setPageData picks how to write the data from the page number. When CommonPageViewModel.isRefresh
 * reports a refresh, the whole list is replaced. A later page is appended through addListFunction,
 * or through addData when no function is given. After that, the listener is attached, load-more is
 * enabled and marked complete, and the footer shows either the end state or is redrawn, depending
 * on hasMoreData.
 */
package com.garmedex.common.common_page_new_utils

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener

object AdapterLoadData {

    /**
     * 提供给普通的扁平化的直接动态加载页面列表数据则可
     * 这个动作放在主线程进行
     * @param scrollToTop 是否刷新之后需要滚动到顶部
     * @param  mCommonPageAdapterBean 请求到的分页列表数据
     * @param  mOnLoadMoreListener 加载更多的监听
     * @param  addListFunction 加载更多时自定义写入请求到的列表数据的方法，为空时直接添加
     */
    fun <DATA> BaseQuickAdapter<DATA, *>.setPageData(
        mCommonPageAdapterBean: CommonPageStatusBean<DATA>,
        mOnLoadMoreListener: OnLoadMoreListener? = null,
        addListFunction: ((BaseQuickAdapter<DATA, *>, List<DATA>) -> Unit)? = null,
        scrollToTop: (() -> Unit)? = null,
        showNoMoreDataItemView: Boolean = true,//当没有更多分页的时候，是都需要显示已经加载完毕的底部分页
        commitCallback: Runnable? = null
    ) {

        // 判断是下拉刷新还是加载第二页，第一页就是刷新数据

        if (CommonPageViewModel.isRefresh(mCommonPageAdapterBean.pageNum)) {

            // 如果是刷新状态，那么数据就从第一页开始，先判断本地数据是否为空
            // 如果为空就直接添加，不为空就比较显示大小，小于的时候就刷新，大于的时候设置diffProvide更新

            if (data.isNullOrEmpty()) {

                // An empty adapter simply takes the new list. A longer new list replaces the
                // instance, and otherwise a diff is applied. In the diff path, commitCallback is
                // handed to setDiffNewData instead of being run here.
                addData(mCommonPageAdapterBean.list)

                commitCallback?.run()

            } else if (data.size < mCommonPageAdapterBean.list.size) {

                // 如果本地数据量小，那么就直接new新的实例刷新
                setNewInstance(mCommonPageAdapterBean.list)

                commitCallback?.run()

            } else {
                // 如果本地数据量不小于最新数据量，那么就计算差异刷新本地数据

                setDiffNewData(mCommonPageAdapterBean.list, commitCallback)
            }

            // Runs for every refresh page, after the write has been started, in all three
            // branches.
            scrollToTop?.invoke()

        } else if (addListFunction != null) {
            // 因排序等原因，所以用方法写入接口数据的时候
            addListFunction.invoke(this, mCommonPageAdapterBean.list)

            commitCallback?.run()

        } else {

            addData(mCommonPageAdapterBean.list)

            commitCallback?.run()
        }

        // Load-more is re-enabled on every call. This undoes the disabling done by the
        // pull-to-refresh listener in FragmentViewInit.prepareRefreshView.
        loadMoreModule.setOnLoadMoreListener(mOnLoadMoreListener)
        loadMoreModule.isEnableLoadMore = true
        loadMoreModule.loadMoreComplete()
        if (!mCommonPageAdapterBean.hasMoreData) {
            // The flag passed is the inverse of showNoMoreDataItemView, so the default true passes
            // false here.
            loadMoreModule.loadMoreEnd(!showNoMoreDataItemView)
        } else {
            try {
                // When more pages remain, the footer item is redrawn at its current position.
                notifyItemChanged(loadMoreModule.loadMoreViewPosition)
            } catch (e: Exception) {
            }
        }
    }

}
