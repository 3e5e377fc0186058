/*
 * Holds nullable item id, item name and tool id strings together.
 */
package com.garmedex.marketing.bean

data class RequestModifyWidgetBean(
    val itemId: String?,
    val itemName: String?,
    val toolId: String?
)
