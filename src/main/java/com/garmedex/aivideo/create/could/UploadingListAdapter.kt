/*
 * Binds each queued draft bean to a row showing its cover, name, description, size and duration,
 * and progress bar. The row shows either the cancel or the resume button, chosen by showReUpload.
 * Full binds go through convert, while a "progress" payload refreshes only the buttons and the
 * bar.
 */
package com.garmedex.aivideo.create.could

import android.widget.ImageView
import android.widget.ProgressBar
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.CouldBackUpBean
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UploadingListAdapter : BaseQuickAdapter<CouldBackUpBean,BaseViewHolder>(R.layout.item_upload_list,null) {
    /**
     * These ids are the only child views whose clicks reach the activity's listener.
     */
    init {
        addChildClickViewIds(R.id.iv_cancel)
        addChildClickViewIds(R.id.tv_go_on_up)
    }
    override fun convert(holder: BaseViewHolder, item: CouldBackUpBean) {
        val ivCover:ImageView = holder.getView(R.id.iv_cover)
        GlideUtils.loadSimple(ivCover,item.cover,R.mipmap.placeholder_cover_1v1)
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_des,item.updateDes)
            .setText(R.id.tv_des2,"${item.fileSize}|${item.duration}")
        val pb = holder.getView<ProgressBar>(R.id.progress_bar)
        pb.progress = item.progress
        if(item.showReUpload){
            holder.setVisible(R.id.iv_cancel,false)
                .setVisible(R.id.tv_go_on_up,true)
        }else{
            holder.setVisible(R.id.iv_cancel,true)
                .setVisible(R.id.tv_go_on_up,false)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the call falls back to the full bind, which runs convert.
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            // Only the first payload is inspected, and any value other than "progress" leaves the
            // row untouched.
            if(payloads[0].toString() == "progress"){
                val item = getItem(position)
                // In the resume state the bar is not updated, so it keeps the last progress value
                // it showed.
                if(item.showReUpload){
                    holder.setVisible(R.id.iv_cancel,false)
                        .setVisible(R.id.tv_go_on_up,true)
                }else{
                    holder.setVisible(R.id.iv_cancel,true)
                        .setVisible(R.id.tv_go_on_up,false)
                    val pb = holder.getView<ProgressBar>(R.id.progress_bar)
                    pb.progress = item.progress
                }
            }
        }

    }
}
