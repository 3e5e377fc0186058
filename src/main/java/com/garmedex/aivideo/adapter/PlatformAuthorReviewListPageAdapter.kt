/*
 * Binds authors who are awaiting review into simple rows of avatar, nickname and one account-or-ID
 * line, using the same authorId identity as the approved-author adapter. Content equality leaves
 * out reviewFailReason, which this row does not show.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.PlatformAuthorListPageItemLayoutBinding
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PlatformAuthorReviewListPageAdapter :
    CommonPageAdapter<AuthBean, PlatformAuthorListPageItemLayoutBinding>(R.layout.platform_author_list_page_item_layout) {
    override fun areItemsTheSameFun(oldItem: AuthBean, newItem: AuthBean): Boolean =
        oldItem.authorId == newItem.authorId

    override fun areContentsTheSameFun(oldItem: AuthBean, newItem: AuthBean): Boolean {
        return oldItem.authorId == newItem.authorId &&
                oldItem.avatar == newItem.avatar &&
                oldItem.code == newItem.code &&
                oldItem.ctime == newItem.ctime &&
                oldItem.isBusiness == newItem.isBusiness &&
                oldItem.nickname == newItem.nickname &&
                oldItem.openId == newItem.openId &&
                oldItem.openStateMessage == newItem.openStateMessage &&
                oldItem.openStatus == newItem.openStatus &&
                oldItem.origin == newItem.origin &&
                oldItem.mctStatus == newItem.mctStatus &&
                oldItem.toutiaoStatus == newItem.toutiaoStatus &&
                oldItem.serviceStateMessage == newItem.serviceStateMessage &&
                oldItem.serviceStatus == newItem.serviceStatus

    }

    override fun convert(
        holder: BaseDataBindingHolder<PlatformAuthorListPageItemLayoutBinding>,
        item: AuthBean
    ) {
        // Only three views are bound here, and a null binding skips the row.
        holder.dataBinding?.also {
            it.userHead.setHeadUrl(item.avatar)
            it.userName.text = item.nickname ?: "--"
            // Only null falls through the elvis chain, so an empty code still wins over authorId.
            // For example, a null code with authorId "42" shows "账号/ID: 42", and both null shows a
            // dash.
            it.userInfo.text = "账号/ID: ${item.code ?: (item.authorId ?: "--")}"
        }
    }

}
