/*
 * Binds a list of effect items to cells that show a cover, a download indicator and a selection
 * background. The two-argument convert sets every part from the item's state and installs the
 * click handler. The payload convert changes only the parts named by string payloads.
 * selectPosition and lastSelectPosition are shared by both binds and the click handler: a tap
 * moves the selection, notifies the old and new rows with "bg_cancel" and "bg_select", and then
 * calls itemClick.
 */
package com.pelnedex.business.cover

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

class FlowerCompoundAdapter : CommonPageAdapter<EffectBean, MyFlowerCompoundItemLayoutBinding>(R.layout.my_flower_compound_item_layout) {

    /**
     * Adapter position of the highlighted row; -1 means no row is selected.
     */
    var selectPosition = -1
    /**
     * Kept only so a tap can clear the previous row's highlight; -1 skips that notification.
     */
    var lastSelectPosition = -1

    var itemClick: ((item: EffectBean, position: Int) -> Unit)? = null

    /**
     * Rows are matched by id, while content equality ignores the download fields, so progress
     * changes reach a row only through payloads.
     */
    override fun areItemsTheSameFun(oldItem: EffectBean, newItem: EffectBean): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSameFun(oldItem: EffectBean, newItem: EffectBean): Boolean {
        return oldItem.cover == newItem.cover && oldItem.effect == newItem.effect && oldItem.effect_category == newItem.effect_category &&
                oldItem.effect_name == newItem.effect_name && oldItem.effect_resolution == newItem.effect_resolution && oldItem.effect_type == newItem.effect_type
    }

    /**
     * Each payload is checked independently, so one list holding several of them applies all of
     * them, in the order progress, success, error, select, cancel.
     */
    override fun convert(holder: BaseViewHolder, item: EffectBean, payloads: List<Any>) {
        val rootView = holder.getView<ConstraintLayout>(R.id.root_view)
        val progressBar = holder.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = holder.getView<ImageView>(R.id.iv_download)

        Log.e("xx", "payloads==${payloads.toString()}------position==${holder.adapterPosition}")
        // A progress of 0 is skipped here, so the bar doesn't appear before any bytes arrive.
        if (payloads.contains("update_progress") && item.downloadProgress > 0) {
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            progressBar.progress = item.downloadProgress
        }
        if (payloads.contains("download_success")) {
            item.downloading = false
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE
            item.downloading = false
        }

        // Clearing downloading lets the next tap start the download path again.
        if (payloads.contains("download_error")) {
            ivDownload.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            item.downloading = false
            item.downloading = false
            item.downloadError = true

        }
        if (payloads.contains("bg_select")) {
            rootView.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        }
        if (payloads.contains("bg_cancel")) {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }
    }

    /**
     * Returns the first item whose effect_uuid equals uuid, or null if none does; a null uuid
     * matches items whose effect_uuid is null.
     */
    fun getItemByUuid(uuid : String?) = data.filter { it.effect_uuid == uuid }.run {
        if (isNotEmpty())first() else null
    }

    override fun convert(helper: BaseViewHolder, item: EffectBean) {
        val effectImg = helper.getView<ImageView>(R.id.effect_img)
        val rootView = helper.getView<ConstraintLayout>(R.id.root_view)

        // Runs after layout so that effectImg has a measured width and height for choosing the
        // placeholder.
        effectImg.post {
            // An item with exactly this name shows a bundled 26dp image instead of its cover.
            if (item.effect_name == "无") {
                GlideUtils.loadImageAllRound(
                    R.mipmap.flower_compound_null, effectImg,
                    4, 26.dp, 26.dp, transformation = CenterInside()
                )
            } else {
                //计算出封面宽高比适合显示的占位图
                val mImgSizeBean = UiUtils.getDefaultImg(effectImg.width, effectImg.height)
                GlideUtils.loadImageAllRound(
                    item.cover,
                    effectImg,
                    4, errorImg = mImgSizeBean?.resourceId ?: R.mipmap.placeholder_cover_1v1,
                    transformation = CenterInside()
                )
            }
        }
        val progressBar = helper.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = helper.getView<ImageView>(R.id.iv_download)
        // A finished download hides both indicators whatever downloadProgress holds.
        if (item.hadDownload) {
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE
        } else {
            val progress = item.downloadProgress
            // For example, 40 shows the bar at 40, while -1 or 150 shows the download icon
            // instead.
            if (progress in 0..100) {
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    ivDownload.visibility = View.GONE
                }
                progressBar.progress = progress
            } else {
                ivDownload.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }

        // Set on every full bind so a recycled view doesn't keep another row's highlight.
        if (selectPosition == helper.adapterPosition) {
            rootView.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        } else {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }

        val itemView = helper.itemView

        val delayMillis = 1000L
        // The item stays unclickable for delayMillis, and postDelayed turns it back on, so a
        // second tap within 1000 ms is dropped.
        itemView.setOnClickListener {
            itemView.isClickable = false
            // While a download runs, taps change nothing.
            if (!item.downloading) {
                if (!item.hadDownload) {
                    ivDownload.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    item.downloading = true
                }
                // Tapping the item that is already selected changes no backgrounds and calls
                // itemClick only when it still needs downloading.
                if (selectPosition != helper.adapterPosition) {
                    // For example, with row 2 selected, tapping row 5 stores 2 here, selects 5,
                    // sends "bg_cancel" to row 2 and "bg_select" to row 5, then calls
                    // itemClick(item, 5).
                    lastSelectPosition = selectPosition
                    selectPosition = helper.adapterPosition
                    if (lastSelectPosition != -1) notifyItemChanged(lastSelectPosition, "bg_cancel")
                    notifyItemChanged(helper.adapterPosition, "bg_select")
                    itemClick?.invoke(item, helper.adapterPosition)
                } else if (!item.hadDownload) {
                    itemClick?.invoke(item, helper.adapterPosition)
                }
            }
            itemView.postDelayed({ itemView.isClickable = true }, delayMillis)
        }
    }
}
