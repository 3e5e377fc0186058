/*
 * Binds published-video rows, each showing its 1-based list position, title and cover. Both
 * platform badges are hidden, and cover taps are forwarded to itemClickFun. Rows are matched by
 * aweme_id and treated as unchanged when cover, title, url and both dealer fields all match.
 */
package com.garmedex.rank.adapter

import android.view.View
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.rank.R
import com.garmedex.rank.bean.PublishVideoListBean
import com.garmedex.rank.databinding.PublishVideoListItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PublishVideoListAdapter : CommonPageAdapter<PublishVideoListBean, PublishVideoListItemLayoutBinding>(R.layout.publish_video_list_item_layout) {
    override fun areItemsTheSameFun(
        oldItem: PublishVideoListBean,
        newItem: PublishVideoListBean
    ): Boolean {
        return oldItem.aweme_id == newItem.aweme_id
    }

    override fun areContentsTheSameFun(
        oldItem: PublishVideoListBean,
        newItem: PublishVideoListBean
    ): Boolean {
        return oldItem.aweme_cover == newItem.aweme_cover &&
                oldItem.aweme_title == newItem.aweme_title &&
                oldItem.aweme_url == newItem.aweme_url &&
                oldItem.dealer_id == newItem.dealer_id &&
                oldItem.dealer_name == newItem.dealer_name
    }

    override fun convert(
        holder: BaseDataBindingHolder<PublishVideoListItemLayoutBinding>,
        item: PublishVideoListBean
    ) {
        holder.dataBinding?.apply {
            // The number comes from the holder's current adapter position rather than from an item
            // field, so the first row shows "1" and numbering follows list order.
            position.text = "${holder.absoluteAdapterPosition + 1}"
            userName.text = item.aweme_title
            GlideUtils.loadImage(item.aweme_cover, img, 4, 36.dp, 48.dp)
            brandDouyin.visibility = View.GONE
            brandKuaishou.visibility = View.GONE
            // Block repeated taps for one second after a click
            img.setOnClickListener {
                img.isClickable = false
                itemClickFun?.invoke(item)
                img.postDelayed({ img.isClickable = true }, 1000L)
            }
        }
    }
}
