/*
 * Renders the messages of one private chat. Each row toggles between a left and a right message
 * container, based on is_author_send. Every bind sets the visibility of both containers and of the
 * label and icon views, so a reused row never keeps the other side's state. Message text on either
 * side is selectable, select-all on focus, with a highlight color from resources.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.PrivateChatBean
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CrmDialogueAdapter : BaseQuickAdapter<PrivateChatBean, BaseViewHolder>(R.layout.item_crm_dialogue){

    override fun convert(helper: BaseViewHolder, item: PrivateChatBean?) {
        item?.let {
            // A null is_author_send is treated the same as 0, so messages without the flag take
            // this branch.
            if (item.is_author_send == 0 || item.is_author_send == null){
                helper.setGone(R.id.con_message_left,true)
                helper.setGone(R.id.con_message_right,false)

                helper.setText(R.id.tv_left_time, item.publishTime.convertCommentTime())
                // The left date is cleared on every bind because rows are reused. Only the time
                // field carries the formatted publish time.
                helper.setText(R.id.tv_left_date, "")
                helper.setText(R.id.tv_message_left, item.content)
                helper.getView<View>(R.id.tv_pplk_label).gone()
                helper.getView<View>(R.id.iv_pplk).gone()
                val tvMessageLeft = helper.getView<TextView>(R.id.tv_message_left)
                tvMessageLeft.setTextIsSelectable(true)
                tvMessageLeft.setSelectAllOnFocus(true)
                tvMessageLeft.highlightColor = helper.itemView.context.getColor(R.color.primary_8)
            }else{
                helper.setGone(R.id.con_message_left, false)
                helper.setGone(R.id.con_message_right, true)
                helper.setText(R.id.tv_right_date, item.publishTime.convertCommentTime())
                helper.setText(R.id.tv_message_right, item.content)
                // A null sceneType counts as 0, so only a positive sceneType shows the label and
                // icon on author messages.
                if ((item.sceneType ?: 0) > 0){
                    helper.getView<View>(R.id.tv_pplk_label).visible()
                    helper.getView<View>(R.id.iv_pplk).visible()

                }else{
                    helper.getView<View>(R.id.tv_pplk_label).gone()
                    helper.getView<View>(R.id.iv_pplk).gone()
                }
                val tvMessageRight = helper.getView<TextView>(R.id.tv_message_right)
                tvMessageRight.setTextIsSelectable(true)
                tvMessageRight.setSelectAllOnFocus(true)
                tvMessageRight.highlightColor = helper.itemView.context.getColor(R.color.primary_8)

            }
        }
    }
}
