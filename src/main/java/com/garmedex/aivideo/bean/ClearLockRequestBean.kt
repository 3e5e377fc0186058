/*
 * Only study_plan_id is passed in; the other four start empty and are outside equals.
 */
package com.garmedex.aivideo.bean

data class ClearLockRequestBean(
    val study_plan_id:String
){
    var business_id:String = ""
    var finished_date:String = ""
    var type:String = ""
    var user_id:String = ""
}
