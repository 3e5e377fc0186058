/*
 * Immutable holder for one ranked author entry; every property is nullable, so absent values
 * arrive as null.
 */
package com.garmedex.aivideo.bean

data class LiveAudienceRankBean(
val author_id: String?,
val avatar: String?,
val dealer: Dealer?,
val effective_theater: Int?,
val nickname: String?,
val title: String?,
val rank: Int?,
val total_audience: Int?,
val effective_passenger_flow: Int?,
)
