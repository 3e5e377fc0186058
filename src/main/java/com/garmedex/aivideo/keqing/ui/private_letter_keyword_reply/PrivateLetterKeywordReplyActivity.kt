/*
 * Shows the screen of private-message keyword reply rules: the rule list, a master on/off switch,
 * seven-day reply and lead counts, and a one-time setup dialog. initView wires the click handlers.
 * initData makes each view-model request, observes its LiveData and turns each result into UI
 * updates. keywordRuleSwitch holds the switch state that the click handlers and the toggle result
 * both read, and only setTopBanner writes it. A bus event named UPDATE_LIST reloads the list, and
 * its subscription lives from initData until onDestroy.
 */
package com.garmedex.aivideo.keqing.ui.private_letter_keyword_reply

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
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.databinding.ActivityKeqingPrivateLetterKeywordListBinding
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.common.bean.dto.KeywordRule
import com.garmedex.common.bean.dto.KeywordRuleStatistics
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setGrayAndEnable
import com.garmedex.common.utils.setHighlightAndUnderline
import com.garmedex.common.utils.setNormalAndEnable
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.toast
import com.garmedex.common.utils.visible
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

/**
 * Hilt-injected activity. mBinding and mViewModel come from the generated base class, and the
 * layout id is passed to its constructor.
 */
@AndroidEntryPoint
class PrivateLetterKeywordReplyActivity :
    Hilt_PrivateLetterKeywordReplyActivity(R.layout.activity_keqing_private_letter_keyword_list) {
    companion object {
        /**
         * Event name checked by the RxBus subscriber in initData. A RxBean with this event reloads
         * the rule list.
         */
        const val UPDATE_LIST = "private_letter_keyword_reply_update_list"
        /**
         * Rule cap. The add click is refused at or above it, the header reads count/limit, and
         * updateUi grays the add button once the count reaches it.
         */
        private const val KEYWORD_RULE_LIMIT_COUNT = 100
        fun launch(context: Context) {
            val intent = Intent(context, PrivateLetterKeywordReplyActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initData and disposed in onDestroy, so onDestroy needs initData to have run
     * first.
     */
    private lateinit var rxDispose: Disposable

    override fun onStart() {
        super.onStart()
        // Paired with endTime in onStop, so the timer measures only the time the page is visible.
        pageTimer.startTime()
    }

    override fun onStop() {
        super.onStop()
        pageTimer.endTime()
    }

    /**
     * Created on first use, which is the first onStart.
     */
    private val pageTimer by lazy {
        PageTimer.newInstance(
            "Page_Duration",
            "私信关键词回复",
        )
    }

    private val keywordRuleListAdapter by lazy {
        KeywordRuleListAdapter()
    }

    /**
     * Holds the layout's original colors, so a count that goes from zero back to non-zero can undo
     * the gray that setSevenCount applies for zero.
     */
    private val sevenReplayNormalColors by lazy { mBinding.tvSevenReplayCount.textColors }

    private val sevenLeaveInfoNormalColors by lazy { mBinding.tvSevenLeaveInfoCount.textColors }

    /**
     * Stays UNKNOW until the first switch or toggle result reaches setTopBanner. Until then,
     * switch clicks do nothing.
     */
    private var keywordRuleSwitch = KeywordRuleSwitch.UNKNOW

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        AftTrackUtil.track("zxmk_kq_sxgjchf_view", hashMapOf())
        mBinding.apply {
            toolbar.setOnBackClick {
                finish()
            }
            refreshLayout.setOnRefreshListener {
                mViewModel.getKeywordRuleList()
            }
            tvReplyRules.setOnSingleClickListener {
                replyRules()
            }
            tvAddReplayRule.setOnSingleClickListener {
                // Counts the rows the adapter holds now, which is the last loaded list.
                if (keywordRuleListAdapter.data.size >= KEYWORD_RULE_LIMIT_COUNT) {
                    "最多支持添加100个规则".toast(this@PrivateLetterKeywordReplyActivity)
                } else {
                    AddPrivateLetterReplyRuleActivity.launch(
                        this@PrivateLetterKeywordReplyActivity,
                        getHistoryKeywords()
                    )
                }
            }
            // Opens the rule detail for the tapped row, using "" when the id is null, and passes
            // every keyword already in use.
            keywordRuleListAdapter.setOnItemClickListener { _, _, position ->
                val id = keywordRuleListAdapter.data.get(position)?.id ?: ""
                PrivateLetterReplyRuleWatchActivity.launch(
                    this@PrivateLetterKeywordReplyActivity,
                    id,
                    getHistoryKeywords()
                )
            }
            // OFF turns the feature on at once. OPEN first asks for confirmation in
            // closeFunctionClick.
            ivSwitch.setOnSingleClickListener {
                if (keywordRuleSwitch != KeywordRuleSwitch.UNKNOW) {
                    if (keywordRuleSwitch == KeywordRuleSwitch.OFF) {
                        openFunctionClick()
                    } else {
                        closeFunctionClick()
                    }
                }
            }
            // The page-level counts open the dialogue manager with rule id "0". Per-row counts
            // pass that row's id instead, and the leave-info links also add leaveInfoType = 2.
            tvSevenReplayCount.setOnSingleClickListener {
                CrmDialogueManagerActivity.launch(
                    this@PrivateLetterKeywordReplyActivity,
                    Global.dy_author_id ?: "",
                    CrmDialogueManagerActivity.InitFilterParams(
                        timeText = "近7天",
                        keyWordRuleId = "0"
                    )
                )
            }
            tvSevenLeaveInfoCount.setOnSingleClickListener {
                CrmDialogueManagerActivity.launch(
                    this@PrivateLetterKeywordReplyActivity,
                    Global.dy_author_id ?: "",
                    CrmDialogueManagerActivity.InitFilterParams(
                        leaveInfoType = 2,
                        timeText = "近7天",
                        keyWordRuleId = "0"
                    )
                )
            }
            keywordRuleListAdapter.setReplayClick {
                CrmDialogueManagerActivity.launch(
                    this@PrivateLetterKeywordReplyActivity,
                    Global.dy_author_id ?: "",
                    CrmDialogueManagerActivity.InitFilterParams(
                        timeText = "近7天",
                        keyWordRuleId = it
                    )
                )
            }
            keywordRuleListAdapter.setLeaveInfoClick {
                CrmDialogueManagerActivity.launch(
                    this@PrivateLetterKeywordReplyActivity,
                    Global.dy_author_id ?: "",
                    CrmDialogueManagerActivity.InitFilterParams(
                        leaveInfoType = 2,
                        timeText = "近7天",
                        keyWordRuleId = it
                    )
                )
            }
            // Swallows touches so the list below the mask can't be used while the feature is off
            viewMask.setOnClickListener {
            }
            // The empty view appears whenever updateUi sets a null or empty list, including after
            // a load error.
            rvList.layoutManager = LinearLayoutManager(this@PrivateLetterKeywordReplyActivity)
            rvList.adapter = keywordRuleListAdapter
            keywordRuleListAdapter.setEmptyView(
                View.inflate(this@PrivateLetterKeywordReplyActivity, R.layout.common_empty_view, null)
            )
        }
    }

    /**
     * Flattens the keyword names of all rules into one list. It skips null names and keeps
     * duplicates. For example, rules [["a","b"],["b",null]] give ["a","b","b"].
     */
    private fun getHistoryKeywords() = arrayListOf<String>().apply {
        keywordRuleListAdapter.data.forEach { keywordRule ->
            keywordRule.keyWordNames?.forEach { keyWordName ->
                keyWordName?.let {
                    add(it)
                }
            }
        }
    }

    override fun initData() {
        // Reloads the list when UPDATE_LIST arrives. Other events are ignored, and the error
        // callback is empty.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>()::class.java,
            { msg ->
                if (msg.event == UPDATE_LIST) {
                    mViewModel.getKeywordRuleList()
                }
            }, {
            })
        mViewModel.getKeywordRuleList()
        // A failed load still calls updateUi(null), so the spinner and pull-to-refresh stop and
        // the header shows 0.
        mViewModel.keywordRuleListLiveData.observe(this) { result ->
            if (!result.loadError) {
                updateUi(result.list)
            } else {
                updateUi(null)
            }
        }
        mViewModel.getKeyWordRuleStatistics()
        // On error the previous counts stay on screen.
        mViewModel.keyWordRuleStatisticsLiveData.observe(this) { result ->
            if (!result.loadError) {
                setSevenCount(result.data)
            }
        }
        // topSwitch
        mViewModel.getKeywordRuleSwitch()
        mViewModel.keywordRuleSwitchLiveData.observe(this) { result ->
            if (!result.loadError) {
                // A null result counts as closed, because only an exact true opens.
                setTopBanner(result.data == true)
            }
        }
        // The toggle result carries no new state. On success the banner flips from the state held
        // before the call: OFF becomes open, and anything else becomes closed.
        mViewModel.switchKeywordRuleAllLiveData.observe(this) { result ->
            if (!result.loadError) {
                if (keywordRuleSwitch == KeywordRuleSwitch.OFF) {
                    setTopBanner(true)
                } else {
                    setTopBanner(false)
                }
            } else {
                // Shows the server's message, or a generic network-error text when there is none.
                KeqingHelper.showToastMessageIfNeed(
                    this@PrivateLetterKeywordReplyActivity,
                    result.localizewdMessage ?: "网络异常，请稍后重试"
                )
            }
            // Re-enables the switch that openFunctionClick and closeFunctionClick disabled, on
            // success and failure alike.
            mBinding.ivSwitch.isEnabled = true
        }
        mViewModel.isPopupWindowKeywordRule()
        // Only an explicit true fetches the template list, and that result opens the setup dialog.
        mViewModel.isPopupWindowKeywordRuleLiveData.observe(this) { result ->
            if (!result.loadError && result.data == true) {
                mViewModel.getKeywordModelList()
            }
        }
        mViewModel.keywordModelListLiveData.observe(this) { result ->
            if (!result.loadError) {
                // Confirming applies the templates in one step. Giving up sends giveUpKeywordRule,
                // whose result is only logged.
                PrivateLetterKeywordReplySettingDialog.newInstance()
                    .setData(result.list)
                    .setOkListener {
                        mViewModel.oneClickConfigKeywordRule()
                    }.setGiveUpListener {
                        mViewModel.giveUpKeywordRule()
                    }.show(supportFragmentManager)
            }
        }
        mViewModel.oneClickConfigKeywordRuleLiveData.observe(this) { result ->
            if (!result.loadError) {
                "关键词配置成功".toast(this)
                // After a one-click setup, the list, the counts and the switch are all reloaded,
                // because the setup can change all three.
                mViewModel.getKeywordRuleList()
                mViewModel.getKeyWordRuleStatistics()
                mViewModel.getKeywordRuleSwitch()
            }
        }

        mViewModel.giveUpKeywordRuleLiveData.observe(this) { result ->
            LogUtil.debug("giveUpKeywordRuleLiveData")
        }
    }

    /**
     * Hides the first-load spinner, shows the list and ends any refresh in progress, then binds
     * the rules.
     */
    private fun updateUi(list: List<KeywordRule>?) {
        mBinding.apply {
            loading.gone()
            refreshLayout.visible()
            refreshLayout.finishRefresh()
        }
        keywordRuleListAdapter.setNewData(list)
        // Null or empty gives 0. For example, 100 rules give the header "回复规则(100/100)" and a
        // grayed add button.
        val count = if (list.isNullOrEmpty()) 0 else list.size
        mBinding.tvReplyRules.text = "回复规则(${count}/${KEYWORD_RULE_LIMIT_COUNT})"
        if (count >= KEYWORD_RULE_LIMIT_COUNT) {
            mBinding.tvAddReplayRule.setGrayAndEnable()
        } else {
            mBinding.tvAddReplayRule.setNormalAndEnable()
        }
    }

    /**
     * Sets the icon and the state together, so the switch handler and the toggle observer read the
     * same state the user sees.
     */
    private fun setTopBanner(isOpened: Boolean) {
        if (isOpened) {
            mBinding.ivSwitch.setImageResource(R.mipmap.ic_switch_on_42_24)
            keywordRuleSwitch = KeywordRuleSwitch.OPEN
        } else {
            mBinding.ivSwitch.setImageResource(R.mipmap.ic_switch_off_42_24)
            keywordRuleSwitch = KeywordRuleSwitch.OFF
        }
        // When the feature is OFF, the mask covers the list and its click listener swallows
        // touches.
        if (keywordRuleSwitch == KeywordRuleSwitch.OFF) {
            mBinding.viewMask.visible()
        } else {
            mBinding.viewMask.gone()
        }
    }

    private fun setSevenCount(data: KeywordRuleStatistics?) {
        // Null statistics count as 0 for both values.
        val sevenReplayCount = data?.autoReplyMsgSumCount ?: 0
        val sevenReplayCountText = "近7天回复${sevenReplayCount}次，"
        val sevenLeaveInfoCount = data?.leaveCount ?: 0
        val sevenLeaveInfoCountText = "收获${sevenLeaveInfoCount}条留资"
        // Reading both lazies here, before any setTextColor call in this method, captures the
        // colors while they are still the layout's.
        val replayNormalColors = sevenReplayNormalColors
        val leaveInfoNormalColors = sevenLeaveInfoNormalColors
        // A non-zero count restores the normal color and highlights the number in the text. Zero
        // shows plain text in the dimmed color.
        if (sevenReplayCount != 0) {
            mBinding.tvSevenReplayCount.setTextColor(replayNormalColors)
            mBinding.tvSevenReplayCount.text = sevenReplayCountText.setHighlightAndUnderline(sevenReplayCount.toString(),
                getColor(R.color.color_FFE52A),
                1
            )
        } else {
            mBinding.tvSevenReplayCount.text = sevenReplayCountText
            mBinding.tvSevenReplayCount.setTextColor(getColor(R.color.white_a60))
        }
        // Same rule as the reply count, but applied to the lead count with the other highlight
        // argument.
        if (sevenLeaveInfoCount != 0) {
            mBinding.tvSevenLeaveInfoCount.setTextColor(leaveInfoNormalColors)
            mBinding.tvSevenLeaveInfoCount.text = sevenLeaveInfoCountText.setHighlightAndUnderline(sevenLeaveInfoCount.toString(),
                getColor(R.color.color_FFE52A),
                0
            )
        } else {
            mBinding.tvSevenLeaveInfoCount.text = sevenLeaveInfoCountText
            mBinding.tvSevenLeaveInfoCount.setTextColor(getColor(R.color.white_a60))
        }
    }

    /**
     * Disables the switch so repeated taps can't send another toggle before the result observer
     * re-enables it.
     */
    private fun openFunctionClick() {
        mViewModel.switchKeywordRuleAll()
        mBinding.ivSwitch.isEnabled = false
    }

    /**
     * Confirmation before turning the feature off. Cancel only closes the dialog, and confirm
     * sends the same toggle request as openFunctionClick.
     */
    private fun closeFunctionClick() {
        val builder = CommonDialog.Builder(this@PrivateLetterKeywordReplyActivity)
        builder.setDialogContext("确定关闭私信关键词回复吗？")
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("确定")
        builder.setCancelBtnClickListener {
        }
        builder.setSureBtnClickListener {
            mViewModel.switchKeywordRuleAll()
            mBinding.ivSwitch.isEnabled = false
        }
        builder.build().show()
    }

    /**
     * Read-only dialog that states the three matching rules. The empty cancel text is passed to
     * the builder along with an empty cancel listener.
     */
    private fun replyRules() {
        val content =
            "1、每个用户每个回复规则只触发一次回复\n" +
                    "2、命中多个回复规则，则以修改时间最新的规则话术来回复用户\n" +
                    "3、同时命中私信关键词回复规则和智能回复策略，则优先触发关键词的话术"
        val builder = CommonDialog.Builder(this@PrivateLetterKeywordReplyActivity)
        builder.setTitle("回复规则")
        builder.setDialogContext(content)
        builder.setCancelBtnText("")
        builder.setSureBtnText("我知道了")
        builder.setCancelBtnClickListener { }
        builder.setSureBtnClickListener { }
        builder.build().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription made in initData.
        rxDispose.dispose()
    }

    /**
     * Binds one KeywordRule per row. The two count views report the row's rule id through
     * callbacks that the activity sets in initView.
     */
    private class KeywordRuleListAdapter : BaseQuickAdapter<KeywordRule, BaseViewHolder>(R.layout.item_keqing_strategy_list) {
        private var replayClick: ((String) -> Unit)? = null

        private var leaveInfoClick: ((String) -> Unit)? = null

        fun setReplayClick(click: (String) -> Unit) {
            replayClick = click
        }

        fun setLeaveInfoClick(click: (String) -> Unit) {
            leaveInfoClick = click
        }

        /**
         * A rule counts as stopped only when isOpened equals 0. A null item or a null isOpened is
         * shown as running.
         */
        override fun convert(holder: BaseViewHolder, item: KeywordRule?) {
            val isStopped = item?.isOpened == 0
            // Shows the first reply message. A null or empty content list or a null message shows "--".
            val desc = "回复内容：${item?.keyWordTechniqueContents?.firstOrNull()?.message ?: "--"}"
            if (item?.isOpened == 0) {
                holder.getView<View>(R.id.iv_stop_icon).visible()
            } else {
                holder.getView<View>(R.id.iv_stop_icon).gone()
            }
            holder.apply {
                val tvName = getView<AppCompatTextView>(R.id.tv_name)
                val sb = StringBuilder()
                // Joins the keyword names with commas and no trailing comma. For example,
                // ["a","b","c"] becomes "a,b,c".
                item?.keyWordNames?.forEachIndexed { index, keywordName ->
                    sb.append(keywordName)
                    if (index != item.keyWordNames!!.size - 1) {
                        sb.append(",")
                    }
                }
                tvName.text = "关键词：${sb}"
                getView<AppCompatTextView>(R.id.tv_desc).text = desc
                // A stopped rule gets the darker card and a dimmed name.
                if (isStopped) {
                    itemView.setBackgroundResource(R.drawable.shape_1a1a26_16dp)
                    tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.white_a60))
                } else {
                    itemView.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
                    tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.white))
                }

                val autoReplyMsgCount = item?.autoReplyMsgCount
                val leaveCount = item?.leaveCount
                val context = itemView.context
                // Non-zero, non-null counts are highlighted in white. Null or 0 shows the fixed
                // zero text in the dimmed color.
                if (autoReplyMsgCount != 0 && autoReplyMsgCount != null) {
                    val autoReplyMsgCountText = "近7天回复${autoReplyMsgCount}次，"
                    setTextColor(R.id.tv_seven_replay_count, context.getColor(R.color.white))
                    setText(
                        R.id.tv_seven_replay_count,
                        autoReplyMsgCountText.setHighlightAndUnderline(autoReplyMsgCount.toString(),
                            context.getColor(R.color.color_FFE52A),
                            1
                        )
                    )
                } else {
                    setText(R.id.tv_seven_replay_count, "近7天回复0次，")
                    setTextColor(R.id.tv_seven_replay_count, context.getColor(R.color.white_a60))
                }
                if (leaveCount != 0 && leaveCount != null) {
                    val leaveCountText = "收获${leaveCount}条留资"
                    setTextColor(R.id.tv_seven_leave_info_count, context.getColor(R.color.white))
                    setText(
                        R.id.tv_seven_leave_info_count,
                        leaveCountText.setHighlightAndUnderline(leaveCount.toString(),
                            context.getColor(R.color.color_FFE52A),
                            0
                        )
                    )
                } else {
                    setText(R.id.tv_seven_leave_info_count, "收获0条留资")
                    setTextColor(R.id.tv_seven_leave_info_count, context.getColor(R.color.white_a60))
                }
                // The check only skips 0, so a null count still reports the id. The id falls back
                // to "" when it is missing.
                getView<View>(R.id.tv_seven_replay_count).setOnSingleClickListener {
                    if (autoReplyMsgCount != 0) {
                        val id = item?.id ?: ""
                        replayClick?.invoke(id)
                    }
                }
                // Same rule as the reply count: only a count of exactly 0 suppresses the callback.
                getView<View>(R.id.tv_seven_leave_info_count).setOnSingleClickListener {
                    if (leaveCount != 0) {
                        val id = item?.id ?: ""
                        leaveInfoClick?.invoke(id)
                    }
                }
            }
        }

    }

    /**
     * Switch state. UNKNOW means the server state hasn't arrived yet.
     */
    private enum class KeywordRuleSwitch {
        UNKNOW, OPEN, OFF
    }

}
