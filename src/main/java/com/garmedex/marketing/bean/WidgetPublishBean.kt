package com.garmedex.marketing.bean

/**
 * 小组件发布状态：名称及是否挂载了小组件
 *
 */
data class WidgetPublishBean(
    val name: String,
    val hasWidget: Boolean? = false,
)
