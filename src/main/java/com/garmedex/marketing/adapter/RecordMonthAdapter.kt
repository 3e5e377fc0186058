/*
 * Binds one visit-history row with the visit type, a normalised timestamp, the fan's name with a
 * fallback, an interaction marker, a fan badge and an avatar loaded through Glide.
 */
package com.garmedex.marketing.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.History
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecordMonthAdapter(layoutResId: Int, data: MutableList<History>?) : BaseQuickAdapter<History, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: History) {
        // shop_type 2 means the visit was to redeem a gift, and every other value falls back to
        // viewing a car.
        var type = "到店看车"
        if (item.shop_type == 2) {
            type = "到店兑换礼物"
        }

        var date = item.ctime
        // Strings shorter than 18 characters get ":00" appended before formatting, so a
        // 16-character value becomes 19 characters.
        if (date.length < 18) {
            date = item.ctime + ":00"
        }

        // The interaction marker is shown when any one of the private message, comment or live
        // flags equals 2.
        var isHuDong = item.private_message == 2 || item.aweme_comment == 2 || item.live == 2

        var name = item.fans_nickname
        // A null or empty nickname is shown as the fixed placeholder name.
        if (TextUtils.isEmpty(name)) {
            name = "抖音客户"
        }
        holder.setText(R.id.tvDate, date.convertCommentTime())
            .setText(R.id.tvName, name)
            .setText(R.id.tvType, "【${type}】")
            .setText(R.id.desc, item.note ?: "")
            .setVisible(R.id.tvHuDong,isHuDong)

        if(item.is_fans == true){
            holder.setVisible(R.id.ivFans,true)
        }else{
            holder.setVisible(R.id.ivFans,false)
        }
        val view = holder.getView<ImageView>(R.id.iv_header)
        // If the avatar fails to load, the head_failed image is shown instead.
        GlideUtils.loadSimple(view,item.fans_avatar,R.mipmap.head_failed)

    }

}
