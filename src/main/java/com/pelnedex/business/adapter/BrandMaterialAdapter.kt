/*
 * Binds each MaterialBean to an item_brand_list row, showing its formatted duration and loading
 * its cover through GlideUtils with the placeholder_video_9v16 image.
 */
package com.pelnedex.business.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelnedex.business.bean.videoresposity.MaterialBean
import com.pelnedex.business.utils.StringUtil
import com.sdk.business.R
import com.sdk.common.utils.GlideUtils

class BrandMaterialAdapter(data: MutableList<MaterialBean>)
    : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_brand_list,data) {
    override fun convert(helper: BaseViewHolder, item: MaterialBean) {
        // A null duration is formatted as 0 rather than leaving the text unset.
        helper.setText(R.id.tvDuration, StringUtil.timeParse(item.duration?.toLong() ?: 0L))
        val iv = helper.getView<ImageView>(R.id.ivCover)
        GlideUtils.loadSimple(iv,item.coverUrl, R.mipmap.placeholder_video_9v16)
    }
}
