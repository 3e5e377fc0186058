package com.garmedex.marketing.bean

/**
 * Widget statistics data
 *
 */
data class WidgetStatisticsBean(
    val total: String?,
    val is_mounted: String?,
    val not_mounted: String?,
    val latest_update_time: String?,
    val is_mounted_list: List<ListBean>?,
    val not_mounted_list: List<ListBean>?,
)
