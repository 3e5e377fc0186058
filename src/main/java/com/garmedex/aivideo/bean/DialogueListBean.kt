/*
 * Models one dialogue-list entry that Gson fills from JSON, with nearly every field nullable. Some
 * properties accept alternate JSON key names, so differently shaped payloads fill the same field.
 * Identity rests on open_id alone, so collections treat entries sharing an open_id as one.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson reads last_chat from either last_chat or content, and open_id from open_id or fans_open_id,
 * but writes only the primary names.
 */
data class DialogueListBean(
    // 头部头像
    var author_avatar: String?,
    // 头部id
    val author_id: String?,
    // 头部昵称
    var author_nickname: String?,
    // 头部open_id
    val author_open_id: String?,
    var avatar: String?,
    val city: String?,
    val city_name: String?,
    // 编码
    val code: String?,
    var ctime: String?,
    val gender: Int?,
    val id: String?,
    val is_deleted: Int?,
    // 最后一条聊天记录
    @SerializedName(value = "last_chat", alternate = ["content"])
    var last_chat: String?,
    var nickname: String?,
    @SerializedName(value = "open_id", alternate = ["fans_open_id"])
    val open_id: String?,
    val province: String?,
    // 未读消息数量
    var un_read_count: Int?,
    var series: MutableList<String>?,
    // 是否已经关注
    val is_fans: Boolean?,
    var customer_contact: Boolean = false,
    // 是否作者发送的消息
    var is_author_send: Int?,
    val order_id: String?,
    val contact: String?,
    val series_id: String?,
    // 粉丝头像
    val fans_avatar: String?,
    val address: Address?,
    val is_care: Boolean?,
    val seriesName: List<String>?,
    @SerializedName("publishTime")
    var publishTime: String?
) {
    /**
     * Province and city accept snake_case or camelCase keys, while area maps only by its own name.
     */
    data class Address(
        @SerializedName(value = "province_name", alternate = ["provinceName"]) val province_name: String?,
        @SerializedName(value = "city_name", alternate = ["cityName"]) val city_name: String?,
        val area: String?
    )

    // Two beans are equal only when the other one has a non-empty open_id matching this one
    override fun equals(other: Any?): Boolean {
        other as DialogueListBean
        return if (other.open_id.isNullOrEmpty()) {
            false
        } else {
            other.open_id == this.open_id
        }
    }

    /**
     * Hashes only open_id to match equals, and a null open_id hashes to 0.
     */
    override fun hashCode(): Int = open_id?.hashCode() ?: 0
}
