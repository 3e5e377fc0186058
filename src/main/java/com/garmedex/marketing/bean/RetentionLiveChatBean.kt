/*
 * Holds one live-room chat comment with its author, room, timestamps, effective keyword list and
 * user, and plugs into a multi-type list adapter.
 */
package com.garmedex.marketing.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RetentionLiveChatBean(
    val author_id: String?,
    val comment_validate: Int?,
    val content: String?,
    val crawl_time: String?,
    val effective_key_word: List<EffectiveKeyWord>?,
    val id: String?,
    val method: String?,
    val msg_id: String?,
    val mtime: String?,
    val publish_time: String?,
    val room_id: String?,
    val user: User?
) : MultiItemEntity {
    /**
     * Always 0, so every chat item maps to one view type.
     */
    override val itemType: Int
        get() = 0
}
