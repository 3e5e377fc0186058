/*
 * Shows EffectBean entries as selectable tiles that can be downloaded, and keeps track of one
 * selected row. A full bind (convert without payloads) loads the cover, picks the download icon or
 * the progress bar from hadDownload and downloadProgress, sets the background from selectPosition
 * and installs the click listener. Payload binds react to the string keys "update_progress",
 * "download_success", "download_error", "bg_select" and "bg_cancel" and touch only those views.
 * Selection always moves through refresh, and setSelectUuidFun selects a row by effect_uuid.
 * Callers learn of taps through itemClick.
 */
package com.pelnedex.business.newCover

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrarel.meishe.GlideUtils
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdk.business.R
import com.sdk.common.adapter.CommonPageAdapter
import com.sdk.common.databinding.MyFlowerCompoundItemLayoutBinding
import com.sdk.common.utils.UiUtils
import com.sdk.common.utils.ex.dp
import com.sdk.meishesdk.bean.EffectBean

class NewFlowerCompoundAdapter :
    CommonPageAdapter<EffectBean, MyFlowerCompoundItemLayoutBinding>(R.layout.my_flower_compound_item_layout) {

    /**
     * -1 means no row is selected; full binds compare this value with the holder's
     * adapterPosition.
     */
    var selectPosition = -1
    var lastSelectPosition = -1   //记录上一个选中的位置

    var itemClick: ((bean: EffectBean, position: Int) -> Unit)? = null

    /**
     * Items match by id, and their contents are compared on cover and effect fields only. A new
     * item that differs only in its download fields counts as unchanged, so download state reaches
     * the row through payloads instead.
     */
    override fun areItemsTheSameFun(oldItem: EffectBean, newItem: EffectBean) = oldItem.id == newItem.id

    override fun areContentsTheSameFun(oldItem: EffectBean, newItem: EffectBean): Boolean {
        return oldItem.cover == newItem.cover
                && oldItem.effect == newItem.effect
                && oldItem.effect_category == newItem.effect_category
                && oldItem.effect_name == newItem.effect_name
                && oldItem.effect_resolution == newItem.effect_resolution
                && oldItem.effect_type == newItem.effect_type
    }

    /**
     * Each payload key is checked on its own, because merged notifications can carry several keys.
     * If both selection keys arrive, bg_select wins over bg_cancel.
     */
    override fun convert(holder: BaseViewHolder, item: EffectBean, payloads: List<Any>) {
        val root = holder.getView<ConstraintLayout>(R.id.root_view)
        val mProgressBar = holder.getView<ProgressBar>(R.id.pb_download)
        val mDownloadIcon = holder.getView<ImageView>(R.id.iv_download)
        Log.e("xx", "payloads==" + payloads.toString() + "------position==" + holder.adapterPosition)
        // A progress of 0 with "update_progress" leaves the icon and bar as they were.
        if (payloads.contains("update_progress") && item.downloadProgress > 0) {
            mDownloadIcon.visibility = View.GONE
            mProgressBar.visibility = View.VISIBLE
            mProgressBar.progress = item.downloadProgress
        }
        if (payloads.contains("download_success")) {
            item.downloading = false
            mDownloadIcon.visibility = View.GONE
            mProgressBar.visibility = View.GONE
            item.downloading = false
        }
        if (payloads.contains("download_error")) {
            mDownloadIcon.visibility = View.VISIBLE
            mProgressBar.visibility = View.GONE
            item.downloading = false
            item.downloading = false
            // downloadError is only written here; the full bind does not read it.
            item.downloadError = true
        }
        if (payloads.contains("bg_select")) {
            root.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        } else if (payloads.contains("bg_cancel")) {
            root.setBackgroundResource(R.drawable.place_holder_transparent)
        }
    }

    override fun convert(helper: BaseViewHolder, item: EffectBean) {
        val effectView = helper.getView<ImageView>(R.id.effect_img)
        val root = helper.getView<ConstraintLayout>(R.id.root_view)
        // Deferring the work with post lets getDefaultImg receive the view's laid-out width and
        // height instead of the values it has before layout.
        effectView.post {
            // The entry whose name equals this literal gets a fixed 26dp local icon instead of a
            // cover.
            if (item.effect_name == "无") {
                GlideUtils.loadImageAllRound(
                    R.mipmap.flower_compound_null,
                    effectView, radius = 4, width = 26.dp, height = 26.dp,
                    transformation = CenterInside()
                )
            } else {
                val mImgSizeBean = UiUtils.getDefaultImg(effectView.width, effectView.height)
                GlideUtils.loadImageAllRound(
                    item.cover,
                    effectView,
                    radius = 4,
                    errorImg = mImgSizeBean?.resourceId ?: R.mipmap.placeholder_cover_1v1,
                    transformation = CenterInside(),
                )
            }
        }
        val mProgressBar = helper.getView<ProgressBar>(R.id.pb_download)
        val mDownloadIcon = helper.getView<ImageView>(R.id.iv_download)
        if (item.hadDownload) {
            mDownloadIcon.visibility = View.GONE
            mProgressBar.visibility = View.GONE
        } else {
            val progress = item.downloadProgress
            // The range is inclusive. A progress of 0 shows an empty bar, while -1 or 101 shows
            // the download icon.
            if (progress in 0..100) {
                if (mProgressBar.visibility != View.VISIBLE) {
                    mProgressBar.visibility = View.VISIBLE
                    mDownloadIcon.visibility = View.GONE
                }
                mProgressBar.progress = progress
            } else {
                mDownloadIcon.visibility = View.VISIBLE
                mProgressBar.visibility = View.GONE
            }
        }
        if (selectPosition == helper.adapterPosition) {
            root.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        } else {
            root.setBackgroundResource(R.drawable.place_holder_transparent)
        }
        // Ignore further clicks for one second after each click
        helper.itemView.setOnClickListener {
            helper.itemView.apply {
                isClickable = false
                // Taps on a row that is downloading do nothing. Tapping the row that is already
                // selected calls itemClick again only while it is not downloaded, to start its download.
                if (!item.downloading) {
                    if (!item.hadDownload) {
                        mDownloadIcon.visibility = View.GONE
                        mProgressBar.visibility = View.VISIBLE
                        item.downloading = true
                    }
                    // When a different row is tapped, refresh runs first, so itemClick sees the
                    // updated selectPosition.
                    if (selectPosition != helper.adapterPosition) {
                        refresh(helper.adapterPosition)
                        itemClick?.invoke(item, helper.adapterPosition)
                    } else if (!item.hadDownload) {
                        itemClick?.invoke(item, helper.adapterPosition)
                    }
                }
                // The re-enable runs even when the tap was ignored because a download was in
                // progress.
                postDelayed({ isClickable = true }, 1000L)
            }
        }
    }

    /**
     * A null or unmatched uuid selects position 0, not -1. Only the first matching entry is used.
     */
    fun setSelectUuidFun(effectUuid: String?) {
        var position = 0
        if (effectUuid != null) {
            val filterIndex = data.filter { it.effect_uuid.equals(effectUuid) }
            if (filterIndex.isNotEmpty()) {
                position = data.indexOf(filterIndex[0])
            }
        }
        refresh(position)
    }

    /**
     * The old position must be saved before it is overwritten. For example, with 2 selected,
     * refresh(5) sends bg_cancel to 2 and bg_select to 5. With 3 selected, refresh(3) sends both
     * keys to row 3, and bg_select wins.
     */
    private fun refresh(currentPos: Int) {
        lastSelectPosition = selectPosition
        selectPosition = currentPos
        if (lastSelectPosition != -1) {
            notifyItemChanged(lastSelectPosition, "bg_cancel")
        }
        notifyItemChanged(selectPosition, "bg_select")
    }
}
