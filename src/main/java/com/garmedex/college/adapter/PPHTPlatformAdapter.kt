/*
 * Renders a single-choice list of platform names: each row shows its bean's name and is marked
 * selected when its adapter position equals selectPlatform, and binding that row copies its name
 * into selectPlatformText. Tapping a row stores its position and redraws the whole list, so the
 * highlight moves and the text is refreshed.
 */
package com.garmedex.college.adapter

import com.garmedex.college.R
import com.garmedex.college.bean.PPHTPlatformBean
import com.garmedex.college.databinding.PPHTPalrformLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class PPHTPlatformAdapter :
    CommonPageAdapter<PPHTPlatformBean, PPHTPalrformLayoutBinding>(R.layout.p_p_h_t_palrform_layout) {

    /**
     * 选中的平台
     */
    var selectPlatform = 0

    /**
     * 文本
     */
    var selectPlatformText = ""

    override fun areItemsTheSameFun(oldItem: PPHTPlatformBean, newItem: PPHTPlatformBean): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSameFun(oldItem: PPHTPlatformBean, newItem: PPHTPlatformBean): Boolean {
        return oldItem == newItem
    }

    override fun convert(holder: BaseDataBindingHolder<PPHTPalrformLayoutBinding>, item: PPHTPlatformBean) {
        holder.dataBinding?.apply {
            nameTv.text = item.name
            // Selection is recomputed on every bind, so recycled rows drop an old highlight; with
            // the default of 0 the first row starts selected.
            nameTv.isSelected = selectPlatform == holder.bindingAdapterPosition
            if (selectPlatform == holder.bindingAdapterPosition) {
                selectPlatformText = item.name
            }
            nameTv.setOnClickListener {
                selectPlatform = holder.bindingAdapterPosition
                // A full refresh is used because both the old and new selected rows must rebind.
                notifyDataSetChanged()
            }
        }
    }

}
