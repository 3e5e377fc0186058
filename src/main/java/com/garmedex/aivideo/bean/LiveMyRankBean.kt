/*
 * Holds one author's rank entry with avatar, dealer and audience counts.
 */
package com.garmedex.aivideo.bean

data class LiveMyRankBean(
        val author_id: String?,
        val avatar: String?,
        val dealer: Dealer?,
        val effective_theater: Int?,
        val nickname: String?,
        val rank: Int?,
        val total_audience: Int?
)
