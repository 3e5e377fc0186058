/*
 * Runs page-numbered loading for a fragment: a refresh resets the page counter to 1, a load-more
 * keeps it, and both pass one shared status bean to the subclass's loadData. The first refresh
 * runs on the first onResume. After each response the subclass reports whether more data exists,
 * which moves the counter forward for the next load-more.
 */
package com.garmedex.common.common_page_new_utils

import android.util.Log

import androidx.databinding.ViewDataBinding

import com.garmedex.base.ui.BaseMvvmFragment
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

abstract class PageLoad<BINDING : ViewDataBinding, MODEL : BaseViewModel>(val layoutId: Int) :
    BaseMvvmFragment<BINDING, MODEL>(layoutId) {

    var current = 1

    open var size = 21

    var needLoad = true

    private val loadStatusBean = LoadStatusBean()
    /**
     * Every read copies current and size into the same bean, so loadData always gets one instance
     * with up-to-date paging values.
     */
    val mLoadStatusBean get() = loadStatusBean.also { it.current = current;it.pageSize = size }

    fun resetCursor() {
        current = 1
    }

    fun loadMoreData() {
        // 2 = load more
        mLoadStatusBean.loadStatus = 2
        mLoadStatusBean.current = current
        mLoadStatusBean.pageSize = size
        loadData(mLoadStatusBean)
    }

    open fun refreshLayoutRefreshData() {
        refreshData()
    }


    open fun refreshData() {
        // 3 = refresh
        mLoadStatusBean.loadStatus = 3
        loadDataResetCurrentPage()
        mLoadStatusBean.current = current
        mLoadStatusBean.pageSize = size
        loadData(mLoadStatusBean)
    }

    override fun onResume() {
        super.onResume()
        loadOnce()
    }

    open fun loadOnce() {
        if (needLoad) {
            // This is cleared before the refresh, so later resumes skip loading until needLoad is
            // set back to true.
            needLoad = false
            refreshData()
        }
    }

    fun loadDataResetCurrentPage() {
        mLoadStatusBean.loadStatus = 3
        current = 1
        if (mViewModel is CommonPageViewModel)
            (mViewModel as CommonPageViewModel).resetCursor()
        else
            Log.e("xx", "ViewModel is not CommonPageViewModel  可能无法重置分页")
    }

    abstract fun loadData(loadStatus: LoadStatusBean)

    fun isHasMoreData(hasMoreData: Boolean) {
        if (hasMoreData) {
            // For example, a refresh loads page 1 and reports more data, so current becomes 2 and
            // the next loadMoreData asks for page 2.
            current++
        }
    }

    override fun initData() {
        initDataCallback()
    }

    abstract fun initDataCallback()
}
