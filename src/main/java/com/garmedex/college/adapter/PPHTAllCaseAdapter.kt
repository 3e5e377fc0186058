/*
 * Adapter for PPHTAllCaseBean rows on the p_p_h_t_all_case_item_layout item layout, where both
 * comparison overrides look only at xx.
 */
package com.garmedex.college.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.PPHTAllCaseBean
import com.garmedex.college.databinding.PPHTAllCaseItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTAllCaseAdapter :
    CommonPageAdapter<PPHTAllCaseBean, PPHTAllCaseItemLayoutBinding>(R.layout.p_p_h_t_all_case_item_layout) {
    override fun areItemsTheSameFun(
        oldItem: PPHTAllCaseBean,
        newItem: PPHTAllCaseBean
    ): Boolean {
        // Identity and content share the same xx check, so two items that differ only in other
        // fields count as equal under both checks.
        return oldItem.xx == newItem.xx
    }

    override fun areContentsTheSameFun(
        oldItem: PPHTAllCaseBean,
        newItem: PPHTAllCaseBean
    ): Boolean {
        return oldItem.xx == newItem.xx
    }

    override fun convert(
        holder: BaseDataBindingHolder<PPHTAllCaseItemLayoutBinding>,
        item: PPHTAllCaseBean
    ) {
        holder.dataBinding?.run {

        }
    }
}
