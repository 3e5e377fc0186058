/*
 * Page-load holder with an extra code and total count. Here hasMoreData starts false, and list is
 * a val, so it can be cleared or filled but not replaced.
 */
package com.sdk.common.bean

class OldCommonPageStatusBean<DATA : Any> {
    var localizewdCode: Int?=null
    var localizewdMessage: String? = null
    var loadError: Boolean = false  //加载数据出错(网络无连接或无数据)
    var hasMoreData: Boolean = false  //是否还有更多的数据可继续加载
    var data: DATA? = null
    var total: Int = 0

    val list: MutableList<DATA> = mutableListOf()
    var pageNum: Int = 1

}
