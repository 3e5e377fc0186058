package com.galrarel.meishe.myvideo.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.sdk.business.R
import com.sdk.meishesdk.bean.EffectBean

/**
 * Filter choices of the filter panel: cover, name and a download mark for filters not yet
 * downloaded. Row 0 is "no filter". The selected row is drawn selected.
 */
class FilterMenuAdapter : BaseQuickAdapter<EffectBean, BaseViewHolder>(R.layout.item_filter) {

    var selectPosition = 0
        set(value) {
            val old = field
            field = value
            if (old >= 0) notifyItemChanged(old)
            if (value >= 0) notifyItemChanged(value)
        }

    override fun convert(helper: BaseViewHolder, item: EffectBean) {
        val position = helper.adapterPosition
        helper.setText(R.id.tv_name, item.effect_name)
        helper.setGone(R.id.iv_download, position != 0 && !item.hadDownload)
        helper.setGone(R.id.pb_download, item.downloading)
        val cover: ImageView = helper.getView(R.id.iv_cover)
        cover.isSelected = position == selectPosition
        Glide.with(cover).load(item.cover).into(cover)
    }
}
