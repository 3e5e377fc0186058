package com.garmedex.aivideo.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.LiveAudienceRankBean
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * Live audience board row. index 0 shows the cumulative audience, 1 the effective passenger flow
 * (LiveAudienceRankFragment's two modes); ranks 1 to 3 show a medal instead of the number.
 */
class LiveAudienceRankingAdapter(data: MutableList<LiveAudienceRankBean>?) :
    BaseQuickAdapter<LiveAudienceRankBean, BaseViewHolder>(R.layout.live_audience_rank_item_layout, data) {

    var index: Int = 0

    override fun convert(holder: BaseViewHolder, item: LiveAudienceRankBean?) {
        item ?: return
        holder.itemView.findViewById<TextView>(R.id.user_name).text = item.nickname
        holder.itemView.findViewById<TextView>(R.id.user_company).text = item.dealer?.dealer_name.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.brand_img).text =
            item.effective_theater?.formatNumberAndNumberStyle()
        holder.itemView.findViewById<TextView>(R.id.rank_num).text =
            (if (index == 1) item.effective_passenger_flow else item.total_audience)?.formatNumberAndNumberStyle()
        val position = holder.itemView.findViewById<TextView>(R.id.position)
        val medal = when (item.rank) {
            1 -> R.mipmap.gold_activity_img
            2 -> R.mipmap.copper_activity_img
            3 -> R.mipmap.silver_activity_img
            else -> null
        }
        position.text = if (medal == null) item.rank?.toString().orEmpty() else ""
        position.setCompoundDrawablesWithIntrinsicBounds(
            medal?.let { ContextCompat.getDrawable(position.context, it) }, null, null, null
        )
    }
}
