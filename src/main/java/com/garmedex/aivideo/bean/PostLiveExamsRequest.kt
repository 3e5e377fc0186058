package com.garmedex.aivideo.bean

/**
 * live_info cannot be null but may be empty. The three ids are nullable.
 */
data class PostLiveExamsRequest(
    //发布直播场次主体必选
    val live_info: List<LiveBean>,
    //考试周期id 必选
    val train_cycle_id: String?,
    //考试直播场次id 可选
    val train_cycle_live_id: String?,
     // 考试id可选
    val train_id: String?
) {
    /**
     * The type field accepts any Int, and nothing here checks for 1 or 2.
     */
    data class LiveBean(
        //直播封面（必选）
        val cover: String,
        //直播房间号 (可选)
        val room_id: String,
        //直播场次类型 1抖音开播，2主动邀约（必选）
        val type: Int
    )
}
