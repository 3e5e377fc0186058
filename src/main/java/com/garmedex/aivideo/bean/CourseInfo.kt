/*
 * Holds course progress details; every field is nullable, so missing values arrive as null.
 */
package com.garmedex.aivideo.bean

data class CourseInfo(
    val task_begin_time: String?,
    val course_count: Int?,
    val course_id: String?,
    val course_name: String?,
    val course_progress: Int?,
    val course_time: Int?,
    val cover: String?,
    val record: Int?
)
