package com.garmedex.marketing.adapter

import android.graphics.Color
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.History
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Binds one shop visit record: its time, type label and note. An empty or null note shows a
 * placeholder in a dimmer colour. shop_type 2 selects the gift label, and any other value uses the
 * default label.
 */
class GoShopRecordAdapter(layoutResId: Int = R.layout.item_go_shop_record, data: MutableList<History>? = null) : BaseQuickAdapter<History, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: History) {
        var noteColor = "#99FFFFFF"
        var noteString = item.note ?: ""

        if (noteString.isEmpty()) {
            // The placeholder uses a lower alpha than a real note (0x33 against 0x99), so it reads
            // as a hint.
            noteColor = "#33FFFFFF"
            noteString = "备注文字"
        }

        var type = "到店看车"
        if (item.shop_type == 2) {
            type = "到店兑换礼物"
        }

        var date = item.ctime
        // A ":00" seconds suffix is added to shorter values before conversion. For example, a
        // 16-character ctime becomes 19 characters, while values of 18 or more are left as they
        // are.
        if (date.length < 18) {
            date += ":00"
        }

        holder.setText(R.id.tvDate, date.convertCommentTime())
            .setText(R.id.tvType, type)
            .setText(R.id.tvTips, noteString)
            .setTextColor(R.id.tvTips, Color.parseColor(noteColor))
    }


}
