/*
 * Binds each LiveMyRankBean to an audience ranking row: nickname, dealer name, two formatted
 * counts and a position cell. Ranks 1 to 3 show an image in the position cell instead of text. Any
 * other rank up to 100 shows its number, and a missing rank or one above 100 shows the not-ranked
 * label. Each branch sets both the text and the left compound drawable, so recycled rows keep
 * nothing from another rank.
 */
package com.garmedex.aivideo.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.LiveMyRankBean
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class LiveMyRankingAdapter(data: List<LiveMyRankBean>) :
    BaseQuickAdapter<LiveMyRankBean, BaseViewHolder>(R.layout.live_audience_rank_item_layout, data) {

    var index: Int = 0

    override fun convert(holder: BaseViewHolder, item: LiveMyRankBean?) {
        item?.let {
            holder.itemView.findViewById<TextView>(R.id.user_name).text = it.nickname
            holder.itemView.findViewById<TextView>(R.id.user_company).text =
                it.dealer?.dealer_name.orEmpty()
            holder.itemView.findViewById<TextView>(R.id.brand_img).text =
                it.effective_theater?.formatNumberAndNumberStyle()
            holder.itemView.findViewById<TextView>(R.id.rank_num).text =
                it.total_audience?.formatNumberAndNumberStyle()

            // A null rank matches none of 1 to 3 and lands in else.
            when (it.rank) {
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.position).text = ""
                    holder.itemView.findViewById<TextView>(R.id.position)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(holder.itemView.findViewById<TextView>(R.id.position).context,
                                R.mipmap.gold_activity_img),
                            null,
                            null,
                            null)
                }
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.position).text = ""
                    holder.itemView.findViewById<TextView>(R.id.position)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(holder.itemView.findViewById<TextView>(R.id.position).context,
                                R.mipmap.copper_activity_img),
                            null,
                            null,
                            null)
                }
                3 -> {
                    holder.itemView.findViewById<TextView>(R.id.position).text = ""
                    holder.itemView.findViewById<TextView>(R.id.position)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(holder.itemView.findViewById<TextView>(R.id.position).context,
                                R.mipmap.silver_activity_img),
                            null,
                            null,
                            null)
                }
                else -> {
                    holder.itemView.findViewById<TextView>(R.id.position).apply {
                        // A null rank defaults to 101, so it gets the not-ranked label in the
                        // smaller 14 size, like any rank above 100.
                        if ((it.rank ?: 101) > 100) {
                            text = "未上榜"
                            textSize = 14f
                        } else {
                            text = it.rank.toString()
                            textSize = 16f
                        }
                        // Clears any medal image a recycled row had from ranks 1 to 3.
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
        }
    }

    private var function: ((String) -> Unit)? = null

    /**
     * Keeps only the latest callback.
     */
    fun setStartActivityListener(function: (String) -> Unit) {
        this.function = function
    }
}
