/*
 * Binds a single-choice province list that tracks the chosen row by adapter position.
 * selectPosition starts at 0, so the row at position 0 is highlighted and reported through
 * itemClickFun without a tap.
 */
package com.garmedex.aivideo.keqing.ui.dialog

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ItemSelectProvinceBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.invisible
import com.garmedex.common.utils.visible
import com.garmedex.marketing.bean.SelectCareCityBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DialogSelectProvinceAdapter :
    CommonPageAdapter<SelectCareCityBean, ItemSelectProvinceBinding>(R.layout.item_select_province) {
    var selectPosition = 0
    /**
     * -1 until the first tap; afterwards it holds the position selected before the latest tap.
     */
    var lastSelectPosition = -1
    override fun areItemsTheSameFun(
        oldItem: SelectCareCityBean,
        newItem: SelectCareCityBean
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSameFun(
        oldItem: SelectCareCityBean,
        newItem: SelectCareCityBean
    ): Boolean {
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectProvinceBinding>,
        item: SelectCareCityBean
    ) {
        with(holder.dataBinding) {
            if (this != null) {
                provinceName.setTextColor(holder.itemView.context.getColor(R.color.black_a60))
                viewIndicator.invisible()
                // Binding the selected row also calls itemClickFun, so the callback fires each
                // time that row is bound, not only on taps.
                if (selectPosition == holder.layoutPosition) {
                    //默认选中第一项
                    selectPosition = holder.layoutPosition
                    itemClickFun?.invoke(item)
                    provinceName.setTextColor(holder.itemView.context.getColor(R.color.black_a20))
                    viewIndicator.visible()
                }

                holder.itemView.setOnClickListener {
                    // Example: row 0 selected, tap row 3. lastSelectPosition becomes 0 and
                    // selectPosition 3, row 3 is styled here, and row 0 is rebound, where 0 != 3
                    // resets it. Tapping the selected row skips the notify.
                    lastSelectPosition = selectPosition
                    selectPosition = holder.layoutPosition
                    itemClickFun?.invoke(item)
                    provinceName.setTextColor(holder.itemView.context.getColor(R.color.black_a20))
                    viewIndicator.visible()
                    if (lastSelectPosition != -1 && selectPosition != lastSelectPosition) {
                        notifyItemChanged(lastSelectPosition)
                    }
                }
                provinceName.text = item.name
            }
        }
    }
}
