/*
 * Shows a private-chat dashboard with a two-number data overview, a horizontal tools row and a
 * list of chats still waiting for a reply, all over the last 30 days. initView wires the lists and
 * click handlers, while initData starts the loads and observes the results. The 30-day window is
 * rebuilt from TimeHelper on every reload. The waiting list is reloaded when the fragment is
 * refreshed, when a chat is marked read, and when an RxBus "chat_mqtt_message" event arrives. The
 * gift-registration tool runs an authorization check, then a store-setting lookup, and picks the
 * screen to open from the result.
 */
package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.aivideo.base.*
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmDialogueActivity
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity
import com.garmedex.aivideo.databinding.FragmentKeqingPrivateChatBinding
import com.garmedex.aivideo.keqing.adapter.KeQingToolsAdapter
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.keqing.viewmodel.KeQingViewModel
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.common.bean.dto.ChatDataOverview
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.bean.dto.WaitReplyModel
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.CustomFlowLayout
import com.garmedex.common.widget.HeadView
import com.garmedex.marketing.main_fragment.MarketingViewModel
import com.garmedex.marketing.select_city.SelectCareCityFragment
import com.garmedex.marketing.shop_gift.MarketingQRCodeShowActivity
import com.garmedex.marketing.to_store_setting.ToStoreSettingActivity
import com.garmedex.marketing.video_widget.EditorWidgetActivity
import com.garmedex.marketing.video_widget.RuleListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class KeQingPrivateChatFragment : Hilt_KeQingPrivateChatFragment<FragmentKeqingPrivateChatBinding, KeQingViewModel>(R.layout.fragment_keqing_private_chat),KeQingRefresh {
    /**
     * Used only when no store-setting data exists, to pass nickname, code and avatar to
     * ToStoreSettingActivity. It stays null, and those three values are passed as null, unless
     * setPplkAccountInfo ran first.
     */
    private var pplkAccountInfo: PPLKAccountInfo? = null
    companion object {
        private const val TYPE = "type"

        fun newInstance() = KeQingPrivateChatFragment().apply {
            arguments = Bundle()
        }
    }
    /**
     * Assigned in initData and disposed in onDestroy.
     */
    private lateinit var rxDispose: Disposable
    private val toolsAdapter = KeQingToolsAdapter()

    private val waitReplyChatAdapter = WaitReplyChatAdapter()

    /**
     * Binds one WaitReplyModel per row: the nickname, the latest content and time, the avatar, a
     * fans badge, an unread dot, the city, the tag chips and a divider.
     */
    private class WaitReplyChatAdapter :
        BaseQuickAdapter<WaitReplyModel, BaseViewHolder>(R.layout.item_private_chat) {
        override fun convert(holder: BaseViewHolder, item: WaitReplyModel) {
            holder.setText(R.id.tv_nickname, item.fansNickname.showDouYinUserTextIfNeed())
            holder.setText(R.id.new_msg, item.content)
            holder.setText(R.id.date, item.publishTime.convertCommentTime())
            holder.getView<HeadView>(R.id.user_head)
                .setHeadUrl(item.fansAvatar)
            val isFans = holder.getView<TextView>(R.id.is_fans)
            if (item.isFans == true) {
                isFans.visible()
            } else {
                isFans.gone()
            }
            val hasUnReadMsg = holder.getView<View>(R.id.has_un_read_msg)
            // The dot shows only when unReadCount is non-null and not 0, so null and 0 both hide
            // it.
            if (item.unReadCount != null && (item.unReadCount == null || item.unReadCount != 0)) {
                hasUnReadMsg.visible()
            } else {
                hasUnReadMsg.gone()
            }

            val cityLocationGroup = holder.getView<Group>(R.id.city_location_group)
            if (item.fansAddress?.cityName.isNullOrEmpty()) {
                cityLocationGroup.gone()
            } else {
                cityLocationGroup.visible()
                holder.setText(R.id.just_city, item.fansAddress?.cityName)
            }

            val tagFlowLayout = holder.getView<CustomFlowLayout>(R.id.tag_flow_layout)
            // Rows are recycled, so chips left from an earlier item must be cleared before new
            // ones are added.
            tagFlowLayout.removeAllViews()
            // This writes back into the model itself. The contains check keeps the prefix from
            // being added twice when the row is bound again. For example, with isCare true, ["留资"]
            // becomes ["目标城市", "留资"], and a later bind leaves it unchanged.
            if (item.isCare == true){
                if (item.series == null){
                    item.series = mutableListOf()
                }
                if (item.series?.contains("目标城市") == false){
                    item.series = listOf("目标城市") + item.series.orEmpty()
                }
            }
            if (item.series.isNullOrEmpty()) {
                tagFlowLayout.gone()
            } else {
                tagFlowLayout.visible()
                item.series?.forEach { lable ->
                    val bg = if (lable == "留资") {
                        R.drawable.shape_24b89e_9dp
                    } else if (lable == "目标城市") {
                        R.drawable.shape_fe4c36_9dp
                    } else {
                        R.drawable.shape_3872ff_9dp
                    }
                    tagFlowLayout.addView(SelectCareCityFragment.createMsgTag(tagFlowLayout.context, lable ?: "", bg))
                }
            }

            // getItemPosition returns -1 when the item is not found. Both that case and the last
            // row hide the divider, so no line is drawn under the final entry.
            val position = getItemPosition(item)
            if (position == -1 || position == (data.size - 1)) {
                holder.getView<View>(R.id.view_line).gone()
            } else {
                holder.getView<View>(R.id.view_line).visible()
            }
        }
    }

    /**
     * Created lazily, so the first use builds it; the video-widget and gift-registration flows
     * depend on it.
     */
    private val marketingViewModel: MarketingViewModel by lazy {
        Utils.createViewModel(this, MarketingViewModel::class.java)
    }
    internal val platformAuthorViewModel: PlatformAuthorViewModel by lazy {
        createViewModel(PlatformAuthorViewModel::class.java)
    }

    /**
     * Sets up both lists, the toolbar actions, the overview section clicks and the tool and row
     * click callbacks. Nothing here loads data.
     */
    override fun initView() {
        mBinding.recyclerviewTools.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.recyclerviewTools.adapter = toolsAdapter
        toolsAdapter.setNewInstance(toolsAdapter.getTools())

        mBinding.rvPrivateChat.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvPrivateChat.adapter = waitReplyChatAdapter
        // The empty layout shows when the adapter holds no rows, which includes the error path
        // that sets the data to null.
        waitReplyChatAdapter.setEmptyView(R.layout.common_empty_view)
        mBinding.tbPrivateChat.setonIvTitleIconClick {
            CommonDialog.Builder(requireContext()).apply {
                setTitle("待回复私信")
                setDialogContext("待回复私信：主动私信的用户中，未进行回复的")
                setCancelBtnText("")
                setSureBtnText("我知道了")
                setCancelBtnClickListener {  }
                setSureBtnClickListener {  }
            }.build().show()
        }
        // Opens the dialogue manager filtered to the last 30 days with replyType = 1, the same
        // filter section 2 uses.
        mBinding.tbPrivateChat.setOnTvMoreClick {
            CrmDialogueManagerActivity.launch(
                requireContext(),
                Global.dy_author_id ?: "",
                CrmDialogueManagerActivity.InitFilterParams(
                    timeText = "近30天",
                    replyType = 1,
                ),
            )
        }


        // Clicks are blocked until the delay has passed, so the page is not opened twice
        val duration = 1000L
        mBinding.icKeqingDataOverview.llSection1.setOnClickListener {
            mBinding.icKeqingDataOverview.llSection1.isClickable = false
            CrmDialogueManagerActivity.launch(
                requireContext(),
                Global.dy_author_id ?: "",
                CrmDialogueManagerActivity.InitFilterParams(
                    timeText = "近30天",
                ),
            )
            // The re-enable is posted on the view itself, so it runs on the main thread one second
            // after the click.
            mBinding.icKeqingDataOverview.llSection1.postDelayed({
                mBinding.icKeqingDataOverview.llSection1.isClickable = true
            },duration)
        }

        // This opens the same page as section 1 and only adds replyType = 1, the same filter the
        // toolbar "more" button uses.
        mBinding.icKeqingDataOverview.llSection2.setOnClickListener {
            mBinding.icKeqingDataOverview.llSection2.isClickable = false
            CrmDialogueManagerActivity.launch(
                requireContext(),
                Global.dy_author_id ?: "",
                CrmDialogueManagerActivity.InitFilterParams(
                    timeText = "近30天",
                    replyType = 1
                ),
            )
            mBinding.icKeqingDataOverview.llSection2.postDelayed({
                mBinding.icKeqingDataOverview.llSection2.isClickable = true
            },duration)
        }

        // Fetches the mount rules first. An empty or null rule list opens the editor directly;
        // otherwise the whole result is serialized with Gson and handed to RuleListActivity under
        // the "jsonData" extra.
        toolsAdapter.setVideoWidgetAutoClick {
            marketingViewModel.getMountRuleList {
                if (it?.mountRuleDetailsVoList.isNullOrEmpty()) {
                    EditorWidgetActivity.launch(requireActivity())
                } else {
                    val intentJump = Intent(requireActivity(), RuleListActivity::class.java)
                    intentJump.putExtra("jsonData", Gson().toJson(it))
                    startActivity(intentJump)
                }
            }
        }

        toolsAdapter.setRegisterForGiftClick {
            // Only starts the check. The answer arrives through hasAuthToGetFansLiveData, which
            // initData observes.
            marketingViewModel.hasAuthToGetFansInfo(Global.userBean?.dyAuthorId)
        }

        waitReplyChatAdapter.setOnItemClickListener { adapter, view, position ->
            val waitReplyModel = adapter.getItem(position) as WaitReplyModel
            CrmDialogueActivity.launch(
                requireContext(),
                waitReplyModel.authorOpenId ?: "",
                waitReplyModel.authorId ?: "",
                waitReplyModel.fansOpenId ?: "",
                waitReplyModel.fansId ?:"",
                waitReplyModel.isFans ?: false,
                "客情-私信"
            )
            // Runs right after launching the dialogue. A true result on markHasReadLiveData
            // triggers a reload of the waiting list, so the row's unread state refreshes.
            mViewModel.markHasRead(
                ReadMessageBean(
                    waitReplyModel.authorOpenId,
                    waitReplyModel.fansOpenId
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }

    /**
     * Fills sections 1 and 2 with the 30-day totals and today's increments, and hides section 3.
     * An increment of 0 is drawn in the dimmed colour, and anything else in the highlight colour.
     * For example, todayWaitReplyUserCount = 0 shows "今天+0" dimmed.
     */
    private fun dataOverview(it: ChatDataOverview) {
        val todayChatUserCount = it.todayChatUserCount
        val todayWaitReplyUserCount = it.todayWaitReplyUserCount
        mBinding.icKeqingDataOverview.apply {
            tvTitle1.text = "私信人数"
            tvCount1.text = it.chatUserCount.toString()
            tvCount11.text = "今天+${todayChatUserCount}"
            tvTitle2.text = "待回复人数"
            tvCount2.text = it.waitReplyUserCount.toString()
            tvCount22.text = "今天+${todayWaitReplyUserCount}"
            llSection3.gone()
            if (todayChatUserCount == 0) {
                tvCount11.setTextColor(getColor(R.color.white_a40))
            } else {
                tvCount11.setTextColor(getColor(R.color.color_fee52a))
            }
            if (todayWaitReplyUserCount == 0) {
                tvCount22.setTextColor(getColor(R.color.white_a40))
            } else {
                tvCount22.setTextColor(getColor(R.color.color_fee52a))
            }
        }
    }

    /**
     * Each load is requested before its observer is attached. This still works because LiveData
     * hands the latest value to an observer when it attaches. Observing viewLifecycleOwner removes
     * the observers when the view is destroyed.
     */
    override fun initData() {
        // The first value of the pair is used as the start of the window and the second as its
        // end, for both requests.
        val dateRange = TimeHelper.get30DayTime()
        mViewModel.getChatDataOverview(
            dateRange.first,
            dateRange.second
        )
        mViewModel.chatDataOverviewLiveData.observe(viewLifecycleOwner) {
            // On a load error the overview keeps whatever it showed before, unlike the waiting
            // list, which is cleared.
            if (!it.loadError) {
                it.data?.let {
                    dataOverview(it)
                }
            }
        }
        mViewModel.getWaitReplyChat(dateRange.first, dateRange.second)
        mViewModel.waitReplyChatLiveData.observe(viewLifecycleOwner) { data ->
            if (!data.loadError) {
                waitReplyChatAdapter.setNewInstance(data.list)
            } else {
                waitReplyChatAdapter.setNewInstance(null)
            }
        }

        mViewModel.markHasReadLiveData.observe(viewLifecycleOwner) {
            if (!it.loadError) {
                if (it.data == true) {
                    // The window is recomputed here rather than reusing the one from initData, so
                    // a reload after time has passed covers the current 30 days.
                    val dateRange = TimeHelper.get30DayTime()
                    mViewModel.getWaitReplyChat(dateRange.first, dateRange.second)
                }
            }
        }

        // True moves on to fetching the store settings. False shows the authorization dialog, and
        // its confirm action opens the authorization page only when a dyAuthorId is present.
        marketingViewModel.hasAuthToGetFansLiveData.observe(viewLifecycleOwner) {
            if (it) {
                marketingViewModel.getToStoreSettingData()
            } else {
                KeqingHelper.showRegisterForGiftAuthDialog(requireActivity()) {
                    Global.userBean?.dyAuthorId?.let { aid ->
                        platformAuthorViewModel.toCommonWarrantPage(
                            PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin, aid)
                    }
                }
            }
        }

        // No store-setting data means the store is not set up yet, so the settings screen opens
        // with the cached account info. Otherwise the QR code screen opens.
        marketingViewModel.mToStoreSettingData.observe(viewLifecycleOwner) {
            if (it.data == null) {
                ToStoreSettingActivity.launch(requireActivity(), pplkAccountInfo?.nickname,
                    pplkAccountInfo?.code, pplkAccountInfo?.avatar)
            } else {
                MarketingQRCodeShowActivity.launch(requireActivity())
            }
        }

        // Type arguments are erased at runtime, so this is simply the RxBean class. Every RxBean
        // event reaches the handler, and the event string filters them.
        val clz = RxBean<String>().javaClass
        // The error handler is empty, so stream errors are ignored here.
        rxDispose = RxBus.getIntanceBus().doSubscribe(clz, { bean ->
            if (bean.event == "chat_mqtt_message") {
                val dateRange = TimeHelper.get30DayTime()
                mViewModel.getWaitReplyChat(dateRange.first, dateRange.second)
            }
        }, {})
    }

    /**
     * Reloads both the overview and the waiting list for a fresh 30-day window. The observers
     * attached in initData update the views.
     */
    override fun refreshData() {
        val dateRange = TimeHelper.get30DayTime()
        mViewModel.getChatDataOverview(dateRange.first, dateRange.second)
        mViewModel.getWaitReplyChat(dateRange.first, dateRange.second)
    }

    /**
     * Has to be called before the store-setting result arrives for the account details to reach
     * ToStoreSettingActivity.
     */
    fun setPplkAccountInfo(info: PPLKAccountInfo){
        this.pplkAccountInfo = info
    }
}
