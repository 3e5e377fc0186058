package com.garmedex.marketing.bean

/**
 * Widget data
 *
 */
data class WidgetBean(
    val id: String?,
    val name: String?,
    val type: String?,
    val typeDesc: String?,
    val isLastChoiceComponent: Int? = null,
)
