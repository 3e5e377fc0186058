/*
 * Holds one read-only list entry that pairs an author open id with a fan's open id, avatar,
 * nickname, state and fan flag, each of which may be null.
 */
package com.garmedex.marketing.bean

class MarketingOperationListBean(
        val  author_open_id: String?,
        val ctime: String?,
        val fans_avatar: String?,
        val fans_nickname: String?,
        val fans_open_id: String?,
        val id: String?,
        val state: Int?,
        val is_fans: Boolean?
)
