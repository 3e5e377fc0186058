package com.garmedex.college.bean

/**
 * 朋友圈
 */
data class Moments(
    val att_type: String?,
    val avatar: String?,
    val content: String?,
    val creator: String?,
    val id: String?,
    val ctime: String?,
    val publish_time: String?,
    val moments_type: String?,
    val digg_count: Int?,
    val is_recommend: String?,
    val manufactor_id: String?,
    val link_url: String?,
    val link_name: String?
)
