/*
 * Plain data holder for one medal ranking entry.
 */
package com.garmedex.aivideo.bean

/**
 * Every field is non-nullable, unlike the other medal beans.
 */
data class MedalRankBean (
    val ctime: String,
    val dealer_id: String,
    val dealer_name: String,
    val id: String,
    val medal_id: String,
    val user_id: String,
    val user_name: String,
    val manufactor_id: String,
    val manufactor_name: String,
)
