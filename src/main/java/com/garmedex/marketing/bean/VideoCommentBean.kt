/*
 * Holds one video comment with its reply count and a mutable list of replies, plus a flag for
 * showing them.
 */
package com.garmedex.marketing.bean

import com.garmedex.aivideo.bean.CrmLiveCommunityReplyBean

/**
 * 视频评论 bean
 *
 */
data class VideoCommentBean (
    val comment_id: String?,
    val comment_user_id: String?,
    val content: String?,
    val create_time: String?,
    val is_new: Boolean?,
    val item_id: String?,
    val open_id: String?,
    var reply_comment_total: Int? =0,
    var mCrmLiveCommunityReplyBeanList: MutableList<CrmLiveCommunityReplyBean>){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isShowReply = false
}
