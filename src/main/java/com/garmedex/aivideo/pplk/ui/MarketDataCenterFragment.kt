/*
 * Shows the marketing-effect statistics for one time range, where a range of 0 means the current
 * month and any other value means the current week. `initView` wires the two explanation dialogs,
 * the button that opens the lead-detail screen for the same range, and pull-to-refresh. `loadData`
 * fires three requests, one on a separate statistics view model and two on `mViewModel`. Observers
 * registered in `initData` then fill the top statistics block, the lead-source progress bars and
 * the lead list. The affective-data observer also ends the refresh and chooses between the empty
 * view and the content. Create instances through `newInstance` so the range argument is set.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.*
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MsgRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.databinding.FragmentMarketDataCenterBinding
import com.garmedex.aivideo.pplk.viewmodel.MarketDataCenterViewModel
import com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.bean.dto.PPLKLeaveInfoDetail
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.Utils
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.holdBitInDownMode
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.showDouYinUserTextIfNeed
import com.garmedex.common.utils.visible
import com.garmedex.common.widget.HeadView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketDataCenterFragment :
    Hilt_MarketDataCenterFragment<FragmentMarketDataCenterBinding, MarketDataCenterViewModel>(R.layout.fragment_market_data_center) {
    private val leaveInfoListAdapter by lazy {
        LeaveInfoListAdapter()
    }

    /**
     * Read lazily from the fragment arguments. A missing bundle yields 0, which every check here
     * treats as the monthly range.
     */
    private val range by lazy {
        arguments?.getInt(RANGE) ?: 0
    }
    /**
     * Kept apart from `mViewModel`: this view model supplies only the affective data, and
     * `loadData` and `initData` both use this instance.
     */
    private val pplkStatisticsViewModel by lazy {
        Utils.createViewModel(this, PPlkStatisticsViewModel::class.java)
    }

    override fun initView() {
        mBinding.tvStatisticHead.setOnSingleClickListener {
            showAffectiveData()
        }
        mBinding.tvLeaveInfoSourceHead.setOnSingleClickListener {
            showLeaveInfoSource()
        }

        mBinding.tvMoreLeaveInfo.setOnSingleClickListener {
            // `dateTime` is a pair whose first value is passed as the start time and whose second
            // as the end time.
            val dateTime = if (range == 0) TimeHelper.getThisMonth() else TimeHelper.getThisWeek()
            val rangeText = if (range == 0) "本月" else "本周"
            // The author id falls back to an empty string when `Global.dy_author_id` is null.
            MsgRetentionAnalysisDatabindActivity.launch(
                requireActivity(),
                MsgRetentionAnalysisDatabindActivity.LeaveInfoDetailParams(
                    Global.dy_author_id ?: "",
                    text = rangeText,
                    sTime = dateTime.first,
                    eTime = dateTime.second
                )
            )
            AftTrackUtil.track("zxmk_kq_ckgdlzsj_click", hashMapOf())
        }

        // Refreshing reissues all three requests. Only the affective-data observer calls
        // `finishRefresh`, so the indicator stops when that result arrives, whatever the other two
        // do.
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun showAffectiveData() {
        val content =
            "皮皮拉客触达：高潜攀谈和私信智回功能，自动发送私信触达的用户数\n\n收获留资线索：高潜攀谈或私信智回功能自动私信用户后7日内，产生的私信留资数（电话号码去重）"
        CommonDialog.Builder(requireContext()).apply {
            setDialogContext(content)
            setCancelBtnText("")
            setTitle("成效数据")
            setSureBtnText("我知道了")
            setCancelBtnClickListener {

            }
            setSureBtnClickListener {

            }
        }.build().show()
    }

    private fun showLeaveInfoSource() {
        val content =
            "高潜攀谈：高潜攀谈功能自动私信用户后7日内，产生的私信留资\n\n私信智回：私信智回功能自动私信用户后7日内，产生的私信留资"
        CommonDialog.Builder(requireContext()).apply {
            setDialogContext(content)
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
     * `loadData` runs before the observers are attached. A value a `LiveData` already holds is
     * still delivered once `viewLifecycleOwner` is active, so ordering does not drop results.
     */
    override fun initData() {
        loadData()
        pplkStatisticsViewModel.pplkAffectiveDataLiveData.observe(viewLifecycleOwner) {
            mBinding.includeTop.clStatistics.visible()
            mBinding.includeTop.llNoOpen.gone()
            mBinding.loading.gone()
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.visible()
            val reachCount = it?.reachCount ?: 0
            val leaveCount = it?.leaveCount ?: 0

            // `&&` binds tighter than `||`, so the empty layout shows when the data is null or
            // when both counts are below 1. For example, reach 0 with leave 3 shows the content.
            if (it == null || reachCount < 1 && leaveCount < 1) {
                //没触达也没成效则显示空布局
                mBinding.icEmptyView.root.visible()
                mBinding.nsvContent.gone()

                //显示不了数据则检测是不是因为网络原因
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
            } else {
                //有触达或有成效，显示数据
                mBinding.icEmptyView.root.gone()
                mBinding.nsvContent.visible()

                // Calls the overload that takes `PPLKAffectiveData`, not the no-argument dialog
                // method of the same name.
                showAffectiveData(it)
            }
        }

        // The source breakdown arrives as a `PPLKAffectiveData` and feeds the progress-bar
        // overload of `showLeaveInfoSource`.
        mViewModel.pplkLeaveInfoSourceLiveData.observe(viewLifecycleOwner) {
            showLeaveInfoSource(it)
        }

        mViewModel.pplkLeaveInfoDetailLiveData.observe(viewLifecycleOwner) {
            showPPLKLeaveInfoDetail(it)

        }
    }

    private fun loadData() {
        pplkStatisticsViewModel.getPPLKAffectiveData(range)
        mViewModel.getPPLKLeaveInfoSource(range)
        mViewModel.getPPLKLeaveInfoDetail(range)
    }

    /**
     * Adapter and layout manager are reassigned on every emission. The empty view is attached
     * after the data, and a null list is passed straight to `setNewData`.
     */
    private fun showPPLKLeaveInfoDetail(it: List<PPLKLeaveInfoDetail>?) {
        mBinding.rvLeaveInfo.adapter = leaveInfoListAdapter
        mBinding.rvLeaveInfo.layoutManager = LinearLayoutManager(requireContext())
        leaveInfoListAdapter.setNewData(it)
        leaveInfoListAdapter.setEmptyView(View.inflate(context, R.layout.common_empty_view, null))
    }

    /**
     * Each value is either the number or the string "--", so the vals are not plain integers. Only
     * an exact 0 gets the dim `white_a20` color. Any other value, including "--" for missing data,
     * gets `color_fee42a`.
     */
    private fun showAffectiveData(it: PPLKAffectiveData?) {
        val reachCount = it?.reachCount ?: "--"
        val todayReachCount = it?.todayReachCount ?: "--"
        val leaveCount = it?.leaveCount ?: "--"
        val todayLeaveCount = it?.todayLeaveCount ?: "--"
        mBinding.includeTop.tvPplkCount.text = "$reachCount"
        mBinding.includeTop.tvPplkDayCount.text = "今天+$todayReachCount"
        mBinding.includeTop.tvLeaveInfoCount.text = "$leaveCount"
        mBinding.includeTop.tvLeaveInfoDayCount.text = "今天+$todayLeaveCount"
        if (todayReachCount == 0) {
            mBinding.includeTop.tvPplkDayCount.setTextColor(getColor(R.color.white_a20))
        } else {
            mBinding.includeTop.tvPplkDayCount.setTextColor(getColor(R.color.color_fee42a))
        }
        if (todayLeaveCount == 0) {
            mBinding.includeTop.tvLeaveInfoDayCount.setTextColor(getColor(R.color.white_a20))
        } else {
            mBinding.includeTop.tvLeaveInfoDayCount.setTextColor(getColor(R.color.color_fee42a))
        }
        (requireActivity() as? MarketDataCenterActivity)?.setUpdateTime("数据更新于${it?.dataUpdateTime}")
    }

    private fun showLeaveInfoSource(it: PPLKAffectiveData?) {

        var totalCount: Int = 0

        val activeMsgCountPb =
            mBinding.includeLeaveInfoSource.findViewById<ProgressBar>(R.id.pb_active_private_message_marketing)
        val activeMsgCountView =
            mBinding.includeLeaveInfoSource.findViewById<AppCompatTextView>(R.id.tv_active_private_message_marketing)
        val msgIntelligenceCountPb =
            mBinding.includeLeaveInfoSource.findViewById<ProgressBar>(R.id.pb_private_message_intelligent_reply)
        val msgIntelligenceCountView =
            mBinding.includeLeaveInfoSource.findViewById<AppCompatTextView>(R.id.tv_private_message_intelligent_reply)

        // Null counts contribute 0, so the total is the sum of whichever counts are present.
        totalCount = (it?.activeMsgCount ?: 0) + (it?.msgIntelligenceCount ?: 0)

        // With max fixed at 100, progress can be set directly from the percentage.
        activeMsgCountPb.max = 100
        if (it?.activeMsgCount == null || totalCount == 0) {
            activeMsgCountView.text = "--"
            activeMsgCountPb.progress = 0
        } else {
            // Multiplying by 1.0 forces floating division. Example: active 3 and intelligence 1
            // give total 4, so 3 / 4.0 * 100 = 75.0. Integer division would give 0 before scaling.
            val percentage = it.activeMsgCount!! / (totalCount * 1.0) * 100
            val value = percentage.holdBitInDownMode(1)
            activeMsgCountView.text = "$value%/${it.activeMsgCount!!}"
            activeMsgCountPb.progress = value.toDouble().toInt()
        }

        msgIntelligenceCountPb.max = 100
        // Same calculation as above for the intelligent-reply count. Both shares use the shared
        // total, so two present counts add up to roughly 100.
        if (it?.msgIntelligenceCount == null || totalCount == 0) {
            msgIntelligenceCountView.text = "--"
            msgIntelligenceCountPb.progress = 0
        } else {
            val percentage = it.msgIntelligenceCount!! / (totalCount * 1.0) * 100
            val value = percentage.holdBitInDownMode(1)
            msgIntelligenceCountView.text = "$value%/${it.msgIntelligenceCount!!}"
            msgIntelligenceCountPb.progress = value.toDouble().toInt()
        }
    }

    /**
     * Binds each `PPLKLeaveInfoDetail` to an `item_leave_info` row. Tapping a row opens the
     * backtracking screen for that user and records a tracking event.
     */
    class LeaveInfoListAdapter :
        BaseQuickAdapter<PPLKLeaveInfoDetail, BaseViewHolder>(R.layout.item_leave_info) {
        override fun convert(viewHolder: BaseViewHolder, data: PPLKLeaveInfoDetail?) {
            // A missing phone number passes the "--" placeholder through `formatPhone` rather than
            // skipping formatting.
            val phone: String = StringUtil.formatPhone(data?.phoneNum ?: "--")
            viewHolder.getView<AppCompatTextView>(R.id.tv_username).text =
                data?.nickname.showDouYinUserTextIfNeed()
            viewHolder.getView<AppCompatTextView>(R.id.tv_phone).text = phone
            viewHolder.getView<HeadView>(R.id.hv_user_head).setHeadUrl(data?.avatar)
            viewHolder.getView<AppCompatTextView>(R.id.tv_time).text =
                data?.ctime.convertCommentTime()

            viewHolder.itemView.setOnSingleClickListener {
                // Each id falls back to an empty string, so the activity is launched even when the
                // row's data is null.
                MarketingBacktrackingActivity.launch(
                    viewHolder.itemView.context,
                    data?.authorOpenId ?: "",
                    data?.channelUserOpenId ?: "",
                    data?.channelUserId ?: ""
                )
                AftTrackUtil.track("zxmk_kq_yxhs_click", hashMapOf())
            }
        }
    }

    companion object {
        private const val RANGE = "range"
        /**
         * Stores the range under `RANGE`, the key the lazy `range` property reads back.
         */
        fun newInstance(range: Int): MarketDataCenterFragment {
            val fragment = MarketDataCenterFragment()
            val bundle = Bundle()
            bundle.putInt(RANGE, range)
            fragment.arguments = bundle
            return fragment
        }
    }

}
