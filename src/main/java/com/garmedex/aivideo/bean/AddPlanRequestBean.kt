/*
 * Carries a study plan id; the other mutable fields start as "0" or empty.
 */
package com.garmedex.aivideo.bean

/**
 * 添加计划请求
 */
data class AddPlanRequestBean(
    val study_plan_id: String
) {
    var is_finished = "0"

    var is_deleted = "0"

    var id = ""

    var progress = ""
}
