/*
 * Holds one explosive-ranking entry parsed by Gson, where several properties accept either of two
 * JSON keys so that one class can read payloads with different field names.
 */
package com.garmedex.rank.bean

import com.google.gson.annotations.SerializedName

/**
 * For example, a payload with rank_ing instead of cnt still fills cnt. Unannotated fields such as
 * day and frequency use their property names, and selectRank is the only var, left for callers to
 * set.
 */
class ExplosiveRankBean(
    @SerializedName("author_id")
    val author_id: String?,
    @SerializedName(value = "avatar", alternate = ["author_cover"])
    val avatar: String?,
    @SerializedName(value = "cnt", alternate = ["rank_ing"])
    val cnt: Int?,
    @SerializedName("comment_count")
    val comment_count: Int?,
    @SerializedName("cover")
    val cover: String?,
    val create_time: String?,
    val day: Int?,
    @SerializedName("dealer_name")
    val dealer_name: String?,
    @SerializedName("digg_count")
    val digg_count: Int?,
    @SerializedName(value = "forward_count", alternate = ["share_count"])
    val forward_count: Int?,
    @SerializedName(value = "gather_count", alternate = ["interactive_count"])
    val gather_count: Int?,
    val origin: Int?,
    @SerializedName("play_count")
    val play_count: Int?,
    @SerializedName("share_url")
    val share_url: String?,
    val type: Int?,
    val sort: Int?,
    @SerializedName(value = "user_name", alternate = ["author_name"])
    val user_name: String?,
    var selectRank: String?,
    val dealer_id: String?,
    val frequency: Double?,
    val item_count: Int?,
)
