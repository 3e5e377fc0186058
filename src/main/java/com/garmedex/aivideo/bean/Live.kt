/*
 * Maps one live-session JSON object through Gson; every field is nullable, so absent keys become
 * null.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * Key liveTitle fills trainName; activityId lacks an annotation, so Gson matches it by field name
 * under the default naming policy.
 */
data class Live(
    @SerializedName("beginTime")
    val beginTime: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("guideContent")
    val guideContent: String?,
    @SerializedName("guideImgUrl")
    val guideImgUrl: String?,
    @SerializedName("hasLive")
    val hasLive: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("liveUrl")
    val liveUrl: String?,
    @SerializedName("originalReplayUrl")
    val originalReplayUrl: String?,
    @SerializedName("replayUrlJson")
    val replayUrlJson: String?,
    @SerializedName("sort")
    val sort: Int?,
    val activityId: String?,
    @SerializedName("liveTitle")
    val trainName: String?,
) {
}
