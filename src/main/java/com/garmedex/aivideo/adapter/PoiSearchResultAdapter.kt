/*
 * Shows POI search results, one row per PoiResultBean, with the POI name and a location line made
 * by joining province, city, district and address with no separators.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.PoiResultBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class PoiSearchResultAdapter :
    BaseQuickAdapter<PoiResultBean, BaseViewHolder>(R.layout.item_poi_search_result) {

    override fun convert(helper: BaseViewHolder, item: PoiResultBean?) {
        item?.run {
            helper.setText(R.id.tv_poi_name, poi_name)
            helper.setText(R.id.tv_location_desc, "$province$city$district$address")
        }
    }
}
