/*
 * Holds the author, fan, content and sender flag of one private reply.
 */
package com.garmedex.aivideo.bean

data class PrivateReplyBean(
    val author_open_id: String?,
    val content: String?,
    val fans_open_id: String?,
    val is_author_send: Int?
)
