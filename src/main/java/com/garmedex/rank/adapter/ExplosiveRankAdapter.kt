/*
 * Binds explosive-rank rows: each ExplosiveRankBean fills the item layout with a rank, a score
 * from ExplosiveRankFragment.getSoarValue, a platform icon, names and a cover image. The owner
 * sets rankType, which decides which bean fields act as the platform and the score input. The
 * owner also sets rankText, which fills the label. Rows are keyed by author_id, so a new list
 * rebinds only rows whose compared fields changed.
 */
package com.garmedex.rank.adapter

import android.view.View
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.databinding.ExplosiveRankItemLayoutBinding
import com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.all.ExplosiveRankFragment
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ExplosiveRankAdapter(val layoutId: Int) :
    CommonPageAdapter<ExplosiveRankBean, ExplosiveRankItemLayoutBinding>(layoutId) {
    var showDialogListener: ((ExplosiveRankBean) -> Unit)? = null
    var rankText: String? = "XXXX"
    override fun areItemsTheSameFun(
        oldItem: ExplosiveRankBean,
        newItem: ExplosiveRankBean
    ): Boolean {
        // Two beans with the same author_id count as one row, so the diff updates or moves it
        // rather than replacing it.
        return oldItem.author_id == newItem.author_id
    }

    override fun areContentsTheSameFun(
        oldItem: ExplosiveRankBean,
        newItem: ExplosiveRankBean
    ): Boolean {
        return oldItem.avatar == newItem.avatar
                && oldItem.comment_count == newItem.comment_count
                && oldItem.cover == newItem.cover
                && oldItem.dealer_name == newItem.dealer_name
                && oldItem.digg_count == newItem.digg_count
                && oldItem.forward_count == newItem.forward_count
                && oldItem.gather_count == newItem.gather_count
                && oldItem.play_count == newItem.play_count
                && oldItem.type == newItem.type
                && oldItem.origin == newItem.origin
                && oldItem.sort == newItem.sort
                && oldItem.cnt == newItem.cnt
                && oldItem.share_url == newItem.share_url
                && oldItem.type == newItem.type
    }

    override fun convert(
        holder: BaseDataBindingHolder<ExplosiveRankItemLayoutBinding>,
        item: ExplosiveRankBean
    ) {
        holder.dataBinding?.apply {
            // The rank input is item.cnt rather than the holder position, so it travels with the
            // bean and is part of the content comparison.
            RankFragment.rankPosition(item.cnt, position)
            // Worked case: rankType 1 gives origin = item.origin and sort = item.type. Null or any
            // other rankType gives origin = item.type and sort = item.sort. So a bean with type 2
            // and sort 5 under rankType null shows kuaishouImg, with score input 5.
            val origin: Int? = if (rankType == null || rankType != 1) item.type else item.origin
            val sort: Int? = if (rankType == null || rankType != 1) item.sort else item.type
            ExplosiveRankFragment.getSoarValue(rankNum, sort, item)
            // Each branch sets both icons, because a recycled holder keeps the visibility from its
            // previous item. Any origin other than 1 or 2, null included, hides both.
            when (origin) {
                1 -> {
                    douyinImg.visibility = View.VISIBLE
                    kuaishouImg.visibility = View.GONE
                }
                2 -> {
                    kuaishouImg.visibility = View.VISIBLE
                    douyinImg.visibility = View.GONE
                }
                else -> {
                    douyinImg.visibility = View.GONE
                    kuaishouImg.visibility = View.GONE
                }
            }
            userName.text = item.user_name
            userCompany.text = item.dealer_name
            GlideUtils.loadImage(item.cover, workerImg, 4, getDp(36), getDp(48))
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    // Disabling the row for 1000 ms keeps a quick second tap from invoking
                    // showDialogListener again.
                    holder.itemView.isClickable = false
                    showDialogListener?.invoke(item)
                    holder.itemView.postDelayed(object : Runnable {
                        override fun run() {
                            holder.itemView.isClickable = true
                        }
                    }, 1000)
                }
            })
            // A null rankText falls back to a fixed placeholder.
            widthView.text = rankText ?: "xxxx"
        }
    }

    //为1时平台取origin，排行值取type
    var rankType: Int? = null

}
