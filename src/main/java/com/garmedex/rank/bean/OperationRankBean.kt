/*
 * Holds one operation-ranking row. It is a plain class without data-class equality, so
 * OperationRankAdapter compares its fields one by one.
 */
package com.garmedex.rank.bean

class OperationRankBean(
    val author_cover: String?,
    val author_id: String?,
    val author_name: String?,
    val average_time: Int?,
    val dealer_id: String?,
    val dealer_name: String?,
    val rank_ing: Int?,
    val telephone: Int?,
    val type: Int?,
    val private_letter_count_di: Int?,
    val response_time_avg: Int?,
)
