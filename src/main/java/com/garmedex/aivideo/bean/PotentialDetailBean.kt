/*
 * Holds one viewer's profile and visit statistics for a single author; every field is nullable, so
 * callers must handle missing values.
 */
package com.garmedex.aivideo.bean

data class PotentialDetailBean(
    val author_id: String?,
    val avatar: String?,
    val enter_count: String?,
    val fans_id: String?,
    val gitf_count: String?,
    val is_same_city: Int?,
    val last_enter_date: Int?,
    val last_live_enter_time: String?,
    val nickname: String?,
    val enter_count_day: String?,
    val is_fans: Boolean?
)
