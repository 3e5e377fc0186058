/*
 * Binds video ad case cards showing a cover image, a formatted play count, car series, principal,
 * clue price and count, click and conversion rates, and a data-source line with the statistics
 * date. isMainPage switches the card width between wrap-content and match-parent. A tap passes the
 * item to itemClickFun and then blocks further taps on that row for one second.
 */
package com.garmedex.college.adapter

import android.view.ViewGroup
import com.garmedex.college.R
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.databinding.PPHTVideoCaseShareItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.formatNumber
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTVideoCaseShareAdapter(val isMainPage: Boolean = false) :
    CommonPageAdapter<PPHTFirstMainPageBean, PPHTVideoCaseShareItemLayoutBinding>(R.layout.p_p_h_t_video_case_share_item_layout) {

    override fun areItemsTheSameFun(oldItem: PPHTFirstMainPageBean, newItem: PPHTFirstMainPageBean): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(oldItem: PPHTFirstMainPageBean, newItem: PPHTFirstMainPageBean): Boolean {
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<PPHTVideoCaseShareItemLayoutBinding>,
        item: PPHTFirstMainPageBean
    ) {
        holder.dataBinding?.apply {
            viewGroup.layoutParams.width = if (isMainPage) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
            // The poster URL is preferred; when it is null or blank, the video URL is passed to
            // Glide as the cover instead.
            val videoCoverUrl = if (item.adPosterUrl.isNullOrBlank()) {
                item.adVideoUrl
            } else {
                item.adPosterUrl
            }
            GlideUtils.loadImage(videoCoverUrl, videoCover, 12)
            try {
                // The formatted play count is parsed back to a Double and formatted again; if
                // parsing throws, the catch shows the first formatted text unchanged, and a null
                // totalPlay shows 0.
                playNum.text = item.totalPlay?.formatNumberAndNumberStyle(true, decimalPlaces = 2)?.toString()?.toDouble()?.formatNumber()?.toString() ?: "0"
            } catch (e: Exception) {
                playNum.text = (item.totalPlay?.formatNumberAndNumberStyle(true, decimalPlaces = 2) ?: "0")
            }

            name.text = item.carSeriesName ?: "--"
            company.text = item.principalName ?: "--"
            // These values are interpolated as they are, so a null shows as the text null before
            // the unit.
            cluePrice.text = "${item.clueUnitPrice}元"
            clueNum.text = "${item.convert}条"
            clickNum.text = "${item.clickRate}%"
            try {
                // A null convertRate, or a format call that throws, shows -- instead of a
                // percentage.
                turnNum.text = item.convertRate?.formatNumber()?.let { "$it%" } ?: "--"
            } catch (e: Exception) {
                turnNum.text = "--"
            }
            time.text = "数据来源: 巨量广告  统计时间: ${item.statisticalDateStr}"
            val itemView = holder.itemView
            // Ignore repeated clicks for one second after a click
            itemView.setOnClickListener {
                itemView.isClickable = false
                itemClickFun?.invoke(item)
                itemView.postDelayed({ itemView.isClickable = true }, 1000L)
            }
        }
    }

}
