/*
 * Carries one user record parsed by Gson, mapping snake_case JSON keys onto camelCase properties.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so an absent or null key yields null rather than failing.
 */
data class PPLKLeaveInfoDetail(
    @SerializedName("author_open_id") val authorOpenId: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("channel_user_id") val channelUserId: String?,
    @SerializedName("channel_user_open_id") val channelUserOpenId: String?,
    @SerializedName("ctime") val ctime: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("phone_num") val phoneNum: String?
)
