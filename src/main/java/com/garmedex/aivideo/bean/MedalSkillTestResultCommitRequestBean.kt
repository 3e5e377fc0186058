/*
 * Immutable data holder for a test result to submit; topic_score is a String here but an Int in
 * MedalSkillTestBean, so a caller copying it across must convert it.
 */
package com.garmedex.aivideo.bean

data class MedalSkillTestResultCommitRequestBean(
    val day: String?,
    val exam_topic_list: List<ExamTopic>?,
    val id: String?,
    val is_train: Boolean?,
    val is_ability: Boolean?,
    val is_ontime: Int?,
    val is_resubmit: Int?,
    val train_id: String?,
    val topic_score: String?
)
