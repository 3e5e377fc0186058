/*
 * Pairs an activity id with a date as a request payload, and both may be null.
 */
package com.garmedex.college.bean.dto

data class UpdateDailyWarReportRequest(
    val activityId: String?,
    val date: String?
)
