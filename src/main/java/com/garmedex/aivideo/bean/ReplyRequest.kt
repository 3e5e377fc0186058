/*
 * Bundles the author, comment, video and replier ids with the reply text for one reply.
 */
package com.garmedex.aivideo.bean

data class ReplyRequest(
    val author_id: String,          // 评论作者的openId
    val comment_id: String,         // 评论id
    val content: String,            // 回复内容
    val item_id: String,            // 视频Id
    val open_id: String             // 回复者的openId
)
