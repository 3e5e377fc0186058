/*
 * Binds one automation rule row, showing its name, video range and tool name. The text colours and
 * arrow icon depend on an adapter-wide enabled flag that callers change through setEnable.
 */
package com.garmedex.marketing.adapter

import android.text.SpannableStringBuilder
import com.garmedex.common.utils.StringUtil
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.RuleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RuleAdapter(data: MutableList<RuleBean>?) : BaseQuickAdapter<RuleBean, BaseViewHolder>(R.layout.item_list_rule, data) {
    /**
     * setEnable only stores this flag, so rows that are already bound keep their old colours until
     * they are bound again.
     */
    private var isEnable = true

    override fun convert(holder: BaseViewHolder, item: RuleBean) {
        // Disabled styling is the default, and it is replaced below when isEnable is true.
        var resTitle = R.color.white_40
        var resDes = R.color.white_a70
        var imgRes = R.mipmap.rule_right_close

        if (isEnable) {
            resTitle = R.color.white
            resDes = R.color.white_40
            imgRes = R.mipmap.rule_right_on
        }

        // A videoRange of "1" means only videos whose title has the keyword, and a null keyword
        // shows empty brackets. Any other value, null included, means any video that was
        // published.
        var range = if (item.videoRange == "1") {
            "标题包含特定关键词的视频[${item.keyword ?: ""}]"
        } else
            "发布成功的任意视频"

        var name: CharSequence = SpannableStringBuilder("规则名称：${item.ruleName}");
        // A missing or empty name is replaced by a styled "未输入" label built by
        // StringUtil.composeString.
        if (item.ruleName.isNullOrEmpty()) {
            name = StringUtil.composeString("规则名称：","未输入",0,"#aaaaaa",true)
        }

        holder.setText(R.id.tvName, name)
            .setText(R.id.tvDesc, "视频范围：${range}\n经营工具：${item.componentName}")
            .setTextColorRes(R.id.tvName, resTitle)
            .setTextColorRes(R.id.tvDesc, resDes)
            .setImageResource(R.id.ivRight, imgRes)

    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
    }

}
