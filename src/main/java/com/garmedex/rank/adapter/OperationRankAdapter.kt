/*
 * Binds operation-ranking rows into a paged list adapter that also uses the load-more module. Rows
 * are matched by author_id and treated as unchanged when seven shown or ranked fields match.
 * convert fills in the names and chooses which count to show from fragmentType, which callers set
 * and which is read again on every bind.
 */
package com.garmedex.rank.adapter

import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.rank.R
import com.garmedex.rank.bean.OperationRankBean
import com.garmedex.rank.databinding.OperationRankItemLayoutBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OperationRankAdapter : CommonPageAdapter<OperationRankBean, OperationRankItemLayoutBinding>(R.layout.operation_rank_item_layout), LoadMoreModule {
    /**
     * A row keeps its identity across updates when author_id matches, including when both ids are
     * null.
     */
    override fun areItemsTheSameFun(oldItem: OperationRankBean, newItem: OperationRankBean): Boolean {
        return oldItem.author_id == newItem.author_id
    }

    /**
     * dealer_id, type and response_time_avg are not compared, so a change only in those does not
     * count as new content.
     */
    override fun areContentsTheSameFun(oldItem: OperationRankBean, newItem: OperationRankBean): Boolean {
        return oldItem.author_name == newItem.author_name &&
                oldItem.dealer_name == newItem.dealer_name &&
                oldItem.average_time == newItem.average_time &&
                oldItem.telephone == newItem.telephone &&
                oldItem.author_cover == newItem.author_cover &&
                oldItem.private_letter_count_di == newItem.private_letter_count_di &&
                oldItem.rank_ing == newItem.rank_ing
    }

    override fun convert(
        holder: BaseDataBindingHolder<OperationRankItemLayoutBinding>,
        item: OperationRankBean
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            val curPos = item.rank_ing
            RankFragment.rankPosition(curPos, position)
            userName.text = item.author_name
            userCompany.text = item.dealer_name
            // Type 6 shows call volume, every other type shows the private message count
            if (fragmentType == null || fragmentType != 6) {
                rankNum.text = "${item.private_letter_count_di ?: 0}"
                tv1.text = "人数"
            } else {
                rankNum.text = "${item.telephone ?: 0}"
                tv1.text = "话务量"
            }
        }
    }
    /**
     * Setting this triggers nothing here, so rows already on screen only pick up the new value at
     * their next convert.
     */
    var fragmentType: Int? = null
}
