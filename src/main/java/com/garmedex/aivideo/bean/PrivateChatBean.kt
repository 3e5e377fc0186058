/*
 * Holds one private chat message between an author and a fan, parsed from JSON by Gson.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so absent keys stay null.
 */
data class PrivateChatBean(
    val author_open_id: String?,
    val content: String?,
    val ctime: String?,
    val fans_open_id: String?,
    val id: String?,
    val is_author_send: Int?,
    val is_read: Int?,
    val avatar: String?,
    val sceneType: Int?,
    @SerializedName("publishTime")
    val publishTime: String?
)
