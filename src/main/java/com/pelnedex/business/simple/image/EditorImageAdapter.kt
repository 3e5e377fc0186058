/*
 * Shows one row per video clip with a cover image and a name from SimpleOptions, and tracks one
 * selected row. chooseItem and unChoose update currentIndex and refresh only the affected rows,
 * and convert reads it to give the selected row an orange text color and an outlined background.
 */
package com.pelnedex.business.simple.image

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelnedex.business.simple.SimpleOptions
import com.meicam.sdk.NvsVideoClip
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils

class EditorImageAdapter(data: List<NvsVideoClip>) :
    BaseQuickAdapter<NvsVideoClip, BaseViewHolder>(R.layout.item_video_editor_image_menu, data) {

    /**
     * -1 means no row is selected, since no row position matches it.
     */
    private var currentIndex = -1

    override fun convert(holder: BaseViewHolder, item: NvsVideoClip) {

        var bgColorRes = R.color.transparent
        var textColorResId = R.color.white_a20

        if (holder.layoutPosition == currentIndex) {
            textColorResId = R.color.cut_color_ff872a
            bgColorRes = R.drawable.cut_shape_ff872a_stoke_8dp
        }

        val iv = holder.getView<ImageView>(R.id.ivCover)
        val cover = item.getAttachment("cover")
        // A cover attachment starting with "http" is loaded as a remote image; otherwise the
        // clip's own file path is used.
        if (cover is String && cover.startsWith("http")) {
            GlideUtils.loadSimple(iv, cover)
        } else {
            GlideUtils.loadSimple(iv, item.filePath)
        }


        // The name depends on the position and on whether this is the last row, e.g. the last of
        // five rows passes index 4 and true.
        holder.setText(
            R.id.tvName,
            SimpleOptions.getInstance()
                .dealClipName(holder.layoutPosition, holder.layoutPosition == data.lastIndex)
        )
            .setTextColor(R.id.tvName, ContextCompat.getColor(mContext, textColorResId))
            .setBackgroundRes(R.id.fl, bgColorRes)

    }


    /**
     * 选中某个item
     */
    fun chooseItem(newCurrentIndex: Int) {
        if (newCurrentIndex == currentIndex) {
            notifyItemChanged(currentIndex)
        } else {
            val lastIndex = currentIndex
            currentIndex = newCurrentIndex
            notifyItemChanged(lastIndex)
            notifyItemChanged(currentIndex)
        }
    }


    /**
     *  取消选中
     */
    fun unChoose() {
        val lastIndex = currentIndex
        currentIndex = -1
        notifyItemChanged(lastIndex)
    }

    /**
     * 获取选中的index
     */
    fun getCurrentIndex(): Int {
        return currentIndex
    }
}
