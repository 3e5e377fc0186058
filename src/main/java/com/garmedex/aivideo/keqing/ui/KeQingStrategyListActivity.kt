/*
 * Shows a list of auto-reply strategies in one of two modes, chosen by the launch type: type 0
 * uses the active-marketing list and switch, and every other value uses the message-intelligence
 * list and switch. Loading pulls the list from mViewModel and the account info from pplkViewModel.
 * The account info draws the top banner and sets strategySwitch, which decides both what a switch
 * tap does and whether a mask covers the content. Toggling sends a request through
 * pplkIntroduceViewModel and locks the switch under a loading view until the matching LiveData
 * answers, after which the banner is redrawn and an RxBus event is posted.
 */
package com.garmedex.aivideo.keqing.ui

import com.garmedex.aivideo.base.*
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity.InitFilterParams
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.keqing.ui.dialog.PPLKIntroduceDialog
import com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply.PrivateLetterKeywordReplyActivity
import com.garmedex.aivideo.pplk.ui.StrategyWatchActivity
import com.garmedex.aivideo.pplk.viewmodel.PPlkIntroduceViewModel
import com.garmedex.aivideo.pplk.viewmodel.PPlkViewModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.invisible
import com.garmedex.common.utils.setHighlightAndUnderline
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

/**
 * Almost every step branches on type. The value 0 picks the first set of titles, tracking keys,
 * list source and switch call, and any other value picks the second set.
 */
@AndroidEntryPoint
class KeQingStrategyListActivity : Hilt_KeQingStrategyListActivity(
    R.layout.activity_keqing_strategy_list) {

    // 0未知；1开启；2关闭
    enum class StrategySwitch {
        /**
         * UNKNOW holds until setTopBanner first runs with account info. While it holds, taps on
         * the switch are ignored.
         */
        UNKNOW, OPEN, OFF
    }

    companion object {
        /**
         * Intent extra key read by the lazy type. A missing extra gives 0.
         */
        private const val TYPE = "type"
        /**
         * Any RxBus RxBean whose event equals this string makes an open screen run loadData again.
         */
        const val UPDATE_LIST = "keqing_strategy_list_update_list"
        // type = 0 高潜攀谈
        // type = 1 私信智回
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, KeQingStrategyListActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * Set by the toolbar option tap so that the next account-info answer opens the intro dialog
     * instead of updating the banner. The observer clears it after every answer, null answers
     * included.
     */
    private var isFeaturesClick = false
    /**
     * Only answers that are not feature clicks store account info here. setTopBanner returns early
     * while it is null, and the switch observers edit its status in place.
     */
    private var pplkAccountInfo: PPLKAccountInfo? = null
    /**
     * Assigned in initData and disposed in onDestroy.
     */
    private lateinit var rxDispose: Disposable
    /**
     * Read once from the launching Intent and cached for the life of the screen.
     */
    val type by lazy {
        intent?.getIntExtra(TYPE, 0) ?: 0
    }
    /**
     * The adapter gets the same type so that row taps open StrategyWatchActivity in the same mode.
     */
    private val strategyListAdapter by lazy { StrategyListAdapter(type) }
    var strategySwitch = StrategySwitch.UNKNOW

    /**
     * The page title depends on the mode. Starting the timer in onStart and stopping it in onStop
     * times each visible span separately.
     */
    private val pageTimer by lazy {
        val title = if (type == 0) "高潜攀谈" else "私信智回"
        PageTimer.newInstance("Page_Duration", title)
    }

    override fun onStart() {
        super.onStart()
        pageTimer.startTime()
    }

    override fun onStop() {
        super.onStop()
        pageTimer.endTime()
    }

    private val pplkViewModel by lazy { Utils.createViewModel(this, PPlkViewModel::class.java) }

    private val pplkIntroduceViewModel by lazy { Utils.createViewModel(this, PPlkIntroduceViewModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        if (type == 0) {
            AftTrackUtil.track("zxmk_kq_gqpt_view", hashMapOf())
        } else {
            AftTrackUtil.track("zxmk_kq_sxzh_view", hashMapOf())
        }

        mBinding.toolbar.apply {
            setOnBackClick {
                finish()
            }
            // Sets the flag before asking for account info, so the observer in initData turns this
            // answer into the intro dialog.
            setOnOptionTvClick {
                isFeaturesClick = true
                pplkViewModel.getPPLKAccountInfo()
            }
        }
        mBinding.refreshLayout.apply {
            // Pull-to-refresh reloads both the list and the account info. updateUi later calls
            // finishRefresh.
            setOnRefreshListener {
                loadData()
            }
        }
        mBinding.ivStrategySort.setOnSingleClickListener {
            KeQingStrategyPriorityActivity.launch(this, type)
        }
        mBinding.tvPrivateLetterKeywordReply.setOnSingleClickListener {
            // 私信智回关键词回复
            PrivateLetterKeywordReplyActivity.launch(this)
            AftTrackUtil.track("zxmk_kq_pzsxgjchf_click", hashMapOf())
        }
        // An OFF switch is turned on at once, while an OPEN one goes through a confirmation dialog
        // in closeFunctionClick.
        mBinding.ivStrategySwitch.setOnSingleClickListener {
            if (strategySwitch != StrategySwitch.UNKNOW) {
                if (strategySwitch == StrategySwitch.OFF) {
                    // 关闭状态点击开关
                    openFunctionClick()
                } else {
                    // 开启状态点击开关
                    closeFunctionClick()
                }
            }
        }
        // Opens the dialogue manager filtered to the last seven days with scene id "0". Type 0
        // passes it as liveSceneId and other types pass it as chatSceneId. setSevenCount disables
        // this view when the total is zero.
        mBinding.tvSevenReplayCount.setOnSingleClickListener {
            if (type == 0) {
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(timeText = "近7天", liveSceneId = "0"))
            } else {
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(timeText = "近7天", chatSceneId = "0"))
            }

        }
        mBinding.tvSevenLeaveInfoCount.setOnSingleClickListener {
            if (type == 0) {
                // leaveInfoType = 2 is added for the lead-info view. The replay-count taps leave
                // it unset.
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(leaveInfoType = 2, timeText = "近7天", liveSceneId = "0"))
            } else {
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(leaveInfoType = 2, timeText = "近7天", chatSceneId = "0"))
            }
        }
        // The empty listener makes the mask consume taps. setTopBanner shows the mask while the
        // switch is OFF, so the content beneath cannot be used then.
        mBinding.viewMask.setOnClickListener {
            // 拦截点击
        }

        // Row-level version of the seven-day reply tap. It passes the tapped row's sceneId as the
        // scene filter instead of "0".
        strategyListAdapter.setReplayClick {
            if (type == 0) {
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(timeText = "近7天", liveSceneId = it))
            } else {
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(timeText = "近7天", chatSceneId = it))
            }
        }
        strategyListAdapter.setLeaveInfoClick {
            if (type == 0) {
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(leaveInfoType = 2, timeText = "近7天", liveSceneId = it))
            } else {
                CrmDialogueManagerActivity.launch(this, Global.dy_author_id ?: "", entity = InitFilterParams(leaveInfoType = 2, timeText = "近7天", chatSceneId = it))
            }
        }

        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@KeQingStrategyListActivity)
            adapter = strategyListAdapter
        }
        // Shown by the adapter when the list it holds is empty.
        strategyListAdapter.setEmptyView(View.inflate(this, R.layout.common_empty_view, null))

        if (type == 0) {
            // invisible keeps the layout space, so the rest of the layout does not shift between
            // the two modes.
            mBinding.llPrivateLetterKeywordReply.invisible()
        } else {
            mBinding.llPrivateLetterKeywordReply.visible()
        }
    }

    override fun initData() {
        loadData()
        // Reloads when another screen posts UPDATE_LIST. The error callback is empty, so errors
        // are dropped.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>().javaClass, {
            if (it.event == UPDATE_LIST) {
                loadData()
            }
        }, {

        })
        pplkViewModel.pplkAccountInfoLiveData.observe(this) {
            // A null answer leaves the banner and dialog alone, but the flag is still reset below.
            if (it != null) {
                if (isFeaturesClick) {
                    if (type == 0) {
                        // The banner text falls back to an empty string when the mode's section or
                        // its banner is missing. The dialog cannot be cancelled.
                        PPLKIntroduceDialog.newInstance()
                            .show(supportFragmentManager, type, it.activeMarketing?.banner ?: "")
                            .setCancelable(false)
                    } else {
                        PPLKIntroduceDialog.newInstance()
                            .show(supportFragmentManager, type, it.msgIntelligenceResp?.banner ?: "")
                            .setCancelable(false)
                    }
                } else {
                    pplkAccountInfo = it
                    setTopBanner()
                }
            }
            // 复原点击状态
            isFeaturesClick = false
        }
        // A non-null answer counts as success. The status becomes true only when the result is not
        // empty, so an empty result marks the feature off. A null answer shows the pending message
        // instead. In both cases the switch is re-enabled and the loading view hidden, undoing the
        // lock set in openFunctionClick or closeFunctionClick.
        pplkIntroduceViewModel.switchActiveMarketingLiveData.observe(this) {
            if (it != null) {
                pplkAccountInfo?.activeMarketing?.status = it.isNotEmpty()
                setTopBanner()
                RxBus.getIntanceBus().post(RxBean<Any>("update_marketing_tool_status"))
            }else {
                showToastMessageIfNeed()
            }
            mBinding.ivStrategySwitch.isEnabled = true
            mBinding.loading.gone()
        }

        // Same handling as the active-marketing observer, applied to msgIntelligenceResp for types
        // other than 0.
        pplkIntroduceViewModel.switchMsgIntelligenceRespLiveData.observe(this) {
            if (it != null) {
                pplkAccountInfo?.msgIntelligenceResp?.status = it.isNotEmpty()
                setTopBanner()
                RxBus.getIntanceBus().post(RxBean<Any>("update_marketing_tool_status"))
            }else {
                showToastMessageIfNeed()
            }
            mBinding.ivStrategySwitch.isEnabled = true
            mBinding.loading.gone()
        }
    }

    /**
     * Shows the view model's message once, then clears it so a later null answer does not repeat
     * the same text.
     */
    private fun showToastMessageIfNeed() {
        val message = pplkIntroduceViewModel.message
        if (!message.isNullOrEmpty()) {
            message.toast(this)
            pplkIntroduceViewModel.message = ""
        }
    }

    /**
     * Sets the title, requests the list for the current mode, observes its LiveData, and then
     * requests the account info. Because isFeaturesClick is normally false here, that answer
     * updates the banner.
     */
    private fun loadData() {
        if (type == 0) {
            mBinding.toolbar.setPageTitle("高潜攀谈")
            mViewModel.getActiveMarketingList()
            mViewModel.activeMarketingListLiveData.observe(this) {
                updateUi(it?.toMutableList())

            }
        } else {
            mBinding.toolbar.setPageTitle("私信智回")
            mViewModel.getMsgIntelligenceRespList()
            mViewModel.msgIntelligenceRespListLiveData.observe(this) {
                updateUi(it?.toMutableList())
            }
        }

        pplkViewModel.getPPLKAccountInfo()
    }

    /**
     * Hides loading, shows the list and stops the refresh spinner. The seven-day totals come from
     * the first row only; a null or empty list gives 0 and 0. For example, a first row with
     * autoReplyMsgSumCount 12 and leaveSumCount 0 highlights "12" in the reply text and greys out
     * and disables the leave-info text.
     */
    private fun updateUi(it: MutableList<LiveChatAutoReplyModel>?) {
        mBinding.loading.gone()
        mBinding.refreshLayout.visible()
        mBinding.refreshLayout.finishRefresh()
        strategyListAdapter.setNewData(it)
        setSevenCount(it?.firstOrNull()?.autoReplyMsgSumCount ?: 0, it?.firstOrNull()?.leaveSumCount ?: 0)
    }

    /**
     * Draws the banner for the current mode and sets strategySwitch from the account info. This is
     * the only place the switch leaves UNKNOW.
     */
    private fun setTopBanner() {
        if (pplkAccountInfo == null) return
        if (type == 0) {
            mBinding.ivStrategyType.setImageResource(R.mipmap.ic_high_potential_chat_status)
            mBinding.tvStrategyTitle.text = "# 高潜攀谈"
            mBinding.tvStrategyDesc.text = "智能识别用户直播评论内容，甄别用户意向，并根据所命中策略自动发送私信"
            // Only a status of exactly true gives OPEN. A false status, a null status or a missing
            // section all give OFF with the off icon.
            strategySwitch = if (pplkAccountInfo!!.activeMarketing?.status == true)  {
                mBinding.ivStrategySwitch.setImageResource(R.mipmap.ic_switch_on_42_24)
                StrategySwitch.OPEN
            } else {
                mBinding.ivStrategySwitch.setImageResource(R.mipmap.ic_switch_off_42_24)
                StrategySwitch.OFF
            }
        } else {
            mBinding.ivStrategyType.setImageResource(R.mipmap.ic_private_message_smart_reply_status)
            mBinding.tvStrategyTitle.text = "# 私信智回"
            mBinding.tvStrategyDesc.text = "智能识别用户直播评论内容，甄别用户意向，并根据所命中策略自动发送私信"
            strategySwitch = if (pplkAccountInfo!!.msgIntelligenceResp?.status == true)  {
                mBinding.ivStrategySwitch.setImageResource(R.mipmap.ic_switch_on_42_24)
                StrategySwitch.OPEN
            } else {
                mBinding.ivStrategySwitch.setImageResource(R.mipmap.ic_switch_off_42_24)
                StrategySwitch.OFF
            }
        }
        // Keeps the mask in step with the switch: it covers the content when OFF and is removed
        // otherwise.
        if (strategySwitch == StrategySwitch.OFF) {
            mBinding.viewMask.visible()
        } else {
            mBinding.viewMask.gone()
        }
    }

    /**
     * Builds "prefix + count + suffix" for both totals. A zero count keeps plain dimmed text and
     * disables the view, so its tap does not open the dialogue manager. A non-zero count
     * highlights just the number.
     */
    private fun setSevenCount(autoReplyMsgSumCount: Int, leaveSumCount: Int) {
        // 近7天回复若干次
        // 为零置灰
        val sevenReplayCountPre = "近7天回复"
        val sevenReplayCountCount = "$autoReplyMsgSumCount"
        val sevenReplayCountSuffix = "次，"
        val sevenReplayCountText = "$sevenReplayCountPre$sevenReplayCountCount$sevenReplayCountSuffix"
        if (autoReplyMsgSumCount == 0) {
            mBinding.tvSevenReplayCount.text = sevenReplayCountText
            mBinding.tvSevenReplayCount.setTextColor(getColor(R.color.white_a60))
            mBinding.tvSevenReplayCount.isEnabled = false
        } else {
            mBinding.tvSevenReplayCount.text = sevenReplayCountText.setHighlightAndUnderline(sevenReplayCountCount,
                getColor(R.color.color_FFE52A),
                1
            )
            mBinding.tvSevenReplayCount.setTextColor(getColor(R.color.white))
            mBinding.tvSevenReplayCount.isEnabled = true
        }


        // 收获若干条留资
        val sevenLeaveInfoCountPre = "收获"
        val sevenLeaveInfoCountCount = "${leaveSumCount}"
        val sevenLeaveInfoCountSuffix = "条留资"
        val sevenLeaveInfoCountText =  "$sevenLeaveInfoCountPre$sevenLeaveInfoCountCount$sevenLeaveInfoCountSuffix"
        if (leaveSumCount == 0) {
            mBinding.tvSevenLeaveInfoCount.text = sevenLeaveInfoCountText
            mBinding.tvSevenLeaveInfoCount.setTextColor(getColor(R.color.white_a60))
            mBinding.tvSevenLeaveInfoCount.isEnabled = false
        } else {
            mBinding.tvSevenLeaveInfoCount.text = sevenLeaveInfoCountText.setHighlightAndUnderline(sevenLeaveInfoCountCount,
                getColor(R.color.color_FFE52A),
                0
            )
            mBinding.tvSevenLeaveInfoCount.setTextColor(getColor(R.color.white))
            mBinding.tvSevenLeaveInfoCount.isEnabled = true
        }

    }

    /**
     * Turning on needs no confirmation and sends 1. The switch stays disabled until one of the
     * switch observers re-enables it.
     */
    fun openFunctionClick() {
        if (type == 0) {
            pplkIntroduceViewModel.switchActiveMarketing(1)
        } else {
            pplkIntroduceViewModel.switchMsgIntelligenceResp(1)
        }
        mBinding.ivStrategySwitch.isEnabled = false
        mBinding.loading.visible()
    }


    /**
     * Asks before turning off. Only the confirm button sends 0 and locks the switch, and cancel
     * leaves everything as it was.
     */
    fun closeFunctionClick() {
        val context = if (type == 0) "确定关闭高潜攀谈吗？" else "确定关闭私信智回吗？"
        val buidler = CommonDialog.Builder(this).apply {
            // 弹框内容
            setDialogContext(context)
            // 取消按钮
            setCancelBtnText("取消")
            setSureBtnText("确定")
            // 点击取消
            setCancelBtnClickListener {
            }
            // 点击确定
            setSureBtnClickListener {
                if (type == 0) {
                    pplkIntroduceViewModel.switchActiveMarketing(0)
                } else {
                    pplkIntroduceViewModel.switchMsgIntelligenceResp(0)
                }
                mBinding.ivStrategySwitch.isEnabled = false
                mBinding.loading.visible()
            }
        }
        buidler.build().show()
    }

    /**
     * Ends the RxBus subscription made in initData, so no more loadData calls arrive after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }

    /**
     * Binds one strategy row and reports seven-day count taps through the two callbacks set by the
     * activity.
     */
    class StrategyListAdapter(val type: Int): BaseQuickAdapter<LiveChatAutoReplyModel, BaseViewHolder>(R.layout.item_keqing_strategy_list) {

        /**
         * Stays null until the activity sets it. Calls use ?.invoke, so taps do nothing before
         * then.
         */
        private var replayClick: ((marketingId: String) -> Unit)? = null
        fun setReplayClick(click: (marketingId: String) -> Unit) {
            replayClick = click
        }

        private var leaveInfoClick: ((marketingId: String) -> Unit)? = null
        fun setLeaveInfoClick(click: (marketingId: String) -> Unit) {
            leaveInfoClick = click
        }

        override fun convert(helper: BaseViewHolder, item: LiveChatAutoReplyModel?) {
            // A row is treated as stopped only when isOpened is exactly 0. A null item or a null
            // isOpened draws the row as running.
            val isOff = item?.isOpened == 0
            val autoReplyMsg = item?.replyMsg ?: "--"
            val autoReplyMsgStr = "自动回复：${autoReplyMsg}"
            if (isOff) {
                helper.getView<View>(R.id.iv_stop_icon).visible()
            } else {
                helper.getView<View>(R.id.iv_stop_icon).gone()
            }
            helper.getView<AppCompatTextView>(R.id.tv_name).text = item?.sceneName ?: "--"
            helper.getView<AppCompatTextView>(R.id.tv_desc).text = autoReplyMsgStr

            var autoReplyMsgCount = item?.autoReplyMsgCount
            var leaveCount = item?.leaveCount

            val context = helper.itemView.context

            // A null count and a zero count both show the fixed dimmed "0" text.
            if (autoReplyMsgCount == null || autoReplyMsgCount == 0) {
                helper.setText(R.id.tv_seven_replay_count, "近7天回复0次，")
                helper.setTextColor(R.id.tv_seven_replay_count, context.getColor(R.color.white_a60))
            } else {
                val sevenReplayCountPre = "近7天回复"
                val sevenReplayCountCount = "$autoReplyMsgCount"
                val sevenReplayCountSuffix = "次，"
                val sevenReplayCountText = "$sevenReplayCountPre$sevenReplayCountCount$sevenReplayCountSuffix"
                helper.setTextColor(R.id.tv_seven_replay_count, context.getColor(R.color.white))
                helper.setText(R.id.tv_seven_replay_count, sevenReplayCountText.setHighlightAndUnderline(sevenReplayCountCount,
                    context.getColor(R.color.color_FFE52A),
                    1
                ))
            }
            helper.getView<View>(R.id.tv_seven_replay_count).setOnSingleClickListener {
                // The tap is skipped only when the count is exactly 0. A null count still calls
                // the callback, with sceneId or "" as the argument.
                if (autoReplyMsgCount != null && autoReplyMsgCount == 0) {

                } else {
                    replayClick?.invoke(item?.sceneId ?: "")
                }
            }

            if (leaveCount == null || leaveCount == 0) {
                helper.setText(R.id.tv_seven_leave_info_count, "收获0条留资")
                helper.setTextColor(R.id.tv_seven_leave_info_count, context.getColor(R.color.white_a60))
            } else {
                val sevenLeaveInfoCountPre = "收获"
                val sevenLeaveInfoCountCount = "${leaveCount}"
                val sevenLeaveInfoCountSuffix = "条留资"
                val sevenLeaveInfoCountText =  "$sevenLeaveInfoCountPre$sevenLeaveInfoCountCount$sevenLeaveInfoCountSuffix"
                helper.setTextColor(R.id.tv_seven_leave_info_count, context.getColor(R.color.white))
                helper.setText(R.id.tv_seven_leave_info_count, sevenLeaveInfoCountText.setHighlightAndUnderline(sevenLeaveInfoCountCount,
                    context.getColor(R.color.color_FFE52A),
                    0
                ))
            }
            helper.getView<View>(R.id.tv_seven_leave_info_count).setOnSingleClickListener {
                // Same rule as the reply tap: only an exact 0 blocks the leave-info callback.
                if (leaveCount != null && leaveCount == 0) {

                } else {
                    leaveInfoClick?.invoke(item?.sceneId ?: "")
                }
            }

            // Stopped rows get the darker background and a dimmed name, and running rows get the
            // other background and a white name.
            if (isOff) {
                helper.itemView.setBackgroundResource(R.drawable.shape_1a1a26_16dp)
                helper.getView<AppCompatTextView>(R.id.tv_name).setTextColor(
                    ContextCompat.getColor(
                        helper.getView<AppCompatTextView>(
                            R.id.tv_name
                        ).context, R.color.white_a60
                    )
                )
            } else {
                helper.itemView.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
                helper.getView<AppCompatTextView>(R.id.tv_name).setTextColor(
                    ContextCompat.getColor(
                        helper.getView<AppCompatTextView>(
                            R.id.tv_name
                        ).context, R.color.white
                    )
                )
            }
            // A tap anywhere on the row opens StrategyWatchActivity for that scene in the same
            // mode. A missing sceneId is passed as "".
            helper.itemView.setOnSingleClickListener {
                StrategyWatchActivity.launch(helper.itemView.context, item?.sceneId ?: "", type)
            }
        }

    }
}
