package com.garmedex.network.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 直播接口使用的 最基础的返回实体类框架
 */
open class LiveBaseResponse<T> (

    /**
     * 返回码
     */
    @Expose
    @SerializedName("code")
    val code: Int? = null,

    /**
     * 数据
     */
    @Expose
    @SerializedName("result")
    val result: T? = null,

    /**
     * 提示消息
     */
    @Expose
    @SerializedName("message")
    val message: String? = null,
)
