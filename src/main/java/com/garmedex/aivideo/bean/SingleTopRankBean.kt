/*
 * Immutable ranking entry with author and room ids, title, cover, audience total and type, all
 * nullable.
 */
package com.garmedex.aivideo.bean

data class SingleTopRankBean(
    val author_id: String?,
    val dealer_name: String?,
    val nickname: String?,
    val room_id: String?,
    val time: String?,
    val title: String?,
    val is_local: Boolean?,
    val cover: String?,
    val total_audience: Int?,
    val type: String?
)
