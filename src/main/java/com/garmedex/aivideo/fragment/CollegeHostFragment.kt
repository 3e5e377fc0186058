/*
 * Builds a tabbed host whose pages depend on the user's permissions: college, contest, PPHT,
 * marketing and circle, each shown in a ViewPager2 under a custom tab strip. On every resume,
 * initShow recomputes the visibility flags from permission paths. The first time through, the tabs
 * are either built at once with initTabData or built only after a one-item contest request reports
 * through the contest LiveData, with one retry on error. initTabArray and initFragmentList use the
 * same order, so tab i always matches page i. Page changes restyle the header and send tracking
 * events, and the switchTo methods select a page by its fragment type.
 */
package com.garmedex.aivideo.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.course.CourseSearchActivity
import com.garmedex.aivideo.databinding.FragmentCollegeHostLayoutBinding
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.contest.mian_page.ContestFragment
import com.garmedex.college.contest.mian_page.ContestViewModel
import com.garmedex.college.group.navigation.GroupNavigationFragment
import com.garmedex.college.ppht.main_page.PPHTMainPageNavigationFragment
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.marketing.main_fragment.MarketingFragment
import com.garmedex.scan_hms.DefinedActivity
import com.galrarel.meishe.base.utils.PermissionUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CollegeHostFragment :
    BaseTabViewPagerCustomBindingFragment<FragmentCollegeHostLayoutBinding, ContestViewModel>(
        R.layout.fragment_college_host_layout
    ) {
    /**
     * Set to true in initFragmentList whenever a contest page is added.
     */
    var isAdd = false
    /**
     * Becomes true once the tabs have been built, either normally or after the contest request
     * gave up; after that, onResume only refreshes the flags.
     */
    var isLoad = false
    /**
     * Set by switchToMarketing when a logId is given; marketingPageEventTrack reads it once and
     * then clears it.
     */
    private var isFromMarketingPush = false
    var isInPPHTPage = false
    /**
     * True only when at least one other tab is allowed and the contest path is permitted; onResume
     * then fetches contests before building tabs.
     */
    private var requestContest = false

    //动态显示
    private var showCollege = false
    /**
     * Comes either from whether the contest list is non-empty or, when no other tab is allowed,
     * straight from the permission.
     */
    var showContest = false
    private var showPPHT = false
    var showMarketingTab = true
    var showCircleTab = true

    //具体路径
    var showMarketingTabPath = "/marketing"
    var showCircleTabPath = "/moments"
    var showContestTabPath = "/activity"
    var showCollegeTabPath = "/newCollege"

    /**
     * The number of extra contest requests allowed after an error: with 1, the first error
     * triggers one refetch and the second shows the tabs without the contest page.
     */
    var retryTime = 1

    companion object {
        private const val PPHT_TAB_PATH = "/ppht"
        private const val PPHT_NAME = "皮皮慧投"
    }

    /**
     * The tab layout observes the view lifecycle rather than the fragment's. prepareView must run
     * before prepareViewpager so that the click handlers and the page callback are already set up.
     */
    override fun initView() {
        viewLifecycleOwner.lifecycle.addObserver(getTabLayout())
        prepareView()
        prepareViewpager()
    }

    override fun initData() {
        // Trace with retryTime 1: a first error shows the loader, sets retryTime to 0 and
        // refetches, while a second error hides the loader and builds tabs with the contest tab
        // off. On success, the contest tab appears only if the list is non-empty.
        mViewModel.mContestList.observe(this) {
            if (it.loadError) {
                if (retryTime > 0) {
                    mBinding.loading.visibility = View.VISIBLE
                    retryTime -= 1
                    mViewModel.getContestList(
                        LoadStatusBean().apply {
                            // Only one item is requested, because only whether any contest exists
                            // matters.
                            pageSize = 1
                        }
                    )
                } else {
                    mBinding.loading.visibility = View.GONE
                    mBinding.content.visibility = View.VISIBLE
                    isLoad = true
                    showContest = false
                    initTabData()
                }
                return@observe
            }
            isLoad = true
            showContest = it.list.isNotEmpty()
            mBinding.loading.visibility = View.GONE
            mBinding.content.visibility = View.VISIBLE
            initTabData()
        }
    }

    /**
     * Left empty; loading starts from onResume and the contest observer instead.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the flags follow permission changes, even though the tabs are
        // not rebuilt once isLoad is set.
        initShow()
        if (isLoad) {
            return
        }
        if (requestContest) {
            mBinding.loading.visibility = View.VISIBLE
            mBinding.content.visibility = View.GONE
            // Tabs are built later by the observer in initData, once this result arrives.
            mViewModel.getContestList(
                LoadStatusBean().apply {
                    pageSize = 1
                }
            )
        } else {
            // No contest request is needed, so the tabs are built at once from the flags initShow
            // just set.
            isLoad = true
            mBinding.loading.visibility = View.GONE
            mBinding.content.visibility = View.VISIBLE
            initTabData()
        }
    }

    private fun initShow() {
        showMarketingTab = userHasPermission(showMarketingTabPath)
        showCollege = userHasPermission(showCollegeTabPath)
        showCircleTab = userHasPermission(showCircleTabPath)
        showPPHT = userHasPermission(PPHT_TAB_PATH)
        // When other tabs are allowed, showContest is left alone here, so a value already set by
        // the contest observer survives repeated initShow calls.
        if (showMarketingTab || showCollege || showCircleTab || showPPHT) {
            requestContest = userHasPermission(showContestTabPath)
        } else {
            //没有其他标签时直接按权限显示活动大赛，不再请求列表
            showContest = userHasPermission(showContestTabPath)
            requestContest = false
        }
    }

    fun initUI() {
        val searchCourse = mBinding.searchCourse
        searchCourse.setOnClickListener {
            //防止重复点击，1秒后恢复
            searchCourse.isClickable = false
            CourseSearchActivity.launch(requireActivity())
            searchCourse.postDelayed({ searchCourse.isClickable = true }, 1000L)
        }
        val scanImg = mBinding.scanImg
        scanImg.setOnClickListener {
            // The same one-second double-tap guard as the search button; it is re-enabled after
            // the delay whatever the permission outcome.
            scanImg.isClickable = false
            // Opens the scanner directly if the camera permission is held; otherwise it asks first
            // and opens the scanner only if the user grants it.
            if (PermissionUtils.isGranted("CAMERA")) {
                startScanPage()
            } else {
                PermissionUtils.permission("CAMERA")
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            startScanPage()
                        }

                        override fun onDenied() {
                            ToastUtils.showShort("权限拒绝")
                        }
                    }).request()
            }
            scanImg.postDelayed({ scanImg.isClickable = true }, 1000L)
        }
        // Unregistered in onDestroyView, so each view creation registers this callback once.
        mBinding.viewPager.registerOnPageChangeCallback(vpChangeCallback)
    }

    private val vpChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Failures in the tracking branch are swallowed so they do not stop the header styling
            // below.
            try {
                val bean = getIsUseFragmentList()[position]
                if (bean is MarketingFragment) {
                    // Opening the marketing page clears its unread dot and reports the view event.
                    hideMarketingTip()
                    AftTrackUtil.track("zxmk_yx_yx_click", hashMapOf())
                    marketingPageEventTrack()
                } else if (bean is GroupNavigationFragment){
                    AftTrackUtil.track("Community_View", hashMapOf())
                }else if(bean is ContestFragment) {
                    AftTrackUtil.track("zxmk_hdds_hddslb_click", hashMapOf())
                }
            } catch (e: Exception) {
            }

            isInPPHTPage =
                getIsUseFragmentList()[position] is PPHTMainPageNavigationFragment
            // The PPHT page gets its own status bar colour, a gradient header and no shadow, while
            // every other page restores the flat 171722 colour and the shadow.
            if (isInPPHTPage) {
                ImmersionBar.with(this@CollegeHostFragment)
                    .statusBarColor(R.color.color_3c3632)
                    .init()
                mBinding.clBox
                    .setBackgroundResource(R.drawable.shape_gradient_3c3632_1e1e22)
                val shadowView: View = mBinding.ivShadow
                shadowView.gone()
                AftTrackUtil.track("qt_zyw_ppht_click", hashMapOf())
            } else {
                ImmersionBar.with(this@CollegeHostFragment)
                    .statusBarColor(R.color.color_171722)
                    .init()
                mBinding.clBox
                    .setBackgroundColor(getColor(R.color.color_171722))
                val shadowView: View = mBinding.ivShadow
                shadowView.visible()
            }
        }
    }

    private fun startScanPage() {
        val intent = Intent(requireActivity(), DefinedActivity::class.java)
        startActivityForResult(intent, 0)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    fun switchToCollege() {
        // The return inside forEachIndexed exits the whole method at the first match; if no page
        // of that type exists, nothing changes.
        getIsUseFragmentList().forEachIndexed { index, bean ->
            if (bean is NewCollegeFragment) {
                mBinding.viewPager.currentItem = index
                return
            }
        }
    }

    fun switchToGroup() {
        getIsUseFragmentList().forEachIndexed { index, bean ->
            if (bean is GroupNavigationFragment) {
                mBinding.viewPager?.currentItem = index
                return
            }
        }
    }

    fun switchToContest() {
        getIsUseFragmentList().forEachIndexed { index, bean ->
            if (bean is ContestFragment) {
                mBinding.viewPager?.currentItem = index
                return
            }
        }
    }

    /**
     * If marketing is already the current page, setting currentItem to the same index does not
     * fire onPageSelected, so the view event is reported here directly.
     */
    fun switchToMarketing(logId: String?) {
        getIsUseFragmentList().forEachIndexed { index, bean ->
            if (bean is MarketingFragment) {
                logId?.apply { isFromMarketingPush = true }
                val preIndex = mBinding.viewPager?.currentItem
                if (preIndex == index) marketingPageEventTrack()
                mBinding.viewPager?.currentItem = index
                return
            }
        }
    }

    /**
     * Always selects the contest page when one exists, but opens the details screen only when a
     * non-empty id is given.
     */
    fun switchToActivityDetailPage(activityId: String?) {
        getIsUseFragmentList().forEachIndexed { index, bean ->
            if (bean is ContestFragment) {
                mBinding.viewPager?.currentItem = index
                if (activityId.isNullOrEmpty()) return
                ContestDetailsPageActivity.launch(requireActivity(), activityId)
                return
            }
        }
    }

    private fun marketingPageEventTrack() {
        // A push source is reported only once; later views of the page count as homePage.
        if (isFromMarketingPush) {
            AftTrackUtil.track("zxmk_yx_yx_view", hashMapOf("source" to "push"))
            isFromMarketingPush = false
        } else {
            AftTrackUtil.track("zxmk_yx_yx_view", hashMapOf("source" to "homePage"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getViewpager()?.unregisterOnPageChangeCallback(vpChangeCallback)
    }

    fun setMsg() {}

    /**
     * Does nothing when the marketing tab is not permitted. Otherwise it forwards the message to
     * the marketing page, first showing the tab dot if that page is not resumed.
     */
    fun onChatManagerArrived(jsonStr: String?) {
        if (!showMarketingTab) return
        getIsUseFragmentList().forEach {
            if (it is MarketingFragment) {
                if (!it.isResumed) showMarketingTip()
                it.onChatManagerArrived(jsonStr)
            }
        }
    }

    //region 具体业务处理
    private fun hideMarketingTip() {
        // Tabs are matched by their label text, so this label must stay the same as the one used
        // in initTabArray.
        getTabLayout().tabBeanList.forEach {
            if (it.tabText == "营销")
                it.tabImg = null
        }
        getTabLayout().setScrollPosition(
            getViewpager().currentItem,
            0f, true
        )
    }

    private fun showMarketingTip() {
        getTabLayout().tabBeanList.forEach {
            if (it.tabText == "营销")
                // Puts a 6dp dot at the top end of the marketing label.
                it.tabImg = CustomTabLayout.TabImgBean(
                    R.drawable.ank_tab_background_default,
                    width = 6.getDp(),
                    height = 6.getDp(),
                    mLocation = CustomTabLayout.Location.EndTop,
                    marginLeft = 6.getDp(),
                    marginRight = (-1).getDp()
                )
        }
        getTabLayout().setScrollPosition(
            getViewpager().currentItem,
            0f, true
        )
    }

    val listTab by lazy {
    }
    //endregion

    //region Fragments
    override fun initTabArray(): List<CustomTabLayout.TabBean> {
        // The order is college, contest, PPHT, marketing, circle. For example, with only college
        // and marketing allowed, this gives [学院, 营销] against [NewCollegeFragment,
        // MarketingFragment] from initFragmentList.
        initShow()
        val list = mutableListOf<CustomTabLayout.TabBean>()
        if (showCollege)
            list.add(CustomTabLayout.TabBean("学院"))
        if (showContest)
            list.add(CustomTabLayout.TabBean("活动大赛"))
        if (showPPHT)
            list.add(CustomTabLayout.TabBean(PPHT_NAME))
        if (showMarketingTab)
            list.add(CustomTabLayout.TabBean("营销"))
        if (showCircleTab)
            list.add(CustomTabLayout.TabBean("圈子"))
        return list
    }

    override fun initFragmentList(): List<Fragment> {
        // Must keep the same conditions and order as initTabArray, or the tabs and pages fall out
        // of step.
        initShow()
        val list = mutableListOf<Fragment>()
        if (showCollege)
            list.add(NewCollegeFragment())
        if (showContest) {
            isAdd = true
            list.add(ContestFragment())
        }
        if (showPPHT)
            list.add(PPHTMainPageNavigationFragment.newInstance())
        if (showMarketingTab)
            list.add(MarketingFragment())
        if (showCircleTab)
            list.add(GroupNavigationFragment())
        return list
    }

    override fun initDataCallback() {}

    /**
     * Wires the clicks and the page callback, then styles the strip: no indicator, dimmed versus
     * white text, 20 versus 24 size, and normal versus bold. It also links the companion view to
     * the strip.
     */
    override fun prepareView() {
        initUI()
        mBinding.tabLayout.setSelectedTabIndicator(null)
        mBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        mBinding.tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        mBinding.tabLayout.tabMargin = (15.getDp().toFloat())
        mBinding.tabLayout.setTextSize(20f, 24f)
        mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
        mBinding.tabLayoutCompanion.mCustomTabLayout = mBinding.tabLayout
    }

    override fun getTabLayout(): CustomTabLayout {
        return mBinding.tabLayout
    }

    override fun getViewpager(): ViewPager2 {
        return mBinding.viewPager
    }

    /**
     * This host has no error layout.
     */
    override fun getErrorLayout(): SmartRefreshLayout? {
        return null
    }
    //endregion

}
