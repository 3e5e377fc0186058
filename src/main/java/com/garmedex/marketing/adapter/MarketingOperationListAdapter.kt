/*
 * Binds each operation record row to show the fan's avatar, nickname, a fan badge, a formatted
 * time and a send status, on top of the shared paging adapter. Diffing matches rows by id and
 * rebinds them when a shown field changes. A tap on the row passes the bound record to
 * itemClickFun.
 */
package com.garmedex.marketing.adapter

import android.view.View
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.MarketingOperationListBean
import com.garmedex.marketing.databinding.MarketingOperationListItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 *
 * 功    能：运营列表adapter
 *
 */
class MarketingOperationListAdapter : CommonPageAdapter<MarketingOperationListBean, MarketingOperationListItemLayoutBinding>
    (R.layout.marketing_operation_list_item_layout) {

    /**
     * Row identity is the id alone, so a record whose id stays the same is updated in place rather
     * than removed and reinserted.
     */
    override fun areItemsTheSameFun(oldItem: MarketingOperationListBean, newItem: MarketingOperationListBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSameFun(oldItem: MarketingOperationListBean, newItem: MarketingOperationListBean): Boolean {
        // Every field shown in the row is compared, so a change to any of them rebinds the row.
        return oldItem.ctime == newItem.ctime && oldItem.fans_nickname == newItem.fans_nickname &&
                oldItem.fans_avatar == newItem.fans_avatar && oldItem.is_fans == newItem.is_fans &&
                oldItem.state == newItem.state
    }

    override fun convert(holder: BaseDataBindingHolder<MarketingOperationListItemLayoutBinding>, item: MarketingOperationListBean) {
        // If the holder has no binding, the row is left unbound and gets no click listener.
        holder.dataBinding?.let {
            // The listener is set again on every bind, so a recycled view always reports the
            // record it now shows.
            holder.itemView.setOnClickListener {
                itemClickFun?.invoke(item)
            }

            // is_fans is nullable, so both false and null hide the badge.
            if (item.is_fans == true) {
                it.isFans.visibility = View.VISIBLE
            } else {
                it.isFans.visibility = View.GONE
            }
            it.userHead.setHeadUrl(item.fans_avatar)
            it.userName.text = item.fans_nickname
            it.date.text = item.ctime.convertCommentTime()
            // Only state 1 counts as sent, and any other value, null included, shows the failure
            // text.
            when (item.state) {
                1 -> {
                    it.isSend.text = "已发送"
                }
                else -> {
                    it.isSend.text = "发送失败"
                }
            }

        }
    }

}
