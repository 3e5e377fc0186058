/*
 * Binds a RecyclerView list of timeline captions, plain or compound, to rows. Each row shows the
 * caption text or a placeholder tip, a selection marker when it is the row at currentIndex, and an
 * icon that appears only for compound captions. chooseItem is the only way to move currentIndex;
 * it asks the adapter to rebind the affected rows, so convert redraws their markers.
 */
package com.pelnedex.business.simple.text

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.sdk.business.R
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder

class EditorCaptionAdapter:BaseQuickAdapter<NvsFx,BaseViewHolder>(R.layout.item_video_editor_multi_text) {

    /**
     * -1 means no row is selected, since no layoutPosition equals it.
     */
    var currentIndex = -1
        private set


    override fun convert(holder: BaseViewHolder, item: NvsFx) {
        if (item is NvsTimelineCompoundCaption){
            covertCompoundCaption(holder,item as NvsTimelineCompoundCaption)
            return
        }

        // Any item that is not compound is cast to NvsTimelineCaption, so another NvsFx type would
        // throw here.
        val caption = item as NvsTimelineCaption
        val isChoose = holder.layoutPosition == currentIndex

        val isShowTips = TextUtils.isEmpty(caption.text)
        holder.setText(R.id.text_content,caption.text)
            .setVisible(R.id.choose, isChoose)
            .setVisible(R.id.text_content, !isShowTips)
            .setVisible(R.id.tips,isShowTips)

        holder.getView<ImageView>(R.id.iv_compound)?.let {
            it.visibility = View.GONE
        }


    }




    private fun covertCompoundCaption(holder: BaseViewHolder,caption:NvsTimelineCompoundCaption){
        val isChoose = holder.layoutPosition == currentIndex
        val pair = showCompoundTips(caption)
        val isShowTips = pair.first
        holder.setText(R.id.text_content, pair.second)
            .setVisible(R.id.choose, isChoose)
            .setVisible(R.id.text_content, !isShowTips)
            .setVisible(R.id.tips,isShowTips)
        holder.getView<ImageView>(R.id.iv_compound)?.let {
            it.visibility = View.VISIBLE
        }
    }


    /**
     * Returns (showTip, text): the first non-empty inner text with showTip false, otherwise the
     * placeholder with showTip true; for example, texts ["", "Hi"] give (false, "Hi").
     */
    private fun showCompoundTips(caption: NvsTimelineCompoundCaption): Pair<Boolean, String> {
        if (caption.captionCount == 0) return Pair(true, "输入文字")
        for (i in 0 until caption.captionCount) {
            val innerText = caption.getText(i)
            if (innerText.isNotEmpty()) {
                logI("contains not empty param, return it")
                return Pair(false, caption.getText(i))
            }
        }
        return Pair(true, "输入文字")
    }


    /**
     *  选中项
     */
    fun chooseItem(newCurrentIndex:Int){
        // Choosing the same index only rebinds that row; otherwise, going from 2 to 5 rebinds row
        // 2 to clear its marker and row 5 to show it.
        if(newCurrentIndex == currentIndex){
            notifyItemChanged(currentIndex)
        }else{
            val last = currentIndex
            currentIndex = newCurrentIndex
            notifyItemChanged(last)
            notifyItemChanged(currentIndex)
        }
    }


}
