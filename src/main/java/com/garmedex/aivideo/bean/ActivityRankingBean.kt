package com.garmedex.aivideo.bean

/**
 * 活动排行榜
 */
data class ActivityRankingBean(
    val author_id: String?,
    val author_nickname: String?,
    var recordSelectRank: String?,
    val comment_count: Int?,
    val author_cover: String?,
    val cover: String?,
    val dealer_id: String?,
    val dealer_name: String?,
    val mtime: String?,
    val digg_count: Int?,
    val interactive_count: Int?,
    val item_id: String?,
    val play_count: Int?,
    val share_count: Int?,
    val title: String?,
    val url: String?,
    val ranking: Int?,
    val video_type: Int?
)
