/*
 * Holds a message, result and update time, each a nullable string.
 */
package com.garmedex.marketing.bean

data class WidgetUpdateBean(
    val message: String?,
    val result: String?,
    val updateTime: String?
)
