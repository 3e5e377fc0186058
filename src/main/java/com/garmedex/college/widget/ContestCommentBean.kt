/*
 * A comment record reused as a banner item: its banner URL always reads the cover field, and
 * anything assigned to it is discarded.
 */
package com.garmedex.college.widget

import com.garmedex.common.widget.banner.BaseBannerBean

class ContestCommentBean(
    val comment_id: String?,
    val comment_user_id: String?,
    val content: String?,
    val cover: String?,
    val create_time: String?,
    val is_new: Boolean?,
    val item_id: String?,
    val open_id: String?,
    val reply_comment_total: String?,
) :BaseBannerBean(){
    override var banner_url: String?
        get() = cover

    set(url) {

    }

}
