/*
 * Shows timeline animated stickers as thumbnail cells and highlights at most one picked row. For
 * each row, convert loads the cover path stored as an attachment on the sticker. It then chooses
 * the label colour and background from the picked state and the sticker's opacity. chooseItem
 * moves the picked index and rebinds the affected rows so their highlight is redrawn.
 */
package com.pelnedex.business.simple.sticker

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils

class EditStickerAdapter(data: MutableList<NvsTimelineAnimatedSticker> = mutableListOf())
    : BaseQuickAdapter<NvsTimelineAnimatedSticker, BaseViewHolder>(R.layout.item_video_editor_sticker, data) {

    /**
     * A value of -1 means no row is picked, since no adapter position equals it.
     */
    private var currentIndex = -1

    override fun convert(helper: BaseViewHolder, item: NvsTimelineAnimatedSticker?) {
        val isPicked = helper.adapterPosition == currentIndex
        // A null item or a missing attachment gives an empty path.
        val path = item?.getAttachment("StickerCoverTag") as String? ?: ""
        GlideUtils.loadImage(path, helper.getView<ImageView>(R.id.ivSticker))
        // The picked state wins over dimming, so a hidden sticker that is picked still gets the
        // highlight colour.
        val textColor = when {
            isPicked -> R.color.cut_color_ff872a
            item!!.opacity == 0F -> R.color.white_20_opacity
            else -> R.color.white_80_opacity
        }

        // Only an opacity of exactly 0 counts as hidden, so 0.01 still shows the thumbnail.
        when (item!!.opacity) {
            0F -> {
                helper.getView<ImageView>(R.id.ivHide).visibility = View.VISIBLE
                helper.getView<ImageView>(R.id.ivSticker).visibility = View.INVISIBLE
            }
            else -> {
                helper.getView<ImageView>(R.id.ivHide).visibility = View.GONE
                helper.getView<ImageView>(R.id.ivSticker).visibility = View.VISIBLE
            }
        }

        // The label number is the position plus one, so position 0 is labelled 1.
        helper.setText(R.id.tvName, "贴纸${helper.adapterPosition + 1}")
                .setTextColor(R.id.tvName, mContext.getColor(textColor))
                .setBackgroundDrawable(R.id.flContainer,
                        if (isPicked) AppCompatResources.getDrawable(mContext, R.drawable.shape_ff872a_radius_8)
                        else AppCompatResources.getDrawable(mContext, R.drawable.shape_item_cover)
                )
    }

    fun chooseItem(newCurrentIndex: Int) {
        // Re-choosing the current row only redraws it and keeps it picked.
        if (newCurrentIndex == currentIndex) {
            notifyItemChanged(currentIndex)
            return
        }

        val lastIndex = currentIndex
        currentIndex = newCurrentIndex
        // Both the old and new rows are rebound so the old highlight clears; moving from 2 to 5
        // refreshes rows 2 and 5.
        notifyItemChanged(lastIndex)
        notifyItemChanged(currentIndex)
    }

}
