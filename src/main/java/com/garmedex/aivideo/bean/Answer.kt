package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("examId")
    val examId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("rightAnswer")
    val rightAnswer: String?,
    @SerializedName("topicId")
    var topicId: String?,
    @SerializedName("topicName")
    val topicName: String?,
    @SerializedName("topicType")
    val topicType: Int?,
    @SerializedName("userAnswer")
    val userAnswer: String?,
    var isDoRight: Boolean?,
    var exam_option_json: List<ExamOptionBean>?,
){
    /**
     * Label and value pair for one option of the question, both nullable.
     */
    data class ExamOptionBean(
        @SerializedName("label")
        val label: String?,
        @SerializedName("value")
        val value: String?
    )
}
