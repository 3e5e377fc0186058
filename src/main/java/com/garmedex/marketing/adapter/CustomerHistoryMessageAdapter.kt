package com.garmedex.marketing.adapter

import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.PrivateChatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds one private-chat line into one of two text/date view pairs, chosen by who sent it. Each
 * branch shows its own pair and hides the other pair, because recycled holders may still show the
 * other sender's layout.
 */
class CustomerHistoryMessageAdapter(layoutResId: Int, data: MutableList<PrivateChatBean>?) : BaseQuickAdapter<PrivateChatBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: PrivateChatBean) {
        item.run {
            // Any nonzero value, such as 1 or -1, counts as the author's message. Only 0 uses the
            // tv_content and tvDate pair.
            if (item.is_author_send!=0){
                holder.setText(R.id.tv_contenttAuthor, item.content)
                    .setText(R.id.tvDateAuthor, item.publishTime.convertCommentTime())
                    .setVisible(R.id.tv_contenttAuthor, true)
                    .setVisible(R.id.tvDateAuthor, true)
                    .setGone(R.id.tv_content, true)
                    .setGone(R.id.tvDate, true)
            }else {
                holder.setText(R.id.tv_content, item.content)
                    .setText(R.id.tvDate, item.publishTime.convertCommentTime())
                    .setVisible(R.id.tv_content, true)
                    .setVisible(R.id.tvDate, true)
                    .setGone(R.id.tv_contenttAuthor, true)
                    .setGone(R.id.tvDateAuthor, true)
            }
        }
    }
}
