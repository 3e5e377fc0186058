/*
 * Binds PPHTBalanceDetailsBean spending entries into rows showing a colored platform label, the
 * spending day and the amount with a minus prefix, using the bean's equals for both comparisons.
 */
package com.garmedex.college.adapter

import android.graphics.Color

import com.garmedex.college.R
import com.garmedex.college.bean.PPHTBalanceDetailsBean
import com.garmedex.college.databinding.PPHTBalanceDetailsItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTBalanceDetailsAdapter :
    CommonPageAdapter<PPHTBalanceDetailsBean, PPHTBalanceDetailsItemLayoutBinding>(R.layout.p_p_h_t_balance_details_item_layout) {
    override fun areItemsTheSameFun(
        oldItem: PPHTBalanceDetailsBean,
        newItem: PPHTBalanceDetailsBean
    ): Boolean {
        // Identity and content both rely on the bean's equals, so each check gives the same
        // answer.
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(
        oldItem: PPHTBalanceDetailsBean,
        newItem: PPHTBalanceDetailsBean
    ): Boolean {
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<PPHTBalanceDetailsItemLayoutBinding>,
        item: PPHTBalanceDetailsBean
    ) {
        holder.dataBinding?.run {
            // Any item that is not Douyin gets the 快手 label and the second color.
            platformName.text = if (item.isDouyin()) {
                platformName.setTextColor(Color.parseColor("#ccFfffff"))
                "抖音"
            } else {
                platformName.setTextColor(Color.parseColor("#ccFEAC74"))
                "快手"
            }
            // A null day shows the dashed placeholder; a null amount shows -00.00, while "12.50"
            // becomes -12.50.
            date.text = item.expenditureDay ?: "----.--.--"
            priceValue.text = "-" + (item.expenditure ?: "00.00")
        }
    }
}
