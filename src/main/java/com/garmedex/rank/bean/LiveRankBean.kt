/*
 * Holds one live-stream ranking row, with the dealer as a nested Dealer object instead of flat
 * fields.
 */
package com.garmedex.rank.bean

class LiveRankBean(
    val author_id: String?,
    val avatar: String?,
    val cover: String?,
    val dealer: Dealer?,
    val effective_theater: Int?,
    val nickname: String?,
    val title: String?,
    val rank: Int?,
    val total_audience: Int?,
    val time_length: Int?,
    val effective_passenger_flow: Int?,
)
