/*
 * Holds a dealer's leave counts and a display flag; the last-week count is Int, other counts
 * String.
 */
package com.garmedex.common.bean

data class LeaveReportBean(
    val dealerName: String?,//所在经销商信息
    val lastWeekLeaveCount: Int?,
    val leavePromote: String?,
    val toMonthLeaveCount: String?,
    val toWeekLeaveCount: String?,
    val todayLeaveCount: String?,
    val whetherShow: Boolean?//是否显示
)
