/*
 * Binds car series rows, showing each series' image, its name and its count as text.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.SeriesCarBean
import com.garmedex.common.utils.glide.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CrmLiveCarAdapter : BaseQuickAdapter<SeriesCarBean, BaseViewHolder>(R.layout.item_crm_live_car) {
    override fun convert(helper: BaseViewHolder, item: SeriesCarBean?) {
        item?.let {
            val ivPic = helper.getView<ImageView>(R.id.iv_pic)
            GlideUtils.loadImage(item.avatar,ivPic,16)
            helper.setText(R.id.tv_title,item.series_name)
            helper.setText(R.id.tv_count,item.count.toString())
        }
    }
}
