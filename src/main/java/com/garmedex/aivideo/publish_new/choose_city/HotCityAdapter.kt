/*
 * Fills the hot-city grid: each string item is written into the city_name TextView of
 * hot_city_item_layout. A null item leaves the recycled row with its previous text.
 */
package com.garmedex.aivideo.publish_new.choose_city

import android.widget.TextView
import com.garmedex.aivideo.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class HotCityAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hot_city_item_layout, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.run {
            helper.getView<TextView>(R.id.city_name).text = this
        }
    }

}
