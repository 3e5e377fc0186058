/*
 * Binds ActiveListItem rows of a paged list, showing each dealer's name, a formatted count and an
 * activity message on alternating row colours. The two comparison methods drive list diffing:
 * dealerId decides identity, and the field-by-field check decides whether a matched row must be
 * rebound.
 */
package com.garmedex.college.contest.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActiveListItem
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.college.databinding.ItemActiveListItemBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ActiveListAdapter :
    CommonPageAdapter<ActiveListItem, ItemActiveListItemBinding>(R.layout.item_active_list_item) {

    /**
     * Rows are matched by dealerId alone, so a new name or count under the same dealerId updates
     * the row in place instead of being treated as a different row.
     */
    override fun areItemsTheSameFun(oldItem: ActiveListItem, newItem: ActiveListItem): Boolean = oldItem.dealerId == newItem.dealerId

    /**
     * activeHour and activeTime are never drawn in convert, yet a change in either still counts as
     * a content change and rebinds the row.
     */
    override fun areContentsTheSameFun(oldItem: ActiveListItem, newItem: ActiveListItem): Boolean =
        oldItem.dealerId == newItem.dealerId
                && oldItem.activeHour == newItem.activeHour
                && oldItem.activeMessage == newItem.activeMessage
                && oldItem.activeTime == newItem.activeTime
                && oldItem.count == newItem.count
                && oldItem.dealerName == newItem.dealerName

    override fun convert(
        holder: BaseDataBindingHolder<ItemActiveListItemBinding>,
        item: ActiveListItem
    ) {
        // A null name shows "--", and a null count is formatted as 0.
        holder.setText(R.id.tv_dealer,"${item.dealerName?:"--"}")
        holder.setText(R.id.tv_publish,"${EventCompetitionHelper.formatNumber(item.count?:0)}")
        holder.setText(R.id.tv_active_status,item.activeMessage)
        // Even positions (0, 2, 4…) get color_1E1E2C and odd ones color_171722. Both branches set
        // a colour, so a recycled view never keeps the previous row's background.
        if (holder.adapterPosition==0||holder.adapterPosition%2==0){
            holder.itemView.setBackgroundColor(holder.itemView.context.getColor(R.color.color_1E1E2C))
        }else{
            holder.itemView.setBackgroundColor(holder.itemView.context.getColor(R.color.color_171722))
        }

    }
}
