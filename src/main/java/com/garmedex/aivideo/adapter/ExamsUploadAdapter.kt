/*
 * Binds upload rows with a name, a progress bar and a progress label. convert does the full bind.
 * onBindViewHolder handles the "progress" payload by refreshing only the bar and label from the
 * item's current uploadProgress. The caller updates uploadProgress on the item, then notifies with
 * that payload. A negative progress value puts the row into a retry state.
 */
package com.garmedex.aivideo.adapter

import android.widget.ProgressBar
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamsVideoBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ExamsUploadAdapter : BaseQuickAdapter<ExamsVideoBean.VideoBean, BaseViewHolder>(R.layout.item_exams_upload) {


    override fun convert(helper: BaseViewHolder, item: ExamsVideoBean.VideoBean) {
        helper.setText(R.id.tv_name, item.name)

        val progressBar = helper.getView<ProgressBar>(R.id.progress_bar)
        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        // uploadProgress 42 shows the bar at 42 and the label "42%". Any negative value resets the
        // bar to 0 and shows the retry label.
        if (item.uploadProgress >= 0) {
            progressBar.progress = item.uploadProgress
            tvProgress.text = "${item.uploadProgress}%"
        } else {
            progressBar.progress = 0
            tvProgress.text = "重试"
        }

        // Clicks on the progress label go to the adapter's child click listener, which lets the
        // owner act on the retry state.
        helper.addOnClickListener(R.id.tv_progress)

    }

    /**
     * The "progress" branch repeats convert's progress logic, so the two must change together.
     * Other string payloads do nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            val payload = payloads[0] as String
            when (payload) {
                "progress" -> {
                    // The item is looked up again here, so the refresh reflects the latest
                    // uploadProgress; a null item is skipped.
                    val item = getItem(position)
                    item?.run {
                        val progressBar = holder.getView<ProgressBar>(R.id.progress_bar)
                        val tvProgress = holder.getView<TextView>(R.id.tv_progress)
                        if (uploadProgress >= 0) {
                            progressBar.progress = uploadProgress
                            tvProgress.text = "${uploadProgress}%"
                        } else {
                            progressBar.progress = 0
                            tvProgress.text = "重试"
                        }
                    }
                }
            }
        } else {
            // No payload means a full bind through convert.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
