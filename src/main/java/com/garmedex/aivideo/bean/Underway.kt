/*
 * Holds one course's counts, progress, time, cover and record, all nullable.
 */
package com.garmedex.aivideo.bean

data class Underway(
    val course_count: Int?,
    val course_id: String?,
    val course_name: String?,
    val course_progress: Int?,
    val course_time: Int?,
    val cover: String?,
    val record: Int?
)
