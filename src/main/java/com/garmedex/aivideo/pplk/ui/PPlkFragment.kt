/*
 * Shows the account header, two tabbed pagers (time-range statistics and per-feature
 * introductions) and a bottom action bar that turns the two marketing features on or off, all
 * driven by one account-info LiveData. Each account-info emission, whether from first load,
 * pull-to-refresh or an RxBus UPDATE_DATA event, stores the info, builds each pager's adapter on
 * the first pass and pushes the new info into the child fragments tracked in the two lists on
 * later passes, then recomputes the bottom bar. Open and close actions go through the introduce
 * view model, and its result LiveData reloads the account info and flips the local status flag.
 * How many introduce tabs exist depends on the user's menu permissions, and bothAll,
 * onlyActiveMarketing and onlyMsgIntelligenceResp select the feature in every branching method.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.*
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPplkBinding
import com.garmedex.aivideo.pplk.viewmodel.PPlkIntroduceViewModel
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.HeadView
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import kotlin.text.indexOf

@AndroidEntryPoint
class PPlkFragment : Hilt_PPlkFragment<FragmentPplkBinding, PPlkViewModel>(R.layout.fragment_pplk) {

    private val tabLayoutTime by lazy {
        mBinding.tabLayoutTime
    }
    private val viewPagerTime by lazy {
        mBinding.viewPagerTime
    }
    /**
     * Tab titles for the statistics pager; position 0 is the first entry, which
     * getPPlkStatisticsFragment maps to the argument 1.
     */
    internal val tabsTime by lazy {
        arrayListOf("本周", "本月")
    }

    private val tabLayoutIntroduce by lazy {
        mBinding.tabLayoutIntroduce
    }
    internal val viewPagerIntroduce by lazy {
        mBinding.viewPagerIntroduce
    }
    /**
     * Holds zero, one or two titles depending on the two menu permissions, always in the order
     * active marketing then message reply, so when both are present position 0 is active marketing
     * and position 1 is message reply. It is computed once, on first access, so a permission
     * change during this fragment's life is not reflected.
     */
    internal val tabsIntroduce by lazy {
        arrayListOf<String>().apply {
            if (userHasPermission(MENU_PPLK_ACTIVE_MARKETING_PATH)) {
                add("高潜撩谈")
            }
            if (userHasPermission(MENU_PPLK_MSG_INTELLIGENCE_RESP_PATH)) {
                add("私信智回")
            }
        }
    }

    /**
     * Starts at 1, so the second time tab is preselected on first build; that tab's fragment is
     * created with argument 0.
     */
    private var timeTabIndex = 1

    private var introduceTabIndex = 0

    /**
     * Last account info from the view model; null until the first load or after a failed one, and
     * every reader treats null as "feature off".
     */
    internal var pplkAccountInfo: PPLKAccountInfo? = null

    /**
     * Child fragments that receive pushed account info; filled both by the adapters'
     * createFragment and by adopting fragments the child FragmentManager restored.
     */
    private val pplkStatisticsFragmentList = arrayListOf<PPlkStatisticsFragment>()

    private val pplkIntroduceFragmentList = arrayListOf<PPlkIntroduceFragment>()

    private val pplkIntroduceViewModel by lazy {
        Utils.createViewModel(this, PPlkIntroduceViewModel::class.java)
    }

    /**
     * Assigned in initData and disposed in onDestroy.
     */
    private lateinit var rxDispose: Disposable

    companion object {
        private const val MENU_PPLK_ACTIVE_MARKETING_PATH = "/news/pipi/live"
        private const val MENU_PPLK_MSG_INTELLIGENCE_RESP_PATH = "/news/pipi/chat"
        const val UPDATE_DATA = "update_data"

        fun newInstance() = PPlkFragment()
    }

    override fun initView() {
        initListener()
    }

    private fun initListener() {
        // 点击后一秒内不可再次点击
        val tvMore = mBinding.tvMore
        // The More screen is launched with status true when either feature's status is true, and
        // false when the info is still null.
        tvMore.setOnClickListener {
            tvMore.isClickable = false
            var status = false
            if (pplkAccountInfo?.activeMarketing?.status == true) {
                status = true
            } else if (pplkAccountInfo?.msgIntelligenceResp?.status == true) {
                status = true
            }
            MarketDataCenterActivity.launch(requireContext(), status)
            // Re-enables the button one second later so a double tap cannot launch the screen
            // twice.
            tvMore.postDelayed({ tvMore.isClickable = true }, 1000L)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // Only remembers the page, so a later initTimeStaticViewIfNeed can restore it.
        mBinding.viewPagerTime.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@PPlkFragment.timeTabIndex = position
            }
        })
        // Swiping between introduce tabs changes which feature the bottom bar reflects, so it is
        // recomputed on every page change.
        mBinding.viewPagerIntroduce.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                introduceTabIndex = position
                setBottomUi()
            }
        })
        val tvCloseFunction = mBinding.tvCloseFunction
        tvCloseFunction.setOnClickListener {
            tvCloseFunction.isClickable = false
            closeClick()
            tvCloseFunction.postDelayed({ tvCloseFunction.isClickable = true }, 1000L)
        }
        val tvOpen = mBinding.tvOpen
        tvOpen.setOnClickListener {
            tvOpen.isClickable = false
            openClick()
            tvOpen.postDelayed({ tvOpen.isClickable = true }, 1000L)
        }
        val tvGoEditingScript = mBinding.tvGoEditingScript
        tvGoEditingScript.setOnClickListener {
            tvGoEditingScript.isClickable = false
            // 点击【编辑剧本】按钮埋点
            var functionName = ""
            var type = 0
            // When both tabs exist the page index is the type directly (0 active, 1 message
            // reply); with a single tab the type comes from the permission, because currentItem
            // would always be 0.
            if (bothAll()) {
                functionName =
                    if (viewPagerIntroduce.currentItem == 0) "主动营销" else "被动营销"
                type = viewPagerIntroduce.currentItem
            } else if (onlyActiveMarketing()) {
                functionName = "主动营销"
                type = 0
            } else if (onlyMsgIntelligenceResp()) {
                functionName = "被动营销"
                type = 1
            }
            AftTrackUtil.track(
                "zxmk_kq_bjhs_click",
                hashMapOf("functionName" to functionName)
            )
            StrategyListActivity.launch(requireContext(), type)
            tvGoEditingScript.postDelayed({ tvGoEditingScript.isClickable = true }, 1000L)
        }

    }

    /**
     * True only when the user holds both permissions, since tabsIntroduce adds at most one entry
     * per permission.
     */
    fun bothAll(): Boolean {
        return tabsIntroduce.size == 2
    }

    /**
     * With one tab, the permission check tells which feature that tab is.
     */
    fun onlyActiveMarketing(): Boolean {
        return tabsIntroduce.size == 1 && userHasPermission(MENU_PPLK_ACTIVE_MARKETING_PATH)
    }

    fun onlyMsgIntelligenceResp(): Boolean {
        return tabsIntroduce.size == 1 && userHasPermission(MENU_PPLK_MSG_INTELLIGENCE_RESP_PATH)
    }

    /**
     * Missing fields fall back to an empty avatar URL and "--" placeholders, so a null info clears
     * the header rather than keeping stale values.
     */
    private fun setUserInfo(pplkAccountInfo: PPLKAccountInfo?) {
        mBinding.includeTop.findViewById<HeadView>(R.id.user_head)
            .setHeadUrl(pplkAccountInfo?.avatar ?: "")
        mBinding.includeTop.findViewById<TextView>(R.id.user_company).text =
            pplkAccountInfo?.nickname ?: "--"
        mBinding.includeTop.findViewById<TextView>(R.id.user_id).text =
            pplkAccountInfo?.code ?: "--"
    }

    /**
     * On later calls the adapter already exists, so the saved tab is reselected and every tracked
     * statistics fragment gets the fresh info and reloads.
     */
    private fun initTimeStaticViewIfNeed() {
        if (viewPagerTime.adapter != null) {
            viewPagerTime.setCurrentItem(timeTabIndex)
            pplkStatisticsFragmentList.forEach {
                it.setPPLKAccountInfoData(pplkAccountInfo)
                it.setUi()
                it.loadData()
            }
        } else {
            // On the first call, fragments the child FragmentManager restored (for example after
            // recreation) are adopted into the list before the adapter exists; setUi and loadData
            // run only if their view is already created.
            childFragmentManager.fragments.filterIsInstance<PPlkStatisticsFragment>()
                .filter { it !in pplkStatisticsFragmentList }
                .forEach {
                    pplkStatisticsFragmentList.add(it)
                    it.setPPLKAccountInfoData(pplkAccountInfo)
                    if (it.view != null) {
                        it.setUi()
                        it.loadData()
                    }
                }
            // Item count is tabsTime.size, which is always 2.
            viewPagerTime.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return tabsTime.size
                }

                override fun createFragment(position: Int): Fragment {
                    return getPPlkStatisticsFragment(position)
                }
            }
            TabLayoutMediator(tabLayoutTime, viewPagerTime) { tab, position ->
                tab.text = tabsTime[position]
            }.attach()
            viewPagerTime.setCurrentItem(timeTabIndex)
        }
    }

    /**
     * Same build-once-then-refresh scheme as initTimeStaticViewIfNeed, except introduce fragments
     * only get setUi and no loadData.
     */
    private fun initIntroduceViewIfNeed() {
        if (viewPagerIntroduce.adapter != null) {
            viewPagerIntroduce.setCurrentItem(introduceTabIndex)
            pplkIntroduceFragmentList.forEach {
                it.setPPLKAccountInfoData(pplkAccountInfo)
                it.setUi()
            }
        } else {
            childFragmentManager.fragments.filterIsInstance<PPlkIntroduceFragment>()
                .filter { it !in pplkIntroduceFragmentList }
                .forEach {
                    pplkIntroduceFragmentList.add(it)
                    it.setPPLKAccountInfoData(pplkAccountInfo)
                    if (it.view != null) it.setUi()
                }
            // With no permissions tabsIntroduce is empty, so this adapter reports zero pages and
            // createFragment is never called.
            viewPagerIntroduce.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return tabsIntroduce.size
                }

                override fun createFragment(position: Int): Fragment {
                    return getPPlkIntroduceFragment(position)
                }
            }
            TabLayoutMediator(tabLayoutIntroduce, viewPagerIntroduce) { tab, position ->
                tab.text = tabsIntroduce[position]
            }.attach()
            viewPagerIntroduce.setCurrentItem(introduceTabIndex)
        }

    }

    /**
     * Position 0 maps to argument 1 and every other position to 0, so the tab order is the reverse
     * of the argument values. The new fragment is tracked so later account-info updates reach it.
     */
    internal fun getPPlkStatisticsFragment(position: Int): PPlkStatisticsFragment {
        val fragment = PPlkStatisticsFragment.newInstance(if (position == 0) 1 else 0)
        pplkStatisticsFragmentList.add(fragment)
        fragment.setPPLKAccountInfoData(pplkAccountInfo)
        return fragment
    }

    /**
     * With two tabs the position is the argument; with one tab the argument is fixed by the
     * permission, so a lone message-reply tab at position 0 still gets 1.
     */
    internal fun getPPlkIntroduceFragment(position: Int): PPlkIntroduceFragment {
        val fragment = if (bothAll()) {
            PPlkIntroduceFragment.newInstance(position)
        } else if (onlyActiveMarketing()) {
            //高潜撩谈
            PPlkIntroduceFragment.newInstance(0)
        } else {
            //私信智回
            PPlkIntroduceFragment.newInstance(1)
        }
        pplkIntroduceFragmentList.add(fragment)
        fragment.setPPLKAccountInfoData(pplkAccountInfo)
        return fragment
    }

    /**
     * loadData is triggered before the observers are registered; the LiveData delivers its value
     * to each observer once that observer is active.
     */
    override fun initData() {
        loadData()
        // Each account-info emission also asks the view model whether to show the
        // recommended-words popup; that answer's observer is what ends the refresh and hides the
        // loading view.
        mViewModel.pplkAccountInfoLiveData.observe(viewLifecycleOwner) {
            mViewModel.isRecommendedWordsUpdatePopupWindow()
            pplkAccountInfo = it
            setUserInfo(it)
            initTimeStaticViewIfNeed()
            initIntroduceViewIfNeed()
            setBottomUi()
            // A null result still runs the steps above with null info, so the header shows
            // placeholders and the bottom bar shows the open button, before the network error is
            // shown.
            if (it == null) {
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
            }
        }
        // A non-null list means the switch call returned: empty means the feature is now off,
        // non-empty opens a strategy dialog and marks the feature on when it is dismissed. A null
        // result shows any pending error message instead.
        pplkIntroduceViewModel.switchActiveMarketingLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                loadData()
                if (it.isEmpty()) {
                    pplkAccountInfo?.activeMarketing?.status = false
                    controlButtonShow(false)
                } else {
                    StrategyListDialog.newInstance().setData(it).setType(0).setOnDismissListener {
                        pplkAccountInfo?.activeMarketing?.status = true
                        controlButtonShow(true)
                    }.show(parentFragmentManager)
                }
            } else {
                showToastMessageIfNeed()
            }
            // Runs on every outcome, undoing openClick's disable and the loading flag set by
            // openClick or closeClick.
            mBinding.tvOpen.isEnabled = true
            mViewModel.isLoading.value = false
        }
        // Same handling as the active-marketing observer, but for message reply, with dialog type
        // 1.
        pplkIntroduceViewModel.switchMsgIntelligenceRespLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                loadData()
                if (it.isEmpty()) {
                    pplkAccountInfo?.msgIntelligenceResp?.status = false
                    controlButtonShow(false)
                } else {
                    StrategyListDialog.newInstance().setType(1).setData(it).setOnDismissListener {
                        pplkAccountInfo?.msgIntelligenceResp?.status = true
                        controlButtonShow(true)
                    }.show(parentFragmentManager)
                }
            } else {
                showToastMessageIfNeed()
            }
            mBinding.tvOpen.isEnabled = true
            mViewModel.isLoading.value = false
        }
        // Also serves as the end of every load cycle: the refresh spinner stops and the content
        // replaces the loading view whether or not the popup is shown.
        mViewModel.isRecommendedWordsUpdatePopupWindowLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                showRecommendedWordsUpdate()
            }
            mBinding.refreshLayout.finishRefresh()
            mBinding.loading.gone()
            mBinding.refreshLayout.visible()
        }

        mViewModel.oneClickConfigRecommendedWordsUpdateLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                "推荐话术配置成功".toast(requireActivity())
            }
        }

        // Any other RxBus code can post UPDATE_DATA to make this fragment reload; the error
        // callback is empty, so errors are ignored.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>().javaClass, {
            if (it.event == UPDATE_DATA) {
                loadData()
            }
        }, {

        })
    }

    /**
     * The message is cleared after showing so a later null result does not repeat the same text.
     */
    private fun showToastMessageIfNeed() {
        if (!pplkIntroduceViewModel.message.isNullOrEmpty()) {
            pplkIntroduceViewModel.message.toast(requireActivity())
            pplkIntroduceViewModel.message = ""
        }
    }

    private fun loadData() {
        mViewModel.getPPLKAccountInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }

    /**
     * The edit row and the open button are mutually exclusive: true shows editing, false shows
     * open.
     */
    private fun controlButtonShow(value: Boolean) {
        if (value) {
            mBinding.llEdit.visible()
            mBinding.tvOpen.gone()
        } else {
            mBinding.llEdit.gone()
            mBinding.tvOpen.visible()
        }
    }

    /**
     * Active marketing counts as on only when both status and openFansList are true; message reply
     * needs only status. With no permission none of the branches runs and the bar is left as it
     * was.
     */
    private fun setBottomUi() {
        if (bothAll()) {
            if (viewPagerIntroduce.currentItem == 0) {
                controlButtonShow(pplkAccountInfo?.activeMarketing?.status == true && pplkAccountInfo?.activeMarketing?.openFansList == true)
            } else {
                controlButtonShow(pplkAccountInfo?.msgIntelligenceResp?.status == true)
            }
        } else if (onlyActiveMarketing()) {
            controlButtonShow(pplkAccountInfo?.activeMarketing?.status == true && pplkAccountInfo?.activeMarketing?.openFansList == true)
        } else if (onlyMsgIntelligenceResp()) {
            controlButtonShow(pplkAccountInfo?.msgIntelligenceResp?.status == true)
        }
    }

    /**
     * Asks for confirmation first; only the sure button sets loading and calls the switch with 0,
     * the argument these calls use for off.
     */
    internal fun closeClick() {
        var content = ""
        if (bothAll()) {
            content = if (viewPagerIntroduce.currentItem == 0) {
                "确定停用高潜撩谈功能吗？"
            } else {
                "确定停用私信智回功能吗？"
            }
        } else if (onlyActiveMarketing()) {
            content = "确定停用高潜撩谈功能吗？"
        } else if (onlyMsgIntelligenceResp()) {
            content = "确定停用私信智回功能吗？"
        }
        CommonDialog.Builder(requireContext()).setDialogContext(content)
            .setCancelBtnText("取消").setSureBtnText("确定").setCancelBtnClickListener {
            }.setSureBtnClickListener {
                mViewModel.isLoading.value = true
                if (bothAll()) {
                    if (viewPagerIntroduce.currentItem == 0) {
                        pplkIntroduceViewModel.switchActiveMarketing(0)
                    } else {
                        pplkIntroduceViewModel.switchMsgIntelligenceResp(0)
                    }
                } else if (onlyActiveMarketing()) {
                    pplkIntroduceViewModel.switchActiveMarketing(0)
                } else if (onlyMsgIntelligenceResp()) {
                    pplkIntroduceViewModel.switchMsgIntelligenceResp(0)
                }
            }.build().show()
    }

    /**
     * The button is disabled and loading set before the request, and the switch result observers
     * undo both. The argument 1 is the one used for on, and the tracking event is sent after the
     * switch is requested.
     */
    internal fun openClick() {
        mBinding.tvOpen.isEnabled = false
        mViewModel.isLoading.value = true
        var functionName = ""
        if (bothAll()) {
            if (viewPagerIntroduce.currentItem == 0) {
                functionName = "主动营销"
                pplkIntroduceViewModel.switchActiveMarketing(1)
            } else {
                functionName = "被动营销"
                pplkIntroduceViewModel.switchMsgIntelligenceResp(1)
            }
        } else if (onlyActiveMarketing()) {
            functionName = "主动营销"
            pplkIntroduceViewModel.switchActiveMarketing(1)
        } else if (onlyMsgIntelligenceResp()) {
            functionName = "被动营销"
            pplkIntroduceViewModel.switchMsgIntelligenceResp(1)
        }
        //开启功能点击埋点
        AftTrackUtil.track(
            "zxmk_kq_kqgn_click",
            hashMapOf("functionName" to functionName)
        )
    }

    /**
     * The first span covers the headline white, the second dims everything after it, and the size
     * span shrinks only the trailing note, which indexOf finds because the note is part of
     * content.
     */
    private fun showRecommendedWordsUpdate() {
        val content =
            "皮皮拉客精选的销冠话术已更新，助力提升留资效果，快点击一键配置吧\n\n涉及以下功能：\n\n- 高潜撩谈\n\n- 私信智回\n\n注：一键配置后，下次有更新会自动同步"
        val spannableString = SpannableStringBuilder(content)
        // Offsets 0 to 32 and 32 onward are counted by hand against the opening sentence above.
        // Changing that sentence moves these span boundaries.
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
           0,
            32,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(getColor(R.color.white_a60)),
            32,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(12.getDp()),
            spannableString.indexOf("注：一键配置后，下次有更新会自动同步"),
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The cancel text is set twice; "放弃" is set last. Give-up and one-click config each notify
        // the view model, and a non-null config result shows the success toast in initData.
        CommonDialog.Builder(requireActivity())
            .setDialogContext(spannableString)
            .setCancelBtnText("")
            .setTitle("推荐话术更新")
            .setSureBtnText("一键配置")
            .setCancelBtnText("放弃")
            .setCancelBtnClickListener {
                mViewModel.giveUpRecommendedWordsUpdate()
            }
            .setSureBtnClickListener {
                mViewModel.oneClickConfigRecommendedWordsUpdate()
            }.build().show()
    }
}
