/*
 * Every count and ratio is a nullable string, so callers must parse it before arithmetic.
 */
package com.garmedex.marketing.bean

data class FansToStoreResultBean(
val todayCount: String?,
val weekCount: String?,
val monthCount: String?,
val weekToWeekFansRatio: String?,
val monthToMonthFansRatio: String?,
val queryDate: String?
)
