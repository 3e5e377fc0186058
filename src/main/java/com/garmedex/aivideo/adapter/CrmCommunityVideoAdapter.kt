/*
 * Binds community videos into a paged list that supports load-more. Each row shows a rounded
 * cover, the title, a relative creation time and comment counters.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmCommunityVideoBean
import com.garmedex.common.utils.convertCommentTime
import com.galrarel.meishe.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CrmCommunityVideoAdapter :
    BaseQuickAdapter<CrmCommunityVideoBean, BaseViewHolder>(R.layout.item_crm_community_video),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CrmCommunityVideoBean) {
        GlideUtils.loadImageAllRound(item.cover, holder.getView<ImageView>(R.id.iv_cover), 8)
        holder.setText(R.id.content,item.title)
        holder.setText(R.id.date,item.create_time.convertCommentTime())
        // Shows the nday_new_comment_validate count over comment_count. For example, 3 and 40
        // render as "3/40".
        holder.setText(R.id.reply_count, "${item.nday_new_comment_validate}/${item.comment_count}")
        holder.setText(R.id.add_count, item.nday_new_comment.toString())
    }
}
