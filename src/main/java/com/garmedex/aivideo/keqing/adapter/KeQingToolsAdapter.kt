/*
 * Shows the Keqing tool entries as a list of icon-and-label items and routes a tap on each entry
 * to its screen or callback. getTools builds the entries, keeping only those whose path key passes
 * userHasPermission, in a fixed order. convert binds each item, clears the end margin of the last
 * item only, and picks the click action by the item's icon resource. Four icons launch activities,
 * and two call lambdas that the host registers through the setters. If a lambda is not set, its
 * tap does nothing.
 */
package com.garmedex.aivideo.keqing.adapter

import androidx.recyclerview.widget.RecyclerView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.keqing.ui.clue_reminder_setting.ClueRemindSettingActivity
import com.garmedex.aivideo.keqing.ui.message_push.KeqingMessagePushActivity
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterKeywordReplyActivity
import com.garmedex.common.utils.userHasPermission
import com.garmedex.marketing.select_city.SelectCareCityActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KeQingToolsAdapter :
    BaseQuickAdapter<KeQingToolsAdapter.KeQingToolItem, BaseViewHolder>(R.layout.item_keqing_tools) {

    /**
     * Stays null until setVideoWidgetAutoClick is called, and the click handler invokes it
     * null-safely.
     */
    private var videoWidgetAutoClick: (() -> Unit)? = null
    fun setVideoWidgetAutoClick(videoWidgetAutoClick: (() -> Unit)) {
        this.videoWidgetAutoClick = videoWidgetAutoClick
    }

    /**
     * Filled by setRegisterForGiftClick. A tap on the gift entry before that call does nothing.
     */
    private var registerForGift: (() -> Unit)? = null

    // End margin from the item layout, read from the first view bound before any change.
    private var defaultMarginEnd: Int? = null

    fun setRegisterForGiftClick(click: () -> Unit) {
        registerForGift = click
    }

    override fun convert(holder: BaseViewHolder, item: KeQingToolItem) {
        holder.setText(R.id.tv_name, item.name)
        holder.setImageResource(R.id.iv_icon, item.icon)

        // The cast assumes the item view is attached with RecyclerView.LayoutParams.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        val defaultEnd = defaultMarginEnd ?: lp.marginEnd.also { defaultMarginEnd = it }
        lp.marginEnd = if (holder.layoutPosition == data.size - 1) 0 else defaultEnd
        // Assigning the params back makes the view request a new layout with the changed margin.
        holder.itemView.layoutParams = lp

        // The action is chosen by icon resource id, so each tool must use a distinct icon. Any
        // other icon falls through to the empty else branch.
        holder.itemView.setOnClickListener {
            when (item.icon) {
                R.mipmap.ic_setting_city -> {
                    SelectCareCityActivity.launch(holder.itemView.context)
                }

                R.mipmap.ic_private_message_smart_reply -> {
                    PrivateLetterKeywordReplyActivity.launch(holder.itemView.context)
                }

                R.mipmap.ic_video_widget_auto -> {
                    videoWidgetAutoClick?.invoke()
                }

                R.mipmap.ic_register_for_gift -> {
                    registerForGift?.invoke()
                }

                R.mipmap.ic_clue_reminder_setting -> {
                    ClueRemindSettingActivity.launch(holder.itemView.context)
                }

                R.mipmap.ic_message_push -> {
                    KeqingMessagePushActivity.launch(it.context)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Each value is the permission key passed to userHasPermission for one tool.
     */
    private enum class Tools(val value: String) {
        SettingCity("/news/v2/tools/city"),
        PrivateMessageSmartReply("/news/v2/tools/reply"),
        ClueReminderSetting("/news/v2/tools/clueReminderSetting"),
        VideoWidgetAuto("/news/v2/tools/autoMount"),
        RegisterForGift("/news/v2/tools/qrCode"),
        MessagePush("/news/v2/tools/msgSetting");
    }

    /**
     * Returns a new list and does not replace the adapter's data. The caller must hand the result
     * to the adapter. The list is empty when no permission check passes.
     */
    fun getTools(): ArrayList<KeQingToolItem> =
        ArrayList<KeQingToolItem>().apply {
            if (userHasPermission(Tools.SettingCity.value)) {
                add(
                    KeQingToolItem(
                        R.mipmap.ic_setting_city, "配置特别\n关注城市"
                    )
                )
            }

            if (userHasPermission(Tools.PrivateMessageSmartReply.value)) {
                add(
                    KeQingToolItem(
                        R.mipmap.ic_private_message_smart_reply, "私信关键\n词回复"
                    )
                )
            }

            if (userHasPermission(Tools.ClueReminderSetting.value)) {
                add(
                    KeQingToolItem(
                        R.mipmap.ic_clue_reminder_setting, "线索提醒\n设置"
                    )
                )
            }

            if (userHasPermission(Tools.VideoWidgetAuto.value)) {
                add(
                    KeQingToolItem(
                        R.mipmap.ic_video_widget_auto, "视频组件\n自动挂载"
                    )
                )
            }

            if (userHasPermission(Tools.RegisterForGift.value)) {
                add(
                    KeQingToolItem(
                        R.mipmap.ic_register_for_gift, "到店登记\n换礼核销"
                    )
                )
            }

            if (userHasPermission(Tools.MessagePush.value)) {
                add(
                    KeQingToolItem(
                        R.mipmap.ic_message_push, "消息推送\n设置"
                    )
                )
            }

        }

    /**
     * The icon is also the key that convert matches to pick the click action.
     */
    data class KeQingToolItem(val icon: Int, val name: String)
}
