package com.garmedex.aivideo.bean

/**
 * <pre>
 *     desc   : 冲上榜
 * </pre>
 */
data class SoarRankBean (
    val author_cover: String?,
    val author_id: String?,
    val author_name: String?,
    val comment_count: Int?,
    val cover: String?,
    val dealer_id: String?,
    val dealer_name: String?,
    val digg_count: Int?,
    val interactive_count: Int?,
    val item_id: String?,
    val play_count: Int?,
    val rank_ing: Int?,
    val share_count: Int?,
    val share_url: String?,
    val title: String?,
    var recordSelectRank :String?,
    val type: Int?
)
