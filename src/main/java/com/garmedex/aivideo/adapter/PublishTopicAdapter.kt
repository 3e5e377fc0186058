/*
 * Binds each PublishTopicBean to a row that shows its subjectName and is styled by the bean's own
 * isSelected flag, using the same two looks as the friend list.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.common.bean.PublishTopicBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * 发布-话题适配器
 */
class PublishTopicAdapter : BaseQuickAdapter<PublishTopicBean, BaseViewHolder>(R.layout.item_publish_topic) {

    override fun convert(helper: BaseViewHolder, item: PublishTopicBean?) {
        item?.let { publishTopicBean ->
            val tvTopic = helper.getView<TextView>(R.id.tv_topic)
            tvTopic.text = publishTopicBean.subjectName
            val conBg = helper.getView<ConstraintLayout>(R.id.con_bg)
            // The adapter keeps no selection of its own, so a change to isSelected appears only
            // after the row is rebound. Each branch sets both the background and the text color so
            // that recycled views never keep the other state.
            if (publishTopicBean.isSelected) {
                conBg.setBackgroundResource(R.drawable.shape_item_bg_171722_stroke_ff872a_8dp)
                tvTopic.setTextColor(Color.parseColor("#FF872A"))
            } else {
                conBg.setBackgroundResource(R.drawable.shape_1e1e2c_8dp)
                tvTopic.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }
}
