/*
 * Immutable value of nullable fields; storyboard_count is the only numeric one.
 */
package com.garmedex.aivideo.bean

data class VideoInfo(
    val category_name: String?,
    val cover: String?,
    val id: String?,
    val name: String?,
    val storyboard_count: Int?,
    val tag_name: String?,
    val type: String?
)
