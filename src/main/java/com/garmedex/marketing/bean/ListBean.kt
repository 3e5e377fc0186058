/*
 * Describes one listed item with every field nullable; only tool_id, tool_name and type_desc can
 * be reassigned after construction.
 */
package com.garmedex.marketing.bean

data class ListBean(
    val cover: String?,
    val create_time: String?,
    val item_id: String?,
    val mounted_time: String?,
    val title: String?,
    var tool_id: String?,
    var tool_name: String?,
    var type_desc: String?
)
