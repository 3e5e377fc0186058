/*
 * Gson-mapped chat user counts, overall and today, for users who chatted and users awaiting a
 * reply; each may be null.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

data class ChatDataOverview(
    @SerializedName("chatUserCount")
    val chatUserCount: Int?,
    @SerializedName("todayChatUserCount")
    val todayChatUserCount: Int?,
    @SerializedName("todayWaitReplyUserCount")
    val todayWaitReplyUserCount: Int?,
    @SerializedName("waitReplyUserCount")
    val waitReplyUserCount: Int?,
)
