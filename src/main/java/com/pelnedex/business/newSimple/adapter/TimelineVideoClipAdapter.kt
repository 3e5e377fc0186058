/*
 * Binds video clips to rows showing a cover image, a generated clip name and selection styling.
 * currentIndex holds the selected row. chooseItem moves it and cancelChoose clears it, and each
 * redraws only the rows whose look changes.
 */
package com.pelnedex.business.newSimple.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils
import com.sdk.meishesdk.bean.MeicamVideoClip

class TimelineVideoClipAdapter(data: MutableList<MeicamVideoClip>?) :
    BaseQuickAdapter<MeicamVideoClip, BaseViewHolder>(
        R.layout.item_video_editor_image_menu, data
    ) {
    private var currentIndex = -1
    fun getCurrentIndex() = currentIndex

    override fun convert(holder: BaseViewHolder, item: MeicamVideoClip) {
        // Defaults give a transparent background and faded text. The selected row switches to
        // orange text and an 8dp stroked outline.
        var bgColorRes: Int = R.color.transparent
        var textColorResId: Int = R.color.white_a20
        if (holder.layoutPosition == currentIndex) {
            textColorResId = R.color.cut_color_ff872a
            bgColorRes = R.drawable.cut_shape_ff872a_stoke_8dp
        }
        val iv = holder.getView<ImageView>(R.id.ivCover)
        val cover = with(AftTimelineFromNewDraftManager) { item.getClipCover() }

        // A cover is used only if it starts with "http". Otherwise the clip's own file is loaded,
        // so a local cover path is not used.
        if (cover != null && cover.startsWith("http")) {
            GlideUtils.loadSimple(iv, cover)
        } else {
            GlideUtils.loadSimple(iv, item.filePath)
        }
        // The name depends on the row position and whether this is the last row, so it changes
        // when clips are added or removed.
        holder.setText(
            R.id.tvName,
            AftTimelineFromNewDraftManager.dealClipName(
                currentIndex = holder.layoutPosition,
                end = holder.layoutPosition == data.lastIndex
            )
        ).setTextColor(R.id.tvName, ContextCompat.getColor(mContext, textColorResId))
            .setBackgroundRes(R.id.fl, bgColorRes)

    }


    fun chooseItem(newCurrentIndex: Int) {
        if (newCurrentIndex == currentIndex) {
            notifyItemChanged(currentIndex)
        } else {
            val last = currentIndex
            currentIndex = newCurrentIndex
            notifyItemChanged(last)
            notifyItemChanged(currentIndex)
        }
    }

    /**
     * Resets to no selection and redraws only the row that was selected.
     */
    fun cancelChoose() {
        val last = currentIndex
        currentIndex = -1
        notifyItemChanged(last)
    }


}
