/*
 * Shows a paged list of ContestRankPageBean items for one activity, loaded with the activityId,
 * type and compliance values taken from the fragment arguments. loadData asks the view model for a
 * page, and mMyVideoData then feeds each result to the base class's default adapter helper. Item
 * clicks are routed by type: type "2" goes to the live H5 page, and type "1" goes to the video
 * player route. mLiveReportData carries a report result that either opens the report web page or
 * shows its text in a dialog. Arguments must be set through newInstance before the lazy fields are
 * first read.
 */
package com.garmedex.college.contest.my_video

import android.os.Bundle

import com.garmedex.college.R
import com.garmedex.college.adapter.MyVideoAdapter
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentMyVideoItemLayoutBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.loadh5page.other_activity.LiveReportWebActivity
import com.garmedex.network.constants.BaseUrlProvider

class MyVideoItemFragment :
    PageNewFragment<FragmentMyVideoItemLayoutBinding, ContestDetailsPageViewModel, ContestRankPageBean>(R.layout.fragment_my_video_item_layout) {

    /**
     * Each argument is read once, on first access, and stays null if the bundle or key is missing.
     */
    val activityId by lazy { arguments?.getString("activityId") }
    val type by lazy { arguments?.getString("type") }
    val compliance by lazy { arguments?.getString("compliance") }
    /**
     * A null type is passed to the adapter as an empty string.
     */
    private val mMyVideoAdapter by lazy { MyVideoAdapter(type ?: "") }
    val mLinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(14, false, false, false, true) }
    private val contestDetailsVM: ContestDetailsPageViewModel by lazy {
        Utils.createViewModel(
            this, ContestDetailsPageViewModel::class.java
        )
    }

    companion object {
        /**
         * Null values are stored as they are, so the lazy fields later read null.
         */
        fun newInstance(activityId: String?, type: String?, compliance: String?): MyVideoItemFragment {
            val fragment = MyVideoItemFragment()
            val bundle = Bundle().apply {
                putString("activityId", activityId)
                putString("type", type)
                putString("compliance", compliance)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // The report result already handled; a view created again gets it once more from the LiveData.
    private var handledLiveReport: Any? = null

    override fun initDataCallback() {
        mViewModel.mMyVideoData.observe(viewLifecycleOwner) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
        mViewModel.mLiveReportData.observe(viewLifecycleOwner) {
            // The check uses identity (===), so a new but equal result object is still handled.
            if (it === handledLiveReport) return@observe
            handledLiveReport = it
            // The loading flag is cleared before any branch, so it is reset on errors and empty
            // data too.
            mViewModel.isLoading.value = false
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
                return@observe
            }
            // The data is read as a String or null. Null does nothing, the one fixed completion
            // text opens the report, and any other text is shown in a dialog.
            val data = (it.data as String?)
            when (data) {
                null -> {}
                "直播报告生成完成" -> {
                    // The result's message field is passed on as the selected room id.
                    toLiveReportPage(it.localizewdMessage)
                }

                else -> {
                    showWarringDialog(data)
                }
            }
        }
    }

    private fun toLiveReportPage(selectRoomId: String?) {
        LiveReportWebActivity.launch(requireActivity(), BaseUrlProvider.getLiveReportNewUrl(), Global.authorizationToken, selectRoomId)
    }

    /**
     * The dialog has only a confirm label, the cancel text is empty, and both click handlers do
     * nothing.
     */
    private fun showWarringDialog(content: String) {
        val builder: CommonDialog.Builder = CommonDialog.Builder(requireContext());
        builder.dialogContext = content
        builder.cancelBtnText = ""
        builder.sureBtnText = "我知道了";
        builder.cancelBtnClickListener = {}
        builder.sureBtnClickListener = {}
        builder.build().show()
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getMyVideoData(loadStatus, activityId, type, compliance)
    }

    override fun initView() {
        prepareDefaultPageViewStatus(mBinding.refreshLayout, mBinding.recyclerview, mMyVideoAdapter, mBinding.loading)
        // Removing before adding keeps at most one copy of the shared lazy decoration on this
        // RecyclerView if initView runs again.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
        mMyVideoAdapter.itemClickFun = {
            showSelectUrlDialog(it)
        }
        // The column label depends only on type: "2" gets one label, and every other value,
        // including null, gets the other.
        if (type == "2") {
            mBinding.playNum.text = "观看量"
        } else {
            mBinding.playNum.text = "播放量"
        }
    }

    fun showSelectUrlDialog(bean: ContestRankPageBean) {
        // type "2" entries are live rooms and open the live H5 page
        if (type == "2") {
            contestDetailsVM.toLiveH5Page(bean.roomId, bean.roomStatus, requireActivity())
        } else {
            // Only non-live types reach this check, so a blank sampleVideo blocks only those
            // types.
            if (bean.sampleVideo.isNullOrBlank()) {
                ToastUtils.showShort("无效的作品链接")
            } else {
                // For a valid link with a type other than "1" or "2", nothing happens.
                if (type == "1") {
                    IRouteService.ContestVideoPlayParams(
                        bean.sampleVideo,
                        bean.dealerName.orEmpty(),
                        bean.title.orEmpty()
                    ).run {
                        // If no route service is found, getRoute returns null and the click is
                        // ignored.
                        CommonAutoServiceLoader.getRoute()?.toContestVideoPlay(requireActivity(), this)
                    }
                }
            }
        }
    }
}
