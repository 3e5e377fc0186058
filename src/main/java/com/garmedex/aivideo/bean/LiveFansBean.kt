/*
 * Immutable holder for one fan record, with every property nullable.
 */
package com.garmedex.aivideo.bean

/**
 * Counts are typed String, so numeric use needs parsing; the two Any properties need casting
 * before use.
 */
data class LiveFansBean(
    val author_id: String?,
    val avatar: String?,
    val enter_count: String?,
    val fans_id: String?,
    val gitf_count: String?,
    val is_same_city: Int?,
    val last_enter_date: Int?,
    val last_live_enter_time: Any?,
    val nickname: String?,
    val series_ids: Any?,
    val enter_count_day: String?
)
