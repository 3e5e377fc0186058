/*
 * Binds combined-subtitle effect items, showing each item's cover, a download icon or progress
 * bar, and a selection background keyed by effect_uuid. Full binds draw everything from the
 * EffectBean. Partial binds react to the string payloads update_progress, bg_cancel and bg_select,
 * so progress and selection change without a full redraw. A click marks a not-yet-downloaded item
 * as downloading, selects it and calls itemClick. resetSelectByUuidNotDownload turns a failed item
 * back to the download icon. Every notify call offsets positions by headerLayoutCount.
 */
package com.pelnedex.business.cover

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
 * @Desc 组合字幕列表适配器
 */
class CombinedSubtitleAdapter :
    CommonPageAdapter<EffectBean, AftCombinedSubtitleItemLayoutBinding>(
        R.layout.aft_combined_subtitle_item_layout) {

    /**
     * Compared with effect_uuid in both convert paths to decide which row shows the selected
     * background.
     */
    var selectUuid: String? = null
    var lastSelectUuid: String? = null
    private var itemClick: ((item: EffectBean) -> Unit)? = null
    private val TAG = "CombinedSubtitleAdapter"

    /**
     * 判断两个item是否是同一个item，用于是否执行convert函数重绘view
     */
    override fun areItemsTheSameFun(oldItem: EffectBean, newItem: EffectBean): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Download fields are not compared here, so progress changes reach the view through
     * update_progress payload notifications rather than list diffing.
     */
    override fun areContentsTheSameFun(oldItem: EffectBean, newItem: EffectBean): Boolean {
        return oldItem.cover == newItem.cover
                && oldItem.effect == newItem.effect
                && oldItem.effect_category == newItem.effect_category
                && oldItem.effect_name == newItem.effect_name
                && oldItem.effect_resolution == newItem.effect_resolution
                && oldItem.effect_type == newItem.effect_type

    }

    /**
     * 点击事件回调
     */
    fun getItemClick(): ((item: EffectBean) -> Unit)? {
        return itemClick
    }

    fun setItemClick(itemClick: ((item: EffectBean) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun convert(holder: BaseViewHolder, item: EffectBean, payloads: List<Any>) {

        val root_view = holder.getView<ConstraintLayout>(R.id.root_view)
        if (payloads.contains("update_progress")) {
            val pb_download = holder.getView<ProgressBar>(R.id.pb_download)
            val iv_download = holder.getView<ImageView>(R.id.iv_download)

            Log.i(TAG, "convert: effectBean item.downloadProgress:${item.downloadProgress} item.downloadError:${item.downloadError} item.hadDownload:${item.hadDownload}")
            // Progress above zero swaps the icon for the bar; for example, 40 shows the bar at 40.
            // An error or finished flag checked next then overrides this.
            if (item.downloadProgress > 0) {
                iv_download.visibility = View.GONE
                pb_download.visibility = View.VISIBLE
                pb_download.progress = item.downloadProgress
            }
            if (item.downloadError) { //下载出错时，显示下载状态图片，隐藏进度条
                iv_download.visibility = View.VISIBLE
                pb_download.visibility = View.GONE
                item.downloading = false
            } else if (item.hadDownload) {
                item.downloading = false
                iv_download.visibility = View.GONE
                pb_download.visibility = View.GONE
            }
        }

        if (payloads.contains("bg_cancel")) {
            root_view.setBackgroundResource(R.drawable.place_holder_transparent)
        }
        // When one batch carries both bg_cancel and bg_select, as setSelectUuidFun produces for
        // the selected row, this check runs second, so the highlighted background wins.
        if (payloads.contains("bg_select")) {
            root_view.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        }
    }

    fun setSelectUuidFun(effectUuid: String?) {
        selectUuid = effectUuid
        // Every row first gets bg_cancel, and refresh then adds bg_select to rows whose
        // effect_uuid matches. This clears the old highlight without tracking its position.
        data.forEachIndexed { index, element ->
            notifyItemChanged(headerLayoutCount + index,  "bg_cancel")
        }
        lastSelectUuid=selectUuid
        refresh()
    }
    private fun refresh(){
        data.forEachIndexed { index, element ->
            if (element.effect_uuid==selectUuid){
                notifyItemChanged(headerLayoutCount + index,  "bg_select")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: EffectBean) {
        val effect_img = holder.getView<ImageView>(R.id.effect_img)
        val root_view = holder.getView<ConstraintLayout>(R.id.root_view)
        // Posting defers the load until the view is laid out, so width and height are measured
        // sizes. If getDefaultImg yields no resource, placeholder_cover_4v3 becomes the error
        // image.
        effect_img.post {
            var mImgSizeBean = UiUtils.getDefaultImg(effect_img.width, effect_img.height)
            GlideUtils.loadImageAllRound(item.cover, effect_img, 4, errorImg = mImgSizeBean?.resourceId?:R.mipmap.placeholder_cover_4v3)
        }

        val pb_download = holder.getView<ProgressBar>(R.id.pb_download)
        val iv_download = holder.getView<ImageView>(R.id.iv_download)

        if (item.hadDownload) {
            iv_download.visibility = View.GONE
            pb_download.visibility = View.GONE
        } else {
            // Progress outside 0..100 shows the download icon: -1 shows the icon, while 0 shows an
            // empty progress bar.
            if (item.downloadProgress < 0 || item.downloadProgress > 100) {
                iv_download.visibility = View.VISIBLE
                pb_download.visibility = View.GONE
            } else {
                if (pb_download.visibility != View.VISIBLE) {
                    pb_download.visibility = View.VISIBLE
                    iv_download.visibility = View.GONE
                }
                pb_download.progress = item.downloadProgress
            }
        }

        if (selectUuid == item.effect_uuid) {
            root_view.setBackgroundResource(R.drawable.aft_cut_compound_caption_select_bg)
        } else {
            root_view.setBackgroundResource(R.drawable.place_holder_transparent)
        }
        holder.itemView.apply {
            val delayMillis = 1000L
            setOnClickListener {
                // Clicks stay disabled for delayMillis and are re-enabled by the posted action,
                // which runs whether or not this click was acted on.
                isClickable = false
                // A tap is ignored while the item is downloading and not yet downloaded, so it
                // neither reselects the item nor calls itemClick again.
                if (item.hadDownload || !item.downloading) {
                    if (!item.hadDownload) {
                        iv_download.visibility = View.GONE
                        pb_download.visibility = View.VISIBLE
                        item.downloading = true
                    }else{
                        item.downloading = false
                    }
                    setSelectUuidFun(item.effect_uuid)
                    itemClick?.let { it(item) }
                }
                postDelayed({ isClickable = true }, delayMillis)
            }
        }
    }

    /**
     * Only the first item with the given uuid is reset. It is flagged as errored and not
     * downloaded, and the update_progress payload then shows the download icon. Returns that item,
     * or null when nothing matches.
     */
    fun resetSelectByUuidNotDownload(uuid: String?):EffectBean?{
        val filterList=data.filter {
            it.effect_uuid==uuid
        }
        if (filterList.isNotEmpty()){
            val bean=filterList.get(0)
            bean.downloading=false
            bean.downloadError=true
            bean.hadDownload=false
            val index =data.indexOf(bean)
            notifyItemChanged(headerLayoutCount + index,  "update_progress")
            return bean
        }

        return null
    }
}
