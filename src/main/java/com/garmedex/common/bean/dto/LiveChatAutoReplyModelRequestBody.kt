/*
 * Gson request body for updating a scene; every field defaults to null so callers set only what
 * they change, and a default Gson instance leaves null fields out of the JSON.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

data class LiveChatAutoReplyModelRequestBody(
    @SerializedName("isOpened")
    val isOpened: Int? = null,
    @SerializedName("replyMsg")
    val replyMsg: String? = null,
    @SerializedName("replyType")
    val replyType: Int? = null,
    @SerializedName("sceneId")
    val sceneId: String? = null,
    @SerializedName("targetCityReplyMsg")
    val targetCityReplyMsg: String? = null,
    @SerializedName("wordsTechniqueContentVos")
    val wordsTechniqueContentVos: List<LiveChatAutoReplyModel.ContentVos>? = null
)
