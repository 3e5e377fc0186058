/*
 * Holds one live-room chat message with its user and matched keywords, and reports a fixed item
 * type through MultiItemEntity.
 */
package com.garmedex.aivideo.bean

import com.galrarel.meishe.base.third.adpater.entity.MultiItemEntity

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
    override fun getItemType(): Int {
        // Every message gets type 0, whatever its content.
        return 0
    }
}
