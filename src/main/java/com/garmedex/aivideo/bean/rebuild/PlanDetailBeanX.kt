/*
 * Holds one plan's details: images, text, counts of courses, modules and skills, and join status,
 * plus optional business and study-tool lists.
 */
package com.garmedex.aivideo.bean.rebuild

data class PlanDetailBeanX(
    val back_cover: String,
    val business_list: List<PlanDetailItem>?,
    val course_num: Int,
    val cover: String,
    val description: String,
    val id: String,
    val is_join: Boolean,
    val module_num: Int,
    val plan_name: String,
    val private_effect_num: Int,
    val skill_num: Int,
    val study_tools: List<StudyToolX>?,
    val is_lock:Int?
)
