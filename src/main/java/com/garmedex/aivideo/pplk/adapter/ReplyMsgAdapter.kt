/*
 * Binds each auto-reply content entry to the item_pplk_reply_msg row layout and shows only its
 * reply message text.
 */
package com.garmedex.aivideo.pplk.adapter

import com.garmedex.aivideo.R
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ReplyMsgAdapter : BaseQuickAdapter<LiveChatAutoReplyModel.ContentVos, BaseViewHolder>(R.layout.item_pplk_reply_msg) {

    override fun convert(
        viewHolder: BaseViewHolder,
        entity: LiveChatAutoReplyModel.ContentVos?
    ) {
        // A null entry, or one with no replyMsg, passes null as the text for tv_content.
        viewHolder.setText(R.id.tv_content, entity?.replyMsg)
    }

}
