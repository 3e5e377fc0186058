/*
 * Holds one account record with location names and ids, counts kept as strings, room fields,
 * status codes and a list of Dealer entries; every field is nullable, so absent values arrive as
 * null.
 */
package com.garmedex.marketing.bean

data class Douyinlist(
    val author_id: String?,
    val avatar: String?,
    val aweme_count: String?,
    val city_id: String?,
    val city_name: String?,
    val code: String?,
    val dealer_type: Int?,
    val dealers: List<Dealer>?,
    val fans_count: String?,
    val is_deleted: Int?,
    val mtime: String?,
    val nickname: String?,
    val open_id: String?,
    val province_id: String?,
    val province_name: String?,
    val public_time: String?,
    val room_id: String?,
    val room_status: String?,
    val status: Int?,
)
