/*
 * Holds one entry of a ranked list: author details, engagement counts and links. Every field is
 * nullable, so any key may be absent from the source.
 */
package com.garmedex.aivideo.bean

/**
 * recordSelectRank is the only var, so it can be set after construction; all other fields are
 * fixed.
 */
data class ExplosiveRankListBean(
    val author_id: String?,
    val avatar: String?,
    val cnt: Int?,
    val forward_count: Int?,
    val gather_count: Int?,
    val comment_count: Int?,
    val day: Int?,
    val origin: Int?,
    val dealer_name: String?,
    val digg_count: Int?,
    val play_count: Int?,
    val share_url: String?,
    val cover: String?,
    val type: Int?,
    val user_name: String?,
    var recordSelectRank: String?
)
