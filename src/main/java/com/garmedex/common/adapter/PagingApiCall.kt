package com.garmedex.common.adapter

import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean

/**
 * .description： api接口请求
 */
interface PagingApiCall<T> {
    //获取list数据
    suspend fun loadData(page: Int): BaseResponse<CommonPageBean<T>>
}
