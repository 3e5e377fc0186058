/*
 * Binds MakeTemplateTopData items to item_make_template rows. Each row's cover URL is loaded into
 * iv_cover through GlideUtils, with placeholder_cover_16v9 as the placeholder.
 */
package com.garmedex.aivideo.make_template

import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.bean.MakeTemplateTopData
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * The list given here, possibly null, goes straight to BaseQuickAdapter, and TopDataListCallback
 * later replaces it through setNewData.
 */
class MakeTopAdapter(data: MutableList<MakeTemplateTopData>?) :
    BaseQuickAdapter<MakeTemplateTopData, BaseViewHolder>(R.layout.item_make_template, data) {

    override fun convert(holer: BaseViewHolder, bean: MakeTemplateTopData) {
        val img = holer.getView<ImageView>(R.id.iv_cover)
        GlideUtils.loadSimple(img, bean.cover, R.mipmap.placeholder_cover_16v9)
    }

}
