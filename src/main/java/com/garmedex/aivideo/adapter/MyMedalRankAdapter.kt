/*
 * Shows a medal ranking list on the common paging adapter, diffing rows by id and by a fixed set
 * of MedalRankBean fields. convert fills in name, dealer and time, and takes the rank number from
 * the row's position, colouring the first three ranks apart from the rest. setDiffNewData ties the
 * diff to that position-based rank.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MedalRankBean
import com.garmedex.aivideo.databinding.ItemMedalRankBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.global.Global
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MyMedalRankAdapter : CommonPageAdapter<MedalRankBean, ItemMedalRankBinding>(R.layout.item_medal_rank) {
    val userBean by lazy {
        Global.userBean
    }

    /**
     * Rows count as the same item when their ids match, which lets the diff report moves instead
     * of a remove and an insert.
     */
    override fun areItemsTheSameFun(oldItem: MedalRankBean, newItem: MedalRankBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSameFun(
        oldItem: MedalRankBean,
        newItem: MedalRankBean
    ): Boolean {
        // Only these eight fields count as content, so the diff reports no change when any other
        // field differs.
        return oldItem.ctime == newItem.ctime
                && oldItem.dealer_id == newItem.dealer_id
                && oldItem.dealer_name == newItem.dealer_name
                && oldItem.medal_id == newItem.medal_id
                && oldItem.user_id == newItem.user_id
                && oldItem.user_name == newItem.user_name
                && oldItem.manufactor_id == newItem.manufactor_id
                && oldItem.manufactor_name == newItem.manufactor_name
    }

    /**
     * The rank and its colour come from the row's position, which the diff does not compare, so
     * every row is rebound once the new list is in: a row moved by an insert or removal shows its
     * new rank.
     */
    override fun setDiffNewData(list: MutableList<MedalRankBean>?, commitCallback: Runnable?) {
        super.setDiffNewData(list) {
            // The caller's callback runs after the full-range rebind is queued, so it sees the new
            // list already in place.
            notifyItemRangeChanged(0, itemCount)
            commitCallback?.run()
        }
    }

    override fun convert(
        helper: BaseDataBindingHolder<ItemMedalRankBinding>,
        item: MedalRankBean
    ) {
        // If the holder has no binding, the row is left unbound.
        val binding = helper.dataBinding ?: return
        binding.name.text = item.user_name
        binding.company.text = item.dealer_name
        binding.timeValue.text = item.ctime
        binding.position.text = (helper.layoutPosition + 1).toString()
        // Positions 0, 1 and 2 each get their own colour, and every later rank uses white with
        // partial alpha.
        val color = when (helper.layoutPosition) {
            0 -> {
                Color.parseColor("#E2B258")
            }

            1 -> {
                Color.parseColor("#5490D8")
            }

            2 -> {
                Color.parseColor("#C6866A")
            }

            else -> {
                Color.parseColor("#66ffffff")
            }
        }
        binding.position.setTextColor(color)
    }
}
