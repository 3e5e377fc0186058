/*
 * Plain holder of a load status, the current page and the page size, with constants for the three
 * status values.
 */
package com.sdk.common.utils

class LoadStatusBean {

    //加载数据类型
    var loadStatus: Int = LOAD_INIT
    //当前页码，Android 默认从页码1开始
    var current: Int = 1
    //每页请求数据量
    var pageSize: Int = 21

    companion object {
        const val LOAD_INIT = 1
        //第一页以后
        const val LOAD_OTHER = 2
        //刷新
        const val LOAD_REFRESH = 3
    }

}
