package com.garmedex.aivideo.bean

// 课程：勋章
data class MedalNeedLearCourseBean(
            val course_count: Int?,
            val course_id: String?,
            val course_name: String?,
            val course_progress: Int?,
            val course_time: Int?,
            val cover: String?,
            val medal_id: String?,
            val record: Int?,
    )
