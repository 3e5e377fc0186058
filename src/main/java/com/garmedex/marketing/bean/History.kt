/*
 * Holds one fan record that ties a fan open_id to a shop open_id, with the fan's profile, creation
 * time and note.
 */
package com.garmedex.marketing.bean

/**
 * Only shop_type, note and the comment, live and private-message fields are var; every other field
 * stays fixed once constructed.
 */
data class History(
    val id: String,
    /**
     * 粉丝 open_id
     */
    val fans_open_id: String,

    /**
     * 店铺 open_id
     */
    val author_open_id: String,

    var shop_type: Int,

    /**
     * 粉丝昵称
     */
    val fans_nickname: String,

    /**
     * 粉丝头像
     */
    val fans_avatar: String?,

    /**
     * 创建时间
     */
    val ctime: String,

    /**
     * 备注
     */
    var note: String?,

    val is_fans: Boolean?,

    /**
     * 评论、直播和私信
     */
    var aweme_comment: Int?,
    var live: Int?,
    var private_message: Int?
)
