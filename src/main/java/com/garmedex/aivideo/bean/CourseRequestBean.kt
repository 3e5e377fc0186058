/*
 * Groups the course, class and viewing start and end time strings.
 */
package com.garmedex.aivideo.bean

data class CourseRequestBean(
    //培训课程id
    val course_id:String,
    val course_class_id:String,
    // 观看开始时间
    val btime:String,
    // 观看结束时间
    val etime:String,
    //班级id
    val moments_id:String

)
