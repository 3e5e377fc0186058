/*
 * Holds one exam record deserialized by Gson, with JSON keys mapped to properties, and picks which
 * replay video URL to use.
 */
package com.garmedex.aivideo.bean

import com.garmedex.network.bean.CommonVideoBean
import com.google.gson.annotations.SerializedName

/**
 * Some properties differ from their JSON keys, such as count from topicCount and exam_name from
 * examName.
 */
data class ExamsBean(
    @SerializedName("topicCount") val count: Int?,
    @SerializedName("creator") val creator: String?,
    @SerializedName("examName") val exam_name: String?,
    @SerializedName("examTopicList") val examTopicList: List<ExamQuestionBean>?,
    @SerializedName("id") val id: String?,
    @SerializedName("perTopicScore") val perTopicScore: String?,
    @SerializedName("currentDate") val currentDate: String,
    @SerializedName("mtime") val mtime: String,
    @SerializedName("replayUrl") val replayUrl: String?,
    @SerializedName("replayUrlJson") val replayUrlJson: CommonVideoBean?,
    @SerializedName("isRetake") val isRetake: Boolean?,
    @SerializedName("ctime") val ctime: String?,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("passScore") val passScore: Int?,
    @SerializedName("status") val status: Int?,
) {
    /**
     * Uses replayUrlJson's SD whenever it is non-null and falls back to replayUrl otherwise, so it
     * returns null only when both are null.
     */
    fun getVideoUrl(): String? {
        return if (this?.replayUrlJson?.SD != null) this?.replayUrlJson?.SD else this?.replayUrl
    }
}
