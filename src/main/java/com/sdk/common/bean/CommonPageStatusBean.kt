/*
 * Holds one page-load result: a message, error and more-data flags, a single item or a list, and
 * the page number, which starts at 1.
 */
package com.sdk.common.bean

class CommonPageStatusBean<DATA : Any> {
    var localizewdMessage: String? = null
    var loadError: Boolean = false  //加载数据出错(网络无连接或无数据)
    var hasMoreData: Boolean = true  //是否还有更多的数据可继续加载
    var data: DATA? = null

    var list: MutableList<DATA> = mutableListOf()
    var pageNum: Int = 1

}
