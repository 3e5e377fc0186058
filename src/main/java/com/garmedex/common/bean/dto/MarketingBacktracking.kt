/*
 * Holds one message record parsed by Gson from JSON, mapping mixed key styles such as
 * author_open_id and replyType onto camelCase properties. Every field is nullable, so an absent
 * key leaves null instead of failing the parse.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isRead and isAuthorSend stay raw Int values and are never converted to Boolean
 * here.
 */
data class MarketingBacktracking(
    @SerializedName("author_avatar")
    val authorAvatar: String?,
    @SerializedName("author_open_id")
    val authorOpenId: String?,
    @SerializedName("contact")
    val contact: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("ctime")
    val ctime: String?,
    @SerializedName("fans_open_id")
    val fansOpenId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_author_send")
    val isAuthorSend: Int?,
    @SerializedName("is_read")
    val isRead: Int?,
    @SerializedName("replyType")
    val replyType: Int?,
    @SerializedName("sceneId")
    val sceneId: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("publishTime")
    val publishTime: String?
)
