/*
 * Carries a course's detail data, including viewer progress, the favourite flag and the last
 * watched class, and resolves its playable video address.
 */
package com.garmedex.aivideo.bean.rebuild

import com.garmedex.network.bean.CommonVideoBean

/**
 * As a plain class rather than a data class, instances compare equal only by reference and have no
 * copy().
 */
class CourseDetailInfoBean(
    val courseCount: Int,
    // 课程名称
    val courseName: String,
    // 课程封面
    val cover: String?,
    // 课程简介
    val introduction: String,
    // 原始视频地址
    val originalVideoUrl: String?,
    // 授课老师信息
    val teacher: String,
    // 课程被播放次数
    val playCount: Int,
    // 课程完成率
    var completionRatio: Int,
    val status: Int,
    var mine: Int, // 是否收藏了
    val classVideoJson:CommonVideoBean?,
    var lastWatchCourseClassId:String?,
    var lastProgress:Int?,
    val courseId:String,
    val categoryId:String,
    val className: String,
    val ctime:String
) {
    /**
     * Uses classVideoJson's SD address whenever it exists, and falls back to originalVideoUrl only
     * when it is null.
     */
    val videoUrl:String?get() {
        return  if (classVideoJson==null) originalVideoUrl
        else classVideoJson.SD
    }
}
