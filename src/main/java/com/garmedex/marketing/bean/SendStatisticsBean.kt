/*
 * Holds monthly and weekly counts together with their query date.
 */
package com.garmedex.marketing.bean

data class SendStatisticsBean(
        val month_count: Int?,
        val query_date: String?,
        val week_count: Int?
)
