/*
 * Holds one exam attempt record parsed by Gson, with its score and pass flag kept as nullable
 * Ints.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class ExamRecordDataBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("score")
    val score: Int?,
    @SerializedName("ctime")
    val ctime: String?,
    @SerializedName("isPass")
    val isPass: Int?,
    @SerializedName("userId")
    val userId: String?,
)
