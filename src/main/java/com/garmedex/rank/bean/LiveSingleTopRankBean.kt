/*
 * Holds one single live-session ranking entry, carrying both a flat dealer_name and a nested
 * Dealer.
 */
package com.garmedex.rank.bean

class LiveSingleTopRankBean(
    val author_id: String?,
    val dealer_name: String?,
    val nickname: String?,
    val room_id: String?,
    val time: String?,
    val title: String?,
    val is_local: Boolean?,
    val cover: String?,
    val total_audience: Int?,
    val type: String?,
    val dealer: Dealer?,
)
