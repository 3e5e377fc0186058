/*
 * Per-user record of which study plan tasks are finished, each tracked as a separate integer
 * field, plus a deletion field.
 */
package com.garmedex.aivideo.bean.rebuild

data class StudyPlanTaskUser(
    val ctime: String,
    val id: String,
    val is_course_finished: Int,
    val is_crm_reply_finished: Int,
    val is_deleted: Int,
    val is_live_tools_finished: Int,
    val is_make_material_finished: Int,
    val is_make_product_finished: Int,
    val is_media_account_auth_finished: Int,
    val is_publish_product_finished: Int,
    val mtime: String,
    val user_id: String
)
