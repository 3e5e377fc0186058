/*
 * Binds one course row: cover image, title, lesson count with total duration, learning progress
 * and a required-or-elective label. The category label and the creation time are hidden, and the
 * title and time margins are set to match.
 */
package com.garmedex.college.courselist

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmedex.college.R
import com.garmedex.college.bean.CourseListBean
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseListAdapter :
    BaseQuickAdapter<CourseListBean, BaseViewHolder>(R.layout.item_course_list, null) {

    override fun convert(holder: BaseViewHolder, item: CourseListBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        GlideUtils.loadImage(item.cover, ivCover, 16)

        val tvTitle = holder.getView<TextView>(R.id.tv_title).apply {
            text = item.courseName ?: ""
        }
        val tvTime = holder.getView<TextView>(R.id.tv_time).apply {
            // A null duration is formatted as 0 before StringUtil.getTimeFromInt2 turns it into
            // text.
            text = "${item.courseCount}个课时  ${StringUtil.getTimeFromInt2(item.duration ?: 0)}"
        }
        val tvCreateTime = holder.getView<TextView>(R.id.tv_create_time).apply {
            text = item.ctime.convertCommentTime()
        }

        holder.getView<TextView>(R.id.tv_type).apply {
            text = item.courseCategoryName ?: ""
            visibility = View.GONE
        }
        tvCreateTime.visibility = View.GONE
        // Since the create time was hidden just above, the else branch applies, giving 10dp above
        // the title and 8dp above the time; the tighter 6dp and 4dp go with a visible create time.
        if (tvCreateTime.visibility == View.VISIBLE) {
            (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 6.dp
            (tvTime.layoutParams as ConstraintLayout.LayoutParams).topMargin = 4.dp
        } else {
            (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 10.dp
            (tvTime.layoutParams as ConstraintLayout.LayoutParams).topMargin = 8.dp
        }
        holder.getView<TextView>(R.id.tv_major).apply {
            // Only the exact value "必修" gets the green required label; any other value, null
            // included, shows "选修" in dimmed white.
            if (item.courseType == "必修") {
                text = "必修"
                setTextColor(this@CourseListAdapter.context.getColor(R.color.color_77CF47))
            } else {
                text = "选修"
                setTextColor(this@CourseListAdapter.context.getColor(R.color.white_a40))
            }
        }
        // completionRatio feeds both the text and the bar. For example, 45 shows "已学45%" and fills
        // 45 of the bar's default maximum of 100.
        holder.getView<TextView>(R.id.tv_progress).text = "已学${item.completionRatio}%"
        holder.getView<ProgressBar>(R.id.pb_progress).progress = item.completionRatio
    }

}
