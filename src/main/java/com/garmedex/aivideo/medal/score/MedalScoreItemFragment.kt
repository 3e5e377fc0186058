/*
 * Shows one tab of a medal score page as a single list. A parent passes a
 * CommonPageStatusBean<MedalScoreBean> into setData, and the fragment flattens it into adapter
 * rows: either the exam, live and video sections, or the study plan and course sections, depending
 * on the title given to newInstance. Incoming data is stored and drawn only while the fragment is
 * resumed, and onResume draws the stored data again. Row clicks are sent by business_type to
 * TrainTurn checks or to CourseInfoActivity, and setScoreData later patches scores in the rows it
 * has already drawn.
 */
package com.garmedex.aivideo.medal.score

import android.os.Bundle

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MedalCertificationProcessAdapter
import com.garmedex.aivideo.bean.MedalCertificationProcessItemBean
import com.garmedex.aivideo.bean.MedalScoreBean
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.databinding.FragmentMedalScoreItemLayoutBinding
import com.garmedex.aivideo.medal.tain_turn.TrainTurn
import com.garmedex.common.common_page_new_utils.PageMvvmBaseNewFragment
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.widget.LinearSpacingItemDecoration

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MedalScoreItemFragment :
    Hilt_MedalScoreItemFragment<FragmentMedalScoreItemLayoutBinding, BaseViewModel>(R.layout.fragment_medal_score_item_layout) {
    companion object{
        /**
         * The title is stored under the key "scoreItemTitle", which initView reads back, so the
         * two keys must stay identical. setDataToView compares the title with two exact strings;
         * any other title builds an empty list.
         */
        fun newInstance(scoreItemTitle: String): MedalScoreItemFragment {
            return MedalScoreItemFragment().apply {
                arguments = Bundle().apply{
                    putString("scoreItemTitle", scoreItemTitle)
                }
            }
        }
    }
    /**
     * The most recent page from setData, kept so that onResume can draw it when setData ran while
     * the fragment was not resumed.
     */
    private var data: CommonPageStatusBean<MedalScoreBean>? = null
    private var scoreItemTitle: String? = null
    /**
     * One adapter instance is shared by the page helper setup, the click callback and
     * setScoreData, so score patches land on the rows that are shown.
     */
    private val mAdapter by lazy {
        MedalCertificationProcessAdapter()
    }
    //训练跳转
    val mTrainTurn by lazy { TrainTurn(requireActivity()) }
    //间距装饰器
    val mLinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(14, false,false, false,true) }
    override fun loadOnce() {

    }

    override fun initDataCallback() {

    }

    override fun initView() {
        //获取参数
        scoreItemTitle = arguments?.getString("scoreItemTitle")
        prepareDefaultPageViewStatus(
            null, mBinding.recyclerView, mAdapter, null
        )
        // The first callback argument is ignored. A business_type outside 2 to 6 does nothing when
        // clicked.
        mAdapter.onclickCallback = { type, innerItem, shortVideoNum ->
            when (innerItem.business_type) {
                // Type 2 passes only the task start time and plan_id, with no follow-up lambda.
                2 -> {
                    mTrainTurn.checkEvaluationResultForMedal(
                        innerItem.business_type, null, null, null, null, null, null, null,
                        innerItem.task_begin_time, innerItem.plan_id
                    )
                }
                //培训
                3 -> {
                    // The comparison is written as == true, so a null is_train falls through to
                    // the else branch.
                    if (innerItem.is_train == true){
                        // The trailing lambda calls checkEvaluationResult with mode 1. Whether and
                        // when it runs is decided inside TrainTurn.
                        mTrainTurn.checkEvaluationResultForMedal(
                            innerItem.business_type, null, null, null, innerItem.exam_id, null, null, null,
                            innerItem.task_begin_time, null
                        ) {
                            mTrainTurn.checkEvaluationResult(
                                innerItem.exam_name, innerItem.train_id, innerItem.exam_id, innerItem.cycle_id,
                                innerItem.begin_time, innerItem.end_time, 1, shortVideoNum
                            )
                        }
                    }else{
                        // The second argument is true only when user_score has non-blank text,
                        // which tells the check whether this item already has a score.
                        mTrainTurn.checkEvaluationResultForMedal(
                            innerItem.business_type,
                            !innerItem.user_score.isNullOrBlank(),
                            shortVideoNum,
                            innerItem.train_id,
                            innerItem.exam_id,
                            innerItem.examination_id,
                            innerItem.medal_examination_id,
                            innerItem.exam_name,
                            innerItem.task_begin_time,
                            null
                        )
                    }
                }
                // This branch is the same as the training branch of type 3, except that it passes
                // 4 as the mode.
                4 -> {
                    mTrainTurn.checkEvaluationResultForMedal(
                        innerItem.business_type, null, null, null, innerItem.exam_id, null, null, null,
                        innerItem.task_begin_time, null
                    ) {
                        mTrainTurn.checkEvaluationResult(
                            innerItem.exam_name, innerItem.train_id, innerItem.exam_id, innerItem.cycle_id,
                            innerItem.begin_time, innerItem.end_time, 4, shortVideoNum
                        )
                    }
                }
                // This branch is the same again, but passes 5 as the mode.
                5 -> {
                    mTrainTurn.checkEvaluationResultForMedal(
                        innerItem.business_type, null, null, null, innerItem.exam_id, null, null, null,
                        innerItem.task_begin_time, null
                    ) {
                        mTrainTurn.checkEvaluationResult(
                            innerItem.exam_name, innerItem.train_id, innerItem.exam_id, innerItem.cycle_id,
                            innerItem.begin_time, innerItem.end_time, 5, shortVideoNum
                        )
                    }
                }
                //课程任务
                6 -> {
                    // A null exam_id or exam_name is sent as an empty string. The value 17 is
                    // passed as it stands.
                    CourseInfoActivity.launch(requireActivity(),innerItem.exam_id ?: "",innerItem.exam_name ?: "",17)
                }
            }
        }
        mBinding.recyclerView.apply {
            // Removing the decoration before adding it means this view never carries the same
            // decoration twice if initView runs on it again.
            removeItemDecoration(mLinearSpacingItemDecoration)
            addItemDecoration(mLinearSpacingItemDecoration)
        }
    }

    fun setData(data: CommonPageStatusBean<MedalScoreBean>) {
        this.data = data
        // When the fragment is not resumed, the data is only stored here, and onResume draws it
        // later.
        if(isResumed){
            setDataToView(data)
        }
    }

    private fun setDataToView(data: CommonPageStatusBean<MedalScoreBean>) {
        // A new item-typed page is built, with hasMoreData, pageNum, the error flag and the
        // message copied over, so the paging state carries over unchanged.
        val mCommonPageStatusBean = CommonPageStatusBean<MedalCertificationProcessItemBean>()
        mCommonPageStatusBean.hasMoreData = data.hasMoreData
        mCommonPageStatusBean.pageNum = data.pageNum
        mCommonPageStatusBean.loadError = data.loadError
        mCommonPageStatusBean.localizewdMessage = data.localizewdMessage
        mCommonPageStatusBean.list.clear()
        data.data?.apply {
            // Each non-empty section gets a header row (7, 8 or 9) before its items. For example,
            // 2 exams, no lives and 1 video give [7, exam, exam, 9, video], which is 5 rows.
            if (scoreItemTitle == "考评合格"){
                if (!exam_info.isNullOrEmpty()){
                    //添加模块标题
                    mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean(7))
                    exam_info.forEach {
                        mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean.examBean(it))
                    }
                }
                if (!live_info.isNullOrEmpty()){
                    //添加模块标题
                    mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean(8))
                    live_info.forEach {
                        mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean.liveBean(it))
                    }
                }
                if (!video_info.isNullOrEmpty()){
                    //添加模块标题
                    mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean(9))
                    video_info.forEach {
                        mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean.videoBean(it))
                    }
                }
            }else if(scoreItemTitle == "学习进度"){
                // Study plans come first and courses after them, with no header rows.
                if (!study_plan_info.isNullOrEmpty()){
                    study_plan_info.forEach {
                        mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean.planBean(it))
                    }
                }
                if (!course_info.isNullOrEmpty()){
                    course_info.forEach {
                        mCommonPageStatusBean.list.add(MedalCertificationProcessItemBean.courseBean(it))
                    }
                }
            }
        }
        //更新状态
        setPageAdapterDataAndResetViewStatusWithDefaultAdapter(mCommonPageStatusBean)
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebuilds the whole list from the stored page.
        data?.apply {
            setDataToView(this)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {

    }
    /**
     * 更新列表中对应测评的分数
     */
    fun setScoreData(list: List<String>) {
        // The list must hold at least four entries, in the order train id, cycle id, exam id,
        // score. A shorter list throws IndexOutOfBoundsException.
        val trainId = list[0]
        val cycleId = list[1]
        val examId = list[2]
        val score = list[3]
        // Every row matching all three ids is updated, not just the first one. A row whose id is
        // null never matches.
        mAdapter.data.forEachIndexed { index, item ->
            if (item.exam_id == examId && item.train_id == trainId && item.cycle_id == cycleId) {
                // The row is changed in place and only its own index is notified, so just that row
                // is redrawn.
                item.user_score = score
                mAdapter.notifyItemChanged(index)
            }
        }
    }
}
