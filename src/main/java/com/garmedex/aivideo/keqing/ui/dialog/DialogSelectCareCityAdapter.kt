/*
 * Binds city rows whose selection state is kept outside the items: each bind compares the row's id
 * against selectCityList. Taps are only forwarded through itemClickFun and the adapter never edits
 * selectCityList, so a caller that changes it must rebind rows for the change to show.
 */
package com.garmedex.aivideo.keqing.ui.dialog

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ItemSelectCityBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.marketing.bean.SelectCareCityBean
import com.garmedex.marketing.bean.SelectCityBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DialogSelectCareCityAdapter :
    CommonPageAdapter<SelectCareCityBean, ItemSelectCityBinding>(R.layout.item_select_city) {

    /**
     * Matched by city_id against each row's id; when empty, every row shows unselected.
     */
    val selectCityList = mutableListOf<SelectCityBean>()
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
        holder: BaseDataBindingHolder<ItemSelectCityBinding>,
        item: SelectCareCityBean
    ) {
        with(holder.dataBinding) {
            if (this != null) {
                // Reset to the unselected look on every bind because recycled views keep the
                // previous row's styling; a match below then overrides it.
                cityName.setTextColor(holder.itemView.context.getColor(R.color.black_a60))
                selectBtn.setImageResource(R.mipmap.ic_unselect_city)
                selectCityList.forEach { cityBean ->
                    if (cityBean.city_id == item.id) {
                        cityName.setTextColor(holder.itemView.context.getColor(R.color.black_a20))
                        selectBtn.setImageResource(R.mipmap.ic_select_city)
                    }
                }
                holder.itemView.setOnClickListener {
                    itemClickFun?.invoke(item)
                }
                cityName.text = item.name
            }
        }
    }
}
