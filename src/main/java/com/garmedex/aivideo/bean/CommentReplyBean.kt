/*
 * Holds one comment record; every field is nullable, and the reply total is mutable.
 */
package com.garmedex.aivideo.bean

data class CommentReplyBean(
    val author_id: String?,
    val comment_id: String?,
    val comment_user_id: String?,
    val content: String?,
    val create_time: String?,
    val is_mine: String?,
    val item_id: String?,
    val open_id: String?,
    val parent_comment_id: String?,
    val parent_comment_user_id: String?,
    var reply_comment_total: Int?,
    val scene_id: String?,
    val scene_name: String?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these two fields.
     */
    var isShowReply: Boolean = false
    var replyList: List<CommentReplyBean>? = null
}
