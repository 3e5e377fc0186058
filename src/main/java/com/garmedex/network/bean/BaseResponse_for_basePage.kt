package com.garmedex.network.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 最基础的返回实体类框架
 */
data class BaseResponse_for_basePage<T>(

    /**
     * 200 返回成功，其他代表异常
     */
    @Expose
    @SerializedName("code")
    val code: Int,

    /**
     * 数据
     */
    @Expose
    @SerializedName("data")
    var data: T,

    /**
     * 提示消息
     */
    @Expose
    @SerializedName("message")
    val message: String,
)
