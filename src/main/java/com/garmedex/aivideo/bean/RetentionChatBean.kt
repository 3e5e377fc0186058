/*
 * Holds one chat comment record and exposes its author-sent flag as the MultiItemEntity item type.
 */
package com.garmedex.aivideo.bean

import com.galrarel.meishe.base.third.adpater.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class RetentionChatBean(
    val author_open_id: String?,// 账号
    val avatar: String?,// 头像
    val content: String?,// 弹幕内容
    val ctime: String?,// 发布时间
    val fans_open_id: String?,// 粉丝open_id
    val id: String?,
    val is_author_send: Int?, // 是否主播发送 0非主播 1主播
    val sceneType: Int?,
    @SerializedName(value = "publishTime")
    val publishTime: String?
) : MultiItemEntity {
    override fun getItemType(): Int {
        // A null flag falls back to 0, so such items share the non-author type.
        return is_author_send ?: 0
    }
}
