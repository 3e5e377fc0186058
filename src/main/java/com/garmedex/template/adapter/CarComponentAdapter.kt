/*
 * Binds each FilterTypeBean in the list to an item_cloud_type row by putting its name into tvName;
 * a null item leaves the row's previous text as it was.
 */
package com.garmedex.template.adapter

import com.garmedex.template.R
import com.garmedex.template.colud_source_material.bean.FilterTypeBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CarComponentAdapter(data: List<FilterTypeBean>) :
    BaseQuickAdapter<FilterTypeBean, BaseViewHolder>(R.layout.item_cloud_type, data) {

    override fun convert(helper: BaseViewHolder, item: FilterTypeBean?) {
        item?.apply {
            helper.setText(R.id.tvName, item.name)
        }
    }

}
