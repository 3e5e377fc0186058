/*
 * Author details and a popup flag, filled by Gson from matching JSON keys.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Only popupWindow is mutable, so it can be changed after parsing.
 */
data class ClickGuestSentiment(
    @SerializedName("authorAvatar")
    val authorAvatar: String?,
    @SerializedName("authorId")
    val authorId: String?,
    @SerializedName("authorNickname")
    val authorNickname: String?,
    @SerializedName("platformType")
    val platformType: Int?,
    @SerializedName("popupWindow")
    var popupWindow: Boolean?,
)
