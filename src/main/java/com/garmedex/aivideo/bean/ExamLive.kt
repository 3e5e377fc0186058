/*
 * Describes one exam session as parsed by Gson from JSON, with times kept as raw strings and every
 * field nullable.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * reviewStatus is read from the JSON key status, not from a key named reviewStatus.
 */
data class ExamLive(
    @SerializedName("beginTime")
    val beginTime: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("introduction")
    val introduction: String?,
    @SerializedName("examLiveName")
    val examLiveName: String?,
    @SerializedName("passScore")
    val passScore: Int?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("userScore")
    val userScore: Double?,
    @SerializedName("status")
    val reviewStatus: Int?,
)
