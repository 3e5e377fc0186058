/*
 * Binds each statistics entry to a row showing the tool name and its count, passing both fields
 * straight to the row's text views without formatting.
 */
package com.garmedex.marketing.adapter

import com.garmedex.marketing.R
import com.garmedex.marketing.bean.WidgetStatisticsBean2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WidgetStatisticsAdapter(data: MutableList<WidgetStatisticsBean2>?) :
    BaseQuickAdapter<WidgetStatisticsBean2, BaseViewHolder>(
        R.layout.item_statistics_widget_type, data
    ) {
    override fun convert(holder: BaseViewHolder, item: WidgetStatisticsBean2) {

        holder
            .setText(R.id.tvName, item.tool_name)
            .setText(R.id.tvCount, item.num)
    }

}
