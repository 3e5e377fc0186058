package com.garmedex.common.common_page_new_utils.bean

/**
 * 描述： 通用分页数据管理实体
 */
class CommonPageStatusBean<DATA> {
    //单个数据 有的是单一对象 有的是集合对象
    var data: DATA? = null

    //数据集合
    val list = mutableListOf<DATA>()

    var hasMoreData = false //是否还有更多的数据

    var localizewdCode: Int? = null //加载异常的错误码
    var loadError = false
    var localizewdMessage: String? = null

    //当前分页数
    var pageNum = 1

    //数据总总数
    var total: Int = 0

    //是否为刷新数据
    fun isRefreshData(): Boolean {
        // Treats both page 0 and page 1 as the first page, so a caller starting at either counts
        // as a refresh.
        return pageNum == 0 || pageNum == 1
    }
}
