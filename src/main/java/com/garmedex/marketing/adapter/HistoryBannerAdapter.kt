/*
 * Binds marketing history comments into banner rows through a data-binding page adapter. A row's
 * identity is its item_id, and its contents are compared on content, create_time and cover. A
 * payload bind refreshes only the date. A full bind fires changeData, sets visibility and click
 * handling, then fills the image, text and date.
 */
package com.garmedex.marketing.adapter

import android.util.Log
import android.view.View
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.MarketingHistoryCommentBean
import com.garmedex.marketing.databinding.HistoryBannerItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class HistoryBannerAdapter : CommonPageAdapter<MarketingHistoryCommentBean, HistoryBannerItemLayoutBinding>(R.layout.history_banner_item_layout) {

    /**
     * Two beans count as the same row when item_id matches, whatever their other fields hold.
     */
    override fun areItemsTheSameFun(oldItem: MarketingHistoryCommentBean, newItem: MarketingHistoryCommentBean): Boolean {
        return oldItem.item_id == newItem.item_id
    }

    /**
     * Only these three fields count as content, so a change to any other field leaves the row
     * treated as unchanged.
     */
    override fun areContentsTheSameFun(oldItem: MarketingHistoryCommentBean, newItem: MarketingHistoryCommentBean): Boolean {
        return oldItem.content == newItem.content &&
                oldItem.create_time == newItem.create_time &&
                oldItem.cover == newItem.cover
    }

    /**
     * Partial rebind: when any payload is present, only the date text is recomputed from
     * create_time. The image, text, visibility and click listener stay as they were.
     */
    override fun convert(holder: BaseDataBindingHolder<HistoryBannerItemLayoutBinding>, item: MarketingHistoryCommentBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val dataBind = holder.dataBinding
            if (dataBind != null) {
                Log.e("Xx","convertCommentTime")
                dataBind.valueReviewDate.text = item.create_time.convertCommentTime()
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<HistoryBannerItemLayoutBinding>, item: MarketingHistoryCommentBean) {
        // dataBinding may be null, and then nothing in the row is bound.
        holder.dataBinding?.run {
            // changeData runs once per full bind, before any of this row's views are set.
            changeData?.invoke()
            // Blank content or the fixed placeholder text marks a row with no real comment. Such a
            // row hides reply and next and clears the click listener, since a recycled view could
            // still hold the previous row's listener.
            if (item.content.isNullOrBlank() || item.content == "暂未收集到价值评论") {
                next.visibility = View.GONE
                reply.visibility = View.GONE
                holder.itemView.setOnClickListener(null)
            } else {
                reply.visibility = View.VISIBLE
                holder.itemView.setOnClickListener {
                    itemClickFun?.invoke(item)
                }
            }
            GlideUtils.loadImage(item.cover,valueReviewUserHead, 8)
            valueReviewName.text = item.content
            valueReviewDate.text = item.create_time.convertCommentTime()
        }
    }

    /**
     * Optional hook, null by default, that the adapter's owner sets.
     */
    var changeData: (() -> Unit)? = null

}
