/*
 * Holds one ranking entry for short-video authors or dealers, with counts, rank position and URLs.
 * Every field is nullable, and recordSelectRank is the only mutable one, so it can be set after
 * construction.
 */
package com.garmedex.aivideo.bean

data class ShortVideoMyRankBean(
    val author_cover: String?,
    val author_id: String?,
    val author_name: String?,
    val dealer_id: String?,
    val dealer_name: String?,
 var recordSelectRank: String? ,
    val frequency: Double?,
    val item_count: Int?,
    val forward_count: Int?,
    val gather_count: Int?,
    val rank_ing: Int?,
    val type: Int?,
    val origin:Int?,
    val avatar: String?,
    val cnt: Int?,
    val comment_count: Int?,
    val share_count: Int?,
    val interactive_count: Int?,
    val ctime: String?,
    val day: Int?,
    val digg_count: Int?,
    val play_count: Int?,
    val share_url: String?,
    val user_name: String?,
    val cover: String?
)
