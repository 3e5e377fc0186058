/*
 * Binds ContestCommentBean items into the banner item layout through CommonPageAdapter. Items
 * count as the same when their item_id matches. Contents count as unchanged only when content,
 * create_time and cover all match. The convert with payloads only refreshes the msg text from
 * create_time, and the plain convert binds nothing.
 */
package com.garmedex.college.widget

import android.util.Log
import com.garmedex.college.R
import com.garmedex.college.databinding.ContestBannerItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.convertCommentTime
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ContestBannerAdapter : CommonPageAdapter<ContestCommentBean, ContestBannerItemLayoutBinding>(R.layout.contest_banner_item_layout) {

    var changeData :(() -> Unit) ?= null

    override fun convert(
        holder: BaseDataBindingHolder<ContestBannerItemLayoutBinding>,
        item: ContestCommentBean,
        payloads: List<Any>
    ) {
        // With an empty payload list, nothing is updated on this path.
        if (payloads.isNotEmpty()){
            holder.dataBinding?.let {
                Log.e("Xx","convertCommentTime")
                // Only the time text is refreshed; the other fields stay as they were.
                it.msg.text = item.create_time.convertCommentTime()
                return
            }
        }
    }

    override fun areItemsTheSameFun(
        oldItem: ContestCommentBean,
        newItem: ContestCommentBean
    ): Boolean {
        return oldItem.item_id == newItem.item_id
    }

    override fun areContentsTheSameFun(
        oldItem: ContestCommentBean,
        newItem: ContestCommentBean
    ): Boolean {
        // A change in any field other than these three does not count as changed content.
        return (oldItem.content == newItem.content) && (oldItem.create_time == newItem.create_time) && (oldItem.cover == newItem.cover)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ContestBannerItemLayoutBinding>,
        item: ContestCommentBean
    ) {
        // A full bind sets no fields on the binding.
        holder.dataBinding?.apply {
        }
    }

}
