/*
 * Shows subtitle effects as selectable rows with a cover, a download icon or progress bar, and a
 * highlight background. The full bind draws everything from the EffectBean and selectUuid. The
 * payload bind changes only progress or background. setSelectUuidFun moves the highlight by uuid,
 * keeping the previous uuid and asking for payload rebinds of the old and new rows. A tap marks
 * the bean as downloading, selects its row and passes the bean to itemClick, then the row ignores
 * taps for one second.
 */
package com.garmedex.template.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.UiUtils
import com.garmedex.template.R
import com.garmedex.template.databinding.CombinedSubtitleItemLayoutBinding
import com.galrarel.meishe.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sdk.meishesdk.bean.EffectBean

class CombinedSubtitleAdapter : CommonPageAdapter<EffectBean, CombinedSubtitleItemLayoutBinding>(
    R.layout.combined_subtitle_item_layout
) {

    /**
     * Uuid highlighted before the latest setSelectUuidFun call; refresh uses it to find the row to
     * clear.
     */
    var lastSelectUuid: String? = null
    var selectUuid: String? = null
    /**
     * Called with the tapped bean after selection, only when that bean was not already
     * downloading.
     */
    var itemClick:(( item:EffectBean)->Unit)?=null

    override fun areItemsTheSameFun(
        oldItem: EffectBean,
        newItem: EffectBean
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSameFun(
        oldItem: EffectBean,
        newItem: EffectBean
    ): Boolean {
        // Download fields such as downloadProgress and hadDownload are not compared, so a diff
        // treats beans that differ only in them as unchanged.
        return oldItem.cover == newItem.cover &&
                oldItem.effect == newItem.effect &&
                oldItem.effect_category == newItem.effect_category &&
                oldItem.effect_name == newItem.effect_name &&
                oldItem.effect_resolution == newItem.effect_resolution &&
                oldItem.effect_type == newItem.effect_type
    }

    override fun convert(
        holder: BaseDataBindingHolder<CombinedSubtitleItemLayoutBinding>,
        item: EffectBean,
        payloads: List<Any>
    ) {
        val rootView = holder.getView<ConstraintLayout>(R.id.root_view)
        // A progress of 0 leaves the views as they are. An error takes precedence over
        // hadDownload, and both outcomes clear downloading so a later tap can start again.
        if (payloads.contains("update_progress")) {
            val progressBar = holder.getView<ProgressBar>(R.id.pb_download)
            val ivDownload = holder.getView<ImageView>(R.id.iv_download)
            if (item.downloadProgress > 0) {
                ivDownload.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressBar.progress = item.downloadProgress
            }
            if (item.downloadError) {
                ivDownload.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                item.downloading = false

            }else if( item.hadDownload){
                item.downloading=false
                ivDownload.visibility = View.GONE
                progressBar.visibility = View.GONE

            }
        }

        // Cancel is applied before select. If one rebind carries both payloads for a row, as when
        // the same uuid is selected twice, the row stays highlighted.
        if (payloads.contains("bg_cancel")) {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }

        if (payloads.contains("bg_select")) {
            rootView.setBackgroundResource(R.drawable.compound_caption_select_bg)
        }
    }


    /**
     * Every row whose effect_uuid equals the old or new value is notified, so beans that share a
     * uuid are highlighted together.
     */
    fun setSelectUuidFun( effectUuid: String?) {
        lastSelectUuid = selectUuid
        selectUuid = effectUuid
        refresh()
    }

    private fun refresh() {
        data.forEachIndexed { index, entity ->
            if (entity.effect_uuid == lastSelectUuid) {
                // Indices into data exclude header views, so headerLayoutCount is added; with one
                // header, data index 3 is notified at adapter position 4.
                notifyItemChanged(index + headerLayoutCount, "bg_cancel")
            }
            if (entity.effect_uuid == selectUuid) {
                notifyItemChanged(index + headerLayoutCount, "bg_select")
            }
        }
    }
    override fun convert(
        holder: BaseDataBindingHolder<CombinedSubtitleItemLayoutBinding>,
        item: EffectBean
    ) {
        val effectImg = holder.getView<ImageView>(R.id.effect_img)
        val rootView = holder.getView<ConstraintLayout>(R.id.root_view)
        // Posted so the width and height are read once the view has been laid out; they decide
        // which fallback image is used.
        effectImg.post {
            val mImgSizeBean = UiUtils.getDefaultImg(
                width = effectImg.width,
                height = effectImg.height
            )
            GlideUtils.loadImageAllRound(
                url = item.cover,
                imageView = effectImg,
                radius = 4,
                errorImg = mImgSizeBean?.resourceId ?: R.mipmap.placeholder_cover_4v3
            )
        }
        val progressBar = holder.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = holder.getView<ImageView>(R.id.iv_download)
        if (item.hadDownload) {
            ivDownload.visibility = View.GONE
            progressBar.visibility = View.GONE

        } else {
            val downloadProgress = item.downloadProgress
            // Not downloaded: progress 0..100 shows the bar, so 0 shows it too. Any other value,
            // for example -1, shows the download icon.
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

        if (selectUuid == item.effect_uuid) {
            rootView.setBackgroundResource(R.drawable.compound_caption_select_bg)
        } else {
            rootView.setBackgroundResource(R.drawable.place_holder_transparent)
        }
        val delayMillis = 1000L
        // Clearing isClickable keeps further taps away from this listener until the runnable
        // posted below restores it after delayMillis.
        holder.itemView.setOnClickListener {
            // 防抖：点击后一段时间内不可再次点击
            holder.itemView.isClickable=false
            if (!item.downloading){
                if (!item.hadDownload) {
                    ivDownload.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    item.downloading = true
                }

                setSelectUuidFun(item.effect_uuid)
                itemClick?.invoke(item)
            }

            holder.itemView.postDelayed(object : Runnable {
                override fun run() {
                    holder.itemView.isClickable = true
                }
            }, delayMillis)
        }

    }
}
