/*
 * Shows effect beans as selectable rows with a cover, a download icon or progress bar, and a
 * highlight background. Selection is tracked by adapter position. A tap records the old and new
 * positions and asks for payload rebinds with bg_cancel and bg_select. The payload bind also
 * handles update_progress, download_success and download_error, and writes the resulting flags
 * back onto the bean. The full bind draws from the bean and selectPosition, and each tap locks the
 * row for one second.
 */
package com.garmedex.template.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.dp
import com.garmedex.template.R
import com.garmedex.template.databinding.FlowerCompoundItemLayoutBinding
import com.galrarel.meishe.GlideUtils
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sdk.meishesdk.bean.EffectBean

class FlowerCompoundAdapter : CommonPageAdapter<EffectBean, FlowerCompoundItemLayoutBinding>(
    R.layout.flower_compound_item_layout
) {
    /**
     * Adapter position of the highlighted row, or -1 when none. It comes from adapterPosition, so
     * it counts header views.
     */
    var selectPosition = -1
    /**
     * Previously highlighted position; -1 means there is nothing to clear.
     */
    var lastSelectPosition = -1
    var itemClick:(( item:EffectBean,position:Int)->Unit)?=null

    override fun areItemsTheSameFun(
        oldItem: EffectBean,
        newItem: EffectBean
    ): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Download fields are not compared, so beans that differ only in progress or download flags
     * count as the same content.
     */
    override fun areContentsTheSameFun(
        oldItem: EffectBean,
        newItem: EffectBean
    ): Boolean {
        return oldItem.cover == newItem.cover &&
                oldItem.effect == newItem.effect &&
                oldItem.effect_category == newItem.effect_category &&
                oldItem.effect_name == newItem.effect_name &&
                oldItem.effect_resolution == newItem.effect_resolution &&
                oldItem.effect_type == newItem.effect_type
    }

    override fun convert(
        helper: BaseDataBindingHolder<FlowerCompoundItemLayoutBinding>,
        item: EffectBean,
        payloads: List<Any>
    ) {
        val rootView = helper.getView<ConstraintLayout>(R.id.root_view)
        val progressBar = helper.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = helper.getView<ImageView>(R.id.iv_download)
        Log.e("xx", "payloads==" + payloads + "------position==" + helper.adapterPosition)
        // Unlike the full bind, a progress of 0 here changes nothing.
        if (payloads.contains("update_progress")) {
            if (item.downloadProgress > 0) {
                ivDownload.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressBar.progress = item.downloadProgress
            }
        }
         if (payloads.contains("download_success")){
             item.downloading=false
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE
            item.downloading=false
        }
        // Records the failure on the bean and clears downloading, so the next tap can start the
        // download again.
        if (payloads.contains("download_error")){
             ivDownload.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            item.downloading=false
            item.downloading=false
            item.downloadError=true
        }
        // Select is checked before cancel, so if one rebind carries both payloads for a row, the
        // row ends unhighlighted.
        if (payloads.contains("bg_select")) {
            rootView.setBackgroundResource(R.drawable.compound_caption_select_bg)
        }
        if (payloads.contains("bg_cancel")) {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }
    }

    override fun convert(
        helper: BaseDataBindingHolder<FlowerCompoundItemLayoutBinding>,
        item: EffectBean
    ) {
        val effectImg = helper.getView<ImageView>(R.id.effect_img)
        val rootView = helper.getView<ConstraintLayout>(R.id.root_view)
        effectImg.post {
            // A bean whose effect_name equals this literal gets a fixed local image, 26dp and
            // centered, instead of its cover.
            if (item.effect_name == "无") {
                GlideUtils.loadImageAllRound(
                    url = R.mipmap.flower_compound_null,
                    imageView = effectImg,
                    radius = 4,
                    width = 26.dp,
                    height = 26.dp,
                    transformation = CenterInside()
                )
            } else {
                // Other beans load their cover. On error they fall back to an image chosen from
                // the measured view size, or to the 1:1 placeholder when none is returned.
                val mImgSizeBean = UiUtils.getDefaultImg(
                    width = effectImg.width,
                    height = effectImg.height
                )
                GlideUtils.loadImageAllRound(
                    url = item.cover,
                    imageView = effectImg,
                    radius = 4,
                    errorImg = mImgSizeBean?.resourceId ?: R.mipmap.placeholder_cover_1v1,
                    transformation = CenterInside()
                )
            }
        }
        val progressBar = helper.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = helper.getView<ImageView>(R.id.iv_download)
        if (item.hadDownload) {
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE

        } else {
            val downloadProgress = item.downloadProgress
            // Progress 0..100 shows the bar even at 0; any other value, for example -1, shows the
            // download icon.
            if (downloadProgress in 0..100) {
                if (progressBar.visibility != View.VISIBLE) {
                    progressBar.visibility = View.VISIBLE
                    ivDownload.visibility = View.GONE
                }
                progressBar.progress = downloadProgress
            } else {
                ivDownload.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }

        // Rows are matched by position, so after inserts or removals above it the highlight stays
        // on the same position rather than following the bean.
        if (selectPosition == helper.adapterPosition) {
            rootView.setBackgroundResource(R.drawable.compound_caption_select_bg)
        } else {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }
        val delayMillis = 1000L
        helper.itemView.setOnClickListener {
            // 防抖：点击后一段时间内不可再次点击
            helper.itemView.isClickable=false
            if (!item.downloading){
                if (!item.hadDownload) {
                    ivDownload.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    item.downloading = true
                }

                // Tapping the selected row again sends no notifications and calls itemClick
                // only when the effect is not downloaded yet.
                if (selectPosition != helper.adapterPosition) {
                    // Example: with row 2 selected, tapping row 5 sets lastSelectPosition to 2 and
                    // selectPosition to 5. Row 2 gets bg_cancel, row 5 gets bg_select, and
                    // itemClick receives position 5. On the first tap lastSelectPosition is -1, so
                    // no cancel is sent.
                    lastSelectPosition = selectPosition
                    selectPosition = helper.adapterPosition
                    if (lastSelectPosition != -1) {
                        notifyItemChanged(lastSelectPosition, "bg_cancel")
                    }
                    notifyItemChanged(helper.adapterPosition, "bg_select")
                    itemClick?.invoke(item,helper.adapterPosition)
                } else if (!item.hadDownload) {
                    itemClick?.invoke(item,helper.adapterPosition)
                }


            }
            // Re-enables taps after delayMillis whether or not the tap changed anything.
            helper.itemView.postDelayed(object : Runnable {
                override fun run() {
                    helper.itemView.isClickable = true
                }
            }, delayMillis)

        }

    }
}
