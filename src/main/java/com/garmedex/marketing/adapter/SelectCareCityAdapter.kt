/*
 * Lists cities that can be picked. A row is highlighted when its name appears in selectCityList,
 * which the caller fills. Row taps send the city to itemClickFun, and the selection list must be
 * updated and the rows rebound for the highlight to change.
 */
package com.garmedex.marketing.adapter

import android.graphics.Color
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.SelectCareCityBean
import com.garmedex.marketing.bean.SelectCityBean
import com.garmedex.marketing.databinding.OperationCityItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 *
 * 功    能：城市选择列表项
 *
 */
class SelectCareCityAdapter : CommonPageAdapter<SelectCareCityBean, OperationCityItemLayoutBinding>
    (R.layout.operation_city_item_layout) {

    var cityNumConfig = 3

    var provinceNumConfig = 1

    /**
     * Selection is matched by city_name against the item name, not by id, so two cities that share
     * a name show the same state.
     */
    val selectCityList: MutableList<SelectCityBean> = mutableListOf()

    override fun areItemsTheSameFun(oldItem: SelectCareCityBean, newItem: SelectCareCityBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSameFun(oldItem: SelectCareCityBean, newItem: SelectCareCityBean): Boolean {
        // The selection state is not compared here, so changing only selectCityList does not make
        // the diff rebind a row.
        return oldItem.level == newItem.level && oldItem.name == newItem.name && oldItem.parent_id == newItem.parent_id
    }

    override fun convert(holder: BaseDataBindingHolder<OperationCityItemLayoutBinding>, item: SelectCareCityBean) {
        holder.dataBinding?.let {

            // The row is reset to unselected first, because a recycled view may still show the
            // highlight from an earlier item.
            it.provinceName.setTextColor(Color.parseColor("#66ffffff"))
            it.selectBtn.isSelected = false

            // The loop does not stop at a match, but repeated matches set the same state, so the
            // result does not change.
            for (data in selectCityList) {
                if (data.city_name == item.name) {
                    it.provinceName.setTextColor(Color.WHITE)
                    it.selectBtn.isSelected = true
                }
            }

            holder.itemView.setOnClickListener {
                itemClickFun?.invoke(item)
            }

            it.provinceName.text = item.name
        }
    }


}
