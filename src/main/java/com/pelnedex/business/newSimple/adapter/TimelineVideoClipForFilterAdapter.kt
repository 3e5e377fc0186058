/*
 * Shows one row per video clip in a horizontal filter picker, with a cover image, a name built
 * from the row's position, and extra detail only on the row whose position matches currentIndex.
 * That selected row shows either the ivSelect marker, when the clip has no filter, or the filter
 * panel with the asset's name. chooseItem and unChoose change currentIndex and redraw only the
 * rows whose state changed. getCurrentIndex reports the position, or -1 when nothing is selected.
 */
package com.pelnedex.business.newSimple.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils
import com.sdk.meishesdk.EditorEngineExtension
import com.sdk.meishesdk.bean.MeicamVideoClip

class TimelineVideoClipForFilterAdapter(data: MutableList<MeicamVideoClip>) : BaseQuickAdapter<MeicamVideoClip, BaseViewHolder>(R.layout.aft_item_video_editor_image_filter, data) {
    /**
     * 当前选中的clip 下标
     */
    private var currentIndex = -1

    override fun convert(holder: BaseViewHolder, item: MeicamVideoClip) {
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        val rlFilter = holder.getView<RelativeLayout>(R.id.rlFilter)
        val ivFilter = holder.getView<ImageView>(R.id.ivFilter)
        val tvFilter = holder.getView<TextView>(R.id.tvFilter)
        // textColor is used only as the background resource of R.id.fl, so every row gets a
        // transparent background.
        var textColor = R.color.transparent
        var textColorRes = R.color.white_a60
        ivSelect.visibility = View.GONE
        // Selection is matched by position, not by clip, so inserting or removing clips without
        // calling chooseItem moves the highlight to whichever clip now sits at that position.
        if (holder.layoutPosition == currentIndex) {
            textColorRes = R.color.cut_color_ff872a
            val filterUuid = with(EditorEngineExtension) { item.getFilterUuid() }
            // An empty or null filter uuid means no filter is applied, so the plain select marker
            // is shown instead of the filter panel.
            if (TextUtils.isEmpty(filterUuid)) {
                ivSelect.visibility = View.VISIBLE
                rlFilter.visibility = View.GONE
            } else {
                ivSelect.visibility = View.GONE
                rlFilter.visibility = View.VISIBLE
                val assetBaseInfo = AftEffectManager.getAssetBaseInfo(2, filterUuid)
                // If no asset info is found, tvFilter keeps whatever text it already had, and a
                // fallback label is used only when the asset has a blank name.
                assetBaseInfo?.let {
                    if (!TextUtils.isEmpty(it.name)) {
                        tvFilter.text = it.name
                    } else {
                        tvFilter.text = "滤镜名称"
                    }
                }
            }
        } else {
            ivSelect.visibility = View.GONE
            rlFilter.visibility = View.GONE
        }
        //处理封面图
        val iv = holder.getView<ImageView>(R.id.ivCover)
        val cover = with(AftTimelineFromNewDraftManager) { item.getClipCover() }
        // Only a cover that starts with "http" is loaded as a remote image; any other value,
        // including an empty one, falls back to loading the clip's own file path.
        if (cover.startsWith("http")) {
            GlideUtils.loadSimple(iv, cover)
        } else {
            GlideUtils.loadSimple(iv, item.filePath)
        }
        holder
                .setText(R.id.tvName, AftTimelineFromNewDraftManager.dealClipName(currentIndex = holder.layoutPosition, end = holder.layoutPosition == data.lastIndex))
                .setTextColor(R.id.tvName, ContextCompat.getColor(mContext, textColorRes))
                .setBackgroundRes(R.id.fl, textColor)
    }

    /**
     * Choosing the already selected position only redraws that row, for example after its filter
     * changed; otherwise the old and the new rows are both redrawn so the highlight moves.
     */
    fun chooseItem(newCurrentIndex: Int) {
        if (newCurrentIndex == currentIndex) {
            notifyItemChanged(currentIndex)
        } else {
            val oldIndex = currentIndex
            currentIndex = newCurrentIndex
            notifyItemChanged(oldIndex)
            notifyItemChanged(currentIndex)
        }
    }

    /**
     * 取消选择
     */
    fun unChoose() {
        val oldIndex = currentIndex
        currentIndex = -1
        // Only the previously selected row is redrawn, which is enough because no other row showed
        // selection.
        notifyItemChanged(oldIndex)
    }

    /**
     * 获取当前选中项
     */
    fun getCurrentIndex(): Int {
        return currentIndex
    }
}
