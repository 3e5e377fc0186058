/*
 * Holds a nullable record whose video_info list may itself contain null entries.
 */
package com.garmedex.aivideo.bean

data class TrainShortVideoLiveOtherBean(
    val begin_time: String?,
    val content: String?,
    val end_time: String?,
    val system_time: String?,
    val train_cycle_id: String?,
    val train_id: String?,
    val video_info: List<VideoInfo?>?,
    val vname: String?
)
