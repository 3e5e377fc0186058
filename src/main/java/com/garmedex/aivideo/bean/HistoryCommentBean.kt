package com.garmedex.aivideo.bean

/**
 *功能:用户视频历史评论
 */
class HistoryCommentBean(
    val id: String?,
    val cover: String?,
    val score: String?,
    val comment: String?,
    val testStyle: Int?,
    val userExamAwemeId: String?,
    val ctime :String?,
    val isExamPass:Boolean?,
    val originalAwemeUrl:String?
) {
}
