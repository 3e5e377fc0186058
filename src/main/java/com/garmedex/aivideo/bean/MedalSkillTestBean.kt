/*
 * Immutable data holder for a test and its topic list; every field is nullable, so readers must
 * handle absent values.
 */
package com.garmedex.aivideo.bean

data class MedalSkillTestBean(
    val count: Int?,
    val creator: String?,
    val current_date: String?,
    val exam_name: String?,
    val exam_topic_list: List<ExamTopic>?,
    val finish_time: Int?,
    val id: String?,
    val mtime: String?,
    val topic_score: Int?
)
