/*
 * Lists the cities already chosen, showing each name with a cancel button. A tap on that button,
 * not on the whole row, passes the city to itemClickFun.
 */
package com.garmedex.marketing.adapter

import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.SelectCityBean
import com.garmedex.marketing.databinding.SelectCityItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 *
 * 功    能：已选城市列表项
 *
 */
class SelectCityAdapter : CommonPageAdapter<SelectCityBean, SelectCityItemLayoutBinding>
    (R.layout.select_city_item_layout) {

    override fun areItemsTheSameFun(oldItem: SelectCityBean, newItem: SelectCityBean): Boolean {
        // Identity needs both city_id and province_id to match.
        return oldItem.city_id == newItem.city_id && oldItem.province_id == newItem.province_id
    }

    override fun areContentsTheSameFun(oldItem: SelectCityBean, newItem: SelectCityBean): Boolean {
        // Only the shown name is compared, so other field changes do not cause a rebind.
        return oldItem.city_name == newItem.city_name
    }

    override fun convert(holder: BaseDataBindingHolder<SelectCityItemLayoutBinding>, item: SelectCityBean) {
        holder.dataBinding?.let {
            // The listener is attached to the cancel button only, so taps elsewhere on the row do
            // nothing.
            it.citySelectCancelBtn.setOnClickListener {
                itemClickFun?.invoke(item)
            }
            it.selectCityName.text = item.city_name

        }
    }

}
