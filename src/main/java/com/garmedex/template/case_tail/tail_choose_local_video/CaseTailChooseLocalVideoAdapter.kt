/*
 * Binds MediaData items to cells showing a thumbnail and a formatted duration, and keeps the
 * chosen items in selectVideo. Tapping an item's select button toggles it in that list and reports
 * whether anything is selected. It then triggers a partial rebind with the "select" payload, which
 * only refreshes the selected state. Tapping the cell itself sends the item's path to
 * previewListener. The diff callbacks match items by id and compare their displayed fields.
 */
package com.garmedex.template.case_tail.tail_choose_local_video

import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.garmedex.template.databinding.CaseTailChooseLocalVideoItemLayoutBinding
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.utils.FormatUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CaseTailChooseLocalVideoAdapter :
    CommonPageAdapter<MediaData, CaseTailChooseLocalVideoItemLayoutBinding>(R.layout.case_tail_choose_local_video_item_layout) {

    override fun areItemsTheSameFun(
        oldItem: MediaData,
        newItem: MediaData
    ): Boolean {
        // Items with equal ids are treated as the same entry, even if other fields changed.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSameFun(
        oldItem: MediaData,
        newItem: MediaData
    ): Boolean {
        // Any difference here rebinds the row. Note that isSelected is MediaData's own flag,
        // separate from membership in selectVideo.
        return oldItem.path == newItem.path &&
                oldItem.type == newItem.type &&
                oldItem.thumbPath == newItem.thumbPath &&
                oldItem.duration == newItem.duration &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.date == newItem.date
    }

    /**
     * 记录选择的视频
     */
    var selectVideo = arrayListOf<MediaData>()

    /**
     * 视频预览回调
     */
    var previewListener: ((path: String) -> Unit)? = null

    /**
     * 选择回调
     */
    var selectHasSizeListener: ((isHas: Boolean) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<CaseTailChooseLocalVideoItemLayoutBinding>,
        item: MediaData
    ) {
        holder.dataBinding?.let { it1 ->
            GlideUtils.loadImage(item.thumbPath, it1.videoImg, 11)
            // duration is divided by 1000 and truncated, so 65400 becomes 65 before formatting.
            it1.time.text = FormatUtils.sec2Time((item.duration / 1000).toInt())
            // Selection is read from selectVideo via contains, so it depends on MediaData
            // equality.
            holder.dataBinding?.isSelect?.isSelected = selectVideo.contains(item)
            it1.isSelectBtn.setOnClickListener {
                // layoutPosition is read at click time, so it stays correct after the list shifts.
                setSelect(item, holder.layoutPosition)
            }
            // 点击后暂时禁用,1秒后恢复,防止重复点击
            holder.itemView.setOnClickListener { view ->
                view.isClickable = false
                previewListener?.invoke(item.path)
                view.postDelayed({ view.isClickable = true }, 1000L)
            }
        }
    }

    /**
     * Toggles membership in selectVideo. Removing the last item reports false; adding the first
     * reports true.
     */
    fun setSelect(item: MediaData, layoutPosition: Int) {
        if (selectVideo.contains(item)) {
            selectVideo.remove(item)
        } else {
            selectVideo.add(item)
        }
        selectHasSizeListener?.invoke(selectVideo.size != 0)
        // The "select" payload routes to the payload convert below instead of a full rebind.
        notifyItemChanged(layoutPosition, "select")
    }

    override fun convert(
        holder: BaseDataBindingHolder<CaseTailChooseLocalVideoItemLayoutBinding>,
        item: MediaData,
        payloads: List<Any>
    ) {
        // Only the selection state is refreshed; payloads without "select" leave the row
        // untouched.
        if (payloads.contains("select")) {
            holder.dataBinding?.isSelect?.isSelected = selectVideo.contains(item)
        }
    }
}
