/*
 * Describes one class within a course and resolves which video address to play.
 */
package com.garmedex.aivideo.bean.rebuild

import com.garmedex.network.bean.CommonVideoBean

data class CourseClass(
    // 排序
    var class_index: Int?,
    // 课程名
    var class_name: String?,
    // 课堂时长
    var class_time: Int?,
    // 课堂视频地址
    var class_url: String?,
    val class_video_json: CommonVideoBean?,
    // 课程Id
    var course_id: String?,
    // 课程课堂Id
    var id: String?
) {
    /**
     * Uses class_video_json's SD address whenever that object exists, and falls back to class_url
     * only when it is null.
     */
    val videoUrl: String?
        get() {
            return if (class_video_json == null) class_url else class_video_json.SD
        }
}
