/*
 * Holds one medal task entry as a data class, so equality and copy come from its fields. Every
 * field except business_type is nullable, so readers must handle absent values.
 */
package com.garmedex.aivideo.bean

data class MedalInfoItemBean(
    val business_type: Int,
    val task_begin_time: String?,
    val examination_id: String?,
    val cover: String?,
    val exam_id: String?,
    val exam_name: String?,
    val medal_examination_id: String?,
    val is_take_part_test: Boolean?,
    val task_progress: Int?,
    val user_score: Int?,
    val exam_count: Int?,
    val description: String?,
    val plan_id: String?,
    val plan_name: String?,
    val study_plan_complete_count: Int?,
    val study_plan_count: Int?,
    val study_plan_task_count: Int?,
    val is_pass: Boolean?,
    val train_count: Int?,
    val train_name: String?
)
