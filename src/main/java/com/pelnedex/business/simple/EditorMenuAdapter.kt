/*
 * Builds the main editor menu, one item per entry, with a disabled look for entries marked as not
 * enabled. Every item is sized to an equal share of the screen width.
 */
package com.pelnedex.business.simple

import androidx.core.content.ContextCompat

import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.ScreenUtils

/**
 * Description    主页功能菜单
 *
 */
class EditorMenuAdapter(data: MutableList<EditorMenuBean>) : BaseQuickAdapter<EditorMenuBean, BaseViewHolder>(R.layout.item_video_editor_main_menu, data) {
    override fun convert(holder: BaseViewHolder, item: EditorMenuBean) {
        var color = R.color.white_a20
        var imgResId = item.imgResId
        // Only an explicit false disables an entry; null counts as enabled.
        if (item.isEnable == false) {
            color = R.color.white_a60
            imgResId = item.unableImgResId
        }
        holder.setText(R.id.tvMenu, item.name)
                .setTextColor(R.id.tvMenu, ContextCompat.getColor(mContext, color))
                .setImageResource(R.id.ivMenu, imgResId)
        //设置宽度
        holder.itemView.layoutParams.width = ScreenUtils.getScreenWidth() / data.run {
            // Width is screen width divided by the item count, but a single item takes half the
            // screen instead of all of it; for example 4 items on a 1080 px screen are 270 px
            // each.
            if (this.size > 1) {
                this.size
            } else {
                2
            }
        }
    }
}
