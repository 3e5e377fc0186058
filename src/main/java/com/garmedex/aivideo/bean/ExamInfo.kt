/*
 * Holds one exam's timing, scoring and medal details as a plain value type, with every property
 * nullable.
 */
package com.garmedex.aivideo.bean

/**
 * user_score is a String while pass_score is an Int, so comparing the two needs a conversion
 * first.
 */
data class ExamInfo(
    val task_begin_time: String?,
    val begin_time: String?,
    val end_time: String?,
    val cycle_id: String?,
    val train_id: String?,
    val exam_count: Int?,
    val exam_id: String?,
    val is_train: Boolean?,
    val exam_name: String?,
    val examination_id: String?,
    val medal_examination_id: String?,
    val medal_id: String?,
    val medal_name: String?,
    val user_high_score: Int?,
    val user_score: String?,
    val pass_score: Int?,


)
