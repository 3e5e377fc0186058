/*
 * Binds course cards. Each card shows a rounded cover with a placeholder, the title, the teacher,
 * the lesson count, the formatted play count and a collect icon. A sold-out state disables the
 * study button and switches the mask. Taps on the collect icon and the study button go to the
 * adapter's child-click listener, so the host handles those actions.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CourseBean
import com.garmedex.common.utils.formatPlayCount
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CourseAdapter(layoutResId: Int, data: MutableList<CourseBean>) : BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CourseBean?) {
        // A null item binds nothing, so the row keeps whatever it showed before.
        item?.let {
            val ivPic = helper.getView<ImageView>(R.id.iv_pic)
            GlideUtils.loadImageAllRound(item.cover, ivPic, 8,0,0,
                R.mipmap.placeholder_cover_16v9
            )
            helper.setText(R.id.tv_title, item.course_name)
            helper.setText(R.id.tv_teacher, item.teacher)
            // For example, course_count 12 gives "共12课时".
            helper.setText(R.id.tv_course_time, "共" + item.course_count + "课时")
            helper.setText(R.id.tv_play_count, item.play_count.formatPlayCount().toString())
            val ivCollect = helper.getView<ImageView>(R.id.iv_collect)
            // mine 0 shows the normal icon; any other value shows the selected one.
            if (it.mine == 0) {
                ivCollect.setImageResource(R.drawable.icon_collect_normal)
            } else {
                ivCollect.setImageResource(R.drawable.icon_collect_selected)
            }
            val tvStudy = helper.getView<TextView>(R.id.tv_study)
            // State 0 is the normal case: tv_study stays enabled. Any other state disables
            // tv_study and flips the setGone flag for the mask and the sold-out label.
            if (it.state == 0) {
                //正常
                helper.setGone(R.id.iv_mask, false)
                helper.setGone(R.id.tv_sold_out, false)
                tvStudy.isEnabled = true
            } else {
                tvStudy.isEnabled = false
                helper.setGone(R.id.iv_mask, true)
                helper.setGone(R.id.tv_sold_out, true)
            }
            // Registered on every bind; these ids are then reported to the adapter's child-click
            // listener.
            helper.addOnClickListener(R.id.iv_collect,R.id.tv_study)
        }
    }
}
