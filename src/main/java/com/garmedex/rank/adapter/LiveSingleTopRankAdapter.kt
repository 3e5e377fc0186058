/*
 * Binds single-session live rows from LiveSingleTopRankBean: rank, names, title, a local marker, a
 * platform icon, a cover image, time and a formatted audience count. Ranks are the row position
 * plus one, which is why setDiffNewData rebinds every row after each diff commit. A row counts as
 * unchanged only when every compared display field matches.
 */
package com.garmedex.rank.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.rank.R
import com.garmedex.rank.bean.LiveSingleTopRankBean
import com.garmedex.rank.databinding.LiveSingleTopRankItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class LiveSingleTopRankAdapter :
    CommonPageAdapter<LiveSingleTopRankBean, LiveSingleTopRankItemLayoutBinding>(R.layout.live_single_top_rank_item_layout) {
    private var addImg: Drawable? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        addImg = ContextCompat.getDrawable(context, R.mipmap.operation_add_img)
    }

    override fun areItemsTheSameFun(
        oldItem: LiveSingleTopRankBean,
        newItem: LiveSingleTopRankBean
    ): Boolean {
        // Identity is author_id alone, and room_id is only a content field. So a new room_id under
        // the same author_id updates the existing row in place.
        return oldItem.author_id == newItem.author_id
    }

    override fun areContentsTheSameFun(
        oldItem: LiveSingleTopRankBean,
        newItem: LiveSingleTopRankBean
    ): Boolean {
        return oldItem.nickname == newItem.nickname
                && oldItem.room_id == newItem.room_id
                && oldItem.time == newItem.time
                && oldItem.title == newItem.title
                && oldItem.total_audience == newItem.total_audience
                && oldItem.is_local == newItem.is_local
                && oldItem.dealer_name == newItem.dealer_name
                && oldItem.type == newItem.type
                && oldItem.cover == newItem.cover
    }

    /**
     * The rank comes from the row's position, which the diff does not compare, so every row is
     * rebound once the new list is in: a row moved by an insert or removal shows its new rank.
     */
    override fun setDiffNewData(list: MutableList<LiveSingleTopRankBean>?, commitCallback: Runnable?) {
        super.setDiffNewData(list) {
            notifyItemRangeChanged(0, itemCount)
            commitCallback?.run()
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<LiveSingleTopRankItemLayoutBinding>,
        item: LiveSingleTopRankBean
    ) {
        holder.dataBinding?.let {
            // The first row, at layoutPosition 0, shows rank 1.
            RankFragment.rankPosition(holder.layoutPosition + 1, it.position)
            it.userName.text = item.nickname
            it.userCompany.text = item.dealer_name
            it.liveTitle.text = item.title
            // A null is_local counts as false and hides the marker.
            if (item.is_local == true) {
                it.mine.visibility = View.VISIBLE
            } else {
                it.mine.visibility = View.GONE
            }
            // Only the exact string "ks" shows brandKuaishou. Any other value, null included,
            // shows brandDouyin.
            if (item.type == "ks") {
                it.brandDouyin.visibility = View.GONE
                it.brandKuaishou.visibility = View.VISIBLE
            } else {
                it.brandDouyin.visibility = View.VISIBLE
                it.brandKuaishou.visibility = View.GONE
            }
            GlideUtils.loadImage(item.cover, it.liveImg, 4)
            it.value1.text = item.time
            // A null total_audience shows as 0, while time is displayed exactly as given.
            it.value2.text = (item.total_audience ?: 0).formatNumberAndNumberStyle()
        }
    }
}
