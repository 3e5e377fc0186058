/*
 * Holds one record as an immutable value of strings and integers; every field is nullable, so
 * readers must handle absent entries.
 */
package com.garmedex.aivideo.bean

data class UserTrainVideoInfo(
    val task_begin_time: String?,
    val content: String?,
    val cover: String?,
    val ctime: String?,
    val id: String?,
    val is_new: Int?,
    val product_url: String?,
    val product_video: String?,
    val product_video_id: String?,
    val score: String?,
    val sort: Int?,
    val train_video_id: String?,
    val video_product_id: String?,
    val vtype: Int?
)
