/*
 * Holds one fan's ids, nickname and avatar plus entry counts and dates; every field is nullable,
 * and counts mix Int and String types.
 */
package com.garmedex.marketing.bean

data class RetentionFansInfo(
    val author_id: String?,
    val avatar: String?,
    val enter_count: Int?,
    val enter_count_day: String?,
    val fans_id: String?,
    val gitf_count: String?,
    val is_same_city: Int?,
    val last_enter_date: Int?,
    val last_live_enter_time: String?,
    val nickname: String?
)
