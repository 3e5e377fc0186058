/*
 * Shows a data-center page for a chosen date range, with summary counts, how leads split between
 * two sources, and a list of lead details. Choosing a date label turns it into start and end
 * strings through KeqingHelper.getTime and stores them in startTime and endTime. loadData then
 * sends three requests with that shared range, and LiveData observers registered in initData
 * render each result. The summary result alone decides whether the content sections or the empty
 * view is shown, and it also ends pull-to-refresh. initData must set the range before its first
 * loadData.
 */
package com.garmedex.aivideo.keqing.ui.data_center

import com.garmedex.aivideo.base.*
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentKeqingPplkDataBinding
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.pplk.ui.MarketingBacktrackingActivity
import com.garmedex.aivideo.activity.MsgRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.pplk.viewmodel.MarketDataCenterViewModel
import com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.bean.dto.PPLKLeaveInfoDetail
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.dialog.RankSelectTagPopupWindow
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.holdBitInDownMode
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.HeadView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, and the layout resource is handed to the base class, which supplies
 * mBinding, mViewModel and the initView/initData hooks used below.
 */
@AndroidEntryPoint
class KeQingPPLKDataFragment :
    Hilt_KeQingPPLKDataFragment(R.layout.fragment_keqing_pplk_data) {
    companion object {
        private const val TAG = "KeQingPPLKDataFragment"
        fun newInstance() = KeQingPPLKDataFragment()
    }

    /**
     * Both are null until setTime runs, and they are passed unchanged to all three requests and to
     * the "more" screen, so every section reflects the same range.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Built once, on the first showSelectDatePopup call, so the callback and menu list captured
     * then are reused for every later show.
     */
    private var popupFilterRepeat: RankSelectTagPopupWindow? = null
    private val leaveInfoListAdapter by lazy {
        LeaveInfoListAdapter()
    }

    /**
     * 选择的时间
     */
    private var selectFilterDate = "近30天"


    /**
     * Each label is passed to setTime, so every entry must be one that KeqingHelper.getTime
     * accepts.
     */
    private val dateFilterMenu by lazy {
        mutableListOf(
            "近7天",
            "近30天",
            "本周",
            "本月",
            "上周",
            "上月",
        )
    }

    /**
     * Only wires listeners and the initial date label; no data is requested here, since that
     * happens in initData.
     */
    override fun initView() {
        mBinding.tvStatisticHead.setOnSingleClickListener {
            // 点击了 成效数据
            showAffectiveData()
        }
        mBinding.tvLeaveInfoSourceHead.setOnSingleClickListener {
            // 点击了 留资来源
            showLeaveInfoSource()
        }
        // Forwards the current label and range so the detail screen opens on the same period as
        // this page.
        mBinding.tvMoreLeaveInfo.setOnSingleClickListener {
            // 点击了 查看更多留资
            MsgRetentionAnalysisDatabindActivity.launch(
                requireActivity(),
                MsgRetentionAnalysisDatabindActivity.LeaveInfoDetailParams(
                    Global.userBean?.dyAuthorId.orEmpty(),
                    selectFilterDate,
                    startTime,
                    endTime
                )
            )
            AftTrackUtil.track("zxmk_kq_ckgdlzsj_click", HashMap())
        }

        // Reloads with the current range; the spinner is stopped only in the summary observer,
        // once that result arrives.
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // The order matters: store the label, show it, recompute the range, then load, because
        // loadData reads startTime and endTime and would otherwise use the old period.
        mBinding.dftbDate.setOnDateSelectClick {
            mBinding.dftbDate.showSelectDatePopup(
                selectFilterDate, dateFilterMenu, {
                    selectFilterDate = it
                    mBinding.dftbDate.setDate(selectFilterDate)
                    setTime(selectFilterDate)
                    loadData()
                }
            )
        }
        mBinding.dftbDate.setDate(selectFilterDate)

        initLeaveInfoSourceUi()
    }


    /**
     * Each lock icon shows only when the account lacks the matching permission, and tapping it
     * explains why the feature is unavailable.
     */
    private fun initLeaveInfoSourceUi() {
        val ivHighChat = mBinding.includeLeaveInfoSource.findViewById<AppCompatImageView>(R.id.iv_high_chat)
        val ivPrivateMsgChat = mBinding.includeLeaveInfoSource.findViewById<AppCompatImageView>(R.id.iv_private_msg_chat)
        if (userHasPermission("/news/v2/pipi/potential")) {
            ivHighChat.gone()
        } else {
            ivHighChat.visible()
            ivHighChat.setOnSingleClickListener {
                showPPLKNoPermission()
            }
        }

        if (userHasPermission("/news/v2/pipi/smartReply")) {
            ivPrivateMsgChat.gone()
        } else {
            ivPrivateMsgChat.visible()
            ivPrivateMsgChat.setOnSingleClickListener {
                showPPLKNoPermission()
            }
        }
    }


    /**
     * Declared on View so the dropdown anchors to the receiver and takes the receiver's
     * minimumWidth; once the popup exists, later calls ignore array, selectTagCallBack and
     * dismissListener.
     */
    private fun View.showSelectDatePopup(
        selectedItem: String,
        array: List<String>,
        selectTagCallBack: (String) -> Unit,
        dismissListener: (() -> Unit)? = null
    ) {
        if (popupFilterRepeat == null) {
            popupFilterRepeat = RankSelectTagPopupWindow(
                requireContext(),
                selectTagCallBack,
                array,
                dismissListener,
                minimumWidth
            )
        }
        // Drops the popup 3dp below the anchor and passes the current label on every show, because
        // the popup instance is reused.
        popupFilterRepeat?.showAsDropDown(this, 0, getDp(3), selectedItem)
    }

    /**
     * Static explanation of the three summary metrics, opened from the section header; both
     * buttons only close the dialog.
     */
    private fun showAffectiveData() {
        CommonDialog.Builder(requireContext()).apply {
            setDialogContext("皮皮拉客触达：高潜攀谈和私信智回功能，自动发送私信触达的用户数\n" +
                    "\n" +
                    "收获留资线索：高潜攀谈或私信智回功能自动私信用户后7日内，产生的私信留资数（电话号码去重）\n" +
                    "\n" +
                    "留资提升：时间段内，皮皮拉客引导留资 / 抖音私信自然留资")
            setCancelBtnText("")
            setTitle("成效数据")
            setSureBtnText("我知道了")
            setCancelBtnClickListener {
            }
            setSureBtnClickListener {
            }
        }.build().show()
    }

    /**
     * Opened from the lock icons set up in initLeaveInfoSourceUi.
     */
    private fun showPPLKNoPermission() {
        CommonDialog.Builder(requireContext()).apply {
            setDialogContext("抱歉，此账号没有该功能的权限")
            setCancelBtnText("")
            setTitle("温馨提示")
            setSureBtnText("我知道了")
            setCancelBtnClickListener {
            }
            setSureBtnClickListener {
            }
        }.build().show()
    }

    /**
     * Static explanation of the two lead sources shown in the source section.
     */
    private fun showLeaveInfoSource() {
        CommonDialog.Builder(requireContext()).apply {
            setDialogContext("高潜攀谈：高潜攀谈功能自动私信用户后7日内，产生的私信留资\n" +
                    "\n" +
                    "私信智回：私信智回功能自动私信用户后7日内，产生的私信留资")
            setTitle("留资来源")
            setCancelBtnText("")
            setSureBtnText("我知道了")
            setCancelBtnClickListener {
            }
            setSureBtnClickListener {
            }
        }.build().show()
    }


    /**
     * The range is set to the same label as the default selectFilterDate so the first request
     * matches what the date bar shows.
     */
    override fun initData() {
        setTime("近30天")

        loadData()

        // Hides the initial loader and reveals the refresh layout on every result, whether it has
        // data or not.
        pplkStatisticsViewModel.pplkAffectiveDataLiveData.observe(viewLifecycleOwner) {
            mBinding.loading.gone()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.visible()

            // Content appears only when the result is non-null and at least one count is 1 or
            // more; for example, reach 0 and leave 0 gives the empty view, as does a null result,
            // and then a network error may be shown.
            val leaveCount = (it?.leaveCount ?: 0)
            val reachCount = (it?.reachCount ?: 0)
            if (it != null && (reachCount >= 1 || leaveCount >= 1)) {
                mBinding.icEmptyView.root.gone()
                mBinding.tvStatisticHead.visible()
                mBinding.includeTop.root.visible()
                mBinding.tvLeaveInfoSourceHead.visible()
                mBinding.includeLeaveInfoSource.visible()
                mBinding.llLeaveInfoHead.visible()
                mBinding.rvLeaveInfo.visible()
                showAffectiveData(it)
            } else {
                mBinding.icEmptyView.root.visible()
                mBinding.tvStatisticHead.gone()
                mBinding.includeTop.root.gone()
                mBinding.tvLeaveInfoSourceHead.gone()
                mBinding.includeLeaveInfoSource.gone()
                mBinding.llLeaveInfoHead.gone()
                mBinding.rvLeaveInfo.gone()
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
            }
        }

        // The source and detail results are rendered on their own and do not change the empty-view
        // state chosen above.
        mViewModel.pplkLeaveInfoSourceLiveData.observe(viewLifecycleOwner) {
            showLeaveInfoSource(it)
        }

        mViewModel.pplkLeaveInfoDetailLiveData.observe(viewLifecycleOwner) {
            showPPLKLeaveInfoDetail(it)
        }
    }

    /**
     * Summary data comes from this separate view model, while the source and detail requests go
     * through mViewModel.
     */
    private val pplkStatisticsViewModel by lazy {
        Utils.createViewModel(this, PPlkStatisticsViewModel::class.java)
    }

    private fun loadData() {
        pplkStatisticsViewModel.getPPLKAffectiveData(startTime, endTime)
        mViewModel.getPPLKLeaveInfoSource(startTime, endTime)
        mViewModel.getPPLKLeaveInfoDetail(startTime, endTime)
    }

    /**
     * The adapter and a new layout manager are assigned on each result, the list is replaced
     * rather than appended, and a fresh empty view is inflated each time.
     */
    private fun showPPLKLeaveInfoDetail(it: List<PPLKLeaveInfoDetail?>?) {
        with(mBinding.rvLeaveInfo) {
            adapter = leaveInfoListAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        leaveInfoListAdapter.setNewData(it)
        leaveInfoListAdapter.setEmptyView(View.inflate(context, R.layout.common_empty_view, null))
    }

    /**
     * Typed as Any so each field holds either the number or the "--" placeholder when the result
     * or the field is null.
     */
    private fun showAffectiveData(it: PPLKAffectiveData?) {
        val todayLeaveCount: Any = it?.todayLeaveCount ?: "--"
        val reachCount: Any = it?.reachCount ?: "--"
        val todayReachCount: Any = it?.todayReachCount ?: "--"
        val leaveCount: Any = it?.leaveCount ?: "--"
        mBinding.includeTop.apply {
            tvTitle1.text = "皮皮拉客触达"
            tvCount1.text = "$reachCount"
            tvCount11.text = "今天+$todayReachCount"
            tvTitle2.text = "收获留资线索"
            tvCount2.text = "$leaveCount"
            tvCount22.text = "今天+$todayLeaveCount"
            val toDayLeavePromote = it?.toDayLeavePromote
            llSection3.visible()
            tvTitle3.text = "留资提升"
            tvCount3.text = "${it?.leavePromote ?: "--"}"
            tvCount33.text = "今天" + (toDayLeavePromote ?: "--")
        }

        // A "--" placeholder never equals 0, so a missing today value gets the highlight colour
        // and only a real zero is dimmed.
        if (todayReachCount == 0) {
            mBinding.includeTop.tvCount11.setTextColor(getColor(R.color.white_a40))
        } else {
            mBinding.includeTop.tvCount11.setTextColor(getColor(R.color.color_fee52a))
        }

        if (todayLeaveCount == 0) {
            mBinding.includeTop.tvCount22.setTextColor(getColor(R.color.white_a20))
        } else {
            mBinding.includeTop.tvCount22.setTextColor(getColor(R.color.color_fee42a))
        }

        // Compared as text, so only the exact string "0%" is dimmed.
        if (it?.toDayLeavePromote == "0%") {
            mBinding.includeTop.tvCount33.setTextColor(getColor(R.color.white_a20))
        } else {
            mBinding.includeTop.tvCount33.setTextColor(getColor(R.color.color_fee42a))
        }


        mBinding.dftbDate.setUpdateTime("更新于" + it?.dataUpdateTime)
    }


    /**
     * Shares are computed against the sum of both counts, with a null count treated as 0 in that
     * sum. For example, counts 3 and 1 give total 4, a raw share of 75.0 for the first and 25.0
     * for the second.
     */
    private fun showLeaveInfoSource(it: PPLKAffectiveData?) {
        val includeLeaveInfoSource = mBinding.includeLeaveInfoSource
        val activeMsgCountView = includeLeaveInfoSource.findViewById<AppCompatTextView>(R.id.tv_active_private_message_marketing)
        val activeMsgCountPb = includeLeaveInfoSource.findViewById<ProgressBar>(R.id.pb_active_private_message_marketing)
        val msgIntelligenceCountView = includeLeaveInfoSource.findViewById<AppCompatTextView>(R.id.tv_private_message_intelligent_reply)
        val msgIntelligenceCountPb = includeLeaveInfoSource.findViewById<ProgressBar>(R.id.pb_private_message_intelligent_reply)
        val activeMsgCount = (it?.activeMsgCount ?: 0)
        val msgIntelligenceCount = (it?.msgIntelligenceCount ?: 0)
        val total = activeMsgCount + msgIntelligenceCount

        // Bars run from 0 to 100, so the percentage can be used directly as the progress value.
        activeMsgCountPb.max = 100
        // Shows "--" and an empty bar when this source's count is null or both counts are zero,
        // which also avoids dividing by zero.
        if (null != it?.activeMsgCount && 0 != total) {
            // The value from holdBitInDownMode(1) is both displayed and converted to an int for
            // the bar, so the bar drops any fractional part.
            val percentValue = ((it?.activeMsgCount!! / (total * 1.0)) * 100).holdBitInDownMode(1)
            activeMsgCountView.text = "$percentValue%/${it?.activeMsgCount!!}"
            activeMsgCountPb.progress = percentValue.toDouble().toInt()
        } else {
            activeMsgCountView.text = "--"
            activeMsgCountPb.progress = 0
        }

        msgIntelligenceCountPb.max = 100
        if (null != it?.msgIntelligenceCount && 0 != total) {
            val percentValue = ((it.msgIntelligenceCount!! / (total * 1.0)) * 100).holdBitInDownMode(1)
            msgIntelligenceCountView.text = "$percentValue%/${it.msgIntelligenceCount}"

            msgIntelligenceCountPb.progress = percentValue.toDouble().toInt()
        } else {
            msgIntelligenceCountView.text = "--"
            msgIntelligenceCountPb.progress = 0
        }

    }


    /**
     * KeqingHelper.getTime maps the label to a pair, with first as the start and second as the end
     * of the range.
     */
    private fun setTime(selectTime: String) {
        val second = KeqingHelper.getTime(selectTime)
        startTime = second.first
        endTime = second.second
    }

    /**
     * Rows show a lead's nickname, formatted phone number, avatar and time, and tapping a row
     * opens its message backtracking.
     */
    class LeaveInfoListAdapter : BaseQuickAdapter<PPLKLeaveInfoDetail, BaseViewHolder>(R.layout.item_leave_info) {
        override fun convert(helper: BaseViewHolder, item: PPLKLeaveInfoDetail?) {
            // A missing phone number is replaced by "--" before formatting, so formatPhone always
            // receives a non-null string.
            val phone = StringUtil.formatPhone(item?.phoneNum ?: "--")
            helper.getView<AppCompatTextView>(R.id.tv_username).text = item?.nickname.showDouYinUserTextIfNeed()
            helper.getView<AppCompatTextView>(R.id.tv_phone).text = phone
            helper.getView<HeadView>(R.id.hv_user_head).setHeadUrl(item?.avatar)
            helper.getView<AppCompatTextView>(R.id.tv_time).text = item?.ctime.convertCommentTime()
            // Missing ids are sent as empty strings, so the screen always opens even for
            // incomplete items, and each tap is tracked.
            helper.itemView.setOnSingleClickListener {
                MarketingBacktrackingActivity.launch(
                    it.context, item?.authorOpenId ?: "", item?.channelUserOpenId ?: "", item?.channelUserId ?: ""
                )
                AftTrackUtil.track("zxmk_kq_yxhs_click", HashMap())
            }
        }
    }
}
