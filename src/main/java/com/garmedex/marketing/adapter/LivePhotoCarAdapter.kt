/*
 * Lists Sery items in a fixed row layout, showing name, count and avatar image.
 */
package com.garmedex.marketing.adapter

import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.Sery
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LivePhotoCarAdapter(
    data: MutableList<Sery>?
) : BaseQuickAdapter<Sery, BaseViewHolder>(R.layout.live_photo_car_item_layout, data) {

    override fun convert(holder: BaseViewHolder, item: Sery) {
        with(holder) {
            setText(R.id.tv_title, item.name)
                .setText(R.id.count, item.count.toString())

            GlideUtils.loadSimple(getView(R.id.car_img), item.avatar)
        }
    }
}
