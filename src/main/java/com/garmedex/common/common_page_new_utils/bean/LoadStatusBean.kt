package com.garmedex.common.common_page_new_utils.bean

/**
 * 描述： 页面数据管理实体
 */
class LoadStatusBean {
    //当前页 从1开始
    var current: Int = 1
    var pageSize: Int = 21

    //记录LoadStatus的状态
    var loadStatus = LOAD_INIT

    /**
     * These are the values of loadStatus. LOAD_INIT stays the default until it is changed.
     */
    companion object {
        const val LOAD_INIT = 1//第一次加载
        const val LOAD_OTHER = 2//加载更多
        const val LOAD_REFRESH = 3 //下拉刷新
    }
}
