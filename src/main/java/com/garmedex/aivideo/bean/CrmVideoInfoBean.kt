/*
 * Holds one video's counts and links; only create_time is non-null, and digg_count is a String.
 */
package com.garmedex.aivideo.bean

data class CrmVideoInfoBean(
    val comment_count: Int?,

    val cover: String?,

    val current: Int?,

    val create_time: String,

    val digg_count: String?,

    val item_id: String?,

    val play_count: Int?,

    val share_count: Int?,

    val share_url: String?,

    val title: String?
)
