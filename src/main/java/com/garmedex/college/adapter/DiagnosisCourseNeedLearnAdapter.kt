/*
 * Lists courses attached to a diagnosis. Each row shows the course name, its cover and a status
 * button driven by isFinish. A tap hands the bean to itemClickListener and then locks the row for
 * one second. The diff matches items by id and rebinds them when any of the listed display fields
 * differ.
 */
package com.garmedex.college.adapter

import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.DiagnosisCourseNeedLearnBean
import com.garmedex.college.databinding.DiagnosisCourseNeedLearnItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DiagnosisCourseNeedLearnAdapter :
    CommonPageAdapter<DiagnosisCourseNeedLearnBean, DiagnosisCourseNeedLearnItemLayoutBinding>(
        R.layout.diagnosis_course_need_learn_item_layout
    ) {

    /**
     * Receives the tapped course. When it is null, a tap only runs the one-second lockout.
     */
    var itemClickListener: ((DiagnosisCourseNeedLearnBean) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<DiagnosisCourseNeedLearnItemLayoutBinding>,
        item: DiagnosisCourseNeedLearnBean
    ) {
        holder.dataBinding?.apply {
            itemLayout.knowledgeName.text = item.name
            GlideUtils.loadImage(item.cover, itemLayout.img, 8)

            //防抖点击,一秒后
            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View) {
                    holder.itemView.isClickable = false
                    itemClickListener?.invoke(item)
                    holder.itemView.postDelayed({ holder.itemView.isClickable = true },1000)
                }

            })
            // isFinish is nullable, so null is shown the same way as false, with the "去完成" text.
            // Both branches set the text and the background, so a recycled row never keeps the
            // previous item's state.
            if (item.isFinish == true) {
                itemLayout.inBtn.text = "已完成"
                itemLayout.inBtn.setBackgroundResource(R.drawable.shape_303040_16dp)
            } else {
                itemLayout.inBtn.text = "去完成"
                itemLayout.inBtn.setBackgroundResource(R.drawable.shape_3872ff_16dp)
            }
        }
    }

    override fun areItemsTheSameFun(
        oldItem: DiagnosisCourseNeedLearnBean,
        newItem: DiagnosisCourseNeedLearnBean
    ) = oldItem.id == newItem.id

    /**
     * id is left out here because areItemsTheSameFun already compares it.
     */
    override fun areContentsTheSameFun(
        oldItem: DiagnosisCourseNeedLearnBean,
        newItem: DiagnosisCourseNeedLearnBean
    ): Boolean = oldItem.name == newItem.name &&
            oldItem.cover == newItem.cover &&
            oldItem.isFinish == newItem.isFinish &&
            oldItem.type == newItem.type &&
            oldItem.jumpUrl == newItem.jumpUrl &&
            oldItem.ctime == newItem.ctime

}
