/*
 * Binds each effect category to a label row that shows its type_name, coloured by the item's
 * isSelected flag.
 */
package com.galrarel.meishe.myvideo.fragment.adapter

import android.graphics.Color
import android.widget.TextView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.myvideo.bean.EffectCatBean

class EffectLabelAdapter : BaseQuickAdapter<EffectCatBean, BaseViewHolder>(com.sdk.business.R.layout.item_sticker_label) {
    override fun convert(helper: BaseViewHolder, item: EffectCatBean?) {
        item?.apply {
            val tvLabel: TextView = helper.getView<TextView>(com.sdk.business.R.id.tv_label)
            tvLabel.text = type_name
            // Selected labels become #5579E2 and others white; the colour is set on every bind, so
            // a recycled row never keeps a stale highlight.
            tvLabel.setTextColor(Color.parseColor(if (isSelected) "#5579E2" else "#FFFFFF"))
        }
    }
}
