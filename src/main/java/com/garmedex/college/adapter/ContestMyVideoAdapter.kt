/*
 * Adapter for ContestMyVideoBean rows on contest_my_video_item_layout. The identity and content
 * checks both compare xx alone, so items with equal xx count as the same and unchanged.
 */
package com.garmedex.college.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.ContestMyVideoBean
import com.garmedex.college.databinding.ContestMyVideoItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ContestMyVideoAdapter :
    CommonPageAdapter<ContestMyVideoBean, ContestMyVideoItemLayoutBinding>(R.layout.contest_my_video_item_layout) {
    override fun areItemsTheSameFun(oldItem: ContestMyVideoBean, newItem: ContestMyVideoBean): Boolean = oldItem.xx == newItem.xx

    override fun areContentsTheSameFun(oldItem: ContestMyVideoBean, newItem: ContestMyVideoBean): Boolean =
        oldItem.xx == newItem.xx

    override fun convert(
        holder: BaseDataBindingHolder<ContestMyVideoItemLayoutBinding>,
        item: ContestMyVideoBean
    ) {
        // Returns when there is no binding. Either way, no view is set here.
        holder.dataBinding?: return
    }
}
