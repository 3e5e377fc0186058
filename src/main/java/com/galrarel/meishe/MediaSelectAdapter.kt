/*
 * Grid adapter that binds each media item's cover and duration and decides whether the item can be
 * chosen. The choice depends on targetFileType and the minimum duration. A blocked item keeps its
 * cover and a reason tag and stays disabled, and only an allowed item shows its selection state.
 */
package com.galrarel.meishe

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.utils.FormatUtils
import com.sdk.business.R

class MediaSelectAdapter(layoutResId: Int,data: MutableList<MediaData>?) : BaseQuickAdapter<MediaData, BaseViewHolder>(
    layoutResId,
    data
) {
    /**
     * Minimum duration compared directly against item.duration for videos.
     */
    private var targetDuration = 1L
    // 0 全部 1 只能选择视频 2 只能选择图片
    var targetFileType = 0


    override fun convert(helper: BaseViewHolder, item: MediaData?) {
        item?:return
        val ivCover = helper.getView<ImageView>(R.id.iv_cover)
        GlideUtils.loadMediaCover(ivCover, item.thumbPath)
        val unUsedCover = helper.getView<View>(R.id.unUsedCover)
        val tagOrChoose = helper.getView<View>(R.id.tagOrChoose)
        // Every row starts covered and disabled. Only a row that passes all the checks below is
        // enabled again, so recycled views never keep an earlier enabled state.
        unUsedCover.visibility = View.VISIBLE
        helper.itemView.isEnabled = false
        val tvDuration = helper.getView<TextView>(R.id.tv_duration)
        tvDuration.visibility = View.INVISIBLE
        // type 1: video, 2: image
        if (item.type == 1) {
            tvDuration.visibility = View.VISIBLE
            // Duration is divided by 1000 before formatting.
            tvDuration.text = FormatUtils.sec2Time((item.duration / 1000).toInt())
        }
        if (targetFileType == 2 && item.type == 1) {
            tagOrChoose.setBackgroundResource(R.drawable.no_suport_tag_video)
            return
        }

        // Example: with targetFileType 1 and targetDuration 3000, an image gets the image tag, and
        // a video of duration 2000 gets the duration tag. Both stay disabled.
        if (targetFileType == 1) {
            if (item.type == 2) {
                tagOrChoose.setBackgroundResource(R.drawable.no_suport_tag_img)
                return
            }
            if (item.duration < targetDuration) {
                tagOrChoose.setBackgroundResource(R.drawable.no_suport_tag_duration)
                return
            }
        }

        // In mode 0 images are always allowed, and only short videos are blocked.
        if (targetFileType == 0) {
            if (item.type == 1 && item.duration < targetDuration) {
                tagOrChoose.setBackgroundResource(R.drawable.no_suport_tag_duration)
                return
            }
        }

        helper.itemView.isEnabled = true
        unUsedCover.visibility = View.GONE
        if (item.isSelected) {
            tagOrChoose.setBackgroundResource(R.drawable.svg_media_selected)
        } else {
            tagOrChoose.setBackgroundResource(R.drawable.shape_selector_media_normal)
        }
    }

    fun setTargetDuration(targetDuration: Long) {
        this.targetDuration = targetDuration
    }

}
