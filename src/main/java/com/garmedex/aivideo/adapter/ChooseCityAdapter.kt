package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ChooseCityItemLayoutBinding
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/** City rows of the city picker: the name, and a divider under each row. */
class ChooseCityAdapter :
    CommonPageAdapter<ChooseCityBean, ChooseCityItemLayoutBinding>(R.layout.choose_city_item_layout) {

    override fun areItemsTheSameFun(oldItem: ChooseCityBean, newItem: ChooseCityBean): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSameFun(oldItem: ChooseCityBean, newItem: ChooseCityBean): Boolean =
        oldItem == newItem && oldItem.isChecked == newItem.isChecked

    override fun convert(holder: BaseDataBindingHolder<ChooseCityItemLayoutBinding>, item: ChooseCityBean) {
        holder.dataBinding?.cityName?.text = item.name
    }
}
