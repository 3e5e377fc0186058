package com.garmedex.college.courselist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.databinding.FragmentAllTypeCourseListBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import dagger.hilt.android.AndroidEntryPoint

/**
 * 课程列表的一个类别页：按类别分页加载课程，跟随 CourseListActivity 的“只看未学完”切换
 */
@AndroidEntryPoint
class CourseAllTypeListFragment :
    Hilt_CourseAllTypeListFragment<FragmentAllTypeCourseListBinding, CourseListViewModel>(R.layout.fragment_all_type_course_list) {

    companion object {
        private const val COURSE_TYPE = "courseType"
        private const val FROM = "FROM"

        fun newInstance(courseType: Int, from: Int): CourseAllTypeListFragment {
            val fragment = CourseAllTypeListFragment()
            fragment.arguments = Bundle().apply {
                putInt(COURSE_TYPE, courseType)
                putInt(FROM, from)
            }
            return fragment
        }
    }

    private val courseType by lazy { arguments?.getInt(COURSE_TYPE) ?: 0 }
    private val from by lazy { arguments?.getInt(FROM) ?: 0 }
    private val mAdapter by lazy { CourseListAdapter() }
    private var page = 1
    private var isUnFinished = false

    override fun initView() {
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            activity?.let {
                CommonAutoServiceLoader.route?.toCourseDetailsPageWithIndex(it, bean.courseId ?: "", bean.courseName ?: "", -1, from)
            }
        }
        mBinding.refreshLayout.setOnRefreshListener { loadPage(1) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadPage(page + 1) }
    }

    override fun initData() {
        mViewModel.courseListLiveData.observe(viewLifecycleOwner) {
            mBinding.progressBar.visibility = View.GONE
            mBinding.refreshLayout.finishRefresh(it != null)
            mBinding.refreshLayout.finishLoadMore(it != null)
            // 失败时保留已加载的数据
            if (it == null) return@observe
            page = it.page_num
            if (page <= 1) mAdapter.setList(it.list) else mAdapter.addData(it.list ?: emptyList())
            mBinding.refreshLayout.setEnableLoadMore(mAdapter.data.size < it.total)
        }
        (activity as? CourseListActivity)?.isUnFinishedLiveData?.observe(viewLifecycleOwner) {
            if (it != isUnFinished) {
                isUnFinished = it
                loadPage(1)
            }
        }
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        mViewModel.getCourseList(courseType, isUnFinished, page)
    }

    /**
     * 从课程详情返回后重新加载，刷新学习进度
     */
    fun changeData(data: Intent) {
        if (isAdded && view != null) {
            loadPage(1)
        }
    }
}
