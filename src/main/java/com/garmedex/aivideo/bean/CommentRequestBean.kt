/*
 * Carries a new comment's fields; only image_urls is optional, defaulting to null.
 */
package com.garmedex.aivideo.bean

data class CommentRequestBean(
    val course_id: String,
    val user_id: String,
    val user_name: String,
    val content: String,
    val comment_type: String,
    var image_urls: List<String>? = null
)
