/*
 * Holds the fields of one course entry for a course list.
 */
package com.garmedex.college.bean

/**
 * Only completionRatio is non-null, and only record can be reassigned after construction.
 */
data class CourseListBean(
    val courseId: String?,
    val courseName: String?,
    var record: Int?,
    val cover: String?,
    val courseCount: Int?,
    val duration: Int?,
    val courseType: String?,
    val courseCategoryName: String?,
    val completionRatio: Int,
    val ctime: String?
)
