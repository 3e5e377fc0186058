/*
 * Holds one exam entry as a value type, with Gson mapping each camelCase JSON key to the property
 * its annotation names.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property, including id, is nullable, so callers must handle a key the JSON leaves out.
 */
data class ExamKnowledge(
    @SerializedName("beginTime")
    val beginTime: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("endTime")
    val endTime: String?,
    @SerializedName("examId")
    val examId: String?,
    @SerializedName("examName")
    val examName: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("passScore")
    val passScore: Int?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("userScore")
    val userScore: Int?
)
