/*
 * Hosts a tabbed page of up to four child fragments, each shown only if the user has the matching
 * menu permission. It also runs a chain of one-off dialogs after data loads. A refresh, a resume
 * with isNeedCheckShowDialog set, or setLeaveReport requests the guest-sentiment data. That
 * observer requests authorization, care-city and setting-dialog data. The care-city observer then
 * ends the refresh and, if the flag is set, starts the chain: media-number dialog, setting dialog,
 * authorization dialog, care-city dialog, leave-report dialog, then the host's ad dialog. Each
 * step calls the next one from its dismiss listener, or calls it straight away when it has nothing
 * to show.
 */
package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.aivideo.base.*
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.BaseVMVBFragment as BaseFragment
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.databinding.FragmentKeqingBinding
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.keqing.ui.data_center.KeQingDataCenterActivity
import com.garmedex.aivideo.keqing.ui.dialog.KeQingCurrentMediaNumberDialog
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel
import com.garmedex.common.bean.LeaveReportBean
import com.garmedex.common.bean.dto.ClickGuestSentiment
import com.garmedex.common.bean.dto.KeQingSettingDialogBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.HeadView
import com.garmedex.marketing.select_city.SelectCareCityActivity
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 客情页面
 */
@AndroidEntryPoint
class KeQingFragment :
    Hilt_KeQingFragment<KeQingViewModel, FragmentKeqingBinding>(R.layout.fragment_keqing) {
    /**
     * Latest setting-dialog data; updated only by successful responses, and whetherShow is cleared
     * once the dialog is shown so it appears once per loaded bean.
     */
    private var keQingSettingDialogBean: KeQingSettingDialogBean? = null
    /**
     * Filled only as a side effect of first reading tabs, in the same order as the titles, so a
     * tab index is also a fragment index.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Set by a refresh, by the authorize or set-city buttons, or by the go-permission click; the
     * care-city observer consumes it to run the dialog chain once, and onResume uses it to
     * re-request data after returning from another screen.
     */
    private var isNeedCheckShowDialog = false
    /**
     * Kept from the last successful response; its popupWindow decides whether the media-number
     * dialog opens first in the chain.
     */
    private var clickGuestSentiment: ClickGuestSentiment? = null
    /**
     * True when the last successful care-city check returned false, meaning no city is set; failed
     * responses leave the previous value.
     */
    private var isSetCareCityShowWindow = false
    /**
     * True when the last successful authorization check returned false; it switches the page to
     * the no-permission layout and skips child refreshes.
     */
    private var isAuthorizationShowWindow = false
    private var isTabClicked = false
    /**
     * Prebuilt by setLeaveReport and cleared on dismiss, so the leave-report dialog shows at most
     * once per build.
     */
    private var dialogPipi: Dialog? = null
    private val pageTimer by lazy { PageTimer.newInstance("Page_Duration", "客情") }
    /**
     * Only ever set to true, after the first care-city response; until then
     * showGuestSentimentAndAfterIfNeed keeps retrying.
     */
    private var isDialogListInitFinished = false
    private var leaveReportBean: LeaveReportBean? = null
    /**
     * Limits the delayed retries in showGuestSentimentAndAfterIfNeed.
     */
    private var dialogListRetryCount = 0
    /**
     * Each permitted path adds a title and its fragment together; with no permissions both lists
     * stay empty and the pager has no pages.
     */
    private val tabs: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            if (userHasPermission(MENU_PPLK_PATH)) {
                add("皮皮拉客")
                fragments.add(KeQingPPLKFragment.newInstance())
            }
            if (userHasPermission(MENU_DIALOGUE_PATH)) {
                add("私信")
                fragments.add(KeQingPrivateChatFragment.newInstance())
            }
            if (userHasPermission(MENU_COMMUNITY_PATH)) {
                add("视频")
                fragments.add(KeQingVideoFragment.newInstance())
            }
            if (userHasPermission(MENU_LIVE_COACH)) {
                add("直播")
                fragments.add(KeQingLiveFragment.newInstance())
            }
        }
    }

    private val platformAuthorViewModel by lazy {
        createViewModel(PlatformAuthorViewModel::class.java)
    }

    private val pplkViewModel by lazy {
        Utils.createViewModel(this, PPlkViewModel::class.java)
    }

    override fun initView() {
        // The adapter returns the fragments built up front rather than new ones, so the refresh
        // and account code can reach the same instances by index.
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // Always re-requests sentiment and account data, which leads to the authorization and city
        // checks that end the refresh; child data is refreshed only when authorized.
        mBinding.refreshLayout.setOnRefreshListener {
            //刷新的时候检查弹窗
            isNeedCheckShowDialog = true
            mViewModel.clickGuestSentiment()
            pplkViewModel.getPPLKAccountInfo()
            //未授权时不刷新
            if (isAuthorizationShowWindow) return@setOnRefreshListener
            // Deferred until the fragment is at least started. The current tab's title picks which
            // cast applies to the fragment at the same index.
            lifecycleScope.launchWhenStarted {
                when (tabs.getOrNull(mBinding.viewPager.currentItem)) {
                    "皮皮拉客" ->
                        (fragments[mBinding.viewPager.currentItem] as KeQingPPLKFragment).refreshData()

                    "视频" ->
                        (fragments[mBinding.viewPager.currentItem] as KeQingVideoFragment).refreshData()

                    "私信" ->
                        (fragments[mBinding.viewPager.currentItem] as KeQingPrivateChatFragment).refreshData()

                    "直播" ->
                        (fragments[mBinding.viewPager.currentItem] as KeQingLiveFragment).refreshData()
                }
            }
        }
        // Clicks are disabled for 500 ms to swallow repeated taps. Setting the flag makes onResume
        // re-check the data after the authorization page returns.
        mBinding.tvGoPermission.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.isClickable = false
                isNeedCheckShowDialog = true
                // Nothing opens when no author id is stored.
                Global.dy_author_id?.let { dyAuthorId ->
                    platformAuthorViewModel.toCommonWarrantPage(
                        PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin,
                        dyAuthorId
                    )
                }
                v.postDelayed({
                    v.isClickable = true
                }, 500)
            }
        })
    }

    // 设置客情页授权状态ui
    private fun setPermissionUi(isPermission: Boolean) {
        // Sets the authorized or unauthorized badge in the header with its own text, background
        // and color.
        val hasPermissionTv =
            mBinding.includeTop.findViewById<TextView>(R.id.has_permission)
        if (!isPermission) {
            hasPermissionTv.text = "未授权"
            hasPermissionTv.setBackgroundResource(R.drawable.shape_1afe4c36_9dp)
            hasPermissionTv.setTextColor(getColor(R.color.color_FE4C36))
        } else {
            hasPermissionTv.text = "已授权"
            hasPermissionTv.setBackgroundResource(R.drawable.shape_1a45b36b_9dp)
            hasPermissionTv.setTextColor(getColor(R.color.color_77CF47))
        }
    }

    override fun initData() {
        //获取IM账号信息
        pplkViewModel.getPPLKAccountInfo()
        // Fills the header from the account info and passes it on to the chat, video and live
        // fragments. A null value changes nothing.
        pplkViewModel.pplkAccountInfoLiveData.observe(viewLifecycleOwner) { accountInfo ->
            if (null != accountInfo) {
                mBinding.includeTop.findViewById<HeadView>(R.id.user_head)
                    .setHeadUrl(accountInfo.avatar)
                mBinding.includeTop.findViewById<TextView>(R.id.user_company).text =
                    accountInfo.nickname
                mBinding.includeTop.findViewById<TextView>(R.id.user_id).text = accountInfo.code
                val douyinNew =
                    mBinding.includeTop.findViewById<ImageView>(R.id.douyin_new)


                // Type 1 and type 2 get their own icons; any other value falls through to the
                // third image.
                when (accountInfo.type) {
                    1 -> douyinNew?.setImageResource(R.mipmap.douyin_new)
                    2 -> douyinNew?.setImageResource(R.mipmap.kuaishou_img)
                    else -> {
                        douyinNew?.setImageResource(R.mipmap.dongchedi_img)
                    }

                }
                fragments.forEach {
                    if (it is KeQingPrivateChatFragment) {
                        it.setPplkAccountInfo(accountInfo)
                    } else if (it is KeQingVideoFragment) {
                        it.setPplkAccountInfo(accountInfo)
                    } else if (it is KeQingLiveFragment) {
                        it.setPplkAccountInfo(accountInfo)
                    }
                }
            }
        }
        //获取到顾客情绪返回值
        mViewModel.clickGuestSentimentLiveData.observe(viewLifecycleOwner) {
            if (it.loadError.not()) {
                clickGuestSentiment = it.data
            }
            mViewModel.isAuthorization()
            mViewModel.isSetCareCity()
            // 获取配置恢复弹窗信息
            mViewModel.getKeQingSettingDialog()

        }
        //获取抖音号是否授权
        mViewModel.isAuthorizationLiveData.observe(viewLifecycleOwner) {
            if (it.loadError.not()) {
                isAuthorizationShowWindow = it.data == false
            }
            // Reads the stored flag rather than this response, so a failed check keeps the
            // previous layout.
            if (isAuthorizationShowWindow) {
                setPermissionUi(false)
                mBinding.llNoPermission.visible() //抖音号处于未授权状态设置展示
                mBinding.tabLayout.gone()
                mBinding.viewPager.gone()
            } else {
                setPermissionUi(true)
                mBinding.llNoPermission.gone() //抖音号处于授权状态设置隐藏
                mBinding.tabLayout.visible()
                mBinding.viewPager.visible()
            }
        }
        //获取特别关注的城市信息
        mViewModel.isSetCareCityLiveData.observe(viewLifecycleOwner) {
            if (it.loadError.not()) {
                isSetCareCityShowWindow = it.data == false
            }
            mBinding.loading.gone()
            mBinding.refreshLayout.finishRefresh()
            if (isNeedCheckShowDialog) {
                showGuestSentimentAndAfterIfNeed()
                //只在get数据后检查一次弹窗
                isNeedCheckShowDialog = false
            }
            isDialogListInitFinished = true
        }

        //当前媒体号数量
        mViewModel.confirmClickMediaNumberLiveData.observe(viewLifecycleOwner) {
            if (it) {
                //后续不在触发
                clickGuestSentiment?.popupWindow = false
            }
        }

        // 配置恢复弹窗信息
        mViewModel.keQingSettingDialogBeanLiveData.observe(viewLifecycleOwner) {
            if (!it.loadError) {
                keQingSettingDialogBean = it.data
            }
        }

        // 客情配置恢复返回值
        mViewModel.keQingRestoreHistoryConfigLiveData.observe(viewLifecycleOwner) { response ->
            if (!response.loadError) {
                "历史配置恢复成功".toast(requireContext())
                // 恢复成功后，刷新 KeQingPPLKFragment
                val pplkFragment = fragments.filterIsInstance<KeQingPPLKFragment>().firstOrNull()
                pplkFragment?.refreshData()
            }
        }

    }


    /**
     * Builds the leave-report dialog ahead of time and fills it in. create() is called before show
     * so findViewById can reach the inflated layout here.
     */
    private fun initPipiDialog(bean: LeaveReportBean) {
        dialogPipi = AlertDialog.Builder(requireContext(), R.style.dialogStyle)
            .setView(R.layout.dialog_home_pipi)
            .create()
        dialogPipi?.setCanceledOnTouchOutside(false)
        dialogPipi?.create()
        dialogPipi?.window?.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        dialogPipi?.findViewById<View>(R.id.iv_btn)?.setOnClickListener { dialogPipi?.cancel() }
        dialogPipi?.findViewById<View>(R.id.tvMore)?.setOnClickListener {
            dialogPipi?.cancel()
            KeQingDataCenterActivity.launch(requireContext())
        }
        // Closing this dialog, by either button or otherwise, moves the chain on to the host's ad
        // dialog and drops the reference so it is not shown again.
        dialogPipi?.setOnDismissListener {
            //皮皮拉客弹窗关闭后，触发广告弹窗查询
            showKeQingAdDialogIfNeed()
            dialogPipi = null
        }
        dialogPipi?.let {
            val tvLastWeek = it.findViewById<TextView>(R.id.tv_last_week)
            val tvMonth = it.findViewById<TextView>(R.id.tv_month)
            val tvLeaveUp = it.findViewById<TextView>(R.id.tv_leave_info_up)
            val tvDealer = it.findViewById<TextView>(R.id.tv_dealer)
            it.findViewById<TextView>(R.id.tv_leave_info_up_title)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        v.isClickable = false
                        KeqingHelper.dialogTip(
                            requireContext(),
                            "温馨提示",
                            "上个周一到周日，皮皮拉客引导留资 / 抖音私信自然留资"
                        )
                        v.postDelayed({
                            v.isClickable = true
                        }, 500)
                    }
                })

            // Null counts show as 0 and a null rate as "0%".
            val lastWeekLeaveCount = bean.lastWeekLeaveCount ?: 0
            val toMonthLeaveCount = bean.toMonthLeaveCount ?: 0
            val leavePromote = bean.leavePromote ?: "0%"

            tvLastWeek?.text = lastWeekLeaveCount.toString()
            tvMonth?.text = toMonthLeaveCount.toString()
            tvDealer.text = bean.dealerName ?: ""
            // The part before the first dot is drawn at 52 dp and the rest at 20 dp; for "12.5%"
            // the dot sits at index 2, so "12" is large and ".5%" small. A rate with no dot, such
            // as "0%", keeps the TextView's own size.
            val dataSpannableStr = SpannableStringBuilder(leavePromote)
            val absoluteSize = AbsoluteSizeSpan(52, true)//true表示dp，false表示px
            val absoluteSizeSpan = AbsoluteSizeSpan(20, true)
            if (leavePromote.contains(".")) {
                dataSpannableStr.setSpan(
                    absoluteSize,
                    0,
                    leavePromote.indexOf("."),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                dataSpannableStr.setSpan(
                    absoluteSizeSpan,
                    leavePromote.indexOf("."),
                    leavePromote.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tvLeaveUp?.text = dataSpannableStr
        }
    }

    /**
     * Last dialog step before the ad dialog: shows the prebuilt dialog, whose dismiss listener
     * goes on to the ad dialog, or goes there directly when none was built.
     */
    private fun showDialogPipiLeaveWarIfNeed() {
        if (null != dialogPipi) {
            dialogPipi?.show()
            LogUtil.debug(
                TAG,
                "showDialogPipiLeaveWar--1"
            )
        } else {
            LogUtil.debug(
                TAG,
                "showDialogPipiLeaveWar--2"
            )
            showKeQingAdDialogIfNeed()
        }
    }

    /**
     * Does nothing when the host is not an FhlHostActivity.
     */
    private fun showKeQingAdDialogIfNeed() {
        (requireActivity() as? FhlHostActivity)?.showKeQingActivityDialog()
    }

    /**
     * Entry point of the dialog chain. It waits until the care-city data has arrived, then shows
     * the media-number dialog when popupWindow is true; otherwise it moves straight on to the
     * setting dialog.
     */
    fun showGuestSentimentAndAfterIfNeed() {
        if (isDialogListInitFinished) {
            if (clickGuestSentiment?.popupWindow == true) {
                //未点击当前媒体号
                LogUtil.debug(
                    TAG,
                    "showGuestSentimentIfNeed--1"
                )
                val currentMediaNumberDialog = KeQingCurrentMediaNumberDialog.newInstance()
                // OK confirms through the view model and closes the dialog. Any dismiss goes on to
                // the setting dialog.
                currentMediaNumberDialog.setOkListener {
                    mViewModel.confirmClickMediaNumber()
                    currentMediaNumberDialog.dismiss()
                }.setData(clickGuestSentiment!!)
                    .setOnDismissListener {
                        showKeQingSettingDialogIfNeed()
                    }.show(this.parentFragmentManager, "")
            } else {
                LogUtil.debug(
                    "KeQingFragment",
                    "showGuestSentimentIfNeed--2"
                )
                showKeQingSettingDialogIfNeed()
            }
        } else {
            // 延迟 500 毫秒重试，次数限制为 10 次
            lifecycleScope.launch {
                delay(500)
                if (dialogListRetryCount < 10) {
                    showGuestSentimentAndAfterIfNeed()
                    dialogListRetryCount++
                }
            }
        }
    }

    /**
     * Shows the authorization prompt when the account is unauthorized. Any dismiss goes on to the
     * care-city step.
     */
    private fun showAuthorizationIfNeed() {
        if (isAuthorizationShowWindow) {
            LogUtil.debug(
                TAG,
                "showAuthorizationIfNeed--1"
            )
            CommonDialog.Builder(requireContext()).apply {
                setDialogContext("风火轮将对您门店的抖音号私信、视频评论等信息进行管理\n\n请先完成抖音号的授权")
                setCancelBtnText("取消")
                setSureBtnText("去授权")
                setCancelBtnClickListener {
                }
                setSureBtnClickListener {
                    // 跳到抖音授权
                    Global.userBean?.dyAuthorId?.let {
                        platformAuthorViewModel.toCommonWarrantPage(
                            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin,
                            it
                        )
                    }
                    // Set so that onResume, after the authorization page, reloads the data and
                    // runs the chain again.
                    isNeedCheckShowDialog = true
                }
            }.build().let {
                it.dialogInstance.setOnDismissListener {
                    showSetCareCityIfNeed()
                }
                it.dialogInstance.setCanceledOnTouchOutside(false)
                it.show()
            }
        } else {
            LogUtil.debug(
                TAG,
                "showAuthorizationIfNeed--2"
            )
            showSetCareCityIfNeed()
        }
    }

    /**
     * Prompts for a city when none is set. The cancel text is empty, and any dismiss moves on to
     * the leave-report step.
     */
    private fun showSetCareCityIfNeed() {
        if (isSetCareCityShowWindow) {
            //未设置城市
            LogUtil.debug(
                TAG,
                "showSetCareCityIfNeed--1"
            )
            CommonDialog.Builder(requireContext()).apply {
                setDialogContext("配置特别关注的城市，精准识别同城用户")
                setCancelBtnText("")
                setSureBtnText("去设置")
                setCancelBtnClickListener {
                }
                setSureBtnClickListener {
                    SelectCareCityActivity.launch(requireActivity())
                    // Makes onResume run the checks and the chain again after the city screen.
                    isNeedCheckShowDialog = true
                }
            }.build().let {
                it.dialogInstance.setOnDismissListener {
                    showDialogPipiLeaveWarIfNeed()
                }
                it.dialogInstance.setCanceledOnTouchOutside(false)
                it.show()
            }
        } else {
            LogUtil.debug(
                TAG,
                "showSetCareCityIfNeed--2"
            )
            showDialogPipiLeaveWarIfNeed()
        }
    }

    /**
     * popoverType 1 gives a single acknowledge button. Type 2 offers keeping the current setup
     * (the sure button) or restoring the history (the cancel button).
     */
    private fun showKeQingSettingDialogIfNeed() {

        if (keQingSettingDialogBean?.whetherShow == true) {
            // Cleared before showing, so later chain runs skip this dialog until a new bean
            // arrives.
            keQingSettingDialogBean?.whetherShow = false
            val sureBtnTextStr = if (keQingSettingDialogBean?.popoverType == 1) "我知道了" else "保持当前配置"
            val cancelBtnTextStr = if (keQingSettingDialogBean?.popoverType == 1) "" else "恢复历史配置"
            var isClickRecoverButton = false
            val activity = requireActivity()
            CommonDialog.Builder(requireContext()).apply {
                setDialogContext(keQingSettingDialogBean?.popoverContent ?: "")
                setCancelBtnText(cancelBtnTextStr)
                setSureBtnText(sureBtnTextStr)
                setCancelBtnClickListener {
                    if (keQingSettingDialogBean?.popoverType == 2) {
                        // 恢复历史配置
                        isClickRecoverButton = true
                        // Restoring asks for confirmation. Confirming triggers the restore, whose
                        // observer shows a toast and refreshes the PPLK tab. The trailing callback
                        // continues the chain with the authorization step.
                        KeqingHelper.dialogOkCancel(
                            activity, "温馨提示", "确定恢复「${
                                keQingSettingDialogBean?.authorNameBefore
                            }」的配置吗？", {
                                mViewModel.keQingRestoreHistoryConfig()
                            }
                        ) { showAuthorizationIfNeed() }


                    }
                }
                setSureBtnClickListener {
                    if (keQingSettingDialogBean?.popoverType == 2) {
                        // 保持当前配置
                        isClickRecoverButton = false
                    }

                }
            }.build()
                .let {
                    // On the restore path the outer dismiss does not continue, so the chain goes
                    // on only from the confirmation dialog's trailing callback and is not run
                    // twice.
                    it.dialogInstance.setOnDismissListener {
                        // 未点击恢复历史配置时才继续检查后续弹窗
                        if (keQingSettingDialogBean?.popoverType == 1 || (keQingSettingDialogBean?.popoverType == 2 && !isClickRecoverButton)) {
                            showAuthorizationIfNeed()
                        }
                    }
                    it.dialogInstance.setCanceledOnTouchOutside(false)
                    it.show()
                }
        } else {
            showAuthorizationIfNeed()
        }
    }


    /**
     * Only reloads when some step asked for a re-check, typically after returning from an
     * authorization or city screen.
     */
    override fun onResume() {
        super.onResume()
        //刷新的时候检查弹窗
        if (isNeedCheckShowDialog) {
            mViewModel.clickGuestSentiment()
            //获取im账号信息
            pplkViewModel.getPPLKAccountInfo()
        }
    }

    /**
     * Each stop ends the page timer.
     */
    override fun onStop() {
        super.onStop()
        endTime()
    }

    /**
     * The timer restarts on start only after tabClick has been called once.
     */
    override fun onStart() {
        super.onStart()
        if (isTabClicked) {
            startTime()
        }
    }

    fun tabClick() {
        isTabClicked = true
    }

    fun startTime() {
        pageTimer.startTime()
    }

    fun endTime() {
        pageTimer.endTime()
    }

    /**
     * Stores the report and prebuilds the leave-report dialog only when whetherShow is true. The
     * sentiment request then reloads the checks, but the chain runs only if isNeedCheckShowDialog
     * is already set.
     */
    fun setLeaveReport(it: LeaveReportBean) {
        leaveReportBean = it
        // 预先初始化皮皮拉客弹窗
        if (it.whetherShow == true) {
            initPipiDialog(it)
        }

        mViewModel.clickGuestSentiment()
    }

    companion object {
        /**
         * Public, unlike the other menu paths, so code outside this class can check the same
         * permission.
         */
        const val MENU_PPLK_PATH = "/news/v2/pipi"
        private const val MENU_DIALOGUE_PATH = "/news/v2/chat"
        private const val MENU_COMMUNITY_PATH = "/news/v2/videoComment"
        private const val MENU_LIVE_COACH = "/news/v2/live"
        private const val TAG = "KeQingFragment"
        fun newInstance() = KeQingFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
