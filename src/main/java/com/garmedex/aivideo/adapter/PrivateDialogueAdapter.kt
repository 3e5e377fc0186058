/*
 * Renders CRM private dialogue messages as chat bubbles, choosing the left or the right container
 * for each message from is_author_send.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmDialogueBean
import com.garmedex.common.utils.convertCommentTime
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class PrivateDialogueAdapter :
    BaseQuickAdapter<CrmDialogueBean, BaseViewHolder>(R.layout.item_crm_dialogue) {

    override fun convert(helper: BaseViewHolder, item: CrmDialogueBean?) {
        item?.run {
            // A null or 0 value selects the left side, which shows the raw publishTime and its
            // converted form. Any other value selects the right side, which shows only the
            // converted date. The two branches pass opposite flags to setGone for the two
            // containers, so each row sets both of them.
            if (is_author_send == null || is_author_send == 0) {
                helper.setGone(R.id.con_message_left, true)
                helper.setGone(R.id.con_message_right, false)
                helper.setText(R.id.tv_left_time, publishTime)
                helper.setText(R.id.tv_left_date, publishTime.convertCommentTime())
                helper.setText(R.id.tv_message_left, content)
            } else {
                helper.setGone(R.id.con_message_left, false)
                helper.setGone(R.id.con_message_right, true)
                helper.setText(R.id.tv_right_date, publishTime.convertCommentTime())
                helper.setText(R.id.tv_message_right, content)
            }
        }
    }
}
