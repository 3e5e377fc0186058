/*
 * Bind time, user name, and WeChat nickname and avatar, read from JSON.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable and read-only.
 */
data class KeQingWeChatBindInfo(
    @SerializedName("bindTime")
    val bindTime: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("weChatNickName")
    val weChatNickName: String?,
    @SerializedName("weChatUserAvatar")
    val weChatUserAvatar: String?
)
