package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 话术内容
 */
data class MarketStrategy(
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("replyMsg")
    val replyMsg: String?,
    @SerializedName("sceneId")
    val sceneId: String?,
    @SerializedName("sceneName")
    val sceneName: String?
)
