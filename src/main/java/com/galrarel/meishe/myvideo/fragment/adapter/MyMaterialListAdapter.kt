/*
 * Shows media items as thumbnails with a formatted duration and a selection-number badge, and
 * tracks one selected item. select() toggles the tapped item's isState, clears the item selected
 * before it, and asks for both rows to be redrawn. convert() then repaints each badge from
 * isState, so select() must change the flags before the notify calls.
 */
package com.galrarel.meishe.myvideo.fragment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.utils.FormatUtils
import com.galrarel.meishe.base.utils.ImageLoader
import com.sdk.business.R

class MyMaterialListAdapter : BaseQuickAdapter<MediaData, BaseViewHolder>(R.layout.aft_item_material_select) {

    /**
     * 视频缩略图
     *
     * @param item   数据项实体
     */
    override fun convert(helper: BaseViewHolder, item: MediaData?) {
        item?.apply {
            val ivPic = helper.getView<ImageView>(R.id.iv_material_cover)
            ImageLoader.loadUrl(mContext, thumbPath, ivPic)
            helper.setVisible(R.id.tv_material_type, true)
            // The duration is divided by 1000 and truncated before formatting; for example, 65500
            // becomes 65.
            helper.setText(R.id.tv_material_type, FormatUtils.sec2Time((duration / 1000).toInt()))
            //item宽高保持一致
            helper.itemView.apply {
                val ivPicParams = layoutParams
                ivPicParams.width = ivPicParams.height
            }
            val tvSelectedIndex: TextView = helper.getView<TextView>(R.id.tv_selected_num)
            if (isState) {
                if (tvSelectedIndex.visibility != View.VISIBLE) {
                    tvSelectedIndex.visibility = View.VISIBLE
                }
            } else {
                if (tvSelectedIndex.visibility == View.VISIBLE) {
                    // INVISIBLE keeps the badge's space, so the row layout does not shift when the
                    // badge hides.
                    tvSelectedIndex.visibility = View.INVISIBLE
                }
            }
            // The badge text comes from the item's own position field, not the adapter position; a
            // negative value leaves the old text in place.
            if (position >= 0) {
                val number = "" + position.toString()
                tvSelectedIndex.text = number
            }
        }
    }

    /**
     * Index of the selected item, or -1 when none is selected; it starts at 0, so the first select
     * of a different item also clears item 0.
     */
    private var mSelectedPos = 0

    /**
     * 选中一个素材
     */
    fun select(position: Int, selectedMedia: MediaData) {
        if (position >= 0 && position < data.size) {
            // The previous item is cleared only when it is a different, valid index; reselecting
            // the same item falls through to the toggle below.
            if (mSelectedPos >= 0 && position != mSelectedPos) { // 将上一个选中项去除选中
                val lastSelectedMedia = getItem(mSelectedPos)
                lastSelectedMedia?.let { lastSelectedMedia.isState = false }
                notifyItemChanged(mSelectedPos) // 通知取消上一个选中项显示
            }
            selectedMedia.isState = !selectedMedia.isState
            // Selecting the same position twice deselects it. With mSelectedPos 2, select(2) turns
            // item 2 off and stores -1; a later select(4) clears nothing and stores 4.
            mSelectedPos = when (mSelectedPos == position) {
                true -> -1
                false -> position
            }
            notifyItemChanged(position) // 通知选中状态变更
        }
    }
}
