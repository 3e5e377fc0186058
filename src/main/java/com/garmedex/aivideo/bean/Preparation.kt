/*
 * Describes one prepared live-room entry with cover, title, address and sort order, each property
 * bound by Gson to its same-named JSON key.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class Preparation(
    @SerializedName("cover")
    val cover: String?,//封面
    @SerializedName("id")
    val id: String?,//id
    @SerializedName("linkUrl")
    val linkUrl: String?,//直播间地址
    @SerializedName("preparationTitle")
    val preparationTitle: String?,//直播间标题
    @SerializedName("sort")
    val sort: Int?,//排序
)
