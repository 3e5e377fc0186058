package com.garmedex.aivideo.adapter

import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.Sery
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * Binds each Sery to a car row showing its name, its count converted to text, and its avatar. The
 * avatar is loaded through GlideUtils with every corner rounded by 16. Views are looked up on each
 * bind, with no cached references.
 */
class LivePhotoCarAdapter(data: List<Sery>) :
    BaseQuickAdapter<Sery, BaseViewHolder>(R.layout.live_photo_car_item_layout, data) {
    override fun convert(holder: BaseViewHolder, item: Sery?) {
        item?.apply {
            holder.itemView?.apply {
                findViewById<TextView>(R.id.tv_title).text = name
                findViewById<TextView>(R.id.count).text = count.toString()
                GlideUtils.loadImageAllRound(avatar, findViewById<ImageView>(R.id.car_img), 16)
            }
        }
    }
}
