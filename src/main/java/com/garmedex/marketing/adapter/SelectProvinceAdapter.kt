/*
 * Shows a list of provinces where one row is highlighted and the others are dimmed, along with
 * each province's city-selection status. Each bind dims the row first, then brightens it and fires
 * itemClickFun if its layout position equals selectPosition. A tap moves selectPosition to the
 * tapped row and rebinds the previously selected row through notifyItemChanged, which dims it
 * again. The count label only reads selectCityIdList and selectProvinceIdList, so changes to them
 * show once rows are rebound.
 */
package com.garmedex.marketing.adapter

import android.graphics.Color
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.SelectCareCityBean
import com.garmedex.marketing.databinding.SelectCareCityItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SelectProvinceAdapter : CommonPageAdapter<SelectCareCityBean, SelectCareCityItemLayoutBinding>(R.layout.select_care_city_item_layout) {
    var selectPosition = 0
    var selectProvinceIdList = mutableListOf<String>()  //选中的省份
    var selectCityIdList = HashMap<String, Int>() //每个省选中城市的数量
    /**
     * -1 means no row was selected before the latest tap, so there is no old row to redraw.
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
        return oldItem.level == newItem.level && oldItem.name == newItem.name && oldItem.parent_id == newItem.parent_id
    }


    override fun convert(
        holder: BaseDataBindingHolder<SelectCareCityItemLayoutBinding>,
        item: SelectCareCityBean
    ) {
        holder.dataBinding?.run {
            provinceName.setTextColor(Color.parseColor("#66ffffff"))
            // Binding the selected row also invokes itemClickFun. The row at selectPosition 0
            // therefore reports its item on first display without a tap, and again on every
            // rebind.
            if (selectPosition == holder.layoutPosition) {
                selectPosition = holder.layoutPosition
                itemClickFun?.invoke(item)
                provinceName.setTextColor(Color.WHITE)
            }
            holder.itemView.setOnClickListener {
                lastSelectPosition = selectPosition
                selectPosition = holder.layoutPosition
                itemClickFun?.invoke(item)
                provinceName.setTextColor(Color.WHITE)
                // For example, when the selection moves from 0 to 3, row 3 turns white directly
                // and row 0 is rebound dimmed. Tapping the already selected row rebinds nothing.
                if (lastSelectPosition != -1 && selectPosition != lastSelectPosition) {
                    notifyItemChanged(lastSelectPosition)
                }
            }
            provinceName.text = item.name
            // Cleared first because a recycled holder keeps the previous province's text.
            numTv.text = ""
            if (selectCityIdList.containsKey(item.id)) {
                numTv.text = "(${selectCityIdList[item.id] ?: ""})"
            }
            // Checked last, so a fully selected province shows 全部 even when it also has a city
            // count.
            if (selectProvinceIdList.contains(item.id)) {
                numTv.text = "全部"
            }
        }

    }
}
