/*
 * Shows the paged list of courses still to be learned for one exam, and opens a course's detail
 * page when a row is tapped. The exam id goes from newInstance through the fragment arguments into
 * initView, and loadData passes it to the view model. Each page emitted by
 * needToLearnCourseLiveData goes straight to the base class, which fills mAdapter and updates the
 * views registered in prepareDefaultPageViewStatus.
 */
package com.garmedex.aivideo.medal.fragment

import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MedalKnowledgeNeedLearnAdapter
import com.garmedex.aivideo.bean.MedalNeedLearCourseBean
import com.garmedex.aivideo.bean.MedalScoreBean
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.databinding.FragmentMedalKnowledgeNeedLearnItemLayoutBinding
import com.garmedex.aivideo.medal.tain_turn.TrainTurn
import com.garmedex.aivideo.medal.view_model.MedalKnowledgeNeedLearnModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.widget.LinearSpacingItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * 勋章知识 - 待学习课程列表
 */
@AndroidEntryPoint
class MedalKnowledgeNeedLearnItemFragment : Hilt_MedalKnowledgeNeedLearnItemFragment<FragmentMedalKnowledgeNeedLearnItemLayoutBinding, MedalKnowledgeNeedLearnModel, MedalNeedLearCourseBean>(
    R.layout.fragment_medal_knowledge_need_learn_item_layout
) {

    private val mAdapter: MedalKnowledgeNeedLearnAdapter by lazy {
        MedalKnowledgeNeedLearnAdapter()
    }

    companion object {
        /**
         * examId may be null; it is stored under the "examId" key that initView reads back, so
         * both places must use the same key.
         */
        fun newInstance(examId: String?): MedalKnowledgeNeedLearnItemFragment {
            val fragment = MedalKnowledgeNeedLearnItemFragment()
            val bundle = Bundle()
            bundle.putString("examId", examId)
            fragment.arguments = bundle
            return fragment
        }
    }

    val mTrainTurn: TrainTurn by lazy {
        val turn = TrainTurn(
            requireActivity()
        )
        turn
    }

    private var examId: String? = null

    private var data: CommonPageStatusBean<MedalNeedLearCourseBean>? = null

    override fun initDataCallback() {
        mViewModel.needToLearnCourseLiveData.observe(this) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }

    }

    override fun loadOnce() {
        refreshData()
    }

    /**
     * loadStatus is ignored, so every call asks for the same list with the current examId.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getNeedToLearnCourseList(examId)
    }

    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }

    override fun initView() {

        // This must be set before any loadData call, since the request uses it; a missing argument
        // leaves it null.
        examId = arguments?.getString("examId")
        prepareDefaultPageViewStatus(
            mBinding.content.refreshLayout,
            mBinding.content.recyclerview,
            mAdapter,
            mBinding.content.loading
        )

        // A missing course id or name becomes an empty string before the detail page is launched.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val clickCourseBean =
                adapter.getItem(position) as MedalNeedLearCourseBean
            val courseId = clickCourseBean.course_id ?: ""
            CourseInfoActivity.launch(
                requireActivity(),
                courseId,
                clickCourseBean.course_name ?: "",
                18
            )

        }
        // The lazy decoration is reused, so removing it before adding keeps one copy if initView
        // runs again on the same RecyclerView; adding it twice would double the spacing.
        mBinding.content.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.content.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)

    }


    /**
     * Builds a course page that carries over the paging flags, error state and message from a
     * score page, starting from an emptied list, and sends it through the same adapter path as the
     * LiveData observer.
     */
    private fun setDataToView(data: CommonPageStatusBean<MedalScoreBean>) {
        val mCommonPageStatusBean = CommonPageStatusBean<MedalNeedLearCourseBean>().apply {
            this.hasMoreData = data.hasMoreData
            this.pageNum = data.pageNum
            this.loadError = data.loadError
            this.localizewdMessage = data.localizewdMessage
            this.list.clear()
            data.data?.course_info?.forEach {

            }

        }
        setPageAdapterDataAndResetViewStatusWithDefaultAdapter(mCommonPageStatusBean)
    }
}
