/*
 * Immutable data holder for one moments entry; digg_count is the only numeric field, and every
 * other field is a nullable string.
 */
package com.garmedex.aivideo.bean

data class Moments(
    val att_type: String?,
    val avatar: String?,
    val content: String?,
    val creator: String?,
    val id: String?,
    val ctime: String?,
    val moments_type: String?,
    val digg_count: Int?,
    val is_recommend: String?,
    val manufactor_id: String?
)
