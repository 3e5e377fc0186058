/*
 * Request body linking a training live product to its live room.
 */
package com.garmedex.aivideo.bean

data class PostLiveRxExamsRequest(
    val train_id: String,
    val train_live_id: String,
    val train_live_product_id: String,
    val live_info: liveInfo
) {
    /**
     * The type field defaults to 1 when omitted.
     */
    data class liveInfo(
        val cover: String,
        val room_id: String,
        val type: Int = 1
    )
}
