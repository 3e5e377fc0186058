/*
 * Binds one CourseListBean to a course row: cover, title, lesson count with duration, category,
 * creation time, required/elective badge and study progress. The isShowType flag fixed at
 * construction decides whether category and creation time appear. The title and duration spacing
 * then depends on that flag. If dataBinding is null, setDataToView leaves the row untouched.
 */
package com.garmedex.college.courselist

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.garmedex.base.rv.BaseCustomView
import com.garmedex.college.R
import com.garmedex.college.bean.CourseListBean
import com.garmedex.college.databinding.ItemCourseListBinding
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.glide.GlideUtils

class ItemCourseList(context: Context, private val isShowType: Boolean) :
    BaseCustomView<ItemCourseListBinding, CourseListBean>(context) {

    override fun setViewLayoutId() = R.layout.item_course_list

    override fun setDataToView(viewModel: CourseListBean) {
        dataBinding?.run {
            this.viewModel = viewModel
            GlideUtils.loadImage(viewModel.cover, ivCover, radius = 16)
            tvTitle.text = viewModel.courseName ?: ""
            // A null duration is formatted as 0.
            tvTime.text =
                "${viewModel.courseCount}个课时  ${StringUtil.getTimeFromInt2(viewModel.duration ?: 0)}"
            tvCreateTime.text = viewModel.ctime.convertCommentTime()
            tvType.text = viewModel.courseCategoryName ?: ""

            tvType.isVisible = isShowType
            tvCreateTime.isVisible = isShowType
            // With the extra line shown, the title and duration top margins shrink to 6dp and 4dp;
            // without it they widen to 10dp and 8dp.
            if (tvCreateTime.isVisible) {
                (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 6.dp
                (tvTime.layoutParams as ConstraintLayout.LayoutParams).topMargin = 4.dp
            } else {
                (tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 10.dp
                (tvTime.layoutParams as ConstraintLayout.LayoutParams).topMargin = 8.dp
            }

            // Any courseType other than exactly "必修", including null, is labelled "选修" in the
            // white_a40 colour.
            if (viewModel.courseType == "必修") {
                tvMajor.text = "必修"
                tvMajor.setTextColor(context.getColor(R.color.color_77CF47))
            } else {
                tvMajor.text = "选修"
                tvMajor.setTextColor(context.getColor(R.color.white_a40))
            }

            tvProgress.text = "已学${viewModel.completionRatio}%"
            // The same completionRatio feeds both the percentage text and the progress bar.
            pbProgress.progress = viewModel.completionRatio
        }
    }
}
