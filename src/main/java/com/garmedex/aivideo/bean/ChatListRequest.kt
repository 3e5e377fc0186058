/*
 * Chat-list request fields; address_list and series_list default to null, so callers may omit
 * them.
 */
package com.garmedex.aivideo.bean

data class ChatListRequest(
    val ctime: String?,
    val day: Int?,
    val order_ids: MutableList<String>?,
    val address_list: MutableList<String>? = null,
    val series_list: MutableList<String>? = null,
    val leave_info_type: Int?
)
