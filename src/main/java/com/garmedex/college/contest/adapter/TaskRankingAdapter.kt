/*
 * Fills each task-ranking row with its rank, dealer name and formatted finish count, then styles
 * the whole row by completion state. The paging adapter base decides reuse from the two diff
 * callbacks: rows match by dealerId and are rebound only when equals reports a change. convert
 * then writes the texts and picks one of two colour schemes.
 */
package com.garmedex.college.contest.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActivityTaskRank
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.college.databinding.ItemTaskRankingItemBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TaskRankingAdapter : CommonPageAdapter<ActivityTaskRank, ItemTaskRankingItemBinding>(R.layout.item_task_ranking_item){
    override fun areItemsTheSameFun(oldItem: ActivityTaskRank, newItem: ActivityTaskRank): Boolean {
        // Identity is the dealer alone, so an entry whose rank or count changed is still the same
        // row and is updated in place rather than removed and inserted.
        return oldItem.dealerId == newItem.dealerId
    }

    override fun areContentsTheSameFun(
        oldItem: ActivityTaskRank,
        newItem: ActivityTaskRank
    ): Boolean {
        // Relies on ActivityTaskRank's equals; any field it compares that differs causes convert
        // to run again for this row.
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemTaskRankingItemBinding>,
        item: ActivityTaskRank
    ) {
        // A null finish count is shown as the formatted zero, so formatNumber always gets a
        // non-null Int.
        val finishCount = item.finishCount ?: 0
        holder.setText(R.id.tv_sort, item.rank.toString())
        // A missing dealer name shows as "--" instead of an empty cell.
        holder.setText(R.id.tv_dealer, item.dealerName ?: "--")
        holder.setText(R.id.tv_play_count, EventCompetitionHelper.formatNumber(finishCount))
        val context = holder.itemView.context
        // Every value other than 1 takes this branch. Both branches set the background and all
        // three text colours, because a recycled holder would otherwise keep the previous row's
        // styling.
        if (item.isFinish !=1) {
            holder.itemView.setBackgroundResource(R.drawable.shape_1a1a26_8dp)
            holder.setTextColor(R.id.tv_sort, context.getColor(R.color.white_a80))
            holder.setTextColor(R.id.tv_dealer, context.getColor(R.color.white_a80))
            holder.setTextColor(R.id.tv_play_count, context.getColor(R.color.white_a80))
        } else {

            holder.itemView.setBackgroundResource(R.drawable.shape_1e1e2c_8dp)
            holder.setTextColor(R.id.tv_sort, context.getColor(R.color.white_a60))
            holder.setTextColor(R.id.tv_dealer, context.getColor(R.color.white_a20))
            holder.setTextColor(R.id.tv_play_count, context.getColor(R.color.white_a20))
        }
    }

}
