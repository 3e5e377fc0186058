/*
 * Shows AI effect templates as cards, each with a rounded cover, a name and three badges for shot,
 * new and in-use state. A full bind loads everything, while a bind with a String payload refreshes
 * only the in-use and shot badges and does not reload the cover.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView
import androidx.core.view.isVisible
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.AiTemplateBean
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.glide.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class AiTemplateAdapter : BaseQuickAdapter<AiTemplateBean, BaseViewHolder>(R.layout.item_ai_template) {

    /**
     * This is half of the screen width left after 16dp margins on both sides and a 5dp gap. For
     * example, with getDp(16)=48 and getDp(5)=15 on a 1080px screen, (1080-96-15)/2 gives 484 by
     * integer division. It is computed once, at construction.
     */
    private var itemWidth = (UiUtils.getScreenWidth() - getDp(16) * 2 - getDp(5)) / 2

    override fun convert(helper: BaseViewHolder, item: AiTemplateBean?) {
        item?.let {
            val ivCover = helper.getView<ImageView>(R.id.iv_cover)
            val tvHasTakeVideo = helper.getView<ImageView>(R.id.tv_has_take_video)
            val tvNew = helper.getView<ImageView>(R.id.tv_new)
            val tvIsTaking = helper.getView<ImageView>(R.id.tv_is_taking) // 使用中
            val layoutParams = ivCover.layoutParams
            com.garmedex.common.utils.glide.GlideUtils.loadImage(
                item.cover,
                ivCover,
                radius = 10
            )
            tvHasTakeVideo.isVisible = item.isShot()
            tvNew.isVisible = item.isNew()
            // A null isUsing hides the badge.
            tvIsTaking.isVisible = item.isUsing == true
            helper.setText(R.id.tv_name, item.effect_name)
        }
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: AiTemplateBean?,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                // The String's content is not inspected, and payloads of any other type change
                // nothing.
                if (it is String) {
                    helper.getView<ImageView>(R.id.tv_is_taking).isVisible = item?.isUsing == true
                    helper.getView<ImageView>(R.id.tv_has_take_video).isVisible = item?.isShot() == true
                }
            }
        }
    }

}
