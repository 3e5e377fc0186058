/*
 * Binds retention chat messages with two layouts chosen by the bean's itemType: type 0 uses the
 * my-item layout and type 1 uses the other-item layout. Both layouts are registered in init,
 * before any row is created. Every row gets a date and the message content, and type 1 rows also
 * toggle a pair of label views.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.RetentionChatBean
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.third.adpater.BaseMultiItemQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class PrivateMsgInteractionAdapter(data: List<RetentionChatBean>?) :
    BaseMultiItemQuickAdapter<RetentionChatBean, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.live_photo_my_item_layout)
        addItemType(1, R.layout.live_photo_other_item_layout)
    }

    override fun convert(holder: BaseViewHolder, item: RetentionChatBean?) {
        item?.also { data ->
            holder.itemView?.run {
                findViewById<TextView>(R.id.day).text = data.publishTime.convertCommentTime()
                // The content passes through StringUtil.qj2bj before it is placed in the EditText.
                findViewById<EditText>(R.id.mas_content).setText(StringUtil.qj2bj(data.content))
                // The label lookup runs only for type 1 rows.
                if (data.itemType == 1) {
                    val isAuthorSend = data.is_author_send
                    val sceneType = data.sceneType
                    // The labels show only when is_author_send is 1 and sceneType is positive; a
                    // sceneType of 0 or a null sender hides them. The else branch resets the label
                    // visibility that a recycled row may still carry.
                    if (isAuthorSend != null && isAuthorSend == 1 && sceneType != null && sceneType > 0) {
                        findViewById<View>(R.id.tv_pplk_label).visible()
                        findViewById<View>(R.id.iv_pplk).visible()
                    } else {
                        findViewById<View>(R.id.tv_pplk_label).gone()
                        findViewById<View>(R.id.iv_pplk).gone()
                    }
                }
            }
        }
    }
}
