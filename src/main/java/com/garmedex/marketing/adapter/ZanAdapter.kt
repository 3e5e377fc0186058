/*
 * Binds each like record to a row with its cover image, the title and the time of the like.
 */
package com.garmedex.marketing.adapter

import android.widget.ImageView
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.ZanListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ZanAdapter(data: MutableList<ZanListData>?) :
    BaseQuickAdapter<ZanListData, BaseViewHolder>(R.layout.item_interact_zan, data) {
    override fun convert(holder: BaseViewHolder, item: ZanListData) {
        val img: ImageView = holder.getView(R.id.img)
        GlideUtils.loadSimple(img, item.cover, R.mipmap.placeholder_video_9v16)
        // The action time is formatted by convertCommentTime and followed by " 点赞了".
        holder.setText(R.id.tvZan, item.actionTime.convertCommentTime() + " 点赞了")
            .setText(R.id.title, item.title)
    }
}
