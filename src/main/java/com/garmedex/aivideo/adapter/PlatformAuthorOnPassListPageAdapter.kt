/*
 * Binds approved author accounts into list rows that show an avatar, a nickname, an account or ID
 * line, a platform icon and, when one exists, a review failure reason. The two diff hooks give the
 * paging base adapter its item identity and content equality, and convert fills the data-binding
 * views from one AuthBean. Identity rests on authorId alone. Content equality also compares
 * reviewFailReason, so a changed reason makes the row bind again.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.PlatformAuthorOtherListPageItemLayoutBinding
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PlatformAuthorOnPassListPageAdapter :
    CommonPageAdapter<AuthBean, PlatformAuthorOtherListPageItemLayoutBinding>(R.layout.platform_author_other_list_page_item_layout) {
    override fun areItemsTheSameFun(oldItem: AuthBean, newItem: AuthBean): Boolean =
        oldItem.authorId == newItem.authorId

    /**
     * This chain compares every field that convert reads, plus several that it does not read. A
     * field newly shown in convert must be added here, or a change to it will not redraw the row.
     */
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
                oldItem.serviceStatus == newItem.serviceStatus &&
                oldItem.reviewFailReason == newItem.reviewFailReason

    }

    override fun convert(
        holder: BaseDataBindingHolder<PlatformAuthorOtherListPageItemLayoutBinding>,
        item: AuthBean
    ) {
        // A null dataBinding skips the row, and nothing is bound.
        holder.dataBinding?.also {
            // Both branches set the reason text, so a recycled row never keeps another author's
            // reason. A null, empty or whitespace-only reason hides the whole group.
            it.failedReasonGroup.visibility = if (item.reviewFailReason.isNullOrBlank()) {
                it.reasonValue.text = "--"
                View.GONE
            } else {
                it.reasonValue.text = item.reviewFailReason
                View.VISIBLE
            }
            it.userHead.setHeadUrl(item.avatar)
            it.userName.text = item.nickname ?: "--"
            // The priority is code, then authorId, then a dash, and a blank value counts as
            // missing. For example, code "" with authorId "42" gives "ID: 42".
            it.userInfo.text = if (!item.code.isNullOrBlank()) {
                "账号: ${item.code}"
            } else if (!item.authorId.isNullOrBlank()) "ID: ${item.authorId}" else "--"
            // The callback that AuthBean.checkPlatform picks sets the platform icon. The other
            // callback clears the icon, so a recycled row does not show the previous author's
            // platform.
            item.checkPlatform(object : AuthBean.PlatformCallBack {
                override fun douyin() {
                    it.platformImg.setImageResource(R.mipmap.douyin_img)
                }

                override fun kuaishou() {
                    it.platformImg.setImageResource(R.mipmap.kuaishou_img)
                }

                override fun dongchedi() {
                    it.platformImg.setImageResource(R.mipmap.dongchedi_img)
                }

                override fun other() {
                    it.platformImg.setImageDrawable(null)
                }

            })
        }
    }
}
