/*
 * Holds one record that Gson fills from JSON, joining author ids with a fan's profile, address,
 * message content, flags and unread count.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so absent keys stay null; only series is var, reassignable after
 * parsing.
 */
data class WaitReplyModel(
    @SerializedName("authorId") val authorId: String?,
    @SerializedName("authorOpenId") val authorOpenId: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("fansAddress") val fansAddress: FansAddress?,
    @SerializedName("fansAvatar") val fansAvatar: String?,
    @SerializedName("fansId") val fansId: String?,
    @SerializedName("fansNickname") val fansNickname: String?,
    @SerializedName("fansOpenId") val fansOpenId: String?,
    @SerializedName("isCare") val isCare: Boolean?,
    @SerializedName("isFans") val isFans: Boolean?,
    @SerializedName("publishTime") val publishTime: String?,
    @SerializedName("series") var series: List<String>?,
    @SerializedName("unReadCount") val unReadCount: Int?
)
