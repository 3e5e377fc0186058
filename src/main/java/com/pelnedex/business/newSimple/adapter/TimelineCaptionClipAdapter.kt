/*
 * Binds timeline text objects to list rows, telling compound caption clips apart from plain
 * caption clips, and tracks one selected row. convert picks a binder by type. Each binder sets the
 * row text, the selection marker, a placeholder tip when there is no text, and the compound icon.
 * chooseItem moves the selection and redraws the affected rows.
 */
package com.pelnedex.business.newSimple.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.pelnedex.business.utils.logI
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.meishesdk.adapter.TimelineTextObject
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip

/**
 * 提取封装adapter
 * */
class TimelineCaptionClipAdapter : BaseQuickAdapter<TimelineTextObject, BaseViewHolder>(
    R.layout.item_video_editor_multi_text
) {
    /**
     * -1 means no row is selected. Both binders compare it with layoutPosition.
     */
    private var currentIndex = -1
    fun getCurrentIndex() = currentIndex

    override fun convert(holder: BaseViewHolder, item: TimelineTextObject) {
        // The compound check must come first, because any other item is cast to MeicamCaptionClip
        // and a different type would throw.
        if (item is MeicamCompoundCaptionClip) {
            covertCompoundCaption(holder, item)
            return
        }
        convertCaption(holder, item)
    }

    private fun convertCaption(holder: BaseViewHolder, item: TimelineTextObject) {
        val targetItem = item as MeicamCaptionClip
        val isChoose = holder.layoutPosition == currentIndex
        // Empty or null text hides the content view and shows the tips view instead.
        val isShowTips = TextUtils.isEmpty(targetItem.text)
        holder.setText(R.id.text_content, targetItem.text)
            .setVisible(R.id.choose, isChoose)
            .setVisible(R.id.text_content, !isShowTips)
            .setVisible(R.id.tips, isShowTips)
        val view = holder.getView<ImageView>(R.id.iv_compound)
        // Explicitly hidden because recycled holders may still show the icon from an earlier
        // compound row.
        view?.visibility = View.GONE
    }

    private fun covertCompoundCaption(
        holder: BaseViewHolder,
        caption: MeicamCompoundCaptionClip
    ) {
        val isChoose = holder.layoutPosition == currentIndex
        val (isShowTips, text) = showCompoundTips(caption)
        holder.setText(R.id.text_content, text)
            .setVisible(R.id.choose, isChoose)
            .setVisible(R.id.text_content, !isShowTips)
            .setVisible(R.id.tips, isShowTips)

        val view = holder.getView<ImageView>(R.id.iv_compound)
        view?.visibility = View.VISIBLE
    }

    /**
     * return value
     * 1. isShowTips
     * 2. tipsText
     * */
    private fun showCompoundTips(caption: MeicamCompoundCaptionClip): Pair<Boolean, String> {
        // Returns the first non-empty item text, for example items "" and "Hi" give (false, "Hi").
        // No items, or all items empty, give (true, placeholder).
        if (caption.captionItemCount == 0) {
            return Pair(true, "输入文字")
        }
        for (i in 0 until caption.captionItemCount) {
            val text = caption.getText(i)
            if (text.isNotEmpty()) {
                logI("contains not empty param, return it")
                return Pair(false, caption.getText(i))
            }
        }
        return Pair(true, "输入文字")
    }

    fun chooseItem(newCurrentIndex: Int) {
        // Reselecting the same row only redraws it. Otherwise both the old and the new rows are
        // redrawn so the marker moves.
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
