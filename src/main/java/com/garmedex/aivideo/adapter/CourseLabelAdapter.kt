/*
 * Binds course category labels into list rows. Each row shows the label name and switches its text
 * color and background between a selected and an unselected look, based on the item's isSelected
 * flag.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.college.bean.CourseTypeBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CourseLabelAdapter(layoutResId: Int, data: MutableList<CourseTypeBean>?) :
    BaseQuickAdapter<CourseTypeBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CourseTypeBean?) {
        item?.let {
            val tvLabel = helper.getView<TextView>(R.id.tv_label)
            tvLabel.text = item.name
            // Both branches set the color and the background, so a recycled row never keeps the
            // look from the other state.
            if (item.isSelected) {
                tvLabel.setTextColor(Color.parseColor("#FFFFFF"))
                tvLabel.setBackgroundResource(R.drawable.shape_label_selected)
            } else {
                tvLabel.setBackgroundResource(R.drawable.shape_1e1e2c_4dp)
                tvLabel.setTextColor(Color.parseColor("#80FFFFFF"))
            }
        }
    }
}
