/*
 * Request body tying a training cycle video to a list of product videos.
 */
package com.garmedex.aivideo.bean

data class PostVideoExamsRequest(
    val train_cycle_id: String,
    val train_cycle_video_id: String,
    val train_id: String,
    val video_info: List<VideoBean>
) {
    /**
     * The type field may be null, unlike the other fields.
     */
    data class VideoBean(
        val id: String,
        val cover: String,
        val product_url: String,
        val product_video_id: String,
        val type: Int?
    )
}
