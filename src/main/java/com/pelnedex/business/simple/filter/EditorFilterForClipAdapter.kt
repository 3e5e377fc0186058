/*
 * Binds a list of timeline video clips for choosing a filter. Each row shows a cover thumbnail and
 * a clip name from SimpleOptions. Only the row at currentIndex is highlighted, and it shows either
 * a no-filter marker or the name of the filter found from that clip's current filter uuid.
 * chooseItem and unChoose change currentIndex and redraw only the affected rows, so convert reads
 * currentIndex each time a row is bound.
 */
package com.pelnedex.business.simple.filter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.effect.AftEffectManager
import com.pelnedex.business.utils.AftTimeLineUtil
import com.meicam.sdk.NvsVideoClip
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.GlideUtils

class EditorFilterForClipAdapter(data: MutableList<NvsVideoClip>) :
    BaseQuickAdapter<NvsVideoClip, BaseViewHolder>(
        R.layout.aft_item_video_editor_image_filter,
        data
    ) {

    /**
     * Position of the selected row; -1 means no row is selected.
     */
    private var currentIndex = -1

    override fun convert(holder: BaseViewHolder, item: NvsVideoClip) {

        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)//未使用滤镜的
        val rlFilter = holder.getView<RelativeLayout>(R.id.rlFilter)//使用了滤镜的
        val mIvFilterCover = holder.getView<ImageView>(R.id.ivFilter)//滤镜cover
        val tvFilter = holder.getView<TextView>(R.id.tvFilter)//滤镜filter—name
        // The background is transparent in both branches, so a selected row differs only in text
        // color and in the filter views.
        var bgstroke = R.color.transparent
        var textColor = R.color.white_a60
        ivSelect.visibility = View.GONE
        if (holder.layoutPosition == currentIndex) {
            bgstroke = R.color.transparent
            textColor = R.color.cut_color_ff872a
            //判断是否存在uuid
            val currentFilterUUid = AftTimeLineUtil.getCurrentFilterUUid(item)
            if (TextUtils.isEmpty(currentFilterUUid)) {//没有使用滤镜
                ivSelect.visibility = View.VISIBLE//选择
                rlFilter.visibility = View.GONE //滤镜隐藏
            } else {
                ivSelect.visibility = View.GONE
                rlFilter.visibility = View.VISIBLE
                val filterBaseInfo = AftEffectManager.getAssetBaseInfo(
                    2,
                    currentFilterUUid
                )
                if (filterBaseInfo != null) {
                    // An empty filter name falls back to a fixed placeholder label.
                    if (!TextUtils.isEmpty(filterBaseInfo.name)) {
                        val filterName = filterBaseInfo.name
                        tvFilter.text = filterName
                    } else {
                        tvFilter.text = "滤镜名称"
                    }
                }
            }
        } else {
            ivSelect.visibility = View.GONE//选择
            rlFilter.visibility = View.GONE //滤镜隐藏
        }


        val iv: ImageView = holder.getView(R.id.ivCover)
        // A "cover" attachment is used only when it is a String starting with "http"; otherwise
        // the clip's own file path is loaded as the thumbnail.
        val cover = item.getAttachment("cover")
        if (cover is String) {
            if (cover.startsWith("http")) {
                GlideUtils.loadSimple(iv, cover)
            } else {
                GlideUtils.loadSimple(iv, item.filePath)
            }
        } else {
            GlideUtils.loadSimple(iv, item.filePath)
        }

        // The name depends on the row's position and on whether the row is the last index of data.
        holder.setText(
            R.id.tvName,
            SimpleOptions.getInstance()
                .dealClipName(
                    holder.layoutPosition,
                    holder.layoutPosition == data.lastIndex
                )
        )
            .setTextColor(R.id.tvName, ContextCompat.getColor(mContext, textColor))
            .setBackgroundRes(R.id.fl, bgstroke)

    }

    fun getCurrentIndex() = currentIndex

    /**
     * A new index redraws both the old row and the new row: moving from 1 to 3 notifies 1, then 3.
     * Choosing the row already selected only redraws that row.
     */
    fun chooseItem(newCurrentIndex: Int) {
        if (newCurrentIndex != currentIndex) {
            notifyItemChanged(currentIndex)
            currentIndex = newCurrentIndex
            notifyItemChanged(currentIndex)
        } else {
            //刷新当前选中
            notifyItemChanged(currentIndex)
        }

    }

    /**
     * Clears the selection first, so that the redraw of the previous row binds it as unselected.
     */
    fun unChoose() {
        val last = currentIndex
        currentIndex = -1
        notifyItemChanged(last)
    }
}
