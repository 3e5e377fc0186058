/*
 * Binds CaseTailEditBean items into list cards showing a thumbnail, a duration and a selection
 * state. An item counts as selected when its newCopyPath equals selectItem. Delete, select and
 * preview clicks are sent to optional lambdas and are debounced for one second. The payload
 * overload changes only the selection views for "select" and "unSelect". Diffing treats items with
 * the same path as the same item and rebinds them when duration, thumbPath or newCopyPath changes.
 */
package com.garmedex.template.case_tail

import android.view.View
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.garmedex.template.databinding.CaseTailItemLayoutBinding
import com.galrarel.meishe.base.utils.FormatUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CaseTailEditAdapter : CommonPageAdapter<CaseTailEditBean, CaseTailItemLayoutBinding>(
    R.layout.case_tail_item_layout
) {

    /**
     * Compared with each item's newCopyPath, not with path, in convert.
     */
    var selectItem: String? = null

    var deleteListener: ((CaseTailEditBean) -> Unit)? = null

    var previewListener: ((CaseTailEditBean) -> Unit)? = null

    var selectListener: ((CaseTailEditBean) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<CaseTailItemLayoutBinding>,
        item: CaseTailEditBean
    ) {
        holder.dataBinding?.let { binding ->
            val isSelect = selectItem == item.newCopyPath
            if (isSelect) {
                holder.dataBinding?.isSelect?.isSelected = true
                holder.dataBinding?.selectTxt?.visibility = View.VISIBLE
            } else {
                holder.dataBinding?.isSelect?.isSelected = false
                holder.dataBinding?.selectTxt?.visibility = View.GONE
            }
            // Thumbnail source, in order of preference: the copied file, then the thumbnail, then
            // the original path.
            val logo = item.newCopyPath ?: (item.thumbPath ?: item.path)
            GlideUtils.loadImage(logo, binding.videoImg, 11)
            // Duration is in milliseconds and is truncated to whole seconds, so 65500 becomes 65.
            // A null duration shows as 0.
            binding.time.text = FormatUtils.sec2Time(((item.duration ?: 0L) / 1000L).toInt())

            // 点击后禁用1秒，防止重复点击
            val deleteBg = binding.deleteBg
            // The listener properties are read at click time, so lambdas assigned after binding
            // still take effect.
            deleteBg.setOnClickListener {
                deleteBg.isClickable = false
                deleteListener?.invoke(item)
                deleteBg.postDelayed({ deleteBg.isClickable = true }, 1000L)
            }

            val isSelectBtn = binding.isSelectBtn
            isSelectBtn.setOnClickListener {
                isSelectBtn.isClickable = false
                selectListener?.invoke(item)
                isSelectBtn.postDelayed({ isSelectBtn.isClickable = true }, 1000L)
            }

            val itemView = holder.itemView
            itemView.setOnClickListener {
                itemView.isClickable = false
                previewListener?.invoke(item)
                itemView.postDelayed({ itemView.isClickable = true }, 1000L)
            }
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<CaseTailItemLayoutBinding>,
        item: CaseTailEditBean,
        payloads: List<Any>
    ) {
        // Changes only the selection views and leaves the image and duration as they are. If both
        // payloads are present, "unSelect" is applied last and wins.
        if (payloads.contains("select")) {
            holder.dataBinding?.isSelect?.isSelected = true
            holder.dataBinding?.selectTxt?.visibility = View.VISIBLE
        }
        if (payloads.contains("unSelect")) {
            holder.dataBinding?.selectTxt?.visibility = View.GONE
            holder.dataBinding?.isSelect?.isSelected = false
        }
    }

    override fun areItemsTheSameFun(oldItem: CaseTailEditBean, newItem: CaseTailEditBean): Boolean {
        // Item identity is path alone, so a new newCopyPath for the same path counts as a content
        // change and not as a new item.
        return oldItem.path == newItem.path
    }

    override fun areContentsTheSameFun(
        oldItem: CaseTailEditBean,
        newItem: CaseTailEditBean
    ): Boolean {
        return oldItem.duration == newItem.duration
                && oldItem.thumbPath == newItem.thumbPath
                && oldItem.newCopyPath == newItem.newCopyPath
    }


}
