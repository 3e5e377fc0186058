/*
 * Binds material case rows: cover image, name, an optional category label, and three badges for
 * shot, new and in-use. Row identity is id, and contents are equal only when the listed fields
 * match. Besides the full bind, a payload bind refreshes just the in-use and shot badges, so a
 * state change updates them without reloading the cover or text.
 */
package com.garmedex.college.adapter

import androidx.core.view.isVisible
import com.garmedex.college.R
import com.garmedex.college.bean.ContestCasePageBean
import com.garmedex.college.databinding.ContestCasePageItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ContestCasePageAdapter :
    CommonPageAdapter<ContestCasePageBean, ContestCasePageItemLayoutBinding>(R.layout.contest_case_page_item_layout) {
    override fun areItemsTheSameFun(
        oldItem: ContestCasePageBean,
        newItem: ContestCasePageBean
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSameFun(
        oldItem: ContestCasePageBean,
        newItem: ContestCasePageBean
    ): Boolean =
        oldItem.isNew == newItem.isNew
                && oldItem.isShot == newItem.isShot
                && oldItem.categoryName == newItem.categoryName
                && oldItem.cover == newItem.cover
                && oldItem.ctime == newItem.ctime
                && oldItem.guideshootName == newItem.guideshootName
                && oldItem.originalSampleUrl == newItem.originalSampleUrl
                && oldItem.sampleVideo == newItem.sampleVideo
                && oldItem.isUsing == newItem.isUsing

    /**
     * Runs for partial updates. Each String payload, whatever its text, re-reads isUsing and the
     * shot flag. Payloads of other types are skipped, and an empty list changes nothing here.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ContestCasePageItemLayoutBinding>,
        item: ContestCasePageBean,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it is String) {
                    // Comparing with true treats a null isUsing the same as false.
                    holder.dataBinding?.tvIsTaking?.isVisible = item.isUsing == true
                    holder.dataBinding?.tvHasTakeVideo?.isVisible = item.isShotFlagSet()
                }
            }
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<ContestCasePageItemLayoutBinding>,
        item: ContestCasePageBean
    ) {
        holder.dataBinding?.run {
            GlideUtils.loadImage(item.cover, materialCover,10)
            materialName.text = item.guideshootName
            // The label is hidden first and shown only for a non-blank category, so a recycled row
            // never keeps an earlier category.
            label.isVisible = false
            if (!item.categoryName.isNullOrBlank()) {
                label.isVisible = true
                label.text = item.categoryName
            }
            tvHasTakeVideo.isVisible = item.isShotFlagSet()
            tvNew.isVisible = item.isNewFlagSet()
            tvIsTaking.isVisible = item.isUsing == true
        }
    }
}
