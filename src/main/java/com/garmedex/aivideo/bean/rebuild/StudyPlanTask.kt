/*
 * Holds a study-plan task with a required id and is_deleted. All other id and URL fields may be
 * null.
 */
package com.garmedex.aivideo.bean.rebuild

data class StudyPlanTask(
    val course_id: String?,
    val crm_reply_url: String?,
    val id: Int,
    val is_deleted: Int,
    val live_tools_url: String?,
    val media_account_auth_url: String?,
    val module_id: String?,
    val private_effect_id: String?,
    val skill_id: String?
)
