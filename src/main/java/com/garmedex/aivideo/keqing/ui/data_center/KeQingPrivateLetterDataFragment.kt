/*
 * Shows a private-message statistics screen, with figures for received letters, sent letters and
 * response, plus a lead-source breakdown and a list adapter for lead entries. initView wires
 * pull-to-refresh, the date-range dropdown and two info dialogs, and sets the header to the
 * default range. initData then calls loadData, switches the layout from loading to content, and
 * fills each metric block. The selected range lives in selectFilterDate, which the dropdown
 * callback keeps in step with the header label.
 */
package com.garmedex.aivideo.keqing.ui.data_center

import com.garmedex.aivideo.base.*
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.postDelayed

import com.garmedex.aivideo.R
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.bean.dto.PPLKLeaveInfoDetail
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.holdBitInDownMode
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.HeadView
import com.garmedex.aivideo.pplk.ui.MarketingBacktrackingActivity
import com.garmedex.common.utils.AftTrackUtil
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeQingPrivateLetterDataFragment : Hilt_KeQingPrivateLetterDataFragment(R.layout.fragment_keqing_private_chat_data) {
    /**
     * Built lazily, so no adapter is created until this property is first read.
     */
    private val leaveInfoListAdapter by lazy { LeaveInfoListAdapter() }

    companion object {
        private const val TAG = "KeQingPrivateLetterDataFragment"
        /**
         * Takes no arguments, so each instance starts on the default range with no saved state.
         */
        fun newInstance() = KeQingPrivateLetterDataFragment()
    }

    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Labels for the range dropdown; the first entry matches the initial value of
     * selectFilterDate.
     */
    private val dateFilterMenu
            by lazy {
                mutableListOf(
                    "近7天",
                    "近30天",
                    "本周",
                    "本月",
                    "上周",
                    "上月"
                )
            }
    /**
     * Holds a label from dateFilterMenu and is passed back into the popup so it can mark the
     * current choice.
     */
    var selectFilterDate = "近7天"

    override fun initView() {
        // A pull refresh only runs loadData; it does not repeat the layout switching done in
        // initData.
        mBinding.refreshLayout.setOnRefreshListener { loadData() }
        // 时间选择
        mBinding.dftbDate.setOnDateSelectClick {
            showSelectDatePopup(mBinding.dftbDate, selectFilterDate, dateFilterMenu, {
                // Store the choice first so the next popup opening highlights it, then update the
                // header label.
                selectFilterDate = it
                mBinding.dftbDate.setDate(it)
            })
        }
        // 说明弹窗，防止连续点击
        mBinding.tvSendPrivateLetter.setOnClickListener { view ->
            view.isClickable = false
            // The view stays unclickable for 1000 ms after a tap, so rapid taps open one dialog
            // instead of several.
            showSendPrivateLetterDialog()
            view.postDelayed(1000L) {
                view.isClickable = true
            }
        }
        mBinding.tvPrivateLetterResponse.setOnClickListener { view ->
            view.isClickable = false
            // Uses the same 1000 ms click lock as the send-letter info button.
            showPrivateLetterResponseDialog()
            view.postDelayed(1000L) {
                view.isClickable = true
            }
        }
        // Set the header label once at startup so it matches selectFilterDate before any selection
        // is made.
        mBinding.dftbDate.setDate(selectFilterDate)
    }

    /** -- 近日数据的飘窗日期选择 -- 开始 **/
    private var popupFilterRepeat: RankSelectTagPopupWindow? = null
    private fun showSelectDatePopup(
        targetView: View,
        selectedItem: String,
        array: List<String>,
        selectTagCallBack: (selectItem: String) -> Unit,
        dismissListener: (() -> Unit)? = null,
    ) {
        // The popup is built on the first call and reused afterwards, so the list, callback and
        // dismiss listener from that first call stay in effect; later calls only change
        // selectedItem.
        if (popupFilterRepeat == null) {
            popupFilterRepeat = RankSelectTagPopupWindow(
                requireContext(),
                selectTagCallBack,
                array,
                dismissListener,
                // 宽度对齐
                minWidth = targetView.minimumWidth,
            )
        }
        // Drops the popup 3 dp below the anchor with no horizontal offset.
        popupFilterRepeat?.showAsDropDown(targetView, 0, 3.getDp(), selectedItem)
    }

    /**
     * -- 近日数据的飘窗日期选择 -- 结束
     */
    fun showSendPrivateLetterDialog() {
        val title = "发送私信"
        // Explains that automatic outreach counts letters sent by the configured auto-reply
        // features.
        val content =
            "自动触达：通过已配置的自动回复私信功能，发送的私信，功能包括“高潜攀谈”“私信智回”“私信关键词回复”等"
        // An empty cancel text with a single acknowledge button makes this a one-button info
        // dialog.
        CommonDialog.Builder(requireContext())
            .setDialogContext(content)
            .setCancelBtnText("")
            .setTitle(title)
            .setSureBtnText("我知道了")
            .setCancelBtnClickListener {

            }
            .setSureBtnClickListener {

            }.build().show()
    }

    fun showPrivateLetterResponseDialog() {
        val title = "私信响应"
        // Defines pending replies as users who wrote in the range but got no reply, and the
        // same-day response rate as same-day replies divided by letters received.
        val content =
            "待回复人数：时间段内，主动私信的用户，但未进行回复的人数\n\n当日响应率：时间段内，当日主动私信的用户当日进行回复的人数 / 接收私信人数"
        CommonDialog.Builder(requireContext())
            .setDialogContext(content)
            .setTitle(title)
            .setCancelBtnText("")
            .setSureBtnText("我知道了")
            .setCancelBtnClickListener {

            }
            .setSureBtnClickListener {

            }.build().show()
    }

    override fun initData() {
        loadData()
        // The loading view is hidden and the content shown right after loadData is called, without
        // waiting on its result.
        mBinding.loading.gone()
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.visible()
        mBinding.icEmptyView.root.gone()
        mBinding.nsvContent.visible()
        // Each section fills its views with fixed figures.
        setReceivePrivateLetter()
        setSendPrivateLetter()
        setPrivateLetterResponse()
    }

    private fun loadData() {

    }


    // 设置发送的数据
    private fun setSendPrivateLetter() {
        mBinding.includeSendPrivateLetter.apply {
            tvSendCount.text = "22"
            tvTodaySendCount.text = "今天+2"
            tvSendPersonCount.text = "12"
            tvTodaySendPersonCount.text = "今天+2"
            tvAutoReachCount.text = "22"
            tvTodayAutoReachCount.text = "今天+2"
            tvAutoReachPersonCount.text = "12"
            tvTodayAutoReachPersonCount.text = "今天+2"
        }
    }
    // 设置接收到的数据
    private fun setReceivePrivateLetter() {
        mBinding.includeReceivePrivateLetter.apply {
            // The receive block reuses a generic three-section layout: titles and counts are set
            // in code, and the third section is hidden.
            tvTitle1.text = "接收私信数"
            tvCount1.text = "44"
            tvCount11.text = "今天+2"
            tvTitle2.text = "接收私信人数"
            tvCount2.text = "33"
            tvCount22.text = "今天+1"
            llSection3.gone()
            // The secondary "today" lines use different white-alpha colors in the two sections.
            tvCount11.setTextColor(getColor(R.color.white_a40))
            tvCount22.setTextColor(getColor(R.color.white_a20))
        }
    }

    private fun setPrivateLetterResponse() {
        mBinding.includePrivateLetterResponse.apply {
            tvTitle1.text = "待回复人数"
            // "--" appears in every slot of the response block, the same marker used elsewhere for
            // no value.
            tvCount1.text = "--"
            tvCount11.text = "--"
            tvTitle2.text = "当日响应率"
            tvCount2.text = "--"
            tvCount22.text = "--"
            llSection3.gone()
            tvCount11.setTextColor(getColor(R.color.white_a40))
            tvCount22.setTextColor(getColor(R.color.white_a20))
        }
    }

    private fun showLeaveInfoSource(affectiveData: PPLKAffectiveData?) {
        val includeView = mBinding.includeLeaveInfoSource
        /**
         * 线索来源 私信获客
         */
        val tvActivePrivateMessageMarketing =
            includeView.findViewById<AppCompatTextView>(R.id.tv_active_private_message_marketing)
        val pbActivePrivateMessageMarketing =
            includeView.findViewById<ProgressBar>(R.id.pb_active_private_message_marketing)

        val tvPrivateMessageIntelligentReply =
            includeView.findViewById<AppCompatTextView>(R.id.tv_private_message_intelligent_reply)
        val pbPrivateMessageIntelligentReply =
            includeView.findViewById<ProgressBar>(R.id.pb_private_message_intelligent_reply)

        // A null count is treated as 0 here, so the total still works when only one field is
        // present.
        val activeCount = affectiveData?.activeMsgCount ?: 0
        val msgIntelligenceCount = affectiveData?.msgIntelligenceCount ?: 0
        val totalSize = activeCount + msgIntelligenceCount
        //主动私信获客
        pbActivePrivateMessageMarketing.max = 100
        // "--" is shown when this field is null or the total is zero; the check on zero avoids
        // dividing by zero.
        if (affectiveData?.activeMsgCount == null || totalSize == 0) {
            tvActivePrivateMessageMarketing.text = "--"
            pbActivePrivateMessageMarketing.progress = 0
        } else {
            // Multiplying by 1.0 forces floating-point division. Example: active 3, intelligent 1,
            // total 4 gives 3 / 4.0 * 100 = 75.0 before holdBitInDownMode(1).
            val percent =
                (affectiveData?.activeMsgCount!! / (totalSize * 1.0) * 100).holdBitInDownMode(1)
            tvActivePrivateMessageMarketing.text = "$percent%/" + affectiveData?.activeMsgCount!!
            // Converting to Int drops the fraction, so the bar only shows whole percent steps out
            // of max 100.
            pbActivePrivateMessageMarketing.progress = percent.toDouble().toInt()
        }
        //私信智能回复
        pbPrivateMessageIntelligentReply.max = 100
        if (affectiveData?.msgIntelligenceCount == null || totalSize == 0) {
            tvPrivateMessageIntelligentReply.text = "--"
            pbPrivateMessageIntelligentReply.progress = 0
        } else {
            // Mirrors the active share: with the same 3 and 1, this gives 1 / 4.0 * 100 = 25.0, so
            // the two shares add up to 100.
            val percent =
                (affectiveData?.msgIntelligenceCount!! / (totalSize * 1.0) * 100).holdBitInDownMode(1)
            tvPrivateMessageIntelligentReply.text = "$percent%/" + affectiveData?.msgIntelligenceCount!!
            pbPrivateMessageIntelligentReply.progress = percent.toDouble().toInt()
        }
    }

    class LeaveInfoListAdapter :
        BaseQuickAdapter<PPLKLeaveInfoDetail, BaseViewHolder>(R.layout.item_leave_info) {
        override fun convert(holder: BaseViewHolder, item: PPLKLeaveInfoDetail?) {
            // A missing number is replaced by "--" before formatting, so formatPhone always
            // receives a non-null string.
            val formatPhone = StringUtil.formatPhone(item?.phoneNum ?: "--")
            holder.getView<AppCompatTextView>(R.id.tv_username).text = item?.nickname ?: "--"
            holder.getView<AppCompatTextView>(R.id.tv_phone).text = formatPhone
            holder.getView<HeadView>(R.id.hv_user_head).setHeadUrl(item?.avatar)
            holder.getView<AppCompatTextView>(R.id.tv_time).text =
                item?.ctime.convertCommentTime()
            holder.itemView.setOnClickListener { view ->
                view.isClickable = false
                // Missing ids are passed as empty strings rather than null.
                MarketingBacktrackingActivity.launch(
                    view.context,
                    item?.authorOpenId ?: "",
                    item?.channelUserOpenId ?: "",
                    item?.channelUserId ?: ""
                )
                AftTrackUtil.track("zxmk_kq_yxhs_click", hashMapOf())
                // Re-enables the row 1000 ms after a tap, so a quick double tap opens the activity
                // and sends the tracking event only once.
                view.postDelayed(1000L) {
                    view.isClickable = true
                }
            }
        }
    }
}
