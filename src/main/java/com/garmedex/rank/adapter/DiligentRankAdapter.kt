/*
 * Binds rows of the diligence ranking from ExplosiveRankBean items for a paged list adapter. Row
 * identity is author_id, and the content check compares the listed display fields, which lets the
 * base adapter decide whether a row needs rebinding. convert colours the rank, shows one platform
 * badge, fills the text fields and passes each tap to itemClickFun.
 */
package com.garmedex.rank.adapter

import android.view.View

import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.formatNumber
import com.garmedex.rank.R
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.databinding.DiligentRankItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 勤奋榜
 */
class DiligentRankAdapter :
    CommonPageAdapter<ExplosiveRankBean,DiligentRankItemLayoutBinding>(R.layout.diligent_rank_item_layout) {

    override fun areItemsTheSameFun(oldItem: ExplosiveRankBean, newItem: ExplosiveRankBean): Boolean {
        // Two entries with the same author_id count as the same row, even when they come from
        // different pages.
        return oldItem.author_id == newItem.author_id
    }

    override fun areContentsTheSameFun(oldItem: ExplosiveRankBean, newItem: ExplosiveRankBean): Boolean {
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
        holder: BaseDataBindingHolder<DiligentRankItemLayoutBinding>,
        item: ExplosiveRankBean,
    ) {
        holder.dataBinding?.let {
            // 计算排名显示颜色
            RankFragment.rankPosition(item.cnt, it.position)
            // 抖音 快手切换显示
            if (item.type == 1) {
                // 抖音显示 快手隐藏
                it.platformDouyin.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden badge's space, so the row layout
                // does not shift between platforms.
                it.platformKuaishou.visibility = View.INVISIBLE
            } else {
                // 快手显示 抖音隐藏
                it.platformDouyin.visibility = View.INVISIBLE
                it.platformKuaishou.visibility = View.VISIBLE
            }
            // 点击后1秒内不可再次点击，防止重复点击
            val itemView = holder.itemView
            itemView.setOnClickListener {
                // The flag is reset by a posted runnable, so it comes back on even if the view has
                // been rebound to another item in the meantime.
                itemView.isClickable = false
                itemClickFun?.invoke(item)
                itemView.postDelayed({ itemView.isClickable = true }, 1000L)
            }
            it.userName.text = item.user_name //矩阵名称
            it.userCompany.text = item.dealer_name //品牌名称
            it.brandImg.text = item.item_count.toString()
            // A null frequency is shown as 0.0 after formatNumber.
            it.rankNum.text= (item.frequency?:0.0).formatNumber()//勤奋值

        }
    }

}
