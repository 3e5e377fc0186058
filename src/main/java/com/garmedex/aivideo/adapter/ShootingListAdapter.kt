/*
 * Binds each shooting tip item into its row. The row shows a background image with 16-unit rounded
 * corners loaded through GlideUtils, a tip image fitted inside its view, and the tip text. A null
 * item skips binding entirely, leaving whatever the recycled row last showed.
 */
package com.garmedex.aivideo.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ShootingItemBean
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.bumptech.glide.Glide

class ShootingListAdapter(context: Context, data: List<ShootingItemBean>) :
    BaseQuickAdapter<ShootingItemBean, BaseViewHolder>(R.layout.shooting_item_layout, data) {
    override fun convert(helper: BaseViewHolder, item: ShootingItemBean?) {
        item?.let {
            val shootingTipTextView = helper.getView<TextView>(R.id.shooting_tip_text)
            val imgView = helper.getView<ImageView>(R.id.shooting_tip_img)
            val shootingBg = helper.getView<ImageView>(R.id.shooting_bg)
            GlideUtils.loadImageAllRound(it.bgURl, shootingBg, 16)

            // centerInside scales the tip image down to fit the view when it is larger, keeping
            // its aspect ratio and never cropping.
            Glide.with(imgView.context)
                .load(it.tipImgURl)
                .centerInside()
                .into(imgView)

            shootingTipTextView.text = it.tipText
        }
    }
}
