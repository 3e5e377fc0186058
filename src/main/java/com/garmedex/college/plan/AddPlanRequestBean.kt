/*
 * Request payload for adding a study plan; its flags are strings that default to "0".
 */
package com.garmedex.college.plan

data class AddPlanRequestBean(val study_plan_id: String) {

    var id = ""
    var progress = ""
    var is_finished = "0"
    var is_deleted = "0"
}
