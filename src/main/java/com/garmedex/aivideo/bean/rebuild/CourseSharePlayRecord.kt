/*
 * Holds the fields of a play record; every field is a mutable, nullable String.
 */
package com.garmedex.aivideo.bean.rebuild

data class CourseSharePlayRecord(
    var course_class_id: String?,
    var course_id: String?,
    var ctime: String?,
    var id: String?,
    var is_finished: String?,
    var user_id: String?
)
