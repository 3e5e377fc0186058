/*
 * Shows live chat beans in a single history-message layout. Every row fills the content and date
 * views and hides the author views.
 */
package com.garmedex.marketing.adapter

import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.RetentionLiveChatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LivePhotoAdapter2(
    data: MutableList<RetentionLiveChatBean>?
) : BaseQuickAdapter<RetentionLiveChatBean, BaseViewHolder>(R.layout.item_customerinfo_history_message, data) {

    override fun convert(holder: BaseViewHolder, item: RetentionLiveChatBean) {
        // Visibility is set explicitly on each bind so a recycled row does not keep another item's
        // state. setGone with true hides the author views.
        with(holder){
            setText(R.id.tv_content, item.content)
                .setText(R.id.tvDate, item.publish_time.convertCommentTime())
                .setVisible(R.id.tv_content, true)
                .setVisible(R.id.tvDate, true)
                .setGone(R.id.tv_contenttAuthor, true)
                .setGone(R.id.tvDateAuthor, true)
        }
    }
}
