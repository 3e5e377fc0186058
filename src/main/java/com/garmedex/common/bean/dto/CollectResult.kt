/*
 * An item's like count, play volume, title, links and collect state, read from JSON by Gson.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * isCollect alone is non-nullable; the other fields may be null.
 */
data class CollectResult(
    @SerializedName("awemeId")
    val awemeId: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("diggCount")
    val diggCount: Int?,
    @SerializedName("playVolume")
    val playVolume: Int?,
    @SerializedName("awemeTitle")
    val awemeTitle: String?,
    @SerializedName("awemeUrl")
    val awemeUrl: String?,
    @SerializedName("awemeCover")
    val awemeCover: String?,
    @SerializedName("isCollect")
    val isCollect: Int
)
