package com.garmedex.marketing.bean

/**
 * Widget request parameters
 */
data class WidgetRequestBean(
    val id: String?,
    val componentId: String?,
    val displayPosition: String?,
    val keyword: String?,
    val ruleName: String?,
    val videoRange: String?,
)
