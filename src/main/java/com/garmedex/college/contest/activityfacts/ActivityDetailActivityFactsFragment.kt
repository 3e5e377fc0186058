/*
 * Shows a contest's activity facts: a task-progress block, a video module and a live module, each
 * with counts and a horizontal list. The contest bean given to newInstance is read lazily from the
 * arguments and decides which blocks appear and whether any request is made. initData calls
 * loadData, which either shows a banner image or asks the view model for facts. The
 * activityFactsLiveData observer then fills the task counts, calls showVideoCount and
 * showLiveCount, and passes the lists to the adapters. Both paths report to the host through
 * refreshCallback, so the fragment must sit inside ContestDetailsPageActivity or the cast throws.
 */
package com.garmedex.college.contest.activityfacts

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.college.R
import com.garmedex.college.adapter.ActivityFactsLiveAdapter
import com.garmedex.college.adapter.ActivityFactsVideoAdapter
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.bean.dto.ActivityFacts
import com.garmedex.college.contest.activelist.ActiveListActivity
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.college.contest.live.LiveWatchActivity
import com.garmedex.college.contest.viewmodel_respository.ActivityDetailActivityFactsViewModel
import com.garmedex.college.databinding.FragmentActivityDetailActivityFactsBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.glide.GlideUtils
import com.sdk.common.utils.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint
import com.garmedex.base.ui.BaseMvvmFragment

@AndroidEntryPoint
class ActivityDetailActivityFactsFragment :
    Hilt_ActivityDetailActivityFactsFragment<FragmentActivityDetailActivityFactsBinding, ActivityDetailActivityFactsViewModel>(
        R.layout.fragment_activity_detail_activity_facts
    ) {

    companion object {
        private const val TAG = "ActivityDetailActivityFacts"
        private const val CONTEST_BEAN = "contestBean"
        /**
         * A null bean is allowed. contestBean is then null, loadData hides the mission layout and
         * returns before any request, and both module checks yield false.
         */
        fun newInstance(contestBean: ContestDetailsPageBean?): ActivityDetailActivityFactsFragment {
            val fragment = ActivityDetailActivityFactsFragment()
            val arguments = Bundle()
            arguments.putParcelable(CONTEST_BEAN, contestBean)
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var rvVideoList: RecyclerView
    private lateinit var rvLiveList: RecyclerView
    private val videoAdapter = ActivityFactsVideoAdapter()
    private val liveAdapter = ActivityFactsLiveAdapter()
    /**
     * Lazy, so the bundle is read on first use, after newInstance has set the arguments. Fragment
     * arguments are kept when the system recreates the fragment, so the bean comes back too.
     */
    private val contestBean: ContestDetailsPageBean? by lazy { arguments?.getParcelable(CONTEST_BEAN) }
    override fun initView() {
        // The lists sit inside the included layouts icVideo and icLive, so they are looked up by
        // id. Both includes reuse ids such as tv_viewer and tv_dealer, and scoping each lookup to
        // its own include keeps the two modules apart.
        rvVideoList = mBinding.icVideo.findViewById(R.id.rv_video_list)
        rvVideoList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvVideoList.adapter = videoAdapter
        rvLiveList = mBinding.icLive.findViewById(R.id.rv_live_list)
        rvLiveList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvLiveList.adapter = liveAdapter
        // The underline flag is added to the flags already on this paint.
        mBinding.icVideo.findViewById<AppCompatTextView>(R.id.tv_viewer).paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        mBinding.icLive.findViewById<AppCompatTextView>(R.id.tv_viewer).paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        initListener()
    }

    private fun initListener() {
        // The type codes 1 (video viewer link), 2 (live viewer link) and 3 (details button) go
        // unchanged to ActiveListActivity along with the bean.
        mBinding.icVideo.findViewById<AppCompatTextView>(R.id.tv_viewer).setOnSingleClickListener {
            goActiveListPage(1)
        }
        mBinding.icLive.findViewById<AppCompatTextView>(R.id.tv_viewer).setOnSingleClickListener {
            goActiveListPage(2)
        }
        videoAdapter.setOnItemClick {
            videoPlay(it)
        }
        liveAdapter.setOnItemClick {
            livePlay(it)
        }
        mBinding.viewDetailsBtn.setOnSingleClickListener {
            goActiveListPage(3)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A null item does nothing. A null dealer name or title becomes an empty string, and if the
     * route service is null the safe call skips navigation.
     */
    private fun videoPlay(it: ActivityFacts.AwemeX?) {
        it ?: return
        val video = IRouteService.ContestVideoPlayParams(
            it.sampleVideo,
            it.dealerName ?: "",
            it.title ?: ""
        )
        CommonAutoServiceLoader.route?.toContestVideoPlay(
            requireActivity(),
            video
        )
    }

    /**
     * Unlike videoPlay, a null item still opens LiveWatchActivity, with an empty dealer name and
     * null title, video and cover.
     */
    private fun livePlay(it: ActivityFacts.LiveX?) {
        LiveWatchActivity.launch(
            requireActivity(),
            LiveWatchActivity.LiveParam(
                it?.dealerName ?: "",
                it?.title,
                it?.sampleVideo,
                it?.cover
            )
        )
    }


    override fun initData() {
        loadData()
        // Each emission first clears the loading and empty views and shows the refresh layout. A
        // null value then reverses this to the empty view with a retry toast. refreshCallback gets
        // true only when data arrived.
        mViewModel.activityFactsLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            mBinding.icEmptyView.gone()
            mBinding.refreshLayout.visible()
            it?.let {
                // A null bean counts as having no task, so the task numbers are left untouched.
                // Within the block, a null count shows "--".
                if (contestBean?.isHasActivityTask() ?: false) {
                    it.activityTask?.let {
                        mBinding.tvWaitToFinish.text = it.uncompletedCount?.toString() ?: "--"
                        mBinding.tvComplete.text = it.completedCount?.toString() ?: "--"
                        mBinding.tvProcess.text = it.completedRate
                    }
                }
                showVideoCount(it)
                showLiveCount(it)
                // Lists are pushed only when a module is shown and its list is non-null. A null
                // list keeps the adapter's old items, but showVideoCount has already hidden the
                // RecyclerView in that case.
                if (isShowVideoModule()) {
                    it.aweme?.awemeList?.let { videos ->
                        videoAdapter.setNewData(videos)
                    }
                }
                if (isShowLiveModule()) {
                    it.live?.liveList?.let { live ->
                        liveAdapter.setNewData(live)
                    }
                }
            } ?: run {
                mBinding.icEmptyView.visible()
                mBinding.refreshLayout.gone()
                getString(R.string.common_network_error_after_retry).toast(requireContext())
            }
            (requireActivity() as ContestDetailsPageActivity).refreshCallback((it != null))
        }
    }

    /**
     * A module shows only when its flag is exactly 1. A null bean or any other value hides it.
     */
    private fun isShowVideoModule() = contestBean?.isVideo == 1
    private fun isShowLiveModule() = contestBean?.isLive == 1
    /**
     * Fills the video include: update time ("--" if missing), dealer, publish and play counts, the
     * active-status line and the empty state. When isVideo is not 1, the whole include is hidden
     * instead.
     */
    private fun showVideoCount(it: ActivityFacts) {
        val contentView = mBinding.icVideo
        if (isShowVideoModule()) {
            contentView.visible()
            val updateTime = it.aweme?.updateTime ?: "--"
            contentView.findViewById<AppCompatTextView>(R.id.tv_video_update_time).text =
                getString(R.string.college_activity_facts_video_update_to, updateTime)
            // Missing counts default to 0, so a null aweme block still renders zeros rather than
            // failing.
            val dealerCount = it.aweme?.numberCount ?: 0
            val awemeCount = it.aweme?.awemeCount ?: 0
            val playCount = it.aweme?.watchCount ?: 0
            val activeCount = it.aweme?.activeCount ?: 0
            val lActiveCount = it.aweme?.inactivityCount ?: 0
            // The video module passes true as formatNumber's second argument for these counts. The
            // live module leaves it out, and so does the single-count active text below.
            contentView.findViewById<AppCompatTextView>(R.id.tv_dealer).text =
                EventCompetitionHelper.formatNumber(dealerCount, true)
            contentView.findViewById<AppCompatTextView>(R.id.tv_publish).text =
                EventCompetitionHelper.formatNumber(awemeCount, true)
            contentView.findViewById<AppCompatTextView>(R.id.tv_play).text =
                EventCompetitionHelper.formatNumber(playCount, true)
            // The choice depends only on the inactive count. For example, activeCount 12 with
            // inactivityCount 0 uses the one-argument string with 12. With inactivityCount 3, the
            // two-argument string gets 12 and 3.
            val activeText = if (lActiveCount == 0) {
                getString(
                    R.string.college_activity_facts_active_status_without_low_active,
                    EventCompetitionHelper.formatNumber(activeCount)
                )
            } else {
                getString(
                    R.string.college_activity_facts_active_status,
                    EventCompetitionHelper.formatNumber(activeCount, true),
                    EventCompetitionHelper.formatNumber(lActiveCount, true)
                )
            }
            contentView.findViewById<AppCompatTextView>(R.id.tv_dealer_active_status).text =
                activeText
            val activeStatusLayout = contentView.findViewById<View>(R.id.ll_dealer_active_status)
            // null != 3 is true, so without a bean the status line still shows. It is hidden only
            // when getActivityStatus() returns 3.
            if (contestBean?.getActivityStatus() != 3) {
                activeStatusLayout.visible()
            } else {
                activeStatusLayout.gone()
            }
            // A null or empty list swaps the RecyclerView for the no-video layout. Its text and
            // image depend on whether the status is 3, and status 3 also gets the
            // ic_activity_live_default image.
            if (it.aweme?.awemeList.isNullOrEmpty()) {
                contentView.findViewById<View>(R.id.rv_video_list).gone()
                val layoutNoVideo = contentView.findViewById<View>(R.id.ll_no_video)
                layoutNoVideo.visible()
                layoutNoVideo.findViewById<AppCompatTextView>(R.id.tv_no_video).text =
                    if (contestBean?.getActivityStatus() != 3) getString(R.string.college_no_data) else "活动已结束，无近期发布"
                layoutNoVideo.findViewById<AppCompatImageView>(R.id.iv_no_video)
                    .setBackgroundResource(if (contestBean?.getActivityStatus() != 3) R.mipmap.new_empty_img else R.mipmap.ic_activity_live_default)
            } else {
                contentView.findViewById<View>(R.id.rv_video_list).visible()
                contentView.findViewById<View>(R.id.ll_no_video).gone()
            }
        } else {
            contentView.gone()
        }
    }

    /**
     * Same flow as showVideoCount, applied to the live include, the live fields and the ll_no_live
     * empty state.
     */
    private fun showLiveCount(it: ActivityFacts) {
        val contentView = mBinding.icLive
        if (isShowLiveModule()) {
            contentView.visible()
            val updateTime = it.live?.updateTime ?: "--"
            contentView.findViewById<AppCompatTextView>(R.id.tv_live_update_time).text =
                getString(R.string.college_update_to, updateTime)
            val dealerCount = it.live?.numberCount ?: 0
            val liveCount = it.live?.liveCount ?: 0
            val playCount = it.live?.watchCount ?: 0
            val activeCount = it.live?.activeCount ?: 0
            val lActiveCount = it.live?.inactivityCount ?: 0
            contentView.findViewById<AppCompatTextView>(R.id.tv_dealer).text =
                EventCompetitionHelper.formatNumber(dealerCount)
            contentView.findViewById<AppCompatTextView>(R.id.tv_publish).text =
                EventCompetitionHelper.formatNumber(liveCount)
            contentView.findViewById<AppCompatTextView>(R.id.tv_play).text =
                EventCompetitionHelper.formatNumber(playCount)
            val activeText = if (lActiveCount == 0) {
                getString(
                    R.string.college_activity_facts_active_status_without_low_active,
                    EventCompetitionHelper.formatNumber(activeCount)
                )
            } else {
                getString(
                    R.string.college_activity_facts_active_status,
                    EventCompetitionHelper.formatNumber(activeCount),
                    EventCompetitionHelper.formatNumber(lActiveCount)
                )
            }
            contentView.findViewById<AppCompatTextView>(R.id.tv_dealer_active_status).text =
                activeText
            val activeStatusLayout = contentView.findViewById<View>(R.id.ll_dealer_active_status)
            if (contestBean?.getActivityStatus() != 3) {
                activeStatusLayout.visible()
            } else {
                activeStatusLayout.gone()
            }
            // Looked up once before the branch because both the empty and the non-empty paths
            // change its visibility.
            val layoutNoLive = mBinding.icLive.findViewById<View>(R.id.ll_no_live)
            if (it.live?.liveList.isNullOrEmpty()) {
                contentView.findViewById<View>(R.id.rv_live_list).gone()
                layoutNoLive.visible()
                layoutNoLive.findViewById<AppCompatTextView>(R.id.tv_no_live).text =
                    if (contestBean?.getActivityStatus() != 3) getString(R.string.college_no_data) else getString(R.string.college_activity_end_and_no_live)
                layoutNoLive.findViewById<AppCompatImageView>(R.id.iv_no_live)
                    .setBackgroundResource(if (contestBean?.getActivityStatus() != 3) R.mipmap.new_empty_img else R.mipmap.ic_activity_live_default)

            } else {
                contentView.findViewById<View>(R.id.rv_live_list).visible()
                layoutNoLive.gone()
            }
        } else {
            contentView.gone()
        }
    }

    /**
     * Mission-layout visibility is set before the early return. A missing activity id therefore
     * stops here, with no request and no refreshCallback, so the observer never fires for this
     * call.
     */
    fun loadData() {
        val isHasActivityTask = contestBean?.isHasActivityTask() ?: false
        mBinding.missionLayout.visible(isHasActivityTask)
        val activityId = contestBean?.getActivityId() ?: return
        // A missing status falls back to 1, which takes the banner path and skips the request.
        val activityStatus = contestBean?.getActivityStatus() ?: 1
        val activityProfileBanner = contestBean?.getActivityProfileBanner() ?: ""
        // Status 1 shows only the banner, hides both modules and reports false to the host at
        // once, because no data will arrive.
        if (activityStatus == 1) {
            mBinding.ivActivityProfile.visible()
            mBinding.loading.gone()
            mBinding.icEmptyView.gone()
            mBinding.refreshLayout.visible()
            mBinding.icVideo.gone()
            mBinding.icLive.gone()
            GlideUtils.loadImage(
                activityProfileBanner,
                mBinding.ivActivityProfile,
                height = Int.MIN_VALUE,
                width = ScreenUtils.getScreenWidth()
            )
            (requireActivity() as ContestDetailsPageActivity).refreshCallback(false)
        } else {
            // Both modules are made visible before the data comes. The observer's show methods
            // hide either one again if its isVideo or isLive flag is not 1.
            mBinding.ivActivityProfile.gone()
            mBinding.icVideo.visible()
            mBinding.icLive.visible()
            mViewModel.getActivityFacts(activityId, isHasActivityTask)
        }
    }


    /**
     * The bean is passed as it stands, so ActiveListActivity may receive null.
     */
    fun goActiveListPage(type: Int) {
        ActiveListActivity.launch(requireActivity(),contestBean,type)
    }

}
