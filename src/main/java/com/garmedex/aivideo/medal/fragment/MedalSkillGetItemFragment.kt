/*
 * Shows one tab of a medal skill list whose items come from outside rather than from its own
 * requests. newInstance stores the tab name and the medal and exam ids in the arguments, and
 * initView reads them back and wires the shared paging list, adapter and spacing. Refresh and
 * load-more requests only invoke loadDataCallback, so a host must fetch the data and pass the
 * result to setData. setData turns it into a page of Underway items and publishes task progress
 * through MedalCertificationProcessFragment.scoreInfo.
 */
package com.garmedex.aivideo.medal.fragment

import android.os.Bundle
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MedalSkillGetAdapter
import com.garmedex.aivideo.bean.MedalSkillGetBean
import com.garmedex.aivideo.bean.Underway
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.databinding.FragmentMedalSkillGetItemLayoutBinding
import com.garmedex.aivideo.medal.main_page.fragment.MedalCertificationProcessFragment
import com.garmedex.aivideo.medal.view_model.MedalSkillGetItemViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.widget.LinearSpacingItemDecoration

class MedalSkillGetItemFragment :
    PageNewFragment<FragmentMedalSkillGetItemLayoutBinding, MedalSkillGetItemViewModel, Underway>(R.layout.fragment_medal_skill_get_item_layout) {


    /**
     * Lazy so that prepareDefaultPageViewStatus and the later page updates from setData use the
     * same adapter instance.
     */
    private val mAdapter by lazy {
        MedalSkillGetAdapter()
    }
    /**
     * Held as a single instance so that initView can remove it before adding it again.
     */
    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }
    /**
     * Set by the host; when it is null, loads do nothing and the list keeps whatever setData last
     * supplied.
     */
    var loadDataCallback: (() -> Unit)? = null
    var examId :String? = null
    var medalId :String? = null
    var medalExaminationId :String? = null
    var itemName :String? = null

    override fun initDataCallback() {

    }

    override fun loadOnce() {

    }

    /**
     * Refresh and load-more are treated alike: loadStatus is not read.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        loadDataCallback?.invoke()
    }

    override fun initView() {
        // The ids are only filled here, so a setData call before initView builds scoreInfo from
        // null ids.
        itemName = arguments?.getString("itemName")
        medalId = arguments?.getString("medalId")
        examId = arguments?.getString("examId")
        medalExaminationId = arguments?.getString("medalExaminationId")
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerView,
            mAdapter,
            mBinding.loading
        )
        // A missing course id or name is passed on as an empty string.
        mAdapter.launchListener = { courseId, courseName ->
            CourseInfoActivity.launch(requireActivity(),courseId?:"",courseName?:"",15)
        }
        // Removing first keeps a recreated view from stacking a second spacing.
        mBinding.recyclerView.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerView.addItemDecoration(mLinearSpacingItemDecoration)
    }


    /**
     * Copies the paging fields unchanged and picks one of the two item lists from the bean.
     */
    fun setData(data: CommonPageStatusBean<MedalSkillGetBean>) {
        val mCommonPageStatusBean = CommonPageStatusBean<Underway> ()
        mCommonPageStatusBean.hasMoreData = data.hasMoreData
        mCommonPageStatusBean.pageNum = data.pageNum
        mCommonPageStatusBean.loadError = data.loadError
        mCommonPageStatusBean.localizewdMessage = data.localizewdMessage

        // A blank progress leaves the earlier shared value in place. For example, ids m1, e2, x3
        // and progress 50 give "m1-e2-x3-50".
        if(!data.data?.task_progress.isNullOrBlank()){
            MedalCertificationProcessFragment.scoreInfo = "$medalId-$medalExaminationId-$examId-${data.data?.task_progress}"
        }

        // A null list adds nothing, so the page shows an empty list.
        mCommonPageStatusBean.list.clear()
        // The "in progress" tab lists underway items, any other tab the completed ones
        if(itemName == "进行中"){
            mCommonPageStatusBean.list.addAll(data.data?.underway?: arrayListOf())
        }else{
            mCommonPageStatusBean.list.addAll(data.data?.completed?: arrayListOf())
        }

        setPageAdapterDataAndResetViewStatusWithDefaultAdapter(mCommonPageStatusBean)
    }


    companion object{
        /**
         * These bundle keys must match the ones read in initView.
         */
        fun newInstance(itemName: String?
                        ,medalId: String?
                        ,examId: String?
                        ,medalExaminationId: String?): MedalSkillGetItemFragment {
            val fragment = MedalSkillGetItemFragment()
            val bundle = Bundle()
            bundle.putString("itemName", itemName)
            bundle.putString("medalId", medalId)
            bundle.putString("examId", examId)
            bundle.putString("medalExaminationId", medalExaminationId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
