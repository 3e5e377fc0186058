/*
 * Binds each PublishFriendBean to a row that shows its friend_name prefixed with "@" and is styled
 * by the bean's own isSelected flag.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.PublishFriendBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * 发布-艾特朋友适配器
 */
class PublishFriendAdapter : BaseQuickAdapter<PublishFriendBean, BaseViewHolder>(R.layout.item_publish_friend) {

    override fun convert(helper: BaseViewHolder, item: PublishFriendBean?) {
        item?.let { publishFriendBean ->
            val tvFriend = helper.getView<TextView>(R.id.tv_friend)
            tvFriend.text = "@" + publishFriendBean.friend_name
            val conBg = helper.getView<ConstraintLayout>(R.id.con_bg)
            // The selection lives in each bean rather than in the adapter, so a flipped flag shows
            // only when the row is rebound. Both branches set the background and the text color
            // because recycled views keep the previous style.
            if (publishFriendBean.isSelected) {
                conBg.setBackgroundResource(R.drawable.shape_item_bg_171722_stroke_ff872a_8dp)
                tvFriend.setTextColor(Color.parseColor("#FF872A"))
            } else {
                conBg.setBackgroundResource(R.drawable.shape_1e1e2c_8dp)
                tvFriend.setTextColor(Color.parseColor("#ffffff"))
            }
        }
    }
}
