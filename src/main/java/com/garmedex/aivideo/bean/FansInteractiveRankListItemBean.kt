/*
 * Carries one fans interactive rank list entry: author, dealer, class and engagement counts, with
 * every field nullable.
 */
package com.garmedex.aivideo.bean

/**
 * Only rankType is a var, so it can be reassigned after creation.
 */
data class FansInteractiveRankListItemBean(
    val author_id: String?,
    val avatar: String?,
    val manufactor_id: String?,
    val day: Int?,
    val type: Int?,
    var rankType: Int?,
    val cnt: Int?,
    val comment_count: Int?,
    val dealer_name: String?,
    val digg_count: Int?,
    val play_count: Int?,
    val share_url: String?,
    val etime: String?,
    val user_name: String?,
    val id: String?,
    val class_name: String?,
    val class_id: String?
)
