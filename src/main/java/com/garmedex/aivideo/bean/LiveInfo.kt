/*
 * Immutable holder of one live session's timing, ids, examination, medal and score fields.
 */
package com.garmedex.aivideo.bean

/**
 * Every property is nullable, so fields missing from the data stay null.
 */
data class LiveInfo(
    val task_begin_time: String?,
    val begin_time: String?,
    val cycle_id: String?,
    val end_time: String?,
    val examination_id: String?,
    val examination_type: Int?,
    val medal_id: String?,
    val medal_name: String?,
    val train_cycle_live_id: String?,
    val train_live_id: String?,
    //定金车类型时 通过状态1已通过 0未通过
    val user_score: String?,
    //定金车类型时 必达线
    val pass_score:Int?,
    val vname:String?
)
