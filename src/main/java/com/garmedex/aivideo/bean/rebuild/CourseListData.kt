/*
 * Represents one class entry in a course list, plus locally tracked play state.
 */
package com.garmedex.aivideo.bean.rebuild

import com.garmedex.network.bean.CommonVideoBean

/**
 * state and isCanPlay sit in the body, so equals, hashCode, copy and toString ignore them.
 */
data class CourseListData(
    //  课堂名称
    var className:String?,
    //  视频时长
    var duration: Int?,
    //  课堂Id
    var id:String?,
    //  视频URL
    var originalVideoUrl:String?,
    //  用户完成状况
    var isFinished: Boolean?,
    // ppts List
    var pptUrls: List<PptUrl>?,
    val classVideoJson:CommonVideoBean?
) {
    //  当前播放状态
    var state: Int = 0
    // 是否可以播放
    var isCanPlay:Boolean = false

    /**
     * Uses classVideoJson's SD address when present, otherwise originalVideoUrl.
     */
    val videoUrl: String?get() {
        return if (classVideoJson==null) originalVideoUrl else classVideoJson.SD
    }
}
