/*
 * Immutable record of nullable author, dealer, frequency, item count, rank and type values,
 * without logic.
 */
package com.garmedex.aivideo.bean

data class DiligentRankBean(
    val author_cover: String?,
    val author_id: String?,
    val author_name: String?,
    val dealer_id: String?,
    val dealer_name: String?,
    val frequency: Double?,
    val item_count: Int?,
    val rank_ing: Int?,
    val type: Int?
)
