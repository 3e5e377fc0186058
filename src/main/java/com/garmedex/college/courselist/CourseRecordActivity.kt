package com.garmedex.college.courselist

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.databinding.ActivityCourseRecordBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import dagger.hilt.android.AndroidEntryPoint

/**
 * 学习记录：我学过的课程，可只看未学完的；点课程进入课程详情
 */
@AndroidEntryPoint
class CourseRecordActivity :
    Hilt_CourseRecordActivity<ActivityCourseRecordBinding, CourseListViewModel>(R.layout.activity_course_record) {

    private val mAdapter by lazy { CourseRecordAdapter(this) }

    //true：只看未学完
    private var isUnFinished = false

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick { finish() }
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = mAdapter
        mAdapter.onItemClick = { _, bean ->
            CommonAutoServiceLoader.route?.toCourseDetailsPage(this, bean.courseId ?: "", bean.courseName ?: "", 0)
        }
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.getCourseRecordList(isUnFinished) }
        mBinding.llIsAll.setOnClickListener {
            isUnFinished = !isUnFinished
            mBinding.llIsAll.isSelected = isUnFinished
            val color = getColor(if (isUnFinished) R.color.white_a0 else R.color.white_a60)
            mBinding.tvIsAll.setTextColor(color)
            mBinding.ivIsAll.imageTintList = ColorStateList.valueOf(color)
            mViewModel.getCourseRecordList(isUnFinished)
        }
    }

    override fun initData() {
        mViewModel.courseRecordLiveData.observe(this) {
            mBinding.refreshLayout.finishRefresh(it.first)
            // 失败时保留原列表
            if (it.first) {
                mAdapter.setNewData(it.second ?: emptyList())
            }
        }
        mViewModel.getCourseRecordList(isUnFinished)
    }
}
