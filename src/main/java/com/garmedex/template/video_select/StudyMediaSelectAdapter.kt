/*
 * Binds Material rows in one of two modes, chosen by targetDuration. With a positive target the
 * list acts as a picker. Each row is first disabled and covered, and it stays that way with a
 * reason tag when the file type or length does not fit; otherwise it is enabled with a selection
 * mark. With a target of zero or less, delete and save are shown and clickable. convert reads both
 * settings on every bind, so a change only shows on rows bound afterward.
 */
package com.garmedex.template.video_select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.utils.FormatUtils
import com.galrarel.meishe.myvideo.bean.Material

class StudyMediaSelectAdapter(layoutResId: Int, data: MutableList<Material>?) :
    BaseQuickAdapter<Material, BaseViewHolder>(layoutResId, data) {

    private var targetFileType = 1 //1 video,2 image

    var targetDuration: Long = 0

        set(value) {
            // The assigned value is stored as is; only a positive value
            // turns on the selection branch.
            field = value
        }


    override fun convert(helper: BaseViewHolder, item: Material?) {
        item ?: return
        val ivCover: ImageView = helper.getView(R.id.iv_cover)
        val coverPath = if (item.isHasCover()) {
            item.cover
        } else {
            item.path
        }
        GlideUtils.loadSimple(ivCover, coverPath)

        // Every "￥" in the name is shown as "-"; replace returns a new string, so the item's name
        // is unchanged.
        helper.setText(R.id.tvName, item.name.replace("￥", "-"))
        val unUsedCover: View = helper.getView(R.id.unUsedCover)
        val tagOrChoose: View = helper.getView(R.id.tagOrChoose)
        val duration = helper.getView<TextView>(R.id.tv_duration)
        val ivDelete = helper.getView<View>(R.id.iv_delete)
        val ivSave = helper.getView<View>(R.id.iv_save)
        // The duration is divided by 1000 and truncated before formatting, so 65999 becomes 65.
        duration.text = FormatUtils.sec2Time((item.duration / 1000).toInt())

        if (targetDuration > 0) {
            ivDelete.visibility = View.INVISIBLE
            ivSave.visibility = View.INVISIBLE
            unUsedCover.visibility = View.VISIBLE
            helper.itemView.isEnabled = false
            tagOrChoose.visibility = View.VISIBLE
            // A file type of 2 rejects every row whatever its length, leaving it disabled with the
            // unsupported-type tag.
            if (targetFileType == 2) {
                //选择视频，却选到图片
                tagOrChoose.setBackgroundResource(R.drawable.no_suport_tag_video)
                return
            }
            // Both values use the same units: with a target of 5000, an item of 3000 keeps the
            // cover and the duration tag, while an item of 5000 or more passes.
            if (item.duration < targetDuration) {
                tagOrChoose.setBackgroundResource(R.drawable.no_suport_tag_duration)
                return
            }
            // This method only ever sets isUsed to true, and only for rows that pass both checks.
            item.isUsed = true
            helper.itemView.isEnabled = true
            unUsedCover.visibility = View.GONE
            if (item.isSelected) {
                tagOrChoose.setBackgroundResource(R.drawable.svg_media_selected)
            } else {
                tagOrChoose.setBackgroundResource(R.drawable.shape_selector_media_normal)
            }
            helper.addOnClickListener(R.id.clickView)


        } else {
            ivDelete.visibility = View.VISIBLE
            ivSave.visibility = View.VISIBLE
            tagOrChoose.visibility = View.INVISIBLE
            unUsedCover.visibility = View.GONE
            helper.addOnClickListener(R.id.iv_delete)
            helper.addOnClickListener(R.id.iv_save)
        }

    }

    fun setFileType(fileType: Int) {
        targetFileType = fileType
    }

}
