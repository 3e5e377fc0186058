/*
 * Renders live chat beans in one of two row layouts, chosen per item by its itemType, and fills
 * the date and content views the same way in both.
 */
package com.garmedex.marketing.adapter

import android.widget.EditText
import android.widget.TextView
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.RetentionLiveChatBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LivePhotoAdapter(
    data: MutableList<RetentionLiveChatBean>?
) : BaseMultiItemQuickAdapter<RetentionLiveChatBean, BaseViewHolder>(data) {

    /**
     * Each type constant is paired with its layout, and an itemType not registered here has no
     * layout.
     */
    init {
        addItemType(TYPE_DEFAULT, R.layout.live_photo_my_item_layout)
        addItemType(TYPE_OTHER, R.layout.live_photo_other_item_layout)
    }

    override fun convert(holder: BaseViewHolder, item: RetentionLiveChatBean) {
        with(holder.itemView) {
            // Both layouts must contain day and mas_content, because the same lookups run for
            // every type.
            findViewById<TextView>(R.id.day).text = item.publish_time.convertCommentTime()
            // Content passes through StringUtil.qj2bj before it is shown.
            findViewById<EditText>(R.id.mas_content).setText(StringUtil.qj2bj(item.content))

            when (item.itemType) {

            }
        }
    }
}
