/*
 * Drives the customer-relations home tab for two marketing tools, gated per user by two
 * menu-permission paths, and shows their on/off state, statistics and a list of high-potential
 * chats waiting for a reply. initData subscribes to the bus and registers LiveData observers, then
 * requests the account info. Each account-info reply updates the tool status labels and calls
 * switchUi, which either loads statistics and the wait-reply list or shows the intro pager with
 * one page per permitted tool. Click handlers start other screens or view-model requests, and each
 * result comes back through an observer registered in initData. The cached pplkAccountInfo is
 * shared by those observers and is patched locally after a one-click open succeeds.
 */
package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.aivideo.base.BaseVMVBFragment as BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmDialogueActivity
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity
import com.garmedex.aivideo.databinding.FragmentKeqingPplkBinding
import com.garmedex.aivideo.keqing.adapter.KeQingToolsAdapter
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.keqing.ui.data_center.KeQingDataCenterActivity
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.aivideo.pplk.ui.PPlkIntroduceFragment
import com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.bean.dto.WaitReplyModel
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.CustomFlowLayout
import com.garmedex.common.widget.HeadView
import com.garmedex.marketing.main_fragment.MarketingViewModel
import com.garmedex.marketing.select_city.SelectCareCityFragment
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class KeQingPPLKFragment : Hilt_KeQingPPLKFragment<KeQingViewModel, FragmentKeqingPplkBinding>(R.layout.fragment_keqing_pplk), KeQingRefresh {

    /**
     * The two paths are passed to userHasPermission to decide which tools, intro pages and status
     * rows this user sees.
     */
    companion object {
        //高潜攀谈
        const val MENU_PPLK_ACTIVE_MARKETING_PATH = "/news/v2/pipi/potential"

        //私信智回
        const val MENU_PPLK_MSG_INTELLIGENCE_RESP_PATH = "/news/v2/pipi/smartReply"

        /**
         * A bus event name; when it arrives, initData requests the account info again so the tool
         * status is redrawn.
         */
        const val UPDATE_MARKETING_TOOL_STATUS = "update_marketing_tool_status"
        /**
         * Arguments get an empty Bundle; nothing is read from it in this class.
         */
        fun newInstance() = KeQingPPLKFragment().apply {
            arguments = Bundle()
        }
    }

    //一键开启
    enum class OneClickOpenOption {
        /**
         * Chooses which status flags the one-click-open observer sets to true after a success: ALL
         * sets both, the other two set only their own tool.
         */
        ALL,
        HIGH_DIVE_CONVERSATION,
        CHAT_INTELLIGENCE_REPLY
    }

    /**
     * Assigned in initData and disposed in onDestroy, so initData must run before the fragment is
     * destroyed.
     */
    private lateinit var rxDispose: Disposable
    private val toolsAdapter = KeQingToolsAdapter()
    private val highPotentialChatAdapter = HighPotentialChatAdapter()
    /**
     * Last account info received, or null. The one-click observer and the to-store launch read it.
     */
    private var pplkAccountInfo: PPLKAccountInfo? = null
    /**
     * Filled only as a side effect of the first read of tabsIntroduce, so it is empty until then.
     * The pager adapter pairs it index for index with those titles.
     */
    val introduceFragments = arrayListOf<Fragment>()

    /**
     * Adds titles and intro fragments in the same order, so title i matches introduceFragments[i].
     * With both permissions this gives ["高潜攀谈", "私信智回"] and pages 0 and 1. With neither it gives
     * an empty list and a zero-page pager.
     */
    internal val tabsIntroduce by lazy {
        arrayListOf<String>().apply {
            if (userHasPermission(MENU_PPLK_ACTIVE_MARKETING_PATH)) {
                add("高潜攀谈")
                introduceFragments.add(PPlkIntroduceFragment.newInstance(0))
            }
            if (userHasPermission(MENU_PPLK_MSG_INTELLIGENCE_RESP_PATH)) {
                add("私信智回")
                introduceFragments.add(PPlkIntroduceFragment.newInstance(1))
            }
        }
    }

    /**
     * Each of these three is created on first use through Utils.createViewModel, with this
     * fragment as owner.
     */
    private val pplkViewModel by lazy { Utils.createViewModel(this, PPlkViewModel::class.java) }
    private val pplkStatisticsViewModel by lazy { Utils.createViewModel(this, PPlkStatisticsViewModel::class.java) }
    private val marketingViewModel by lazy { Utils.createViewModel(this, MarketingViewModel::class.java) }
    internal val platformAuthorViewModel by lazy { createViewModel(PlatformAuthorViewModel::class.java) }

    //当前的一键开启类型
    internal var oneClickOpenOption = OneClickOpenOption.ALL
    override fun initView() {
        mBinding.recyclerviewTools.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerviewTools.adapter = toolsAdapter
        toolsAdapter.setNewInstance(toolsAdapter.getTools())
        mBinding.rvHighPotentialChat.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvHighPotentialChat.adapter = highPotentialChatAdapter
        highPotentialChatAdapter.setEmptyView(R.layout.common_empty_view)
        mBinding.tvHighPotentialChat.setOnSingleClickListener {
            // A tap on the tab already shown does nothing. Otherwise the page is changed, and the
            // page-change callback also restyles the tabs when there are two.
            if (mBinding.viewPagerPplk.currentItem == 0) return@setOnSingleClickListener
            mBinding.viewPagerPplk.currentItem = 0
            selectedHighPotentialChat()
        }
        mBinding.tvPrivateMessageSmartReply.setOnSingleClickListener {
            if (mBinding.viewPagerPplk.currentItem == 1) return@setOnSingleClickListener
            mBinding.viewPagerPplk.currentItem = 1
            selectedPrivateMessageSmartReply()
        }

        mBinding.viewPagerPplk.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With a single intro page the tabs were already styled in switchUi, and the other
                // tab is hidden, so selection changes are ignored.
                if (tabsIntroduce.size > 1) {
                    if (position == 0) {
                        selectedHighPotentialChat()
                    } else {
                        selectedPrivateMessageSmartReply()
                    }
                }
            }
        })

        val section1 = mBinding.icMarketingTool.findViewById<View>(R.id.ll_section1)
        // The click objects are given the view, 1000 and this fragment.
        section1.setOnClickListener(StrategyListFirstClick(section1, 1000, this))

        val section2 = mBinding.icMarketingTool.findViewById<View>(R.id.ll_section2)
        section2.setOnClickListener(StrategyListSecondClick(section2, 1000, this))

        mBinding.tvOpen.setOnClickListener(OneClickOpenClick(mBinding.tvOpen, 1000, this))


        mBinding.tbDataOverview.setOnTvMoreClick {
            KeQingDataCenterActivity.launch(requireContext())

        }
        mBinding.tbHighPotentialChatBeReplied.setOnTvMoreClick {
            // With no logged-in user the author id becomes an empty string, not null.
            val authorId = Global.userBean?.dyAuthorId ?: ""
            CrmDialogueManagerActivity.launch(
                requireContext(),
                authorId,
                CrmDialogueManagerActivity.InitFilterParams(timeText = "近30天", ppReach = 1)
            )
        }
        mBinding.tbHighPotentialChatBeReplied.setonIvTitleIconClick {
            KeqingHelper.dialogTip(
                requireActivity(),
                "高潜待回复",
                "高潜待回复：皮皮拉客触达的目标城市用户中，用户有私信回复但未留资的未回复私信"
            )
        }
        toolsAdapter.setVideoWidgetAutoClick {
            // The rule list is fetched first, and the dialog opens only from its callback, with
            // the fetched result.
            marketingViewModel.getMountRuleList {
                KeqingHelper.showVideoWidgetAutoDialog(requireActivity(), it)
            }
        }
        toolsAdapter.setRegisterForGiftClick {
            // The answer arrives in hasAuthToGetFansLiveData, which decides between the settings
            // flow and the authorization dialog.
            marketingViewModel.hasAuthToGetFansInfo(Global.userBean?.dyAuthorId)
        }

        mBinding.icKeqingPplkDataOverview.llSection1.setOnSingleClickListener {
            // The first element of the 30-day pair is used as the CRM start date. Section 1 opens
            // the reached-user list with filterIndex=0, section 2 the collect-user list with
            // filterIndex=2, both with the build's marketing task id.
            val startDate = TimeHelper.get30DayTime().first
            val bundle = Bundle()
            bundle.putString(
                "openPage",
                "${BuildConfig.CRM_URL}/#/crm/reached-user-list?startDate=${startDate}&filterIndex=0&marketingTaskId=${BuildConfig.MARKETING_TASK_ID}"
            )
            bundle.putInt("showType", 1)
            activity?.startFragmentBySingle(bundle)
        }
        mBinding.icKeqingPplkDataOverview.llSection2.setOnSingleClickListener {
            val startDate = TimeHelper.get30DayTime().first
            val bundle = Bundle()
            bundle.putString(
                "openPage",
                "${BuildConfig.CRM_URL}/#/crm/collect-user-list?startDate=${startDate}&filterIndex=2&marketingTaskId=${BuildConfig.MARKETING_TASK_ID}"
            )
            bundle.putInt("showType", 1)
            activity?.startFragmentBySingle(bundle)
        }

        highPotentialChatAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as WaitReplyModel
            CrmDialogueActivity.launch(
                requireContext(), item.authorOpenId ?: "",
                item.authorId ?: "",
                item.fansOpenId ?: "",
                item.fansId ?: "",
                item.isFans ?: false,
                "客情-皮皮拉客"
            )
            // Marking as read runs after the dialogue opens; on success the markHasReadLiveData
            // observer reloads the list, which clears the unread dot.
            mViewModel.markHasRead(ReadMessageBean(item.authorOpenId, item.fansOpenId))
        }
        controlMarketingToolPermission()

    }

    /**
     * 控制智能营销权限
     */
    private fun controlMarketingToolPermission() {
        // Hides the row of each tool the user lacks. view_fill is shown when at least one row is
        // hidden and is never hidden again here.
        if (userHasPermission(MENU_PPLK_ACTIVE_MARKETING_PATH)) {
            mBinding.icMarketingTool.findViewById<View>(R.id.ll_section1).visible()
        } else {
            mBinding.icMarketingTool.findViewById<View>(R.id.ll_section1).gone()
            mBinding.icMarketingTool.findViewById<View>(R.id.view_fill).visible()
        }

        if (userHasPermission(MENU_PPLK_MSG_INTELLIGENCE_RESP_PATH)) {
            mBinding.icMarketingTool.findViewById<View>(R.id.ll_section2).visible()
        } else {
            mBinding.icMarketingTool.findViewById<View>(R.id.ll_section2).gone()
            mBinding.icMarketingTool.findViewById<View>(R.id.view_fill).visible()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }

    internal fun showLoading() {
        // Both helpers only write the view model's isLoading flag; anything shown from it is
        // driven elsewhere.
        mViewModel.isLoading.value = true
    }

    private fun hideLoading() {
        mViewModel.isLoading.value = false
    }

    override fun initData() {
        // Two events are handled: the status event refetches account info, and "chat_mqtt_message"
        // reloads the 30-day wait-reply list. Bus errors are ignored by the empty handler.
        rxDispose = RxBus.getIntanceBus()
            .doSubscribe(RxBean<String>().javaClass, { t ->
                if (t.event == UPDATE_MARKETING_TOOL_STATUS) {
                    pplkViewModel.getPPLKAccountInfo()
                }
                if (t.event == "chat_mqtt_message"){
                    val time30 = TimeHelper.get30DayTime()
                    mViewModel.highDiveWaitReply(time30.first,time30.second)
                }
            }, {
            })
        showLoading()
        pplkViewModel.getPPLKAccountInfo()
        // The null check guards only the redraw; a null reply still overwrites the cached info and
        // clears loading.
        pplkViewModel.pplkAccountInfoLiveData.observe(viewLifecycleOwner) {
            it?.let {
                marketingToolSwitch(it)
                switchUi(it)
            }
            pplkAccountInfo = it
            hideLoading()
        }
        pplkStatisticsViewModel.pplkAffectiveDataLiveData.observe(viewLifecycleOwner) {
            it?.let { pplkAffectiveData ->
                setPPLKStatisticUi(pplkAffectiveData)
            }
        }
        mViewModel.highDiveWaitReplyLiveData.observe(viewLifecycleOwner){
            // On a load error the current list stays on screen, but the loading flag is still
            // cleared.
            if (!it.loadError) {
                highPotentialChatAdapter.setNewInstance(it.list)
            }
            hideLoading()
        }

        mViewModel.pplkOneClickOpenLiveData.observe(viewLifecycleOwner) {
            if (it) {
                "功能开启成功".toast(requireContext())
                // On success the cached info is patched locally instead of being refetched, then
                // redrawn. If no info was cached yet, only the toast appears.
                pplkAccountInfo?.let { item ->
                    when (oneClickOpenOption) {
                        OneClickOpenOption.ALL -> {
                            item.activeMarketing?.status = true
                            item.msgIntelligenceResp?.status = true
                        }
                        OneClickOpenOption.HIGH_DIVE_CONVERSATION -> {
                            item.activeMarketing?.status = true
                        }
                        OneClickOpenOption.CHAT_INTELLIGENCE_REPLY -> {
                            item.msgIntelligenceResp?.status = true
                        }
                    }
                    marketingToolSwitch(item)
                    switchUi(item)
                }
            } else {
                "功能开启失败".toast(requireContext())
            }
            // tvOpen is enabled again on both success and failure.
            mBinding.tvOpen.isEnabled = true
            hideLoading()
        }

        marketingViewModel.hasAuthToGetFansLiveData.observe(viewLifecycleOwner) {
            if (it) {
                marketingViewModel.getToStoreSettingData()
            } else {
                KeqingHelper.showRegisterForGiftAuthDialog(requireActivity(), DouYinAuthorizeAction(this))
            }

        }

        marketingViewModel.mToStoreSettingData.observe(viewLifecycleOwner) {

            // No saved to-store data opens the settings screen, prefilled from the cached account
            // info (null fields if none). Existing data opens the QR code screen.
            if (it.data == null) {
                ToStoreSettingActivity.launch(
                    requireActivity(),
                    pplkAccountInfo?.nickname,
                    pplkAccountInfo?.code,
                    pplkAccountInfo?.avatar
                )
            } else {
                MarketingQRCodeShowActivity.launch(requireActivity())
            }
        }

        mViewModel.markHasReadLiveData.observe(viewLifecycleOwner){
            // Reloads only when the request did not fail and the server returned true.
            if (!it.loadError && it.data == true) {
                val time30 = TimeHelper.get30DayTime()
                mViewModel.highDiveWaitReply(time30.first,time30.second)
            }
        }

    }

    /**
     * These two styling methods are mirror images: the selected tab gets the blue background and
     * white text, the other gets the dark background and 60%-alpha text.
     */
    internal fun selectedHighPotentialChat() {
        mBinding.tvHighPotentialChat.setBackgroundResource(R.drawable.shape_3872ff_18dp)
        mBinding.tvHighPotentialChat.setTextColor(getColor(R.color.white))
        mBinding.tvPrivateMessageSmartReply.setBackgroundResource(R.drawable.shape_bg_1e1e2c_18dp)
        mBinding.tvPrivateMessageSmartReply.setTextColor(
            getColor(
                R.color.white_a60
            )
        )
    }

    internal fun selectedPrivateMessageSmartReply() {
        mBinding.tvPrivateMessageSmartReply.setBackgroundResource(R.drawable.shape_3872ff_18dp)
        mBinding.tvPrivateMessageSmartReply.setTextColor(getColor(R.color.white))
        mBinding.tvHighPotentialChat.setBackgroundResource(R.drawable.shape_bg_1e1e2c_18dp)
        mBinding.tvHighPotentialChat.setTextColor(getColor(R.color.white_a60))
    }

    private fun setPPLKStatisticUi(it: PPLKAffectiveData) {
        val reachCount = it.reachCount
        val todayReachCount = it.todayReachCount
        val leaveCount = it.leaveCount
        val todayLeaveCount = it.todayLeaveCount
        // leavePromote and toDayLeavePromote are shown as given, while the counts are turned into
        // text.
        val leavePromote = it.leavePromote
        val toDayLeavePromote = it.toDayLeavePromote
        mBinding.icKeqingPplkDataOverview.apply {
            llSection3.visible()
            tvTitle1.text = "皮皮拉客触达"
            tvCount1.text = reachCount.toString()
            tvCount11.text = "今天+$todayReachCount"
            tvTitle2.text = "收获留资线索"
            tvCount2.text = leaveCount.toString()
            tvCount22.text = "今天+$todayLeaveCount"
            tvTitle3.text = "留资提升"
            tvCount3.text = leavePromote
            tvCount33.text = "今天${toDayLeavePromote}"


            // Today's figures are dimmed when zero and highlighted otherwise. For example,
            // todayReachCount = 0 shows "今天+0" dimmed, and 5 shows "今天+5" highlighted.
            if (todayReachCount == 0) {
                tvCount11.setTextColor(getColor(R.color.white_a40))
            }else {
                tvCount11.setTextColor(getColor(R.color.color_fee52a))
            }

            if (todayLeaveCount == 0) {
                tvCount22.setTextColor(getColor(R.color.white_a40))
            }else {
                tvCount22.setTextColor(getColor(R.color.color_fee52a))
            }

            // The promote value is compared as text, so only the exact string "0%" is dimmed; any
            // other form of zero is highlighted.
            if (toDayLeavePromote == "0%") {
                tvCount33.setTextColor(getColor(R.color.white_a40))
            }else {
                tvCount33.setTextColor(getColor(R.color.color_fee52a))
            }

        }
    }

    private fun switchUi(it: PPLKAccountInfo) {
        // A tool counts as open only when the user has its permission and its status is true. For
        // example, status true without the active-marketing permission is treated as closed.
        val activeMarketing = if (userHasPermission(MENU_PPLK_ACTIVE_MARKETING_PATH)) {
            it.activeMarketing?.status == true
        } else {
            false
        }
        val msgIntelligenceResp = if (userHasPermission(MENU_PPLK_MSG_INTELLIGENCE_RESP_PATH)) {
            it.msgIntelligenceResp?.status == true
        } else {
            false
        }

        //判断是否展示待处理战果
        val isShowDataContent = activeMarketing || msgIntelligenceResp

        if (isShowDataContent) {
            mBinding.llDataContent.visible()
            mBinding.llAllNotOpen.gone()
            //最近三十天
            val time30 = TimeHelper.get30DayTime()
            // Statistics and the wait-reply list are requested only while a tool is open; their
            // observers fill the data area.
            showLoading()
            pplkStatisticsViewModel.getPPLKAffectiveData(time30.first,time30.second)
            mViewModel.highDiveWaitReply(time30.first,time30.second)

        } else {
            mBinding.llAllNotOpen.visible()
            mBinding.llDataContent.gone()

            // The intro pager gets a new adapter each time this branch runs, backed by the
            // fragments tabsIntroduce built.
            mBinding.viewPagerPplk.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return tabsIntroduce.size
                }

                override fun createFragment(position: Int): Fragment {
                    return introduceFragments[position]
                }
            }
            // With one intro page, the tab for the missing tool is hidden and the remaining one is
            // styled as selected; find tells which title is present.
            if (tabsIntroduce.size == 1) {
                val highDiveTalk = tabsIntroduce.find { it == "高潜攀谈" }
                highDiveTalk?.let {
                    mBinding.tvHighPotentialChat.setBackgroundResource(R.drawable.shape_3872ff_18dp)
                    mBinding.tvHighPotentialChat.setTextColor(
                        getColor(
                            R.color.white
                        )
                    )
                    mBinding.tvPrivateMessageSmartReply.gone()
                } ?: kotlin.run {
                    mBinding.tvPrivateMessageSmartReply.setBackgroundResource(R.drawable.shape_3872ff_18dp)
                    mBinding.tvPrivateMessageSmartReply.setTextColor(
                        getColor(
                            R.color.white
                        )
                    )
                    mBinding.tvHighPotentialChat.gone()
                }

            } else {
                selectedHighPotentialChat()
            }
        }

    }

    /**
     * Unlike switchUi, this checks only the status flags, not the permissions, so a hidden tool's
     * row still shows its server status.
     */
    private fun marketingToolSwitch(it: PPLKAccountInfo) {

        val highPotentialTalk =
            mBinding.icMarketingTool.findViewById<AppCompatTextView>(R.id.tv_high_potential_talk_status)
        val privateChatSmartReply =
            mBinding.icMarketingTool.findViewById<AppCompatTextView>(R.id.tv_private_chat_smart_reply_status)

        if (it.activeMarketing?.status == true) {
            highPotentialTalk.text = "开启"
            highPotentialTalk.setTextColor(getColor(R.color.color_3872fe))
        } else {
            highPotentialTalk.text = "关闭"
            highPotentialTalk.setTextColor(getColor(R.color.white_a80))
        }

        if (it.msgIntelligenceResp?.status == true) {
            privateChatSmartReply.text = "开启"
            privateChatSmartReply.setTextColor(getColor(R.color.color_3872fe))
        } else {
            privateChatSmartReply.text = "关闭"
            privateChatSmartReply.setTextColor(getColor(R.color.white_a80))
        }
    }

    /**
     * Rows bound from WaitReplyModel items; the tag and divider logic depends on the adapter's
     * current data.
     */
    private class HighPotentialChatAdapter :
        BaseQuickAdapter<WaitReplyModel, BaseViewHolder>(R.layout.item_private_chat) {

        override fun convert(holder: BaseViewHolder, item: WaitReplyModel) {
            holder.setText(R.id.tv_nickname, item.fansNickname.showDouYinUserTextIfNeed())
            holder.setText(R.id.new_msg, item.content)
            holder.setText(R.id.date, item.publishTime.convertCommentTime())
            holder.getView<HeadView>(R.id.user_head).setHeadUrl(item.fansAvatar)
            val isFansTag = holder.getView<TextView>(R.id.is_fans)
            if (item.isFans == true){
                isFansTag.visible()
            }else{
                isFansTag.gone()
            }
            val hasUnRead = holder.getView<View>(R.id.has_un_read_msg)
            // A null unReadCount is handled like zero: the unread dot is hidden.
            if (item.unReadCount == 0 || item.unReadCount == null){
                hasUnRead.gone()
            }else{
                hasUnRead.visible()
            }

            //城市，地址
            val group = holder.getView<Group>(R.id.city_location_group)
            // The city group is hidden when the city name is null or empty.
            if (item.fansAddress?.cityName.isNullOrEmpty()) {
                group.gone()
            } else {
                group.visible()
                holder.setText(R.id.just_city, item.fansAddress?.cityName)
            }

            val tagFlowLayout = holder.getView<CustomFlowLayout>(R.id.tag_flow_layout)
            // Rows are recycled, so old tags are cleared before this item's tags are added.
            tagFlowLayout.removeAllViews()


            // For items in the target city, "目标城市" is put first in the item's own series, and the
            // model keeps it. The contains check stops it being added again when the row is
            // rebound. For example, ["留资"] becomes ["目标城市", "留资"].
            if (item.isCare == true) {
                if (item.series == null) {
                    item.series = arrayListOf()
                }
                if (item.series?.contains("目标城市") == false) {
                    item.series = listOf("目标城市") + item.series.orEmpty()
                }

            }

            if (item.series.isNullOrEmpty()) {
                tagFlowLayout.gone()
            } else {
                tagFlowLayout.visible()
                item.series?.forEach {
                    val bg: Int
                    // "留资" and "目标城市" each get their own background; any other tag uses the blue
                    // one. A null tag is shown as an empty string.
                    when (it) {
                        "留资" -> {
                            bg = R.drawable.shape_24b89e_9dp
                        }
                        "目标城市" -> {
                            bg = R.drawable.shape_fe4c36_9dp
                        }
                        else -> {
                            bg = R.drawable.shape_3872ff_9dp
                        }
                    }

                    val createMsgTag =
                        SelectCareCityFragment.createMsgTag(tagFlowLayout.context, it ?: "", bg)
                    tagFlowLayout.addView(createMsgTag)
                }
            }

            // The divider is hidden on the last row and when the item is not found (position -1),
            // so only rows with a row below them get one.
            val position = getItemPosition(item)
            if (position != -1 && position != data.size -1){
                holder.getView<View>(R.id.view_line).visible()
            }else{
                holder.getView<View>(R.id.view_line).gone()
            }

        }

    }
    /**
     * Reloads all three sources without setting the loading flag. The account-info reply then runs
     * switchUi, which may ask again for the statistics and wait-reply list when a tool is open.
     */
    override fun refreshData() {
        pplkViewModel.getPPLKAccountInfo()
        val time30 = TimeHelper.get30DayTime()
        pplkStatisticsViewModel.getPPLKAffectiveData(time30.first, time30.second)
        mViewModel.highDiveWaitReply(time30.first, time30.second)
    }

}
