/*
 * Gson-mapped page wrapper in which three fields also accept an alternate JSON key, such as page
 * or totalPage, and list may be null.
 */
package com.garmedex.network.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 分页大包装(最外层)
 */
data class CommonPageBean<T>(

    /**
     * 当前页数
     */
    @Expose
    @SerializedName(value = "page_num", alternate = ["page"])
    val page_num: Int,

    /**
     * 每页条数
     */
    @Expose
    @SerializedName(value = "page_size", alternate = ["size"])
    val page_size: Int,

    /**
     * 总条数
     */
    @Expose
    @SerializedName("total")
    val total: Int,

    /**
     * 总页数
     */
    @Expose
    @SerializedName(value = "total_page", alternate = ["totalPage"])
    var total_page: Int,

    /**
     * 当前页的数据
     */
    @Expose
    @SerializedName("list")
    var list: List<T>?,

    ) {
    val code :Int? = null
    val data :T? = null
    val message:String? = null
}
