/*
 * Holds one exam result read by Gson, which fills each property from the JSON key named in its
 * SerializedName annotation, so dealer_name is filled from the key dealerName.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * isExamPass and isRetake are Booleans while isNew, isOntime and isRetest are Ints, so the JSON
 * must carry matching types.
 */
data class ExamResultDataBean(
    @SerializedName("answerDetailList")
    val answerDetailList: List<Answer>,
    @SerializedName("ctime")
    val ctime: String?,
    @SerializedName("dealerName")
    val dealer_name: String?,
    @SerializedName("examId")
    val examId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isExamPass")
    val isExamPass: Boolean?,
    @SerializedName("isNew")
    val isNew: Int?,
    @SerializedName("isOntime")
    val isOntime: Int?,
    @SerializedName("isRetest")
    val isRetest: Int?,
    @SerializedName("score")
    val score: Double?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("usedDuration")
    val usedDuration: Int?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("isRetake")
    val isRetake: Boolean?
)
