/*
 * Models one assessed live session read through Gson. Each property carries @SerializedName, so
 * the annotation, not the Kotlin name, fixes its JSON key. Every property is nullable, so absent
 * keys leave null values.
 */
package com.garmedex.aivideo.bean.rebuild

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from their property names. Renaming a property leaves parsing unchanged, but
 * editing an annotation does not. JSON "publishTime" fills publish_time, and "status" fills
 * reviewStatus, apart from the separate "state" string.
 */
data class PersonAssessLiveBean(

    @SerializedName("cover")
    val cover: String?,

    @SerializedName("finishTime")
    val finishTime: String?,

    @SerializedName("playUrl")
    val playUrl: String?,

    @SerializedName("publishTime")
    val publish_time: String?,

    @SerializedName("userExamLiveId")
    val userExamLiveId: String?,

    @SerializedName("score")
    val score: String?,

    @SerializedName("id")
    val id: String?,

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

    @SerializedName("isExamPass")
    val isExamPass: Boolean?,

    @SerializedName("isRetake")
    val isRetake: Boolean?,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("isHistory")
    val isHistory: String?,

    @SerializedName("isModification")
    val isModification: Int?,

    @SerializedName("liveChannel")
    val liveChannel: Int?,

    @SerializedName("liveRoomId")
    val liveRoomId: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("status")
    val reviewStatus: Int?

)
