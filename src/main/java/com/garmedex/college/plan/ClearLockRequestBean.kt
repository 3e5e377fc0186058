/*
 * Request payload for clearing a plan lock; the extra fields default to empty.
 */
package com.garmedex.college.plan

data class ClearLockRequestBean(val study_plan_id: String) {
    var business_id = ""
    var type = ""
    var user_id = ""//用户id
    var finished_date = ""//清除时间
}
