/*
 * Pairs two nullable counts, one for comments and one for replies.
 */
package com.garmedex.aivideo.bean

data class CommentValidateBean(
    val comment_count: Int?,
    val replay_count: Int?
)
