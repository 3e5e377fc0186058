/*
 * Describes an exam live session as Gson reads it from JSON: each @SerializedName maps a camelCase
 * JSON key onto a differently named Kotlin property, such as introduction onto content and cycleId
 * onto train_cycle_id. The outer bean holds the session's begin and end times, training ids, name
 * and a server system time, and nests the rooms as a list of LiveBean. Every property is nullable,
 * so a key missing from the JSON can be left null.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class ExamsLiveBean(
    @SerializedName("beginTime")
    val begin_time: String?,
    @SerializedName("introduction")
    val content: String?,
    @SerializedName("endTime")
    val end_time: String?,
    @SerializedName("cycleId")
    val train_cycle_id: String?,
    @SerializedName("trainId")
    val train_id: String?,
    @SerializedName("examLiveName")
    val examLiveName: String?,
    @SerializedName("systemTime")
    val system_time: String?,
    @SerializedName("liveInfo")
    val live_info: List<LiveBean>?
) {
    /**
     * One room from the liveInfo array, with its cover, play URL and publish and finish times;
     * roomStatus, type and the statistics counters come through as nullable Int.
     */
    data class LiveBean(
        @SerializedName("authorId")
        val author_id: String?,
        @SerializedName("cover")
        val cover: String?,
        @SerializedName("finishTime")
        val finish_time: String?,
        @SerializedName("playUrl")
        val play_url: String?,
        @SerializedName("publishTime")
        val publish_time: String?,
        @SerializedName("roomId")
        val room_id: String?,
        @SerializedName("roomStatus")
        val room_status: Int?,
        @SerializedName("statisticsLiveTime")
        val statistics_live_time: Int?,
        @SerializedName("statisticsTotalCommentCount")
        val statistics_total_comment_count: Int?,
        @SerializedName("statisticsTotalLikeCount")
        val statistics_total_like_count: Int?,
        @SerializedName("statisticsTotalWatchUserTime")
        val statistics_total_watch_user_time: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: Int?
    )
}
