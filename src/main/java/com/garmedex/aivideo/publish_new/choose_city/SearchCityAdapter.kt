/*
 * Reuses the hot-city item layout for search results but restyles each row on every bind: shows
 * the line view, centers the name vertically, pads its start by 16dp, drops its background and
 * sets its height to 40dp, so the grid cell becomes a list row. A null item leaves the row
 * untouched.
 */
package com.garmedex.aivideo.publish_new.choose_city

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.garmedex.aivideo.R
import com.garmedex.common.utils.getDp
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class SearchCityAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hot_city_item_layout, data) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.run {
            // Shown again on every bind, because rows can be recycled.
            helper.getView<View>(R.id.line).run {
                isVisible = true
            }
            helper.getView<TextView>(R.id.city_name).run {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(getDp(16),0,0,0)
                background = null
                layoutParams.height = getDp( 40)
            }
            helper.getView<TextView>(R.id.city_name).text = this
        }
    }
}
