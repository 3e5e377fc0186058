/*
 * Shows backup entries in a list and redraws only each row's progress part as uploads advance.
 * updateProgress finds the entry by id, stores the value on the bean and notifies with a
 * "progress" payload. The payload overload of onBindViewHolder then updates the ring and label
 * without reloading the cover or name.
 */
package com.garmedex.aivideo.create.could

import android.widget.ImageView
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.CouldBackUpBean
import com.garmedex.common.widget.RingProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdk.common.utils.GlideUtils

class CouldBackupAdapter :
    BaseQuickAdapter<CouldBackUpBean, BaseViewHolder>(R.layout.item_colud_backup, null) {

    /**
     * Taps on the operation view go to the adapter's child click listener.
     */
    init { addChildClickViewIds(R.id.view_operation) }
    override fun convert(holder: BaseViewHolder, item: CouldBackUpBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        GlideUtils.loadMediaCoverWithoutCache(ivCover, item.cover,R.mipmap.placeholder_cover_1v1)
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_duration,item.duration)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payload means a full bind through convert; a payload other than "progress" leaves the
        // row unchanged.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else if (payloads[0].toString() == "progress"){
            // 仅刷新进度部分
            val currentItem = getItem(position)
            when (currentItem.progress) {
                in 0..99 -> {
                    holder.setVisible(R.id.fl_progress, true)
                        .setText(R.id.tv_process,"${currentItem.progress}%")
                    val progressBar = holder.getView<RingProgressView>(R.id.progress_bar)
                    progressBar.setProgress(currentItem.progress)
                }
                else -> holder.setVisible(R.id.fl_progress, false)
            }
        }
    }

    fun updateProgress(id:String,progress:Int){
        data.forEachIndexed { index, bean ->
            if (bean.id == id){
                bean.progress = progress
                notifyItemChanged(index,"progress")
                // Stops at the first match, so later entries with the same id keep their old
                // value; an unknown id changes nothing.
                return
            }
        }
    }
}
