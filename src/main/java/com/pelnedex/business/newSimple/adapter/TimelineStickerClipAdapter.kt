/*
 * Binds sticker clips to rows showing a cover image, a numbered name and selection styling. A
 * sticker with opacity 0 shows a hide icon in place of its cover. chooseItem sets the selected
 * position and redraws the old and new rows.
 */
package com.pelnedex.business.newSimple.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils
import com.sdk.meishesdk.bean.MeicamStickerClip

class TimelineStickerClipAdapter(data: MutableList<MeicamStickerClip> = mutableListOf())  :
    BaseQuickAdapter<MeicamStickerClip, BaseViewHolder>(
        R.layout.item_video_editor_sticker, data
    ) {
    // 选中item的下标
    private var currentIndex = -1

    override fun convert(helper: BaseViewHolder, item: MeicamStickerClip?) {
        val isPicked = helper.adapterPosition == currentIndex
        // The cover is looked up by package id. item is nullable here, but later lines force it
        // non-null with !!.
        val coverPath = AftTimelineFromNewDraftManager.getStickerCover(item?.packageId)
        Log.i(BaseQuickAdapter.TAG, "convert: coverPath:$coverPath")
        val view = helper.getView<ImageView>(R.id.ivSticker)
        GlideUtils.loadImage(coverPath, view)
        // Selection colour wins over opacity. An unpicked sticker with opacity 0 gets 20% white,
        // and any other unpicked sticker gets 80% white.
        val textColorRes =
            if (isPicked) R.color.cut_color_ff872a else if (item!!.opacity == 0f) R.color.white_20_opacity else R.color.white_80_opacity

        val ivHide = helper.getView<ImageView>(R.id.ivHide)
        val ivSticker = helper.getView<ImageView>(R.id.ivSticker)

        // INVISIBLE keeps the cover's space while the hide icon shows. Both views are set in each
        // branch so recycled rows reset.
        if (item!!.opacity == 0f) {
            ivHide.visibility = View.VISIBLE
            ivSticker.visibility = View.INVISIBLE
        } else {
            ivHide.visibility = View.GONE
            ivSticker.visibility = View.VISIBLE
        }

        // Names are numbered from the row position, so position 0 shows as sticker 1, and names
        // shift when rows move.
        helper.setText(R.id.tvName, "贴纸${helper.adapterPosition + 1}")
            .setTextColor(
                R.id.tvName,
                mContext.getColor(textColorRes)
            )
            .setBackgroundDrawable(
                R.id.flContainer,
                if (isPicked) AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.shape_ff872a_radius_8
                ) else AppCompatResources.getDrawable(
                    mContext,
                    R.drawable.shape_item_cover
                )
            )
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
}
