/*
 * Groups a course's class info, share-play record and key-point slides, all nullable.
 */
package com.garmedex.aivideo.bean.rebuild

data class CircleCourseInfoBean(
    // 课程信息
    var course_class: CourseClass?,
    // 课程分享状态
    var course_share_play_record: CourseSharePlayRecord?,
    // 课堂重点
    var ppts: List<Ppt>?
)
