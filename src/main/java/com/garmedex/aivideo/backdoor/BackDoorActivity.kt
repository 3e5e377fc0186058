/*
 * Screen that looks up a course by name and lets the user write the course's lesson count as its
 * record. Search taps call the view model's lookup. The courseLiveData result fills the detail
 * panel and stores the course id and count. The update button then sends these back through the
 * view model. Update does nothing until a course has been found.
 */
package com.garmedex.aivideo.backdoor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityBackDoorBinding
import com.garmedex.common.utils.glide.GlideUtils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackDoorActivity : Hilt_BackDoorActivity<ActivityBackDoorBinding, BackDoorViewModel>(R.layout.activity_back_door) {

    /**
     * Set only by the courseLiveData observer. A later null result hides the panel but leaves this
     * and totalRecord holding the last course.
     */
    private var courseId: String? = null
    private var totalRecord: Int = 0
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, BackDoorActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        mBinding.tvSearch.setOnClickListener {
            val name = mBinding.edtCourse.text.toString()
            // An empty name sends no search.
            if (name.isEmpty()) return@setOnClickListener
            mViewModel.findCourseByName(name)
        }
        mBinding.tvUpdate.setOnClickListener {
            courseId?.let { mViewModel.updateCourseRecord(it,totalRecord) }
        }
    }

    override fun initData() {
        mViewModel.courseLiveData.observe(this) {
            if (it == null) {
                mBinding.conCourseDetail.visibility = View.GONE
            } else {
                mBinding.conCourseDetail.visibility = View.VISIBLE
                GlideUtils.loadImage(it.cover,mBinding.ivPic)
                mBinding.tvCourseTitle.text = it.course_name
                mBinding.tvTeacher.text = it.teacher
                mBinding.tvCourseTime.text = "共${it.course_count}课时"
                courseId = it.id
                // A missing lesson count is sent as 0 on update.
                totalRecord = it.course_count?:0
            }
        }
    }
}
