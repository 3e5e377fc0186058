/*
 * Shows a contest's detail page: a header with banner image, dates, status and a scrolling
 * broadcast line, over a tab pager whose tabs depend on the user's permissions and on the contest
 * data. loadData asks the ViewModel for the page data and initDataCallback observes it. On
 * success, mainPageLoadSuccess stores detailsBean and then builds the header, tabs and pager in a
 * fixed order; on failure an error refresh layout is shown. A floating task badge is placed over
 * the "我的" tab and animated as tabs change or scroll, until that tab is opened. A second,
 * swipe-disabled pager of my-rank fragments sits under the rank tab and is kept in step by
 * callbacks from the rank fragment.
 */
package com.garmedex.college.contest.details_page

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.bean.BroadCastReceiveMsgBean
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.contest.activityfacts.ActivityDetailActivityFactsFragment
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.college.contest.mine.ActivityDetailMimeFragment
import com.garmedex.college.contest.rank.ContestMyRankFragment
import com.garmedex.college.contest.rank.ContestRankPageNavigationFragment
import com.garmedex.college.contest.result.ActivityDetailAwardsResultFragment
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentContestDetailsNavigationPageBinding
import com.garmedex.common.adapter.ViewPagerAdapter
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.FragmentViewInit
import com.garmedex.common.common_page_new_utils.PageLoad
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.invisible
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.loadh5page.other_activity.event_competition.DailyWarReportWebActivity
import com.garmedex.network.constants.BaseUrlProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 活动详情页面导航Fragment
 */
class ContestDetailsPageNavigationFragment : BaseTabViewPagerCustomBindingFragment<FragmentContestDetailsNavigationPageBinding, ContestDetailsPageViewModel>(
    R.layout.fragment_contest_details_navigation_page) {

    /**
     * Null until the first successful load; every tab, the header and the default page are built
     * from it, so anything reading it before mainPageLoadSuccess sees null and skips or uses
     * defaults.
     */
    private var detailsBean: ContestDetailsPageBean? = null
    private var errorRefresh = false
    /**
     * Set when a page change schedules a badge update, and cleared when that update finishes or
     * finds nothing to move. While set, tab-strip scroll events do not reposition the badge, so
     * the two paths don't animate it at once.
     */
    private var isFromTabChanged = false
    /**
     * Badge margin from the last update, used to skip re-animating when the target tab has not
     * moved.
     */
    private var lastMarginStart = 0
    /**
     * Only ever set to true, one second after the Mine tab is selected; from then on the badge is
     * neither repositioned nor shown again.
     */
    private var isActivityTaskClosed = false
    /**
     * Receives the header scroll ratio computed in initData, scroll offset divided by top height.
     */
    var scrollCallback: ((Float) -> Unit)? = null

    companion object {
        //活动实况 权限
        const val ContestLivePermission = "/activity/realTime"

        //活动排行 权限
        const val ContestRankPermission = "/activity/rankList"

        //我的 权限
        const val ContestMinePermission = "/activity/my"

        //案例 权限
        const val ContestCasePermission = "/activity/guideshoot"

        //评奖结果 权限
        const val ContestResultPermission = "/activity/awards"

        /**
         * Stores the id under "contestId", which is the key the lazy contestId property reads
         * back.
         */
        fun newInstance(contestId: String?): ContestDetailsPageNavigationFragment {
            val fragment = ContestDetailsPageNavigationFragment()
            val bundle = Bundle().apply {
                putString("contestId", contestId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read from arguments on first use, so it is null if the fragment was not created through
     * newInstance.
     */
    val contestId: String? by lazy { arguments?.getString("contestId") }
    /**
     * Kept index-aligned with tabFragmentList: initPermissionTab always adds a title and its
     * fragment together.
     */
    val tabList = mutableListOf<CustomTabLayout.TabBean>()
    val tabFragmentList = mutableListOf<Fragment>()
    var titleHeight = 0
    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy { LinearSpacingItemDecoration(8, false, false, false, true) }
    /**
     * Filled by initMyRankFragment with up to four my-rank pages, in the order video-"1",
     * video-"2", live-"1", live-"2".
     */
    val myRankFragmentList by lazy { mutableListOf<Fragment>() }


    override fun getTabLayout(): CustomTabLayout = mBinding.tabLayout
    override fun getViewpager(): ViewPager2 = mBinding.viewPager
    /**
     * No base-class error layout; load errors are handled with errorRefreshLayout in
     * mainPageLoadFailed.
     */
    override fun getErrorLayout(): SmartRefreshLayout? = null

    override fun initTabArray(): List<CustomTabLayout.TabBean> {
        return tabList
    }

    override fun initFragmentList(): List<Fragment> {
        return tabFragmentList
    }

    /**
     * Runs on each successful load, after detailsBean is set, because the permitted tabs and their
     * fragments are built from it here.
     */
    override fun prepareView() {
        initPermissionTab()
        mBinding.tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        mBinding.tabLayout.tabMargin = (22.dp).toFloat()
        mBinding.tabLayout.setTextSize(16f, 16f)
        mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
        getTabLayout().setTabTextPadding(0, 0, 0, 10.dp)
        // One callback does three jobs for the selected page: it moves or closes the activity-task
        // badge, shows the my-rank strip only on the rank tab, and sends one tracking event per
        // tab type.
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The 300 ms delay gives the tab strip time to settle before the badge reads the
                // tab's screen position.
                if (detailsBean?.isHasActivityTask() == true && !isActivityTaskClosed) {
                    isFromTabChanged = true
                    lifecycleScope.launch {
                        delay(300)
                        updateActivityTaskPosition()
                    }
                    // Opening the Mine tab hides the badge for good after one second, so it stays
                    // visible while the user reaches that tab.
                    when (getIsUseFragmentList()[position]) {

                        is ActivityDetailMimeFragment -> {
                            lifecycleScope.launch {
                                delay(1000)
                                mBinding.llActivityTask.invisible()
                                isActivityTaskClosed = true
                            }
                        }

                        else -> {}
                    }
                }
                // Any failure while looking up the selected fragment or updating the strip falls
                // through to the catch, which simply hides the my-rank strip.
                try {

                    // The update time is pushed to the rank page again each time it is selected.
                    when (getIsUseFragmentList()[position]) {
                        is ContestRankPageNavigationFragment -> {
                            setTipTime()
                            mBinding.myRankInfoLayout.isVisible = true
                        }

                        else -> {
                            mBinding.myRankInfoLayout.isVisible = false

                        }
                    }

                    // Each tab type sends its own event name, tagged with the contest id or an
                    // empty string; fragments of other types send nothing.
                    when (getIsUseFragmentList()[position]) {
                        is ActivityDetailActivityFactsFragment -> {
                            AftTrackUtil.track(
                                "zxmk_hdds_hdsk_click", hashMapOf(
                                    "activityID" to (contestId ?: "")
                                )
                            )
                        }

                        is ContestRankPageNavigationFragment -> {
                            AftTrackUtil.track(
                                "zxmk_hdds_hdbd_click", hashMapOf(
                                    "activityID" to (contestId ?: "")
                                )
                            )
                        }

                        is ActivityDetailMimeFragment -> {
                            AftTrackUtil.track(
                                "zxmk_hdds_wd_click", hashMapOf(
                                    "activityID" to (contestId ?: "")
                                )
                            )
                        }

                        is ContestCasePageFragment -> {
                            AftTrackUtil.track(
                                "zxmk_hdds_fnmb_click", hashMapOf(
                                    "activityID" to (contestId ?: "")
                                )
                            )
                        }

                        is ActivityDetailAwardsResultFragment -> {
                            AftTrackUtil.track(
                                "zxmk_hdds_pjjg_click", hashMapOf(
                                    "activityID" to (contestId ?: "")
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    mBinding.myRankInfoLayout.isVisible = false
                }
            }
        })

        // Follows the tab strip's own scrolling so the badge stays over the Mine tab, except while
        // a tab-change update is pending.
        mBinding.tabLayout.onScrollChangedListener = { position ->
            if (detailsBean?.isHasActivityTask() == true && !isActivityTaskClosed && !isFromTabChanged) {
                updateActivityTaskPosition()
            }
        }
    }

    /**
     * Rebuilds both lists from scratch in the fixed order live, rank, case, mine, result. Each tab
     * needs its permission; the case tab also needs isModule true, and the result tab needs the
     * contest to have ended.
     */
    private fun initPermissionTab() {
        tabList.clear()
        tabFragmentList.clear()

        //1.活动实况
        if (userHasPermission(ContestLivePermission)) {
            tabList.add(CustomTabLayout.TabBean("活动实况"))
            tabFragmentList.add(ActivityDetailActivityFactsFragment.newInstance(detailsBean))
        }

        //2.活动排行
         if (userHasPermission(ContestRankPermission)) {
             // The my-rank pager is set up only when the rank tab exists, so the rank callbacks
             // below always have an adapter to work on.
             initMyInfo()
            tabList.add(CustomTabLayout.TabBean("活动榜单"))
            tabFragmentList.add(
                ContestRankPageNavigationFragment.newInstance(
                    detailsBean?.getActivityId(), detailsBean?.showRankVideoTab(),
                    detailsBean?.showRankLiveTab(), isContestEnd = detailsBean?.isContestEnd() == true, platform = detailsBean?.getPlatform()
                ).apply {

                    // When the rank page switches list type and period, jumps the my-rank pager
                    // without animation to the page with the same type and statisticalInterval; if
                    // several match, the last one wins.
                    this.selectTabCallback = { type, memonth ->
                        (this@ContestDetailsPageNavigationFragment.mBinding.myRankList.adapter as ViewPagerAdapter).fragmentList.forEachIndexed { index, fragment ->
                            if (fragment is ContestMyRankFragment && fragment.type == type) {
                                if (memonth == fragment.statisticalInterval) {
                                    this@ContestDetailsPageNavigationFragment.mBinding.myRankList.setCurrentItem(index, false)
                                }
                            }
                        }

                    }

                    // Forwards the rank page's filter changes to every resumed my-rank page.
                    this.refreshMyRankFun = { id, type, rankingPeriodBean ->
                        refreshMyRankData(id, type, rankingPeriodBean)
                    }
                }
            )
        }

        //3.模版案例(赋能)
        if (userHasPermission(ContestCasePermission)) {
            if (detailsBean?.isModule == true) {
                tabList.add(CustomTabLayout.TabBean("赋能模版"))
                tabFragmentList.add(ContestCasePageFragment.newInstance(detailsBean?.getActivityId()))
            }
        }

        //4.我的
        if (userHasPermission(ContestMinePermission)) {
            tabList.add(CustomTabLayout.TabBean("我的"))
            tabFragmentList.add(ActivityDetailMimeFragment.newInstance(detailsBean))
        }

        //5.评奖结果
        if (userHasPermission(ContestResultPermission)) {
            if (detailsBean?.isContestEnd() == true) {
                tabList.add(CustomTabLayout.TabBean("评奖结果"))
                tabFragmentList.add(ActivityDetailAwardsResultFragment.newInstance(detailsBean?.getActivityId()))
            }
        }


    }

    /**
     *  更新位置
     */
    private fun updateActivityTaskPosition() {
        // Finds the Mine tab's screen x and, if it moved, sets the badge's start margin to it and
        // replays a pop-in scale followed by an endless shake. If there is no Mine tab the first
        // tab is used; if the tab view is missing the coordinates stay 0 and the margin goes
        // negative.
        mBinding.llActivityTask.visible()
        // 查找 ActivityDetailMimeFragment 所在的位置
        var position = 0
        val tabCount = getTabLayout().tabCount
        // Keeps the last match, checking only indices below the tab count.
        for (i in 0 until tabCount) {
            if (getIsUseFragmentList()[i] is ActivityDetailMimeFragment) {
                position = i
            }
        }

        val tab = getTabLayout().getTabAt(position)
        // 使用数组来存储屏幕坐标
        val xy = IntArray(2)
        // 调用方法，xy 数组将包含 {x, y}
        tab?.view?.getLocationOnScreen(xy)
        // The badge starts 4 dp left of the tab; for example, a tab at x = 300 px on a 3x screen
        // gives 300 − 12 = 288 px.
        val marginStart = xy[0] - 4.dp

        val lp = mBinding.ivActivityTask.layoutParams as LinearLayout.LayoutParams
        // An unchanged positive margin means nothing to move, so the flag is released without
        // replaying the animation.
        if (marginStart > 0 && lastMarginStart == marginStart) {
            isFromTabChanged = false
            return
        }
        lastMarginStart = marginStart
        lp.marginStart = marginStart

        // Any running scale or shake is reset before the new layout params and animation are
        // applied, so the badge starts again from its hidden state.
        if (mBinding.ivActivityTask.animation is ScaleAnimation && mBinding.ivActivityTask.animation?.hasStarted() == true) {
            mBinding.ivActivityTask.animation?.reset()
            LogUtil.debug("zgq", "ScaleAnimation")
        }
        if (mBinding.ivActivityTask.animation is TranslateAnimation && mBinding.ivActivityTask.animation?.hasStarted() == true) {
            mBinding.ivActivityTask.animation?.reset()
            LogUtil.debug("zgq", "TranslateAnimation")
        }

        mBinding.ivActivityTask.layoutParams = lp


        // The pivot is given in pixels relative to the badge view, so the badge grows out of that
        // point rather than from its corner.
        val scaleAnimation = ScaleAnimation(
            0.0f, 1.0f, // x轴从0.0到1.0
            0.0f, 1.0f, // y轴从0.0到1.0
            30.dp.toFloat(), 24.dp.toFloat() // 动画中心点
        )
        scaleAnimation.duration = 500 // 动画持续时间为500毫秒
        scaleAnimation.fillAfter = true // 动画完成后停留在最后一个状态
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Only after the pop-in ends does the shake loop start and the tab-change flag clear,
            // so scroll updates stay blocked during the 500 ms scale.
            override fun onAnimationEnd(animation: Animation) {
                // 缩放动画结束后启动循环抖动动画
                val shakeAnim = AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.shake_y
                )
                shakeAnim.setRepeatCount(Animation.INFINITE);
                mBinding.ivActivityTask.startAnimation(
                    shakeAnim
                )
                isFromTabChanged = false
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mBinding.ivActivityTask.startAnimation(scaleAnimation)
    }


    override fun initData() {
        // The ratio is not clamped here; for example, scroll 150 over a top height of 300 gives
        // 0.5, and scrolling past the top height gives values above 1.
        mBinding.scrollView.scrollListener { scroll, scrollOldt, topHeight ->
            val alpha = scroll.toFloat() / topHeight
            scrollCallback?.invoke(alpha)
        }

        val refreshHeader = null
        val refreshFooter = null

        // Pull-to-refresh on the content layout reloads only the child pages through
        // refreshChildData; it does not refetch the header data.
        FragmentViewInit.prepareRefreshView(
            {
                refreshChildData()
            },
            mBinding.refreshLayout,
            refreshHeader,
            refreshFooter,
            null
        )
        initDataCallback()

    }

    override fun initView() {
        // The tab layout is registered as a lifecycle observer of this fragment, so it gets the
        // fragment's lifecycle events.
        lifecycle.addObserver(getTabLayout())
        val bannerViewpager = mBinding.bannerViewpager
        // 防重复点击：点击后1秒内不可再次点击
        bannerViewpager.setOnClickListener {
            // Clickability is turned back on by a delayed post one second later, so taps in
            // between are ignored.
            bannerViewpager.isClickable = false
            showTipDialog()
            bannerViewpager.postDelayed({ bannerViewpager.isClickable = true }, 1000L)
        }
    }


    /**
     * Explains the rule behind the broadcast line: plays or views of at least 100k during the
     * contest, within the last three days. Both buttons only dismiss.
     */
    private fun showTipDialog() {
        val customDialog = CommonDialog.Builder(requireActivity()).apply {
            title = ("活动播报：近3天符合以下条件")
            dialogContext = (
                "活动期间符合要求得视频播放量≥10w\n活动期间符合要求得直播观看量≥10w"
            )
            cancelBtnText = ""
            sureBtnText = "知道了"
            cancelBtnClickListener = {
            }
            sureBtnClickListener = {
            }
        }.build()
        customDialog.show()
    }


    private fun initDetailsView() {
        // The broadcast text is cleared here and filled later by initBroadCastReceiveMsg in the
        // same success pass.
        GlideUtils.loadImage(detailsBean?.getActivityBanner(), mBinding.contestImg, 0, errorImg = R.mipmap.contest_list_error_img)
        mBinding.bannerViewpager.text = ""
        mBinding.contestOpenTime.text = "${detailsBean?.getActivityStartDate()}-${detailsBean?.getActivityEndDate()}"
        // Status 1 means not started, 2 running and 3 ended; the enabled and selected flags pick
        // the badge's look. Status 3 leaves isSelected as it was, and other values change nothing.
        when (detailsBean?.getActivityStatus()) {
            1 -> {
                mBinding.contestStatus.isEnabled = true
                mBinding.contestStatus.isSelected = false
                mBinding.contestStatus.text = "未开始"
            }

            2 -> {
                mBinding.contestStatus.isEnabled = true
                mBinding.contestStatus.isSelected = true
                mBinding.contestStatus.text = "进行中"
            }

            3 -> {
                mBinding.contestStatus.isEnabled = false
                mBinding.contestStatus.text = "已结束"
            }
        }


        val toWarInfo = mBinding.toWarInfo
        // 防重复点击：点击后1秒内不可再次点击
        toWarInfo.setOnClickListener {
            toWarInfo.isClickable = false
            mBinding.warInfoRedPoint.visibility = View.GONE
            DailyWarReportWebActivity.launch(requireActivity(), BaseUrlProvider.dailyWarReportUrl, contestId)
            toWarInfo.postDelayed({ toWarInfo.isClickable = true }, 1000L)
        }
        // The red dot shows only when isNew is exactly false; a null isNew hides it, and opening
        // the report hides it too.
        mBinding.warInfoRedPoint.visibility = if (detailsBean?.isNew == false) View.VISIBLE else View.GONE
    }


    /**
     * Swipe and nested scrolling are turned off, so this pager changes only through
     * selectTabCallback.
     */
    private fun initMyInfo() {
        initMyRankFragment()
        mBinding.myRankList.let {
            it.adapter = ViewPagerAdapter(childFragmentManager, requireActivity().lifecycle, myRankFragmentList)
            it.isUserInputEnabled = false
            it.isNestedScrollingEnabled = false
        }
    }

    /**
     * Creates one page per list type and period. The video pages are added only when the video
     * rank tab is shown and the live pages only when the live rank tab is; only the video pages
     * can ask to switch to the case tab.
     */
    private fun initMyRankFragment() {
        myRankFragmentList.clear()
        if (detailsBean?.showRankVideoTab() == true) {
            //视频
            myRankFragmentList.add(
                ContestMyRankFragment.newInstance(
                    detailsBean?.getActivityId(), "1", "1", isModule = detailsBean?.isModule, isContestEnd = detailsBean?.isContestEnd() == true
                ).apply {
                    this.changeTabCallback = {
                        toModuleTab()
                    }
                    this.showShadowBgCallback = {
                        showShadowBg(it)
                    }
                }
            )
            //视频
            myRankFragmentList.add(
                ContestMyRankFragment.newInstance(
                    detailsBean?.getActivityId(), "1", "2", isModule = detailsBean?.isModule, isContestEnd = detailsBean?.isContestEnd() == true
                ).apply {
                    this.changeTabCallback = {
                        toModuleTab()
                    }
                    this.showShadowBgCallback = {
                        showShadowBg(it)
                    }
                }
            )
        }

        if (detailsBean?.showRankLiveTab() == true) {
            //直播
            myRankFragmentList.add(
                ContestMyRankFragment.newInstance(
                    detailsBean?.getActivityId(), "2", "1", isModule = detailsBean?.isModule, isContestEnd = detailsBean?.isContestEnd() == true
                ).apply {
                    this.showShadowBgCallback = {
                        showShadowBg(it)
                    }
                }
            )
            //直播
            myRankFragmentList.add(
                ContestMyRankFragment.newInstance(
                    detailsBean?.getActivityId(), "2", "2", isModule = detailsBean?.isModule, isContestEnd = detailsBean?.isContestEnd() == true
                ).apply {
                    this.showShadowBgCallback = {
                        showShadowBg(it)
                    }
                }
            )
        }
    }

    /**
     * The touch listener consumes every touch, so while the shadow is visible it blocks taps on
     * the views beneath it.
     */
    private fun showShadowBg(showShadowBg: Boolean) {
        mBinding.shadow.setOnTouchListener { _, _ -> true }
        mBinding.shadow.visibility = if (showShadowBg) View.VISIBLE else View.GONE
    }

    /**
     * Selects the first case-template page in the main pager; the return leaves the whole
     * function, and nothing changes if there is none.
     */
    private fun toModuleTab() {
        (mBinding.viewPager.adapter as ViewPagerAdapter).fragmentList.forEachIndexed { index, fragment ->
            if (fragment is ContestCasePageFragment) {
                mBinding.viewPager.setCurrentItem(index)
                return
            }
        }
    }

    /**
     * Only resumed pages are reloaded. The PageLoad branch is checked first, so a page that also
     * matches a later type uses refreshData.
     */
    private fun refreshChildData() {
        getIsUseFragmentList().forEach {
            if (it.isResumed) {
                when (it) {
                    is PageLoad<*, *> -> {
                        it.refreshData()
                    }

                    is ActivityDetailActivityFactsFragment -> {
                        it.loadData()
                    }

                    is ActivityDetailMimeFragment -> {
                        it.loadData()
                    }

                    is ActivityDetailAwardsResultFragment -> {
                        it.loadData()
                    }
                }
            }
        }
    }

    /**
     * Null filters become empty strings; any exception, including a failed adapter cast, is
     * ignored.
     */
    private fun refreshMyRankData(platform: String?, rankType: String?, mContestRankAreaBean: ContestRankAreaBean?) {
        try {
            (mBinding.myRankList.adapter as ViewPagerAdapter).fragmentList.forEach {
                if (it is ContestMyRankFragment && it.isResumed) {
                    it.refreshMyRankData(platform ?: "", rankType ?: "", mContestRankAreaBean)
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * The nested posts wait until both views are laid out. The second layout is then pulled up to
     * overlap the image by titleHeight and padded by the same amount; for example, a 600 px image
     * and titleHeight 150 give margin 450 and padding 150.
     */
    private fun setMargin(doneFun: () -> Unit) {
        mBinding.topImg.post {
            mBinding.secondLayout.post {
                val layoutParams = mBinding.secondLayout.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = mBinding.topImg.height - titleHeight
                }
                mBinding.secondLayout.layoutParams = layoutParams
                Log.e("xx", "value==" + titleHeight)
                mBinding.secondLayout.setPadding(0, titleHeight, 0, 0)
                // The callback runs only after the margins are applied, which keeps the tabs
                // hidden until the layout is in place.
                doneFun.invoke()
            }
        }

    }


    /**
     * Observing with the fragment as owner means results arriving after the fragment is destroyed
     * are not delivered.
     */
    override fun initDataCallback() {
        mViewModel.mContestDetailsPageData.observe(this) {
            mainPageDataCallback(it)
        }
    }

    /**
     * Passes contestId even when it is null; the ViewModel decides how to handle that.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getContestDetailsPageData(loadStatus, contestId)
    }


    /**
     * loadError picks the path; the success path assumes data is present and reads it as
     * detailsBean.
     */
    private fun mainPageDataCallback(mCommonPageStatusBean: CommonPageStatusBean<ContestDetailsPageBean>) {
        if (mCommonPageStatusBean.loadError)
            mainPageLoadFailed(mCommonPageStatusBean)
        else
            mainPageLoadSuccess(mCommonPageStatusBean)
    }

    /**
     * Order matters: detailsBean must be set before the header and tabs are built, and prepareView
     * fills tabList and tabFragmentList before prepareViewpager and initTabData run.
     * requireActivity is cast to ContestDetailsPageActivity, so another host activity would throw.
     */
    fun mainPageLoadSuccess(mCommonPageStatusBean: CommonPageStatusBean<ContestDetailsPageBean>) {
        mBinding.errorRefreshLayout.finishRefresh()
        mBinding.errorRefreshLayout.visibility = View.GONE
        detailsBean = mCommonPageStatusBean.data
        //加载标题栏和活动详情
        (requireActivity() as ContestDetailsPageActivity).initTitleAndIntroduction(detailsBean)
        initDetailsView()
        prepareView()
        prepareViewpager()
        initTabData()


        // The elvis binds tighter than ==, so a missing MarginLayoutParams counts as margin 0.
        // setMargin runs whenever the margin or the padding is still 0, which is the case on the
        // first load.
        FragmentViewInit.loadSuccess(mBinding.refreshLayout, null, mBinding.loading)
        val p = mBinding.secondLayout.layoutParams
        val params = if (p is ViewGroup.MarginLayoutParams) p else null
        if (params?.topMargin?:0 == 0 || mBinding.secondLayout.paddingTop == 0) {
            setMargin {
                mBinding.tabLayout.isVisible = true
                mBinding.viewPager.isVisible = true
            }
        }

        // Runs after the pager is built, so the rank page exists to receive the update time.
        setTipTime()
        initBroadCastReceiveMsg(detailsBean?.getMBroadCastReceiveMsgBean())
        controlDefaultShowPage()
    }

    /**
     * Only an ended contest (status 3) changes the start page: with no awards picture it opens
     * Mine, otherwise the awards result tab. If that tab is missing, the page stays as it is.
     */
    private fun controlDefaultShowPage() {
        if (detailsBean?.getActivityStatus() == 3) {//判断活动是否结束
            if (detailsBean?.getActivityAwardsPicture().isNullOrEmpty()) {
                getIsUseFragmentList().forEachIndexed { i, it ->
                    if (it is ActivityDetailMimeFragment) {
                        getViewpager().setCurrentItem(i, false)
                        return
                    }
                }
            } else {
                getIsUseFragmentList().forEachIndexed { i, it ->
                    if (it is ActivityDetailAwardsResultFragment) {
                        getViewpager().setCurrentItem(i, false)
                        return
                    }
                }
            }
        }
    }

    /**
     * Joins entries with two spaces; for example, a video entry then a live entry gives
     * "A发布视频，播放量X  B发布直播，观看量Y". With no entries a fixed "no hit yet" text is used, and a null
     * watchCount counts as 0.
     */
    private fun initBroadCastReceiveMsg(broadCastReceiveMsg: List<BroadCastReceiveMsgBean>?) {
        var msgStr = ""
        if (broadCastReceiveMsg.isNullOrEmpty()) {
            msgStr = "活动近期还没有爆款"
        } else {
            broadCastReceiveMsg.forEach {
                val sendMsg = if (it.isVideo()) "发布视频，播放量" else "发布直播，观看量"
                msgStr = "$msgStr${if (msgStr.isBlank()) "" else "  "}${it.dealerName}${sendMsg}${EventCompetitionHelper.formatNumber(it.watchCount ?: 0, true)}"
            }
        }
        mBinding.bannerViewpager.text = msgStr
        // Selected state and focus are set in a post so they apply after the new text is laid out.
        mBinding.bannerViewpager.post {
            mBinding.bannerViewpager.isSelected = true
            mBinding.bannerViewpager.requestFocus()
        }
    }

    /**
     * The error layout appears only while the content layout is GONE; otherwise a failed reload
     * leaves the shown content as it is.
     */
    fun mainPageLoadFailed(mCommonPageStatusBean: CommonPageStatusBean<ContestDetailsPageBean>) {
        mBinding.errorRefreshLayout.finishRefresh()
        if (mBinding.refreshLayout.visibility == View.GONE) {
            mBinding.loading.visibility = View.GONE
            mBinding.errorRefreshLayout.visibility = View.VISIBLE
            ToastUtils.showShort(mCommonPageStatusBean.localizewdMessage)

            // Pulling on the error layout retries through the base class's refreshData.
            mBinding.errorRefreshLayout.setOnRefreshListener {
                errorRefresh = true
                refreshData()
            }
        }
    }
    /**
     * A true argument means the refresh failed.
     */
    fun dataCallback(refreshStatus: Boolean) {
        if (refreshStatus) {
            loadFailed()
        } else {
            loadSuccess()
        }
    }

    /**
     * Ends the pull-to-refresh and shows a success toast only if a refresh is in progress;
     * otherwise it does nothing.
     */
    private fun loadSuccess() {
        if (mBinding.refreshLayout.isRefreshing) {
            ToastUtils.showShort("刷新成功")
            mBinding.refreshLayout.finishRefresh(true)
        }
    }

    private fun loadFailed() {
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh(false)
        }
    }


    /**
     * A null or blank update time is sent as an empty string; errors while pushing it are ignored.
     */
    fun setTipTime() {
        var msg = detailsBean?.getUpdateTime().let {
            if (it.isNullOrBlank())
                ""
            else
                it
        }
        try {
            // Every rank navigation page in the current fragment list receives the same text.
            getIsUseFragmentList().forEach {
                if (it is ContestRankPageNavigationFragment) {
                    it.setTipTime(msg)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Selects the Mine tab without animation; if there are several matches the last one stays
     * selected, and with none nothing changes.
     */
    fun toMinePage() {
        getIsUseFragmentList().forEachIndexed { index, fragment ->
            if (fragment is ActivityDetailMimeFragment) {
                getViewpager().setCurrentItem(index, false)
            }
        }
    }


}
