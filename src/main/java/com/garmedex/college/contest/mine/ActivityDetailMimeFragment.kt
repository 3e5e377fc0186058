/*
 * Shows a contest participant's own results as a list of task, video and live rows, built from the
 * composite result that ActivityDetailMimeViewModel delivers. initData asks for the data through
 * loadData and observes mimeLiveData. Each non-null result rebuilds the rows in
 * combineMimeListData, creates a new adapter and rewires its clicks in initAdapterListener, while
 * a null result shows the empty view. A second view model's live-report data either opens a report
 * web page or shows a notice dialog. Data reloads on an RxBus UPDATE_AUTHOR_PERMISSION_MIME event
 * or on return from the platform authorization page, and the bus subscription is disposed in
 * onDestroy.
 */
package com.garmedex.college.contest.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.college.R
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.bean.dto.ActivityDetailMime
import com.garmedex.college.bean.dto.ActivityDetailMimeComposite
import com.garmedex.college.bean.dto.ActivityTaskItem
import com.garmedex.college.contest.ContestIntroductionActivity
import com.garmedex.college.contest.adapter.MimeMultipleItemQuickAdapter
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.contest.dialog.TaskExplainListDialog
import com.garmedex.college.contest.my_video.MyVideoActivity
import com.garmedex.college.contest.storecontributionranking.StoreContributionRankingListActivity
import com.garmedex.college.contest.task_ranking.TaskRankingListActivity
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailMimeViewModel
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentActivityDetailMimeBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.loadh5page.other_activity.LiveReportWebActivity
import com.garmedex.network.constants.BaseUrlProvider
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

/**
 * The host activity must be a ContestDetailsPageActivity, because each mimeLiveData emission casts
 * requireActivity() to it to report whether loading succeeded.
 */
@AndroidEntryPoint
class ActivityDetailMimeFragment :
    Hilt_ActivityDetailMimeFragment<FragmentActivityDetailMimeBinding, ActivityDetailMimeViewModel>(
        R.layout.fragment_activity_detail_mime,
    ) {

    companion object {
        /**
         * Public event name; an RxBean carrying it makes this fragment call loadData again.
         */
        const val UPDATE_AUTHOR_PERMISSION_MIME = "update_author_permission_mime"
        private const val DETAILS_BEAN = "detailsBean"
        private const val TAG = "ActivityDetailMime"
        /**
         * The bean may be null; it is stored in the arguments and read back lazily by
         * contestDetail.
         */
        fun newInstance(detailsBean: ContestDetailsPageBean?) =
            ActivityDetailMimeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DETAILS_BEAN, detailsBean)
                }
            }

    }

    /**
     * Read once, on first access. If no bean was passed, activityId becomes "" and both the video
     * and live modules stay hidden.
     */
    private val contestDetail by lazy { arguments?.getParcelable<ContestDetailsPageBean>(DETAILS_BEAN) }

    private val activityId by lazy { contestDetail?.getActivityId() ?: "" }

    /**
     * Used for live-room navigation and for live-report results, not for this list's own data.
     */
    private val contestDetailsVM by lazy { Utils.createViewModel(this, ContestDetailsPageViewModel::class.java) }

    /**
     * Holds the latest non-null result so that task-ranking and task-explain clicks read the same
     * task list the rows were built from.
     */
    private var activityDetailMimeComposite: ActivityDetailMimeComposite? = null

    /**
     * Assigned only when a non-null result arrives; initAdapterListener is called right after, so
     * the listeners always attach to the current adapter.
     */
    private lateinit var adapter: MimeMultipleItemQuickAdapter

    /**
     * Set when the user leaves for the authorization page; onResume consumes it.
     */
    private var isNeedLoad = false
    override fun initView() {
        // Pull-to-refresh is off, so new data comes only from calls to loadData.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.rvMime.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initData() {
        loadData()
        // Each emission first resets visibility (loading hidden, empty view hidden, list shown),
        // then the branch below decides the final state.
        mViewModel.mimeLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            mBinding.icEmptyView.gone()
            mBinding.refreshLayout.visible()
            if (null == it) {
                mBinding.icEmptyView.visible()
                mBinding.refreshLayout.gone()
                // Runs only when the route service is available; otherwise only the empty view is
                // shown.
                CommonAutoServiceLoader.getRoute()?.showNetworkErrorIfNeed(requireActivity())
            } else {
                // A new adapter is made for every result instead of updating the old one, which is
                // why listeners are registered again on each emission.
                adapter = MimeMultipleItemQuickAdapter(combineMimeListData(it))
                adapter.setActivityDetailMimeComposite(it)
                activityDetailMimeComposite = it
                mBinding.rvMime.adapter = adapter
                initAdapterListener()
            }
            (requireActivity() as ContestDetailsPageActivity).refreshCallback(it != null)
        }
        //直播h5报告数据返回
        contestDetailsVM.mLiveReportData.observe(viewLifecycleOwner){ bean ->
            mViewModel.isLoading.value = false
            // On error, only a toast with the message is shown and nothing else runs.
            if (bean.loadError){
                ToastUtils.showShort(bean.localizewdMessage)
                return@observe
            }else {
                // The completion text ("live report generated") opens the report page, passing
                // localizewdMessage as the room id. Null data does nothing, and any other value is
                // treated as a String and shown in a dialog.
                when (bean.data) {
                    "直播报告生成完成" -> {
                        toLiveReportPage(bean.localizewdMessage)
                    }

                    null -> {
                        //空
                    }

                    else -> {
                        showWarringDialog(bean.data as String)
                    }
                }
            }
        }
        // Listens for RxBean events and reloads only for UPDATE_AUTHOR_PERMISSION_MIME; errors are
        // ignored by the empty handler.
        rxDispose = RxBus.getIntanceBus()
            .doSubscribe(RxBean<String>().javaClass, {
                if (it.event == UPDATE_AUTHOR_PERMISSION_MIME) {
                    loadData()
                }
            }, {

            })
    }

    /**
     * Opens the report web page with the URL from BaseUrlProvider, the global authorization token
     * and the room id.
     */
    private fun  toLiveReportPage(roomId:String?){
         BaseUrlProvider.getLiveReportNewUrl().let {
             LiveReportWebActivity.launch( requireActivity(),it , Global.authorizationToken, roomId)
         }
    }

    private fun showWarringDialog(msg:String){
        CommonDialog.Builder(requireContext())
            .apply {
                dialogContext = msg
                cancelBtnText =  ""
                sureBtnText = "我知道了"
                cancelBtnClickListener = {

                }
                sureBtnClickListener = {

                }
            }.build().apply {
                show()
            }
    }
    /**
     * Only the value 1 enables the module; a null bean or any other value hides it.
     */
    private fun isShowVideoModule(): Boolean {
        val status = contestDetail?.isVideo
        return status == 1
    }

    private fun isShowLiveModule(): Boolean {
        val status = contestDetail?.isLive
        return status == 1
    }

    /**
     * Rows are added in a fixed order: tasks, then video, then live. Example: two tasks, isVideo 1
     * with permission, aweme present with awemeCount 3 and a non-empty list, isLive 0 →
     * TASK_HEADER, TASK_DATA, VIDEO_HEADER, VIDEO_COUNT, VIDEO_TOP3.
     */
    private fun combineMimeListData(activityDetailMimeComposite: ActivityDetailMimeComposite?): MutableList<MimeMultipleItemQuickAdapter.MimeMultipleBean> {
        val list = mutableListOf<MimeMultipleItemQuickAdapter.MimeMultipleBean>()
        // Both task rows are added together, and only when the task list is non-null and
        // non-empty.
        activityDetailMimeComposite?.activityTask?.taskList?.takeIf { it.isNotEmpty() }?.apply {
            list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.ACTIVITY_TASK_HEADER.value))
            list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.ACTIVITY_TASK_DATA.value))
        }
        if (isShowVideoModule()) {
            //显示视频板块
            activityDetailMimeComposite?.activityDetailMime?.aweme?.let {
                //视频标题
                list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.VIDEO_HEADER.value))
            }
            // The no-permission row appears only when the author list exists and
            // hasAuthorPermission() is not true. A null author list counts as permitted.
            if (activityDetailMimeComposite?.activityDetailAuthorList != null &&
                activityDetailMimeComposite?.activityDetailAuthorList?.hasAuthorPermission() != true
            ) {
                //没有第三方模块授权
                list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.VIDEO_NO_AUTHOR_PERMISSION.value))
            } else {
                // The elvis operator binds before the comparison, so a missing aweme or count
                // counts as 0 and yields VIDEO_NO_DATA.
                if (activityDetailMimeComposite?.activityDetailMime?.aweme?.awemeCount ?: 0 > 0) {
                    //视频统计数据
                    list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.VIDEO_COUNT.value))
                } else {
                    //暂无视频
                    list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.VIDEO_NO_DATA.value))
                }

                // The top row needs both a positive count and a non-empty list, so a count without
                // items shows only the count row.
                if (activityDetailMimeComposite?.activityDetailMime?.aweme?.awemeCount ?: 0 > 0 && activityDetailMimeComposite?.activityDetailMime?.aweme?.awemeList?.isNotEmpty() == true) {
                    //视频topN
                    list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.VIDEO_TOP3.value))
                }
            }
        }
        if (isShowLiveModule()) {
            //显示直播板块
            activityDetailMimeComposite?.activityDetailMime?.live?.let {
                //直播标题
                list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.LIVE_HEADER.value))
            }
            if (activityDetailMimeComposite?.activityDetailAuthorList != null &&
                activityDetailMimeComposite?.activityDetailAuthorList?.hasAuthorPermission() != true
            ) {
                //没有第三方模块授权
                list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.LIVE_NO_AUTHOR_PERMISSION.value))
                // Without permission the live branch stops here, and no count rows follow. Rows
                // already added for tasks and video stay in the list.
                return@combineMimeListData list
            }
            if (activityDetailMimeComposite?.activityDetailMime?.live?.liveCount ?: 0 > 0) {
                //直播统计数据
                list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.LIVE_COUNT.value))
            } else {
                //暂无直播
                list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.LIVE_NO_DATA.value))
            }

            // Same rule as for video: a positive liveCount and a non-empty liveList are both
            // required.
            if (activityDetailMimeComposite?.activityDetailMime?.live?.liveCount ?: 0 > 0 &&
                activityDetailMimeComposite?.activityDetailMime?.live?.liveList?.isNotEmpty() == true
            ) {
                //直播topN
                list.add(MimeMultipleItemQuickAdapter.MimeMultipleBean(MimeMultipleItemQuickAdapter.ItemType.LIVE_TOP3.value))
            }
        }
        return list
    }

    /**
     * Binds every adapter callback to navigation in this fragment; it must be called again for
     * each new adapter.
     */
    private fun initAdapterListener() {
        adapter.setMyVideoClickListener {
            //我的视频
            LogUtil.debug(TAG, "my video")
            goToMyVideo()
        }
        adapter.setMyLiveClickListener {
            //我的直播
            LogUtil.debug(TAG, "my live")
            goToMyLive()
        }
        adapter.setMyVideoInfoClickListener {
            //我的视频信息
            LogUtil.debug(TAG, "my video info")
            // The video and live info buttons open the same contribution-tip dialog.
            showInfoWindow()
        }
        adapter.setMyLiveInfoClickListener {
            //我的直播信息
            LogUtil.debug(TAG, "my live info")
            showInfoWindow()
        }
        adapter.setVideoViewRulesClickListener {
            LogUtil.debug(TAG, " video view rules")
            goToViewRules()
        }
        adapter.setLiveViewRulesClickListener {
            LogUtil.debug(TAG, " live view rules")
            goToViewRules()
        }
        adapter.setVideoItemClickListener { videoClick(it) }
        adapter.setLiveItemClickListener { liveClick(it) }
        adapter.setGoPermissionClickListener {
            // Set before leaving so that onResume reloads and posts the rank-update event once the
            // user comes back.
            isNeedLoad = true
            CommonAutoServiceLoader.getRoute()?.toPlatformAuthorListPageActivity(
                requireActivity(),
                "",
                0
            )
        }
        adapter.setGoVideoStoreContributionRankingClickListener {
            // The third argument tells the ranking screen which list to show: 1 from the video
            // module, 2 from the live module.
            StoreContributionRankingListActivity.launch(requireActivity(), contestDetail, 1)
        }
        adapter.setGoLiveStoreContributionRankingClickListener {
            StoreContributionRankingListActivity.launch(requireActivity(), contestDetail, 2)
        }
        adapter.setGoTaskRankingClickListener {
            // The task list is serialized to JSON as List<ActivityTaskItem> and passed to the
            // ranking screen; if the list is null or empty, nothing happens.
            activityDetailMimeComposite?.activityTask?.taskList?.takeIf {
                it.isNotEmpty()
            }?.apply {
                val json = GsonUtils.toJson(
                    this,
                    object : TypeToken<List<ActivityTaskItem>>() {}.type
                )
                TaskRankingListActivity.launch(requireActivity(), json, activityId)
            }
        }
        adapter.setTaskExplainClickListener {
            activityDetailMimeComposite?.activityTask?.let { activityTask ->
                activityTask.taskList?.let {
                    val dialogFragment = TaskExplainListDialog.newInstance()
                    // Only tasks with a non-empty taskExplain are passed to the dialog.
                    dialogFragment.setData(it.filter { it.taskExplain?.isNotEmpty() == true })
                        .show(
                            parentFragmentManager,
                            "TaskExplainListDialog"
                        )
                }

            }

        }
    }

    private fun videoClick(item: ActivityDetailMime.AwemeItem?) {
        // A null item is ignored silently, and a missing dealer name or title becomes an empty
        // string.
        if (null == item) {
            return
        }
        val video = IRouteService.ContestVideoPlayParams(
            item.sampleVideo,
            item.dealerName ?: "",
            item.title ?: ""
        )
        CommonAutoServiceLoader.getRoute()?.toContestVideoPlay(requireActivity(), video)
    }

    private fun liveClick(item: ActivityDetailMime.LiveItem?) {
        // A null item shows a toast ("data error, please try again later") instead of navigating.
        if (item == null){
            ToastUtils.showShort("数据错误，请稍后重试")
            return
        }
        // Passes the room id and room status to the view model, which handles the live page
        // navigation.
        contestDetailsVM.toLiveH5Page(item.roomId, item.roomStatus, requireActivity())
    }

    /**
     * If the bean or its profile banner is null, the elvis return exits without launching
     * anything.
     */
    private fun goToViewRules() {
        ContestIntroductionActivity.launch(
            requireActivity(),
            contestDetail?.getActivityProfileBanner() ?: return
        )
    }

    private fun goToMyVideo() {
        // The third argument selects the list: "1" for videos here and "2" for lives in
        // goToMyLive.
        MyVideoActivity.launch(requireActivity(), activityId, "1")
    }

    private fun goToMyLive() {
        MyVideoActivity.launch(requireActivity(), activityId, "2")
    }

    /**
     * Fixed dialog built from string resources, with only a confirm button.
     */
    private fun showInfoWindow() {
        CommonDialog.Builder(requireContext())
            .apply {
                dialogContext = getString(R.string.college_contribution_tip_content)
                cancelBtnText = ""
                sureBtnText = getString(R.string.common_i_know)
                cancelBtnClickListener = {

                }
                sureBtnClickListener = {

                }
            }.build().apply {
                show()
            }
    }

    /**
     * Assigned in initData; onDestroy disposes it without checking, so initData must run before
     * onDestroy.
     */
    private lateinit var rxDispose: Disposable

    fun loadData() {
        // A status of 3 is passed on as isActivityEnd = true; a null bean gives false for both
        // flags and "" for the id.
        val isActivityEnd = contestDetail?.getActivityStatus() == 3
        val isHasActivityTask = contestDetail?.isHasActivityTask() ?: false
        mViewModel.getActivityDetailMime(activityId, isActivityEnd, isHasActivityTask)
    }

    override fun onResume() {
        super.onResume()
        // Only after a trip to the authorization page. The flag is cleared so that the next resume
        // does not reload, and a second event tells the rank screen to update too.
        if (isNeedLoad) {
            loadData()
            isNeedLoad = false
            RxBus.getIntanceBus().post(RxBean<String>("update_author_permission_my_rank"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }
}
