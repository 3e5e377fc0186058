/*
 * Holds one publish record's status fields; only video_status is non-null.
 */
package com.garmedex.aivideo.bean

data class VideoPublishStatusBean(
    val ctime: String?,
    val id: String?,
    val mtime: String?,
    val publish_id: String?,
    val video_status: Int,
    val start_time: String?,
    val message: String?
)
