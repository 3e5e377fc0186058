/*
 * Binds the history materials to grid cells that show a cover, a numbered label and the duration,
 * and keeps track of one chosen position. Once targetDuration is set, each cell is greyed and
 * disabled unless it is a non-video item or a video at least that long. Only enabled cells
 * register a click on clickView. The owner is expected to call setCurrentChooseIndex from that
 * click and read the result with getChooseData.
 */
package com.garmedex.template.video_select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.R
import com.garmedex.template.bean.HistoryMaterialBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.utils.FormatUtils

class HistoryMaterialAdapter(data: MutableList<HistoryMaterialBean>?) :
    BaseQuickAdapter<HistoryMaterialBean, BaseViewHolder>(R.layout.item_material_choose, data) {
    /**
     * A value of -1 means that nothing is chosen.
     */
    private var chooseIndex: Int = -1

    /** 从外部传进来的要求素材时长*/
    public var targetDuration: Long = 0L
        set(value) {
            // Stores 50 ms more than requested. Setting 3000 stores 3050, so a 3020 ms video
            // counts as too short, and setting 0 stores 50, which still turns the requirement
            // branch on.
            field = value + 50L
        }

    override fun convert(helper: BaseViewHolder, item: HistoryMaterialBean?) {
        item?.apply {
            //缩略图获取
            val coverIV = helper.getView<ImageView>(R.id.iv_cover)
            GlideUtils.loadSimple(coverIV, item.cachePath)

            //素材标题
            var name = "素材${helper.layoutPosition + 1}"
            if (helper.layoutPosition + 1 < 10) name = "素材0${helper.layoutPosition + 1}"
            helper.setText(R.id.tvName, name)

            //置灰效果
            val unUserCover = helper.getView<View>(R.id.unUsedCover)

            //选中状态
            val tagOrChoose: View = helper.getView(R.id.tagOrChoose)

            //视频时间
            val tvDuration = helper.getView<TextView>(R.id.tv_duration)
            // The duration is in milliseconds and is truncated to whole seconds, so 5999 ms shows
            // as 5 seconds.
            tvDuration.text = FormatUtils.sec2Time((item.duration / 1000).toInt())

            if (item.isVideo) {
                tvDuration.visibility = View.VISIBLE
            } else {
                tvDuration.visibility = View.INVISIBLE
            }
            //当设置了素材最低要求时
            if (targetDuration > 0) {
                unUserCover.visibility = View.VISIBLE
                helper.itemView.isEnabled = false
                tagOrChoose.visibility = View.VISIBLE
                if (item.isVideo) {
                    // A video that is too short keeps its cover and tag and loses its clickView
                    // listener.
                    if (item.duration < targetDuration) {
                        tagOrChoose.setBackgroundResource(R.drawable.no_suport_tag_duration)
                        helper.getView<View>(R.id.clickView).setOnClickListener(null)
                    } else {
                        helper.itemView.isEnabled = true
                        unUserCover.visibility = View.GONE
                        if (chooseIndex == helper.layoutPosition) {
                            tagOrChoose.setBackgroundResource(R.drawable.svg_media_selected)
                        } else {
                            tagOrChoose.setBackgroundResource(R.drawable.shape_selector_media_normal)
                        }
                        helper.addOnClickListener(R.id.clickView)
                    }
                } else {
                    // Non-video items are never checked against the duration, so they are always
                    // selectable.
                    helper.itemView.isEnabled = true
                    unUserCover.visibility = View.GONE
                    if (chooseIndex == helper.layoutPosition) {
                        tagOrChoose.setBackgroundResource(R.drawable.svg_media_selected)
                    } else {
                        tagOrChoose.setBackgroundResource(R.drawable.shape_selector_media_normal)
                    }
                    helper.addOnClickListener(R.id.clickView)
                }

            } else {
                // With no requirement, no click listener is registered on clickView here.
                tagOrChoose.visibility = View.INVISIBLE
                unUserCover.visibility = View.GONE
            }
        }
    }


    /**
     * Tapping the chosen item again clears it. Otherwise the selection moves to the new item, and
     * both the old and the new rows are redrawn. For example, with 2 chosen, passing 2 gives -1,
     * while passing 5 redraws rows 2 and 5.
     */
    fun setCurrentChooseIndex(choose: Int) {
        if (chooseIndex == choose) {
            chooseIndex = -1
            notifyItemChanged(choose)
            return
        }
        if (chooseIndex == -1) {
            chooseIndex = choose
            notifyItemChanged(choose)
            return
        }
        val index = chooseIndex
        chooseIndex = choose
        notifyItemChanged(index)
        notifyItemChanged(choose)
    }

    fun getChooseData(): HistoryMaterialBean? {
        if (chooseIndex == -1) return null
        // Reads the data item at the chosen position, so chooseIndex must still fall within the
        // current data.
        return data[chooseIndex]
    }
}
