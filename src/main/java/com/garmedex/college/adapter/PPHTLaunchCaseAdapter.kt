/*
 * Binds each ad-module bean to a case row: cover image, name, an optional category label and three
 * badges for shot, new and in-use. The full bind sets everything. The payload bind only refreshes
 * the in-use and shot badges, so those can change without reloading the cover.
 */
package com.garmedex.college.adapter

import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.PPHTAdModuleBean
import com.garmedex.college.databinding.PPHTLaunchCaseItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTLaunchCaseAdapter : CommonPageAdapter<PPHTAdModuleBean, PPHTLaunchCaseItemLayoutBinding>(R.layout.p_p_h_t_launch_case_item_layout) {

    override fun areItemsTheSameFun(oldItem: PPHTAdModuleBean, newItem: PPHTAdModuleBean): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(oldItem: PPHTAdModuleBean, newItem: PPHTAdModuleBean): Boolean {
        return oldItem == newItem
    }

    override fun convert(
        holder: BaseDataBindingHolder<PPHTLaunchCaseItemLayoutBinding>,
        item: PPHTAdModuleBean
    ) {
        // If the row has no data binding, nothing is bound.
        val binding = holder.dataBinding ?: return
        binding.apply {
            GlideUtils.loadImage(item.cover, binding.materialCover, 12)
            materialName.text = item.guideshootName
            // The label is hidden first because recycled rows may still show an old category. It
            // appears only for a non-blank name.
            label.visibility = View.GONE
            if (!item.categoryName.isNullOrBlank()) {
                label.visibility = View.VISIBLE
                label.text = item.categoryName
            }
            tvHasTakeVideo.visibility = if (item.isShotFlag()) View.VISIBLE else View.GONE
            tvNew.visibility = if (item.isNewFlag()) View.VISIBLE else View.GONE
            // isUsing is nullable, so null counts the same as false and hides the badge.
            tvIsTaking.visibility = if (item.isUsing == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * When any payload is a String, the two badges are recomputed from the current item. Other
     * payload types are ignored, and an empty list makes this override do nothing itself.
     */
    override fun convert(holder: BaseDataBindingHolder<PPHTLaunchCaseItemLayoutBinding>, item: PPHTAdModuleBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach { it ->
                if (it is String) {
                    holder.dataBinding?.tvIsTaking?.visibility = if (item.isUsing == true) View.VISIBLE else View.GONE
                    holder.dataBinding?.tvHasTakeVideo?.visibility = if (item.isShotFlag()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
