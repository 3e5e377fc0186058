/*
 * Binds each daily price-detail bean to a table row. The day and the Douyin, Kuaishou and total
 * spend columns have fallbacks for missing values. The row background alternates by adapter
 * position.
 */
package com.garmedex.college.adapter

import android.graphics.Color
import com.garmedex.college.R
import com.garmedex.college.bean.PPHTLaunchPriceDetailsBean
import com.garmedex.college.databinding.PPHTLaunchPriceDetailsItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTLaunchPriceDetailsAdapter :
    CommonPageAdapter<PPHTLaunchPriceDetailsBean, PPHTLaunchPriceDetailsItemLayoutBinding>(R.layout.p_p_h_t_launch_price_details_item_layout) {
    override fun areItemsTheSameFun(
        oldItem: PPHTLaunchPriceDetailsBean,
        newItem: PPHTLaunchPriceDetailsBean
    ) = oldItem == newItem

    override fun areContentsTheSameFun(
        oldItem: PPHTLaunchPriceDetailsBean,
        newItem: PPHTLaunchPriceDetailsBean
    ) = oldItem == newItem

    override fun convert(
        holder: BaseDataBindingHolder<PPHTLaunchPriceDetailsItemLayoutBinding>,
        item: PPHTLaunchPriceDetailsBean
    ) {
        holder.dataBinding?.apply {
            // A missing day shows "--", while each missing amount shows "0", so absent spend reads
            // as zero.
            dataValue.text=item.releaseDay?:"--"
            douyinPayValue.text=item.expenditureDy?:"0"
            kuaishouPayValue.text=item.expenditureKs?:"0"
            totalPayValue.text=item.expenditureTotal?:"0"

            // Stripe odd rows
            if (holder.absoluteAdapterPosition%2!=0){
                // Parity uses the absolute adapter position: for example, positions 1 and 3 get
                // this tint.
                rootView.setBackgroundColor(Color.parseColor("#33564E48"))
            }else{
                // The even branch sets a colour explicitly because a recycled row that was odd
                // would otherwise keep its tint.
                rootView.setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
    }
}
