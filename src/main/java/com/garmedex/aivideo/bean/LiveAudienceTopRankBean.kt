/*
 * Immutable holder for one top-ranked entry, adding timing, cover and a nested GuestTop list to
 * the basic rank properties.
 */
package com.garmedex.aivideo.bean

/**
 * Both the list and each element are nullable, so readers must null-check twice.
 */
data class LiveAudienceTopRankBean(
    val author_id: String?,
    val avatar: String?,
    val dealer: Dealer?,
    val effective_passenger_flow: Int?,
    val effective_theater: Int?,
    val finish_time: String?,
    val guest_top_list: List<GuestTop?>?,
    val maximum_audience: Int?,
    val nickname: String?,
    val title: String?,
    val cover: String?,
    val publish_time: String?,
    val ranking: Int?,
    val time_length: Int?,
    val total_audience: Int?
)
