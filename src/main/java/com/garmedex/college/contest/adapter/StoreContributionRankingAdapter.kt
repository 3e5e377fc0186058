/*
 * Binds store contribution ranking rows in a paged adapter. The item-identity check matches rows
 * by dealerId, and the content check compares rows with equals. convert then fills in the rank,
 * the dealer name and the formatted watch count.
 */
package com.garmedex.college.contest.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.dto.StoreContributionRanking
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.college.databinding.ItemStoreContributionRankingItemBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 门店贡献榜的Adapter
 */
class StoreContributionRankingAdapter :
    CommonPageAdapter<StoreContributionRanking, ItemStoreContributionRankingItemBinding>(
        R.layout.item_store_contribution_ranking_item
    ) {
    override fun areItemsTheSameFun(
        oldItem: StoreContributionRanking,
        newItem: StoreContributionRanking
    ): Boolean {
        // Rows with the same dealerId count as the same entry, even if their rank or counts
        // differ.
        return oldItem.dealerId == newItem.dealerId
    }

    override fun areContentsTheSameFun(
        oldItem: StoreContributionRanking,
        newItem: StoreContributionRanking
    ): Boolean {
        // Contents match only when equals returns true for the two items.
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemStoreContributionRankingItemBinding>,
        item: StoreContributionRanking
    ) {
        // A missing watch count is shown as formatNumber(0) rather than left blank.
        val watchCount = item.watchCount ?: 0
        holder.setText(R.id.tv_sort, item.rank.toString())
        // A null dealer name is displayed as "--".
        holder.setText(R.id.tv_dealer, item.dealerName ?: "--")
        holder.setText(R.id.tv_play_count, EventCompetitionHelper.formatNumber(watchCount))
    }
}
