package com.garmedex.marketing.bean

/**
 * Widget statistics data-2
 *
 */
data class WidgetStatisticsBean2(
    val tool_id: String?,
    var tool_name: String?,
    val num: String?,
)
