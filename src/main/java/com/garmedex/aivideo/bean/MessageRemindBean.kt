/*
 * Immutable data holder for message reminder counts and content; all six fields are nullable.
 */
package com.garmedex.aivideo.bean

data class MessageRemindBean(
    val author_id: String?,
    val customer: String?,
    val no_read_count: Int?,
    val now_message: String?,
    val now_message_count: Int?,
    val chart_content: String?
)
