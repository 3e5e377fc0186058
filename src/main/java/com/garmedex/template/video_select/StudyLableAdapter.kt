/*
 * Binds each CarMaterial row: a checked item gets the highlighted background and white text, and
 * an unchecked one gets a dark background and white text at 0x99 alpha. The image is a bundled
 * resource for one fixed name, or the item's image URL otherwise; a null item leaves the row
 * untouched.
 */
package com.garmedex.template.video_select

import android.graphics.Color
import android.widget.ImageView
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.myvideo.bean.CarMaterial

class StudyLableAdapter(layoutResId: Int, data: MutableList<CarMaterial>)
    : BaseQuickAdapter<CarMaterial, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CarMaterial?) {
        item?.let {
            val selBg = if (it.isChecked) R.drawable.shape_3872ff_8dp else R.drawable.shape_1e1e2c_8dp
            val fontColor = if (it.isChecked) "#FFFFFF" else "#99FFFFFF"
            helper.itemView.setBackgroundResource(selBg)
            helper.setText(R.id.tv_name, it.name)
                .setTextColor(R.id.tv_name,Color.parseColor(fontColor))
            val img = helper.getView<ImageView>(R.id.iv_image)
            if (it.name == "门店") {
                img.setImageResource(R.mipmap.car_store)
            } else {
                var url = it.image
                // A value starting with "http", including "https", is used as is; anything else
                // counts as relative, so "a.png" loads from the fixed base address followed by
                // "a.png".
                if (!url.startsWith("http")) {
                    url = "http://assets.example/$url"
                }
                GlideUtils.loadSimple(img, url)
            }
        }
    }
}
