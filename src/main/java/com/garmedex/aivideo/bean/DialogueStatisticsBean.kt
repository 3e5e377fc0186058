/*
 * Holds a day value, a hard-question count and a send flag, all nullable.
 */
package com.garmedex.aivideo.bean

data class DialogueStatisticsBean(
    val day: Int?,
    // 疑难问题数
    val doubt_count: Int?,
    val is_send: Int?
)
