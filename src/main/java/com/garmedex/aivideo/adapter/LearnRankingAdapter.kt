/*
 * Binds fan interaction ranking items to rows that show brand, user name, count, head image and a
 * date split from etime. The rank field chooses which counter getConvertedNumber formats into
 * rank_num. Every bind then hides rank_num and brand_img and shows the two date views.
 * getConvertedNumber shortens counts of ten thousand or more to a one-decimal figure with a "w"
 * suffix. A String callback can be stored through setStartActivityListener.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.FansInteractiveRankListItemBean
import com.garmedex.common.utils.formatOssHeadImgURl
import com.garmedex.common.widget.HeadView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class LearnRankingAdapter(layoutResId: Int, data: List<FansInteractiveRankListItemBean>) :
    BaseQuickAdapter<FansInteractiveRankListItemBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Chooses the counter for rank_num: 1 for digg_count, 2 for comment_count. Any other value
     * leaves the rank_num text unchanged.
     */
    var rank: Int = 1

    override fun convert(holder: BaseViewHolder, item: FansInteractiveRankListItemBean?) {
        item?.let {
            holder.itemView.findViewById<TextView>(R.id.brand).text = it.dealer_name
            holder.itemView.findViewById<TextView>(R.id.user_name).text = it.user_name
            val rankNum = holder.itemView.findViewById<TextView>(R.id.rank_num)
            val brandImg = holder.itemView.findViewById<ImageView>(R.id.brand_img)

            // Colours, text size and compound drawables are reset on every bind, so recycled rows
            // keep no styling from earlier binds.
            holder.itemView.findViewById<TextView>(R.id.user_name).setTextColor(Color.parseColor("#ffffff"))
            holder.itemView.findViewById<TextView>(R.id.position).setTextColor(Color.parseColor("#66ffffff"))
            holder.itemView.findViewById<TextView>(R.id.position).text = it.cnt.toString()
            holder.itemView.findViewById<TextView>(R.id.position).textSize = 16f
            holder.itemView.findViewById<TextView>(R.id.position).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            holder.itemView.findViewById<ConstraintLayout>(R.id.item_background).background.setTint(Color.parseColor("#FF2C2C35"))

            when (rank) {
                1 -> {
                    rankNum.text = getConvertedNumber(
                        it.digg_count ?: 0
                    )
                }
                2 -> {
                    rankNum.text = getConvertedNumber(
                        it.comment_count ?: 0
                    )
                }
            }
            val dateDay = holder.itemView.findViewById<TextView>(R.id.date_day)
            val dateTime = holder.itemView.findViewById<TextView>(R.id.date_time)
            val userHead = holder.itemView.findViewById<HeadView>(R.id.user_head)

            userHead.setHeadUrl(it.manufactor_id?.formatOssHeadImgURl())
            rankNum.visibility = View.GONE
            brandImg.visibility = View.GONE
            dateDay.visibility = View.VISIBLE
            dateTime.visibility = View.VISIBLE
            // An etime of "A B" gives day A and time B. With no space, the time is empty. With a
            // null etime, both views keep their previous text.
            val status: List<String>? = it.etime?.split(" ")
            if (status != null) {
                dateDay.text = status[0]
                dateTime.text = status.getOrElse(1) { "" }
            }
        }
    }


    /**
     * Numbers below 10000 come back as their plain digits, all bold. Larger ones are divided by
     * 10000, and the first digit of the remainder becomes one decimal, truncated rather than
     * rounded. For example, 12345 gives 1 remainder 2345, and 2345/1000 = 2, so the result is
     * "1.2w". 10500 gives "1.0w", and 20000 has no remainder, so it gives "2w".
     */
    fun getConvertedNumber(number: Int): Spannable {

        // Negative numbers also take this branch and come back unchanged.
        if (number < 10000) {
            return SpannableString(number.toString()).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            val numerator = number / 10000
            val remainder = number % 10000
            val result =
                if (remainder != 0) {
                    "$numerator.${remainder / 1000}"
                } else {
                    numerator.toString()
                }
            return SpannableString("${result}w").apply {
                // The span stops at length - 1, so the trailing "w" keeps regular weight while the
                // figure is bold.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    private var function: ((String) -> Unit)? = null

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setStartActivityListener(function: (String) -> Unit) {
        this.function = function
    }
}
