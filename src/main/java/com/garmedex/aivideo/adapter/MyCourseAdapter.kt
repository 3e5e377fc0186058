/*
 * Binds one course card per CourseBean through the quick adapter's convert callback, filling in
 * the cover image, lesson count, play count, teacher and title. A state of 0 marks a course as
 * available, and any other value greys the title, flips the mask flag and disables the study
 * button. A null item leaves the recycled row exactly as it was last bound.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CourseBean
import com.garmedex.common.utils.formatPlayCount
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class MyCourseAdapter(layoutResId: Int, data: List<CourseBean>?) :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, item: CourseBean?) {
        item?.let {
            val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
            GlideUtils.loadImageAllRound(it.cover, iv_pic, 8, 0, 0, R.mipmap.placeholder_cover_16v9)
            helper.setText(R.id.tv_course_time, "共${it.course_count}课时")
            helper.setText(R.id.tv_play_count, "${it.play_count.formatPlayCount()}")
            val tv_teacher = helper.getView<TextView>(R.id.tv_teacher)
            tv_teacher.text = it.teacher
            val tv_title = helper.getView<TextView>(R.id.tv_title)
            tv_title.text = it.course_name

            val tv_study = helper.getView<TextView>(R.id.tv_study);

            if (it.state == 0) {
                tv_title.setTextColor(Color.parseColor("#FFFFFF"))
                helper.setGone(R.id.iv_mask, false);
                tv_study.isEnabled = true
                tv_study.text = "开始学"
            } else {
                tv_title.setTextColor(Color.parseColor("#9B9B9B"))
                helper.setGone(R.id.iv_mask, true);
                tv_study.isEnabled = false
                tv_study.text = "已下架"
            }
            // The button is registered as a child click on every row, but in the non-zero state
            // isEnabled is false, so the view delivers no click.
            helper.addOnClickListener(R.id.tv_study)
        }
    }
}
