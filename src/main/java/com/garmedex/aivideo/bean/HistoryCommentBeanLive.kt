package com.garmedex.aivideo.bean

/**
 *功能:直播结束后审核结果
 */
class HistoryCommentBeanLive(
    val id: String?,
    val cover: String?,
    val score: String?,
    val comment: String?,
    val isExamPass:Boolean?,
    val ctime :String?
) {
}
