package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * 考试综合评价
 */
data class ExamAweme(
    @SerializedName("beginTime")
    val beginTime: String?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("examAwemeName")
    val examAwemeName: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("introduction")
    val introduction: String,
    @SerializedName("passScore")
    val passScore: Int?,
    @SerializedName("resourceArr")
    val resourceArr: List<PracticeEvaluationBean>?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("userScore")
    val userScore: Double?,
    @SerializedName("status")
    val reviewStatus: Int?,

    )
