/*
 * Shows one tab of the courses to learn, filled from a shared result held by the hosting
 * activity's view model. A load request goes through that view model, and the answer comes back
 * through the observer set in initDataCallback. Each instance then picks its list from the same
 * response based on its index: underway for 0, completed otherwise. Clicking an item flags the
 * activity and opens the item's jumpUrl.
 */
package com.garmedex.college.diagnosis.course_page

import android.os.Bundle
import com.garmedex.college.R
import com.garmedex.college.adapter.DiagnosisCourseNeedLearnAdapter
import com.garmedex.college.bean.DiagnosisCourseNeedLearnBean
import com.garmedex.college.databinding.FragmentDiagnosisCourseNeedLearnBinding
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration

/**
 * Function（功能）：One of the fragments of DiagnosisCourseNeedLearnActivity.  DiagnosisCourseNeedLearnActivity 中的某一个 fragment.
 */
class DiagnosisCourseNeedLearnItemFragment : PageNewFragment<FragmentDiagnosisCourseNeedLearnBinding, DiagnosisCourseNeedLearnViewModel, DiagnosisCourseNeedLearnBean>(R.layout.fragment_diagnosis_course_need_learn) {
    companion object {
        /**
         * The index is stored in the arguments Bundle so the fragment can read it back after
         * recreation; 0 selects the underway list and any other value selects the completed list.
         */
        fun newInstance(index: Int): DiagnosisCourseNeedLearnItemFragment {
            val fragment = DiagnosisCourseNeedLearnItemFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mDiagnosisCourseNeedLearnAdapter by lazy { DiagnosisCourseNeedLearnAdapter() }
    /**
     * This is null when no arguments were set, and such a fragment shows the completed list.
     */
    private val index by lazy { arguments?.getInt("index") }

    val mLinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(14, false, true, false, true) }

    /**
     * Every instance observes the activity's LiveData rather than its own view model, so one
     * request updates each tab attached to that activity.
     */
    override fun initDataCallback() {
        (requireActivity() as DiagnosisCourseNeedLearnActivity).mViewModel.mDiagnosisCourseNeedLearnData.observe(this) { it ->
            val commonPageStatusBean = CommonPageStatusBean<DiagnosisCourseNeedLearnBean>()
            // On failure, only the error flag is set and a toast is shown, so the list handed to
            // the page stays empty.
            if (it.loadError) {
                commonPageStatusBean.loadError = true
                ToastUtils.showShort(it.localizewdMessage)
            } else {
                // No further pages are offered because the whole list arrives in one response.
                commonPageStatusBean.hasMoreData = false
                commonPageStatusBean.loadError = false
                // For example, index 1 or a missing index shows data.completed, while index 0
                // shows data.underway; a null sub-list leaves the page empty.
                if (index == null || index != 0) {//Completed. 已完成
                    commonPageStatusBean.list.clear()
                    it.data?.completed?.let {
                        commonPageStatusBean.list.addAll(it)
                    }
                } else {//Underway. 进行中
                    commonPageStatusBean.list.clear()
                    it.data?.underway?.let {
                        commonPageStatusBean.list.addAll(it)
                    }
                }
            }
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(commonPageStatusBean)
        }
    }

    override fun loadOnce() {
        needLoad = false
        super.loadOnce()
    }

    /**
     * loadStatus is not used: each load or refresh fetches everything again, and the result
     * arrives through the observer rather than a return value.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        (requireActivity() as DiagnosisCourseNeedLearnActivity).mViewModel.getDiagnosisCourseNeedLearnData()
    }

    override fun initView() {
        //默认View处理
        prepareDefaultPageViewStatus(mBinding?.refreshLayout, mBinding.recyclerview, mDiagnosisCourseNeedLearnAdapter, mBinding.loading)
        //adapter监听器
        mDiagnosisCourseNeedLearnAdapter.itemClickListener = { item ->
            (requireActivity() as DiagnosisCourseNeedLearnActivity).needLoad = true
            SourceRouter.openPage(requireActivity(), item.jumpUrl, from = 22)
        }
        // Removing the decoration before adding it keeps the spacing from stacking if initView
        // runs again on the same RecyclerView.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
    }
}
