package com.garmedex.common.common_page_new_utils

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 分页列表页：列表数据类型由 prepareDefaultPageViewStatus 传入的 adapter 决定，刷新、加载更多和状态切换交给 FragmentViewInit
 */
abstract class PageMvvmBaseNewFragment<BINDING : ViewDataBinding, MODEL : BaseViewModel>(layoutId: Int) :
    PageLoad<BINDING, MODEL>(layoutId) {
    private var adapter: BaseQuickAdapter<*, *>? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var rvList: RecyclerView? = null
    private var loadingView: View? = null

    fun <DATA> prepareDefaultPageViewStatus(
        refreshLayout: SmartRefreshLayout?,
        rvList: RecyclerView?,
        adapter: BaseQuickAdapter<DATA, *>?,
        loadingView: View? = null,
        layoutManager: RecyclerView.LayoutManager? = null,
    ) {
        this.adapter = adapter
        this.refreshLayout = refreshLayout
        this.rvList = rvList
        this.loadingView = loadingView
        loadingView?.visibility = View.VISIBLE
        FragmentViewInit.prepareRefreshView(this::refreshLayoutRefreshData, refreshLayout, adapter, null, rvList)
        FragmentViewInit.prepareRecyclerView(
            requireActivity().applicationContext, layoutInflater, rvList, adapter, layoutManager
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun <DATA> setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it: CommonPageStatusBean<DATA>) {
        FragmentViewInit.setPageAdapterDataAndResetViewStatus(
            this, it, adapter as BaseQuickAdapter<DATA, *>?, refreshLayout, rvList, loadingView
        )
    }
}
