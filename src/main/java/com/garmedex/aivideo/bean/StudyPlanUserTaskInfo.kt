/*
 * Holds one task's id, type and pass flag, each nullable.
 */
package com.garmedex.aivideo.bean

data class StudyPlanUserTaskInfo(
    val is_pass: Boolean?,
    val task_id: String?,
    val type: Int?
)
