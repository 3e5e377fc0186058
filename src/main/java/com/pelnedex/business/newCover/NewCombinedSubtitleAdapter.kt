/*
 * Shows combined subtitle effects as rows with a cover, a download indicator and a selection
 * background. A full bind draws all three from the item and from selectUuid, while a payload bind
 * redraws only part of a row: "update_progress" redraws the download indicator, and "bg_cancel" or
 * "bg_select" swaps the background. Selection lives in selectUuid and lastSelectUuid.
 * setSelectUuidFun shifts them, and refresh sends the background payloads to the matching rows. A
 * click marks the item downloading, selects it and then calls itemClick.
 */
package com.pelnedex.business.newCover

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrarel.meishe.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdk.business.R
import com.sdk.business.databinding.AftCombinedSubtitleItemLayoutBinding
import com.sdk.common.adapter.CommonPageAdapter
import com.sdk.common.utils.UiUtils
import com.sdk.meishesdk.bean.EffectBean

/**
 * 组合字幕 adapter
 */
class NewCombinedSubtitleAdapter :
    CommonPageAdapter<EffectBean, AftCombinedSubtitleItemLayoutBinding>(R.layout.aft_combined_subtitle_item_layout) {

    private val TAG = "CombinedSubtitleAdapter"
    var itemClick: ((EffectBean) -> Unit)? = null
    /**
     * Read only by refresh, to find the previously selected row and clear its background.
     */
    var lastSelectUuid: String? = null
    var selectUuid: String? = null

    override fun areItemsTheSameFun(oldItem: EffectBean, newItem: EffectBean): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Download fields are not compared, so a change in progress alone is not treated as a content
     * change.
     */
    override fun areContentsTheSameFun(oldItem: EffectBean, newItem: EffectBean): Boolean {
        return oldItem.cover == newItem.cover &&
                oldItem.effect == newItem.effect &&
                oldItem.effect_category == newItem.effect_category &&
                oldItem.effect_name == newItem.effect_name &&
                oldItem.effect_resolution == newItem.effect_resolution &&
                oldItem.effect_type == newItem.effect_type
    }

    //按 payload 局部刷新 item：下载进度和背景
    override fun convert(
        holder: BaseViewHolder,
        item: EffectBean,
        payloads: List<Any>,
    ) {
        val rootView = holder.getView<ConstraintLayout>(R.id.root_view)

        // 更新进度
        if (payloads.contains("update_progress")) {
            val pbDownload = holder.getView<ProgressBar>(R.id.pb_download)
            val ivDownload = holder.getView<ImageView>(R.id.iv_download)
            Log.i(
                TAG,
                "convert: effectBean item.downloadProgress:" + item.downloadProgress + " item.downloadError:" + item.downloadError + " item.hadDownload:" + item.hadDownload
            )

            // Progress 0 leaves visibility as it was; a later error or finished state below
            // overrides what this block set.
            if (item.downloadProgress > 0) {
                ivDownload.visibility = View.GONE
                pbDownload.visibility = View.VISIBLE
                pbDownload.progress = item.downloadProgress
            }
            // Clearing downloading lets the next click pass the click listener's guard again.
            if (item.downloadError) {
                ivDownload.visibility = View.VISIBLE
                pbDownload.visibility = View.GONE
                item.downloading = false
            } else if (item.hadDownload) {
                item.downloading = false
                ivDownload.visibility = View.GONE
                pbDownload.visibility = View.GONE
            }
        }
        // 取消选中
        if (payloads.contains("bg_cancel")) {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }
        // 选中
        if (payloads.contains("bg_select")) {
            rootView.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        }
    }

    /**
     * Example: select "a" then "b"; lastSelectUuid becomes "a" and selectUuid "b", so the "a" row
     * gets bg_cancel and the "b" row gets bg_select.
     */
    fun setSelectUuidFun(effectUuid: String?) {
        lastSelectUuid = selectUuid
        selectUuid = effectUuid
        refresh()
    }

    private fun refresh() {
        data.forEachIndexed { index, effectBean ->
            // 取消上一次选中状态
            if (effectBean.effect_uuid == lastSelectUuid) {
                // Data index plus headerLayoutCount gives the adapter position when headers exist.
                // If the same uuid is selected again, the row gets both payloads; the payload bind
                // applies cancel first and then select, so it stays selected.
                notifyItemChanged(index + headerLayoutCount, "bg_cancel")
            }
            // 选中当前状态
            if (effectBean.effect_uuid == selectUuid) {
                notifyItemChanged(index + headerLayoutCount, "bg_select")
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: EffectBean,
    ) {
        val ivIcon = holder.getView<ImageView>(R.id.effect_img)
        val rootView = holder.getView<ConstraintLayout>(R.id.root_view)

        // Posting waits for layout, so the view's width and height are measured before the
        // placeholder size is chosen. The 4v3 placeholder is used when getDefaultImg returns null.
        ivIcon.post {
            val mImgSizeBean = UiUtils.getDefaultImg(ivIcon.width, ivIcon.height)
            GlideUtils.loadImageAllRound(
                item.cover,
                ivIcon,
                4,
                0,
                0,
                mImgSizeBean?.resourceId ?: R.mipmap.placeholder_cover_4v3
            )
        }

        val pbDownload = holder.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = holder.getView<ImageView>(R.id.iv_download)

        if (item.hadDownload) {
            ivDownload.visibility = View.GONE
            pbDownload.visibility = View.GONE
        } else {
            // Unlike the payload path, progress 0 already shows the bar here. Values outside
            // 0..100 show the download icon instead.
            if (item.downloadProgress in 0..100) {
                if (pbDownload.visibility != View.VISIBLE) {
                    pbDownload.visibility = View.VISIBLE
                    ivDownload.visibility = View.GONE
                }
                pbDownload.progress = item.downloadProgress
            } else {
                ivDownload.visibility = View.VISIBLE
                pbDownload.visibility = View.GONE
            }
        }


        // The background is rebuilt from selectUuid on every full bind, so a recycled view does
        // not keep another row's highlight.
        if (selectUuid == item.effect_uuid) {
            rootView.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        } else {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }

        // 防误触
        holder.itemView.setOnClickListener {
            // The row stays unclickable for 1000 ms. A click while the item is downloading only
            // triggers this lock. An item that is already downloaded gets no progress bar but is
            // still selected and passed to itemClick.
            holder.itemView.isClickable = false
            if (!item.downloading) {
                if (!item.hadDownload){
                    ivDownload.visibility = View.GONE
                    pbDownload.visibility = View.VISIBLE
                    item.downloading = true
                }
                setSelectUuidFun(item.effect_uuid)
                itemClick?.invoke(item)
            }
            holder.itemView.postDelayed({
                holder.itemView.isClickable = true
            }, 1000L)
        }
    }
}
