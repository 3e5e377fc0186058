/*
 * Binds each FilterTypeBean to an item_cloud_type row by setting its name; a null item leaves the
 * row's previous text in place.
 */
package com.pelnedex.business.adapter

import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder

class CarComponentAdapter(list: MutableList<FilterTypeBean>): BaseQuickAdapter<FilterTypeBean, BaseViewHolder>(R.layout.item_cloud_type,list) {

    override fun convert(helper: BaseViewHolder, item: FilterTypeBean?) {
        if (item != null) {
            helper.setText(R.id.tvName,item.name);
        }
    }
}
