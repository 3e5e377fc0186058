package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * 活动列表
 */

data class ActivityInfoBean(
    val activity_name: String?,
    val banner_activity_url: String?,
    val banner_entry_url: String?,
    val banner_module_url: String?,
    val begin_time: String?,
    val dealer_id: String?,
    val dealer_name: String?,
    val end_time: String?,
    val id: String?,
    var introduction: String?,
    val is_allow_upload: Boolean?,
    val is_comment: Boolean?,
    @SerializedName(value = "is_digg", alternate = ["isdigg"])
    val is_digg: Boolean?,
    val is_forward: Boolean?,
    val is_play: Boolean?,
    val is_trible_click: Boolean?,
    val user_id: String?,
    val user_name: String?
)
