/*
 * Holds one exam question with its options and right answer; only user_answer can be reassigned
 * after construction.
 */
package com.garmedex.aivideo.bean

data class ExamTopic(
    val exam_id: String?,
    val exam_option_json: List<ExamOptionJson>?,
    val id: String?,
    val right_answer: String?,
    var user_answer: String?,
    val sort: Int?,
    val topic_name: String?,
    val topic_type: Int?
)
