package com.garmedex.marketing.bean

import com.garmedex.common.widget.banner.BaseBannerBean

/**
 * reply_comment_total is held as a String, not a number.
 */
data class MarketingHistoryCommentBean(
    val comment_id: String?,
    val comment_user_id: String?,
    val content: String?,
    val cover: String?,
    val create_time: String?,
    val is_new: Boolean?,
    val item_id: String?,
    val open_id: String?,
    val reply_comment_total: String?
) : BaseBannerBean() {
    /**
     * The banner URL always mirrors cover, so setting it has no effect.
     */
    override var banner_url: String?
        get() = cover
        set(value) {
            // 轮播图地址固定取自 cover，忽略设置
        }
}
