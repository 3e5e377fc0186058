/*
 * Binds each material category to a row with its name and a cover image loaded through GlideUtils,
 * and marks the checked category by the colour of its name.
 */
package com.galrarel.meishe.myvideo.fragment.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.myvideo.bean.CarMaterial

/**
 * 素材分类列表的适配器
 */
class MyMaterialCategoryAdapter : BaseQuickAdapter<CarMaterial, BaseViewHolder>(com.sdk.business.R.layout.item_my_material_category) {

    override fun convert(helper: BaseViewHolder, item: CarMaterial?) {
        item?.apply {
            val tvCarName: TextView = helper.getView<TextView>(com.sdk.business.R.id.tv_car_name)
            tvCarName.text = name
            val ivCarCover: ImageView = helper.getView<ImageView>(com.sdk.business.R.id.iv_car_cover)
            GlideUtils.loadMaterialCar(ivCarCover, image)
            // Both branches set a colour, #5579e2 when checked and #9b9b9b otherwise, so a
            // recycled row never keeps the previous item's colour.
            if (isChecked) {
                tvCarName.setTextColor(Color.parseColor("#5579e2"))
            } else {
                tvCarName.setTextColor(Color.parseColor("#9b9b9b"))
            }
        }
    }
}
