/*
 * Describes one comment entry decoded by Gson from snake_case keys, with ids for the comment, its
 * user, the item and the scene.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isNew is Boolean; replyCommentTotal and createTime stay strings, so callers must parse them
 * for numeric or time use.
 */
data class VideoValueCommentReminder(
    @SerializedName("comment_id")
    val commentId: String?,
    @SerializedName("comment_user_id")
    val commentUserId: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("is_new")
    val isNew: Boolean?,
    @SerializedName("item_id")
    val itemId: String?,
    @SerializedName("open_id")
    val openId: String?,
    @SerializedName("reply_comment_total")
    val replyCommentTotal: String?,
    @SerializedName("scene_id")
    val sceneId: String?,
    @SerializedName("scene_name")
    val sceneName: String?
)
