/*
 * Tracks a page cursor and drives paged loading for a fragment. Refresh resets the cursor to 1,
 * load-more sends the current cursor, and both write the shared mLoadStatusBean and pass it to the
 * subclass's loadData. The first onResume runs one refresh, guarded by needLoad. setPage moves the
 * cursor forward only when a result reports more data. Refresh throws unless the view model is a
 * CommonPageViewModel.
 */
package com.sdk.common

import androidx.viewbinding.ViewBinding

import com.sdk.common.utils.CommonPageViewModel
import com.sdk.common.utils.LoadStatusBean
import com.sdk.common.viewmodel.BaseViewModel

/**
 * RecyclerView分页加载Fragment
 */
abstract class PageLoad<BINDING: ViewBinding, MODEL: BaseViewModel> (
    val layoutId: Int,
) : BaseMvvmFragment<BINDING, MODEL>(layoutId) {
    //当前页码
    var current = 1
    //每页数量
    open var size: Int = 21
    //防止重复加载
    var needLoad = true
    /** 请求参数 */
    val mLoadStatusBean = LoadStatusBean()

    /**
     * 重置指针
     */
    fun resetCursor(){
        // Resets only this fragment's cursor, unlike loadDataResetCurrentPage, which also resets
        // the view model's cursor.
        current = 1
    }

    /**
     * 加载更多
     */
    fun loadMoreData(){
        // The same bean instance is filled and passed on every request, so each call overwrites
        // the fields of the one before.
        mLoadStatusBean.loadStatus = 2
        mLoadStatusBean.current = current
        mLoadStatusBean.pageSize = size
        loadData(mLoadStatusBean)
    }

    /**
     * 刷新数据
     */
    open fun refreshData() {
        mLoadStatusBean.loadStatus = 3
        // Must run before the next line so the refresh request carries page 1 rather than the last
        // cursor.
        loadDataResetCurrentPage()
        mLoadStatusBean.current = current
        mLoadStatusBean.pageSize = size
        loadData(mLoadStatusBean)
    }

    /**
     * API请求
     */
    abstract fun loadData(loadStatus: LoadStatusBean)

    abstract fun initDataCallback()

    override fun onResume() {
        super.onResume()
        loadOnce()
    }

    open fun loadOnce(){
        if (needLoad) {
            // Cleared before refreshing so later resumes skip the load; setting it back to true
            // makes the next resume reload.
            needLoad = false
            refreshData()
        }
    }

    fun loadDataResetCurrentPage() {
        current = 1
        // Any other view model type throws here, so refreshData fails for it.
        if(mViewModel is CommonPageViewModel){
            (mViewModel as CommonPageViewModel).resetCursor()
        }else{
            throw Exception("ViewModel is not CommonPageViewModel")
        }
    }

    fun setPage(hasMoreData:Boolean){
        // Example: the first page arrives with hasMoreData, so current goes from 1 to 2 and the
        // next loadMoreData asks for page 2. Without more data, current stays where it is.
        if(hasMoreData){
            current++
        }
    }

    override fun initData() {
        initDataCallback()
    }
}
