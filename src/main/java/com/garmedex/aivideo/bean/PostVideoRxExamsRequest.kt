/*
 * Request body tying one training video product to a single video's details.
 */
package com.garmedex.aivideo.bean

data class PostVideoRxExamsRequest(
    val train_id: String,
    val train_video_id: String,
    val train_video_product_id: String,
    val video_info: VideoInfo
) {
    /**
     * Unlike the other fields, type and id may be null.
     */
    data class VideoInfo(
        val cover: String,
        val product_url: String,
        val product_video_id: String,
        val type: Int?,
        val id: String?,

        )
}
