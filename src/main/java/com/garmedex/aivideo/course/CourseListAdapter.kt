/*
 * Binds course rows for a paged list: each row shows the cover, title, lesson count with total
 * duration, a required or elective tag and a completion bar. The two diff callbacks let the base
 * paging adapter compare old and new pages: rows match by course id, and a matched row is redrawn
 * only when a shown field changes. convert fills one row's binding each time a holder is bound.
 */
package com.garmedex.aivideo.course

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.college.bean.CourseListBean
import com.garmedex.college.databinding.ItemCourseListBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * @ClassName    CourseListAdapter
 */
class CourseListAdapter :
    CommonPageAdapter<CourseListBean, ItemCourseListBinding>(R.layout.item_course_list) {
    /**
     * Rows are matched by course id alone, so a course whose other fields change keeps its row and
     * is updated in place.
     */
    override fun areItemsTheSameFun(oldItem: CourseListBean, newItem: CourseListBean): Boolean {
        return oldItem.courseId == newItem.courseId
    }

    /**
     * Compares only the fields that convert reads, so a change to any other field of the bean does
     * not redraw the row.
     */
    override fun areContentsTheSameFun(oldItem: CourseListBean, newItem: CourseListBean): Boolean {
        return (oldItem.cover == newItem.cover) && (oldItem.courseName == newItem.courseName)
                && (oldItem.record == newItem.record) && (oldItem.courseCount == newItem.courseCount)
                && (oldItem.duration == newItem.duration) && (oldItem.courseType == newItem.courseType)
                && (oldItem.courseCategoryName == newItem.courseCategoryName) && (oldItem.completionRatio == newItem.completionRatio)
                && (oldItem.ctime == newItem.ctime)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemCourseListBinding>,
        item: CourseListBean
    ) {
        // If the holder has no binding, the apply block is skipped and the row stays as it was.
        holder.dataBinding?.apply {
            GlideUtils.loadImage(
                item.cover,
                ivCover,
                16,
            )
            tvTitle.text = item.courseName ?: ""
            // A null duration is shown as 0, so a course with 5 lessons and no duration still gets
            // a "5个课时" label followed by the formatted zero time.
            tvTime.text = "${item.courseCount}个课时  ${StringUtil.getTimeFromInt2(item.duration ?: 0)}"
            tvCreateTime.text = item.ctime.convertCommentTime()
            tvType.text = item.courseCategoryName ?: ""

            tvType.visibility = View.GONE
            tvCreateTime.visibility = View.GONE

            // Both views are set to GONE just above, so the 10dp title and 8dp time margins are
            // the ones applied here.
            if (tvCreateTime.visibility == View.VISIBLE) {
                (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 6.dp
                (tvTime.layoutParams as ConstraintLayout.LayoutParams).topMargin = 4.dp
            } else {
                (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 10.dp
                (tvTime.layoutParams as ConstraintLayout.LayoutParams).topMargin = 8.dp
            }

            // Only the exact value "必修" gets the green required tag. Any other value, including
            // null, is shown as "选修" in the dimmed color.
            if (item.courseType == "必修") {
                tvMajor.text = "必修"
                tvMajor.setTextColor(context.getColor(R.color.color_77CF47))
            } else {
                tvMajor.text = "选修"
                tvMajor.setTextColor(context.getColor(R.color.white_a40))
            }

            // The same ratio feeds the label and the bar, so a ratio of 40 shows "已学40%" and a bar
            // at 40.
            tvProgress.text = "已学${item.completionRatio}%"
            pbProgress.progress = item.completionRatio
        }
    }
}
