/*
 * Data classes for one exam submission: attempt flags, score and timing, plus an optional list of
 * per-question answers held in the nested class.
 */
package com.garmedex.aivideo.bean

/**
 * Only user_time, train_id and day are non-null; is_ability defaults to false and is_train to true
 * when omitted.
 */
data class ExamsSubmitRequest(
    val id: String?,
    val is_ontime: Int?,
    val is_resubmit: Int?,
    val topic_score: String?,
    val user_time: Int,
    val train_id: String,
    val day: String,
    val exam_topic_list: List<SubmitAnswerBean>?,
    val is_ability: Boolean? = false,
    val is_train: Boolean? = true,
) {
    /**
     * Pairs user_answer with right_answer for one question; every field may be null.
     */
    data class SubmitAnswerBean(
        val exam_id: String?,
        val id: String?,
        val right_answer: String?,
        val topic_name: String?,
        val topic_type: Int?,
        val user_answer: String?
    )
}
