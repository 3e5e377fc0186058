/*
 * Shows chat messages in a list with two layouts. BaseMultiItemQuickAdapter picks each row's
 * layout from the bean's itemType, TYPE_DEFAULT or TYPE_OTHER, and convert fills the same time and
 * content fields for both.
 */
package com.garmedex.aivideo.adapter

import android.widget.EditText
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.RetentionLiveChatBean
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.convertCommentTime
import com.galrarel.meishe.base.third.adpater.BaseMultiItemQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class LivePhotoAdapter(data: MutableList<RetentionLiveChatBean>) :
    BaseMultiItemQuickAdapter<RetentionLiveChatBean, BaseViewHolder>(data) {


    init {
        // 添加不同类型布局
        addItemType(TYPE_DEFAULT, R.layout.live_photo_my_item_layout)
        addItemType(TYPE_OTHER, R.layout.live_photo_other_item_layout)
    }


    override fun convert(holder: BaseViewHolder, item: RetentionLiveChatBean?) {
        item?.let {
            holder.itemView.findViewById<TextView>(R.id.day).text =
                it.publish_time.convertCommentTime()
            holder.itemView.findViewById<EditText>(R.id.mas_content).setText(
                StringUtil.qj2bj(it.content)
            )
            when (it.itemType) {

            }
        }
    }
}
