/*
 * Binds the conversation list. Each row shows the nickname, avatar, last message, time, optional
 * city, unread dot, fans badge and a row of colored tag chips. The chips are rebuilt on every
 * bind. When is_care is true, a "目标城市" tag is inserted into the item's own series list first. A
 * divider shows under every row except the last.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.DialogueListBean
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.widget.CustomFlowLayout
import com.garmedex.common.widget.HeadView
import com.garmedex.marketing.select_city.SelectCareCityFragment
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CrmDialogueManagerAdapter :
    BaseQuickAdapter<DialogueListBean, BaseViewHolder>(R.layout.item_private_chat) {

    override fun convert(helper: BaseViewHolder, item: DialogueListBean?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_nickname).text =
                item.nickname.showDouYinUserTextIfNeed()
            GlideUtils.loadImage(
                item.avatar,
                helper.getView<HeadView>(R.id.user_head),
                getDp(17),
                0,
                0,
                R.mipmap.head_failed
            )
            // Only is_author_send == 1 gets the 【回复】 prefix. Any other value shows the message
            // text alone.
            helper.setText(
                R.id.new_msg,
                (if (item.is_author_send == 1) "【回复】" else "") + item.last_chat
            )
            helper.getView<TextView>(R.id.date)
                .text = item.publishTime.convertCommentTime()
            val cityLocationGroup =
                helper.getView<Group>(R.id.city_location_group)
            val justCity = helper.getView<TextView>(R.id.just_city)
            // A missing or blank city hides the whole location group, not just the text.
            if (item.address?.city_name.isNullOrBlank()) {
                cityLocationGroup.visibility = View.GONE
            } else {
                cityLocationGroup.visibility = View.VISIBLE
                justCity.text =
                    item.address?.city_name
            }
            helper.getView<View>(R.id.has_un_read_msg).visibility =
                if (item.un_read_count == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            val isFans = helper.getView<TextView>(R.id.is_fans)
            if (item.is_fans == true) {
                isFans.visibility = View.VISIBLE
            } else {
                isFans.visibility = View.GONE
            }
            val tagFlowLayout =
                helper.getView<CustomFlowLayout>(R.id.tag_flow_layout)
            // Chips are cleared first because the holder is reused. Without this, tags from an
            // earlier item would pile up.
            tagFlowLayout.removeAllViews()
            var bg: Int
            // This changes the bean itself. The contains check keeps the tag at the front at most
            // once, so repeated binds do not duplicate it.
            if (item.is_care == true) {
                if (item.series == null) {
                    item.series = ArrayList()
                }
                if (item.series?.contains("目标城市") == false) {
                    item.series?.add(0, "目标城市")
                }
            }
            if (item.series.isNullOrEmpty()) {
                tagFlowLayout.visibility = View.GONE
            } else {
                tagFlowLayout.visibility = View.VISIBLE
                item.series?.forEach {
                    // The chip background depends on the tag text. "留资" and "目标城市" each get their
                    // own shape, and every other tag gets the default one.
                    bg = if (it == "留资") {
                        R.drawable.shape_24b89e_9dp
                    } else if (it == "目标城市") {
                        R.drawable.shape_fe4c36_9dp
                    } else {
                        R.drawable.shape_3872ff_9dp
                    }
                    val label = SelectCareCityFragment.createMsgTag(
                        tagFlowLayout.context,
                        it,
                        bg
                    )
                    tagFlowLayout.addView(label)
                }
            }
            val position = helper.absoluteAdapterPosition
            // absoluteAdapterPosition is -1 when the holder has no position, and then the line is
            // hidden, just as for the last item. For example, with 5 items, rows 0–3 show a line
            // and row 4 does not.
            if (position != data.size - 1 && position != -1) {
                helper.getView<View>(R.id.view_line).visible()
            } else {
                helper.getView<View>(R.id.view_line).gone()
            }
        }
    }
}
