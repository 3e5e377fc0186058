/*
 * Holds one guest ranking row with author, dealer, audience and passenger flow figures, all
 * nullable.
 */
package com.garmedex.aivideo.bean

data class GuestTop(
    val author_id: String?,
    val avatar: String?,
    val dealer: DealerX?,
    val ranking: Int?,
    val effective_theater: Int?,
    val nickname: String?,
    val total_audience: Int?,
    val effective_passenger_flow: Int?
)
