/*
 * Child page inside a tab pager whose pull-to-refresh is routed to its parent. The first
 * refreshData, after creation or after setNeedLoad, loads this page's own data and sets isNotInit.
 * Every later refreshData resets paging and asks the parent, which must implement
 * TabViewPagerFragmentDataDifferenceUtils, to refresh the tab data. refreshSelfData always reloads
 * only this page.
 */
package com.garmedex.common.common_page_fragment

import androidx.databinding.ViewDataBinding
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment

abstract class TabRefreshChildFragment<BINDING : ViewDataBinding, MODEL : BaseViewModel, DATA>(
    mLayoutId: Int
) : PageNewFragment<BINDING, MODEL, DATA>(mLayoutId) {

    //是否初始化过
    var isNotInit = false

    //子类的刷新应该是根据父亲的情况，而非自己
    override fun refreshData() {
        //清空数据
        loadDataResetCurrentPage()

        // The parent fragment is checked on each repeated refresh; a parent of any other type
        // makes refreshData throw.
        if (isNotInit) {
            if (requireParentFragment() is TabViewPagerFragmentDataDifferenceUtils<*>) {
                //重新请求这个fragment绑定的tab等数据
                (requireParentFragment() as TabViewPagerFragmentDataDifferenceUtils<*>).apply {
                    this.refreshTabData()
                }
            } else {
                throw Exception("TabRefreshChildFragment的父类必须是继承TabViewPagerFragmentDataDifferenceUtils")
            }
        } else {
            //初始化
            isNotInit = true
            //这个方法会自动请求初始化数据的方法
            loadData(mLoadStatusBean)
        }

    }

    /**
     * Re-arms the first-load path, so the next refreshData loads locally again instead of going to
     * the parent.
     */
    fun setNeedLoad() {
        needLoad = true
        isNotInit = false
    }

    fun refreshSelfData(){
        //清空数据
        loadDataResetCurrentPage()
        //这个方法会自动请求初始化数据的方法
        loadData(mLoadStatusBean)
    }
}
