/*
 * Holds one private-message conversation entry as a data class, so two entries with equal fields
 * compare equal and can be copied with changes.
 */
package com.garmedex.marketing.bean

import com.google.gson.annotations.SerializedName

/**
 * When Gson reads JSON, avatar also accepts fans_avatar, last_chat also accepts content, and
 * open_id also accepts fans_open_id, so payloads that use either key fill the same field. When
 * Gson writes JSON, it uses the primary names.
 */
data class MarketingPrivateMsgBean(
        var address: Address?,
        val author_avatar: String?,
        val author_id: String?,
        val author_nickname: String?,
        val author_open_id: String?,
        @SerializedName(alternate = ["fans_avatar"], value = "avatar")
        var avatar: String?,
        val city: String?,
        val city_name: String?,
        val code: String?,
        var ctime: String?,
        val customer_contact: Boolean?,
        val gender: Int?,
        val id: String?,
        val is_care: Boolean?,
        var is_author_send: Int?,
        val is_deleted: Int?,
        val is_fans: Boolean?,
        @SerializedName(alternate = ["content"], value = "last_chat")
        var last_chat: String?,
        var nickname: String?,
        @SerializedName(alternate = ["fans_open_id"], value = "open_id")
        val open_id: String?,
        val order_id: String?,
        val province: String?,
        @SerializedName("publishTime")
        var publishTime: String?,
        val series_id: String?,
        var series: MutableList<String>?,
        var  un_read_count:Int?,
        val seriesName: List<String>?
)
