/*
 * Binds one video comment's content and converted time into the plain text views. It always hides
 * the author-side pair, so this shared layout shows only that single style.
 */
package com.garmedex.marketing.adapter

import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.VideoCommentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CustomerHistoryVideoAdapter(layoutResId: Int, data: MutableList<VideoCommentBean>?) : BaseQuickAdapter<VideoCommentBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: VideoCommentBean) {
        item.run {
            holder.setText(R.id.tv_content, item.content)
                .setText(R.id.tvDate, item.create_time.convertCommentTime())
                .setGone(R.id.tvDateAuthor, true)
                .setGone(R.id.tv_contenttAuthor, true)
        }
    }
}
