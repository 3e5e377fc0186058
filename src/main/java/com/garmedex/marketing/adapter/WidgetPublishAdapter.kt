/*
 * Binds one published item: cover image, title, publish time with an optional mount time on a
 * second line, and a tool line. Which tool views show depends on tool_id: null or empty, "-1", or
 * any other value.
 */
package com.garmedex.marketing.adapter

import android.text.SpannableStringBuilder
import android.widget.ImageView
import com.garmedex.common.utils.StringUtil
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.ListBean
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils

class WidgetPublishAdapter(data: MutableList<ListBean>?) :
    BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_widget_list_publish, data) {
    override fun convert(holder: BaseViewHolder, item: ListBean) {
        val iv: ImageView = holder.getView(R.id.img)
        GlideUtils.loadSimple(iv, item.cover, placeHolder = R.mipmap.placeholder_video_9v16)

        val sb = StringBuilder("发布时间：" + item.create_time)
        if (!item.mounted_time.isNullOrEmpty()) {
            sb.append("\n")
            sb.append("挂载时间：")
            sb.append(item.mounted_time)
        }
        // Builds the tool name followed by two tabs and 去看看, styled in #E6B474 by composeString.
        val s = StringUtil.composeString(
            item.tool_name.orEmpty() + "\t\t", "去看看", 0,
            "#E6B474", true
        )

        var stringGo = s
        // With tool_id "-1", only the plain tool name is shown, without 去看看.
        if (item.tool_id == "-1") {
            stringGo = SpannableStringBuilder(item.tool_name.orEmpty())
        }
         holder
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDesc, sb.toString())
             .setText(R.id.tvGoto, stringGo)
            .setGone(R.id.tvGoto, !item.tool_id.isNullOrEmpty())
            .setGone(R.id.tvAddWidget, item.tool_id.isNullOrEmpty())
            .setVisible(R.id.ivRight, !item.tool_id.isNullOrEmpty() && item.tool_id != "-1")

    }
}
