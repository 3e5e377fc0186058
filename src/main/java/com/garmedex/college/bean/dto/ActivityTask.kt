/*
 * Holds task completion counts, a completion rate kept as text, and task entries.
 */
package com.garmedex.college.bean.dto

data class ActivityTask(
    val completedCount: Int?,
    val completedRate: String?,
    val taskList: List<ActivityTaskItem>?,
    val uncompletedCount: Int?
)
