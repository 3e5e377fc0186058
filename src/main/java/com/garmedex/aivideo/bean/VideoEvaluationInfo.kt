/*
 * Nests lists of PracticeEvaluationBean and UserTrainVideoInfo, so one immutable instance carries
 * a whole tree of records, every field nullable.
 */
package com.garmedex.aivideo.bean

/**
 * user_score is a String while pass_score is an Int, so comparing them needs a conversion.
 */
data class VideoEvaluationInfo(
    val task_begin_time: String?,
    val begin_time: String?,
    val end_time: String?,
    val cycle_id: String?,
    val examination_id: String?,
    val examination_type: Int?,
    val medal_id: String?,
    val medal_name: String?,
    val resource: String?,
    val resource_json: List<PracticeEvaluationBean>?,
    val train_cycle_video_id: String?,
    val train_video_id: String?,
    val user_score: String?,
    val pass_score: Int?,
    val user_train_video_info: List<UserTrainVideoInfo>?,
    val vname: String?
)
