/*
 * Builds the diagnosis action center screen: dealer name and region, a row of tool entries, a
 * course list with a completion bar, and a row of case cards. Two view-model streams drive it.
 * mDiagnosisActionCenterData supplies tools, courses and counts, and moduleData supplies the
 * cases, which changeModule requests separately. The loading, error and content layouts are
 * switched by initView, onRetry and onDiagnosisData. Each prepare method clears its container and
 * rebuilds it, putting TranslateView spacers between items, and every navigation goes through
 * CommonAutoServiceLoader.getRoute().
 */
package com.garmedex.college.diagnosis.action_center

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.garmedex.college.R
import com.garmedex.college.bean.DiagnosisActionCenterBean
import com.garmedex.college.bean.Learn
import com.garmedex.college.bean.Module
import com.garmedex.college.databinding.FragmentDiagnosisActionCenterBinding
import com.garmedex.college.diagnosis.course_page.DiagnosisCourseNeedLearnActivity
import com.garmedex.college.widget.ActionCenterToolsItemView
import com.garmedex.college.widget.CaseItemView
import com.garmedex.college.widget.CourseItemView
import com.garmedex.college.widget.TranslateView
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.utils.SourceRouter
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.userHasPermission
import com.garmedex.network.constants.BaseUrlProvider

/**
 *   Description: 诊断结果中心页面
 */
class DiagnosisActionCenterFragment :
    PageNewFragment<FragmentDiagnosisActionCenterBinding, DiagnosisActionCenterViewModel, DiagnosisActionCenterBean>(
        R.layout.fragment_diagnosis_action_center
    ) {

    companion object {
        /**
         * Arguments are an empty Bundle, so the fragment reads no launch parameters.
         */
        fun newInstance(): DiagnosisActionCenterFragment {
            val args = Bundle()
            val fragment = DiagnosisActionCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 拍摄教学view
    val teachView by lazy {
        // One instance is created lazily and reused across refreshes; prepareToolsLayout removes
        // it from toolsList before adding it again.
        ActionCenterToolsItemView(requireActivity()).apply {
            setAuthorData(
                R.mipmap.teach_hander_item,
                "教拍100招",
                R.drawable.account_no_author_bg,
                "去练习",
                Color.parseColor("#FE5C50"),
                "快速学会",
                "多种运镜技巧"
            )
            setItemClickListener {
                // The safe call means a null route makes the click do nothing.
                CommonAutoServiceLoader.getRoute()?.toShootingTeachingPage(requireActivity())
            }
        }
    }

    // 导拍模板view
    val moduleView by lazy {
        ActionCenterToolsItemView(requireActivity()).apply {
            setAuthorData(
                R.mipmap.case_item,
                "导拍模板",
                R.drawable.account_has_author_bg,
                "去拍摄",
                Color.parseColor("#0BCF77"),
                "帮你提高",
                "发布频次、账号垂直度"
            )
            setItemClickListener {
                // The click is gated on the "/produce" permission; without it the user only sees a
                // toast and no page opens.
                if (userHasPermission("/produce")) {
                    CommonAutoServiceLoader.getRoute()?.toCasePage(requireActivity())
                } else {
                    ToastUtils.showShort("暂无导拍模板权限")
                }
            }
        }
    }

    // 营销助手view
    val marketingView by lazy {
        ActionCenterToolsItemView(requireActivity()).apply {
            setAuthorData(
                R.mipmap.marketing_item,
                "营销助手",
                R.drawable.bg_start_27a3be_end_35bbda_bg,
                "去营销",
                Color.parseColor("#16A6C5"),
                "发掘潜客",
                "高效转化"
            )
            setItemClickListener {
                // The click is gated on the "/marketing" permission, and the marketing page is
                // opened with an empty string argument.
                if (userHasPermission("/marketing")) {
                    CommonAutoServiceLoader.getRoute()?.toMarketingHomePage(requireActivity(), "")
                } else {
                    ToastUtils.showShort("暂无营销助手权限")
                }
            }
        }
    }
    override fun initView() {

        // Start with only the spinner visible; onDiagnosisData later swaps it for the error layout
        // or the content.
        mBinding.loading.visibility = View.VISIBLE
        mBinding.errorLayout.visibility = View.GONE
        mBinding.refreshLayout.visibility = View.GONE

        mBinding.retryBtn.setOnClickListener {
            onRetry()
        }

        prepareRefreshView(mBinding.refreshLayout, null, null, null)

        // 经销商名称和地区
        mBinding.apply {
            // Dealer and area are read from Global once here; later refreshes do not update them.
            name.text = Global.dealer
            region.text = Global.area
        }

        // 点击后禁用1秒，防止重复点击
        val courseTitleLayout = mBinding.courseTitleLayout
        courseTitleLayout.setOnClickListener {
            courseTitleLayout.isClickable = false
            // needLoad is set before leaving for the course list page.
            needLoad = true
            DiagnosisCourseNeedLearnActivity.launch(requireActivity())
            courseTitleLayout.postDelayed({ courseTitleLayout.isClickable = true }, 1000L)
        }

        val toReportPage = mBinding.toReportPage
        toReportPage.setOnClickListener {
            // Same one-second disable pattern as the course title, guarding the report page
            // launch.
            toReportPage.isClickable = false
            // The report URL is fetched on each click rather than cached.
            val url = BaseUrlProvider.getDiagnosisReportUrl()
            CommonAutoServiceLoader.getRoute()
                ?.toDiagnosisReportActivity(requireActivity(), url, true)
            toReportPage.postDelayed({ toReportPage.isClickable = true }, 1000L)
        }

        val caseTitleLayout = mBinding.caseTitleLayout
        caseTitleLayout.setOnClickListener {
            caseTitleLayout.isClickable = false
            // The loading flag is raised before requesting the next batch of cases; onModuleData
            // clears it when the response arrives.
            mViewModel.isLoading.value = true
            mViewModel.changeModule()
            caseTitleLayout.postDelayed({ caseTitleLayout.isClickable = true }, 1000L)
        }
    }

    private fun onRetry() {
        // Resets the same three visibilities as initView so the error layout disappears at once,
        // before refreshData runs.
        mBinding.loading.visibility = View.VISIBLE
        mBinding.errorLayout.visibility = View.GONE
        mBinding.refreshLayout.visibility = View.GONE
        refreshData()
    }

    override fun initDataCallback() {
        // Cases and page data come through separate observers, so either can arrive first and each
        // renders only its own section.
        mViewModel.moduleData.observe(this) { onModuleData(it) }
        mViewModel.mDiagnosisActionCenterData.observe(this) { onDiagnosisData(it) }
        // Requests the first batch of cases here, independent of loadData, which only fetches the
        // page data.
        mViewModel.changeModule()
    }

    private fun onModuleData(status: CommonPageStatusBean<Module>) {
        // 不论成功失败
        mViewModel.isLoading.value = false
        if (status.loadError) {
            // On error the old case cards stay on screen; only a toast with the message is shown.
            ToastUtils.showShort(status.localizewdMessage)
        } else {
            prepareCaseLayout(status.list)
        }
    }

    private fun onDiagnosisData(status: CommonPageStatusBean<DiagnosisActionCenterBean>) {
        mBinding.loading.visibility = View.GONE
        if (status.loadError) {
            mBinding.errorLayout.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
            // The pull-to-refresh is finished as failed and the content is hidden behind the error
            // layout.
            mBinding.refreshLayout.finishRefresh(false)
        } else {
            mBinding.refreshLayout.finishRefresh(true)
            mBinding.errorLayout.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            val data = status.data
            // Null data passes nulls down, which hides the tools section and shows "-/-" progress.
            prepareToolsLayout(data?.tools)
            prepareCourseLayout(data?.learnList, data?.studyCount, data?.completedStudyCount)
        }
    }

    // 渲染case-list
    private fun prepareCaseLayout(moduleList: List<Module>?) {
        // Old cards are cleared first, so a new batch from changeModule replaces the previous one.
        mBinding.caseList.removeAllViews()
        if (moduleList.isNullOrEmpty()) {
            mBinding.caseTitleLayout.visibility = View.GONE
            mBinding.caseList.visibility = View.GONE
            return
        }
        moduleList?.forEach {
            // An 11dp spacer goes before every card except the first; two modules give card,
            // spacer, card.
            if (mBinding.caseList.childCount != 0) {
                mBinding.caseList.addView(TranslateView(requireActivity(), null, 11.getDp()))
            }
            mBinding.caseList.addView(CaseItemView(requireActivity()).apply {
                setDate(it)
                // Card clicks with a null id are ignored.
                itemClickListener = { id ->
                    id?.let { id1 ->
                        CommonAutoServiceLoader.getRoute()?.toCaseDetailPage(requireActivity(), id1, 22, 0)
                    }
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            })
        }
        // 只有一个case时补一个占位view
        if (mBinding.caseList.childCount == 1) {
            if (mBinding.caseList.childCount != 0) {
                mBinding.caseList.addView(TranslateView(requireActivity(), null, 11.getDp()))
            }
            mBinding.caseList.addView(View(requireActivity()), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            })
        }
    }

    // 渲染课程View
    private fun prepareCourseLayout(
        learnList: List<Learn>?,
        studyCount: Int?,
        completedStudyCount: Int?
    ) {
        // Course rows are rebuilt on every page load, with a 14dp spacer between rows.
        mBinding.courseList.removeAllViews()
        learnList?.forEach {
            if (mBinding.courseList.childCount != 0) {
                mBinding.courseList.addView(TranslateView(requireActivity(), 14.getDp(), null))
            }
            mBinding
                .courseList
                .addView(CourseItemView(requireActivity()).apply {
                    setData(it)
                    // needLoad is set before the page opens through SourceRouter.
                    courseClick = { id ->
                        needLoad = true
                        SourceRouter.openPage(requireActivity(), id, null, 22, 0, null)
                    }
                })
        }
        // Both counts must be present. For example, completed 3 and total 10 show "3/10", with max
        // 10 and progress 3.
        if (null != completedStudyCount && null != studyCount) {
            mBinding.progressText.text = "${completedStudyCount}/${studyCount}"
            mBinding.progres.apply {
                // 先设置max，避免进度被旧的max截断
                max = studyCount
                setProgress(completedStudyCount)
            }
        } else {
            mBinding.progressText.text = "-/-"
            // Progress is zeroed before max so the bar stays empty while its max is set to 0.
            mBinding.progres.apply {
                setProgress(0)
                max = 0
            }
        }
    }

    // 渲染工具列表 1-教拍100招 2-导拍模版 3-营销助手
    private fun prepareToolsLayout(tools: List<Int>?) {
        // Tool ids are 1 teach, 2 template, 3 marketing. A list of [1, 3] gives the teach view, a
        // 10dp spacer, then the marketing view.
        mBinding.toolsList.removeAllViews()
        if (tools.isNullOrEmpty()) {
            mBinding.tv2.visibility = View.GONE
            mBinding.toolsList.visibility = View.GONE
            return
        }
        mBinding.tv2.visibility = View.VISIBLE
        mBinding.toolsList.visibility = View.VISIBLE
        tools?.forEach {
            if (mBinding.toolsList.childCount != 0) {
                mBinding.toolsList.addView(TranslateView(requireActivity(), 10.getDp(), null))
            }
            // Ids other than 1, 2 and 3 add no item view.
            when (it) {
                3 -> {
                    mBinding.toolsList.addView(marketingView)
                }
                1 -> {
                    mBinding.toolsList.addView(teachView)
                }
                2 -> {
                    mBinding.toolsList.addView(moduleView)
                }
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Pull-to-refresh, retry and first load all go through here; the screen reacts only
        // through the mDiagnosisActionCenterData observer.
        mViewModel.getDiagnosisActionCenterData(loadStatus)
    }
}
