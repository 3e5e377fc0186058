/*
 * Supplies the list adapter for CaseTailPreviewBean rows inflated from
 * case_tail_preview_item_layout, with item diffing decided only by the xx field.
 */
package com.garmedex.template.case_tail.case_preview

import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.template.R
import com.garmedex.template.databinding.CaseTailPreviewItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CaseTailPreviewAdapter :
    CommonPageAdapter<CaseTailPreviewBean, CaseTailPreviewItemLayoutBinding>(R.layout.case_tail_preview_item_layout) {

    override fun areItemsTheSameFun(
        oldItem: CaseTailPreviewBean,
        newItem: CaseTailPreviewBean
    ): Boolean {
        // Two items count as the same row when their xx values are equal, so the diff treats items
        // with duplicate xx values as one identity.
        return oldItem.xx == newItem.xx
    }

    override fun areContentsTheSameFun(
        oldItem: CaseTailPreviewBean,
        newItem: CaseTailPreviewBean
    ): Boolean {
        return oldItem.xx == newItem.xx
    }

    override fun convert(holder: BaseDataBindingHolder<CaseTailPreviewItemLayoutBinding>, item: CaseTailPreviewBean) {
        holder.dataBinding?.let {
        }


    }
}
