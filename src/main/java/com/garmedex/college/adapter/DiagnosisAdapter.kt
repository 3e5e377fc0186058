/*
 * Adapts DiagnosisBean items to diagnosis_item_layout. convert leaves the inflated views exactly
 * as they are. Both diff callbacks compare only the xx field.
 */
package com.garmedex.college.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.DiagnosisBean
import com.garmedex.college.databinding.DiagnosisItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DiagnosisAdapter :
    CommonPageAdapter<DiagnosisBean, DiagnosisItemLayoutBinding>(R.layout.diagnosis_item_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<DiagnosisItemLayoutBinding>,
        item: DiagnosisBean
    ) {
        holder.dataBinding?.apply {

        }
    }

    override fun areItemsTheSameFun(oldItem: DiagnosisBean, newItem: DiagnosisBean) =
        oldItem.xx == newItem.xx

    /**
     * Because contents are compared on the same field as identity, a pair matched as the same item
     * is never rebound by the diff.
     */
    override fun areContentsTheSameFun(oldItem: DiagnosisBean, newItem: DiagnosisBean) =
        oldItem.xx == newItem.xx
}
