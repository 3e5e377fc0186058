package com.garmedex.aivideo.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.OperationRankBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * Operation board row. index 0 is the call-volume board (telephone), any other index the
 * private-message board (private_letter_count_di), as OperationChildRankFragment sets them up.
 */
class OperationRankingAdapter(data: MutableList<OperationRankBean>?) :
    BaseQuickAdapter<OperationRankBean, BaseViewHolder>(R.layout.operation_rank_item_layout, data) {

    private var index = 0

    fun setIndex(index: Int) {
        this.index = index
    }

    override fun convert(holder: BaseViewHolder, item: OperationRankBean?) {
        item ?: return
        holder.itemView.findViewById<TextView>(R.id.user_name).text = item.author_name
        holder.itemView.findViewById<TextView>(R.id.user_company).text = item.dealer_name
        holder.itemView.findViewById<TextView>(R.id.tv1).text = if (index == 0) "话务量" else "人数"
        holder.itemView.findViewById<TextView>(R.id.rank_num).text =
            "${(if (index == 0) item.telephone else item.private_letter_count_di) ?: 0}"
        val position = holder.itemView.findViewById<TextView>(R.id.position)
        val medal = when (item.rank_ing) {
            1 -> R.mipmap.gold_activity_img
            2 -> R.mipmap.copper_activity_img
            3 -> R.mipmap.silver_activity_img
            else -> null
        }
        position.text = if (medal == null) item.rank_ing?.toString().orEmpty() else ""
        position.setCompoundDrawablesWithIntrinsicBounds(
            medal?.let { ContextCompat.getDrawable(position.context, it) }, null, null, null
        )
    }
}
