/*
 * Holds one comment as immutable fields that are all nullable, so callers must null-check each
 * one. image_count is stored apart from image_urls, and nothing here keeps the two in step.
 */
package com.garmedex.aivideo.bean

data class CommentBean(
    val avatar: String?,
    val channel: Int?,
    val comment_type: Int?,
    val content: String?,
    val course_id: String?,
    val ctime: String?,
    val id: String?,
    val image_count: Int?,
    val image_urls: List<String>?,
    val is_delete: Int?,
    val is_top: Int?,
    val parent_id: String?,
    val state: Int?,
    val user_id: String?,
    val user_id_reply: String?,
    val user_name: String?,
    val dealer_name: String?
)
