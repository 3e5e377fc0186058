/*
 * Shows a paged list of retention records for one author, filtered by a time range, a leave type
 * and, for leave type 1, a leave subtype. initView reads the starting filters from the arguments,
 * wires the filter chips and finishes with setFilterUi. setFilterUi restyles every chip, works out
 * startTime and endTime from the selected time chip's text and triggers a refresh. The refresh
 * reaches loadData, which sends the current filter fields to the view model. Tapping a row fetches
 * label info before the detail activity opens, and an RxBus subscription marks rows as recorded
 * while the fragment lives.
 */
package com.garmedex.aivideo.fragment.retention

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.MsgRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.activity.UserRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.adapter.RetentionAnalysisAdapter
import com.garmedex.aivideo.bean.RetentionAnalysisBean
import com.garmedex.aivideo.databinding.FragmentMsgRetentionAnalysisLayoutBinding
import com.garmedex.aivideo.keqing.helper.KeqingHelper
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.visible
import io.reactivex.disposables.Disposable

class MsgRetentionAnalysisFragment :
        PageNewFragment<FragmentMsgRetentionAnalysisLayoutBinding, RetentionViewModel, RetentionAnalysisBean>(
                R.layout.fragment_msg_retention_analysis_layout
        ) {

    /**
     * Sent to the view model by loadData. setTime overwrites it at the end of initView, so the
     * argument value is replaced before the first automatic refresh.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private var timeText: String? = null
    /**
     * Replaced in initView by the argument, which can be null when newInstance got null data.
     */
    private var authorId: String? = ""
    var adapter: RetentionAnalysisAdapter? = null
    /**
     * Holds the current RxBus subscription; initRxBus replaces it on resubscribe and onDestroy
     * disposes it.
     */
    private var diapose: Disposable? = null
    /**
     * Row whose label lookup is in flight; the userLabelInfoLiveData observer fills in its fans_id
     * and passes it to the detail activity.
     */
    private var currentItem: RetentionAnalysisBean? = null
    /**
     * null selects tvAll, 1 selects tvPplkLeave and shows the child menu, 2 selects tvNormalLeave.
     */
    var leaveType: Int? = null
    /**
     * null, 1 and 2 select tvPplkAll, tvHighPotentialChat and tvPrivateMessageIntelligentReply. It
     * keeps its value when the child menu is hidden and is still sent by loadData.
     */
    var ppLeaveSubtype: Int? = null
    /**
     * Must be assigned before any leave or subtype chip listener reads it; the when block at the
     * end of initView sets it on every path.
     */
    lateinit var timeSelectedView: AppCompatTextView

    /**
     * Sends the fragment's current filter fields unchanged, so every filter change must update
     * these fields before the refresh fires.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.retentionList(
                loadStatus,
                authorId,
                startTime,
                endTime,
                leaveType,
                ppLeaveSubtype
        )
    }

    override fun initView() {
        authorId = arguments?.getString("authorId")
        startTime = arguments?.getString(S_TIME)
        endTime = arguments?.getString(E_TIME)
        timeText = arguments?.getString(TEXT)


        // newInstance writes this key only for a non-null leaveType, so the -1 default means
        // absent; a null result means the fragment has no arguments.
        val leaveTypeTmp = arguments?.getInt(LEAVE_TYPE, -1)
        if (leaveTypeTmp != -1 && leaveTypeTmp != null) {
            leaveType = leaveTypeTmp
            if (leaveTypeTmp == 1) {
                showPplkChildMenu()
            }
        }

        val ppLeaveSubtypeTmp = arguments?.getInt(PP_LEAVE_SUBTYPE, -1)
        if (ppLeaveSubtypeTmp != -1 && ppLeaveSubtypeTmp != null) {
            ppLeaveSubtype = ppLeaveSubtypeTmp
            // setFilterUi runs at the end of initView, resets these chips and highlights again
            // from ppLeaveSubtype, so that later styling is what stays on screen.
            when (ppLeaveSubtypeTmp) {
                1 -> {
                    mBinding.tvHighPotentialChat.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    mBinding.tvHighPotentialChat.setTextColor(Color.WHITE)
                }
                2 -> {
                    mBinding.tvPrivateMessageIntelligentReply.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    mBinding.tvPrivateMessageIntelligentReply.setTextColor(Color.WHITE)
                }
                else -> {
                    mBinding.tvPplkAll.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    mBinding.tvPplkAll.setTextColor(Color.WHITE)
                }
            }
        }

        // A row tap shows the loader and stores the row, then asks for its label info; the
        // observer in initDataCallback hides the loader and opens the detail screen.
        adapter = RetentionAnalysisAdapter().apply {
            setItemClickMethod { item ->
                mBinding.loading.visible()
                currentItem = item
                mViewModel.getUserLabelInfoByOpenId(item.fans_open_id)
            }
        }
        val view = layoutInflater.inflate(R.layout.fans_interactive_empty_view, null, false)
        view.findViewById<TextView>(R.id.empty_text).text = "暂无数据"
        adapter?.setEmptyView(view)
        // Gives the base class the refresh layout, list, adapter and loader, which the later
        // autoRefresh and setPageAdapterDataAndResetViewStatusWithDefaultAdapter calls rely on.
        prepareDefaultPageViewStatus(
                mBinding.refreshLayout,
                mBinding.rankListView,
                adapter!!,
                mBinding.loading
        )
        initRxBus()
        mBinding.apply {
            // Each chip stays unclickable for 1000 ms after a tap, so rapid taps cannot queue
            // several refreshes, because every setFilterUi call starts one.
            tv7day.setOnClickListener {
                it.isClickable = false
                setFilterUi(tv7day)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tv30day.setOnClickListener {
                it.isClickable = false
                setFilterUi(tv30day)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvWeek.setOnClickListener {
                it.isClickable = false
                setFilterUi(tvWeek)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvMonth.setOnClickListener {
                it.isClickable = false
                setFilterUi(tvMonth)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvLastWeek.setOnClickListener {
                it.isClickable = false
                setFilterUi(tvLastWeek)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvLastMonth.setOnClickListener {
                it.isClickable = false
                setFilterUi(tvLastMonth)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            // Leave and subtype chips pass the current timeSelectedView back in, so the time range
            // stays the same and only the type filter changes.
            tvAll.setOnClickListener {
                it.isClickable = false
                leaveType = null
                setFilterUi(timeSelectedView)
                hidePplkChildMenu()
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvPplkLeave.setOnClickListener {
                it.isClickable = false
                leaveType = 1
                setFilterUi(timeSelectedView)
                showPplkChildMenu()
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvNormalLeave.setOnClickListener {
                it.isClickable = false
                leaveType = 2
                setFilterUi(timeSelectedView)
                hidePplkChildMenu()
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            // Subtype chips change only ppLeaveSubtype and leave leaveType as it is.
            tvPplkAll.setOnClickListener {
                it.isClickable = false
                ppLeaveSubtype = null
                setFilterUi(timeSelectedView)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvHighPotentialChat.setOnClickListener {
                it.isClickable = false
                ppLeaveSubtype = 1
                setFilterUi(timeSelectedView)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
            tvPrivateMessageIntelligentReply.setOnClickListener {
                it.isClickable = false
                ppLeaveSubtype = 2
                setFilterUi(timeSelectedView)
                it.postDelayed({ it.isClickable = true }, 1000)
            }
        }

        // Matches the argument text against chip labels. Null or unknown text falls back to
        // tv7day, and setTime then overwrites the TimeHelper range assigned there.
        when (timeText) {
            "本月" -> {
                timeSelectedView = mBinding.tvMonth
            }
            "本周" -> {
                timeSelectedView = mBinding.tvWeek
            }
            "近7天" -> {
                timeSelectedView = mBinding.tv7day
            }
            "近30天" -> {
                timeSelectedView = mBinding.tv30day
            }
            else -> {
                val pair = TimeHelper.get7Day()
                startTime = pair.first
                endTime = pair.second
                timeSelectedView = mBinding.tv7day
            }
        }
        // Applies the starting filters and starts the first load.
        setFilterUi(timeSelectedView)
    }

    fun showPplkChildMenu() {
        mBinding.llPplkChildMenu.visible()
    }

    fun hidePplkChildMenu() {
        mBinding.llPplkChildMenu.gone()
    }


    /**
     * Resets all twelve chips to the unselected style, then highlights the selected time chip and
     * one chip in each type group. A leaveType or ppLeaveSubtype other than null, 1 or 2 leaves
     * that group with no highlight.
     */
    fun setFilterUi(timeSelectedView: AppCompatTextView) {
        this.timeSelectedView = timeSelectedView
        mBinding.apply {
            tv7day.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tv7day.setTextColor(getColor(R.color.white_a60))
            tv30day.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tv30day.setTextColor(getColor(R.color.white_a60))
            tvWeek.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvWeek.setTextColor(getColor(R.color.white_a60))
            tvMonth.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvMonth.setTextColor(getColor(R.color.white_a60))
            tvLastWeek.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvLastWeek.setTextColor(getColor(R.color.white_a60))
            tvLastMonth.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvLastMonth.setTextColor(getColor(R.color.white_a60))

            tvAll.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvAll.setTextColor(getColor(R.color.white_a60))
            tvPplkLeave.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvPplkLeave.setTextColor(getColor(R.color.white_a60))
            tvNormalLeave.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvNormalLeave.setTextColor(getColor(R.color.white_a60))
            tvPplkAll.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvPplkAll.setTextColor(getColor(R.color.white_a60))
            tvHighPotentialChat.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvHighPotentialChat.setTextColor(getColor(R.color.white_a60))
            tvPrivateMessageIntelligentReply.setBackgroundResource(R.drawable.shape_bg_1e1e2c_22dp)
            tvPrivateMessageIntelligentReply.setTextColor(getColor(R.color.white_a60))

            timeSelectedView.setBackgroundResource(R.drawable.shape_3872ff_22dp)
            timeSelectedView.setTextColor(Color.WHITE)
            when(leaveType) {
                null -> {
                    tvAll.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    tvAll.setTextColor(Color.WHITE)
                }
                1 -> {
                    tvPplkLeave.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    tvPplkLeave.setTextColor(Color.WHITE)
                }
                2 -> {
                    tvNormalLeave.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    tvNormalLeave.setTextColor(Color.WHITE)
                }
            }
            when(ppLeaveSubtype) {
                null -> {
                    tvPplkAll.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    tvPplkAll.setTextColor(Color.WHITE)
                }
                1 -> {
                    tvHighPotentialChat.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    tvHighPotentialChat.setTextColor(Color.WHITE)
                }
                2 -> {
                    tvPrivateMessageIntelligentReply.setBackgroundResource(R.drawable.shape_3872ff_22dp)
                    tvPrivateMessageIntelligentReply.setTextColor(Color.WHITE)
                }
            }
            // The time range comes from the chip's visible label, so a label must be text that
            // KeqingHelper.getTime accepts.
            val selectTime = timeSelectedView.text.trim().toString()
            setTime(selectTime)
            autoRefreshData()
        }
    }

    /**
     * Overwrites both bounds at once from the pair, for example the "近7天" label gives the range
     * that getTime returns for that text.
     */
    private fun setTime(selectTime: String) {
        val pair = KeqingHelper.getTime(selectTime)
        startTime = pair.first
        endTime = pair.second
    }

    /**
     * Binds the two view model streams: paged retention results fill the list and the total line,
     * and label info for a tapped row leads to the detail screen.
     */
    override fun initDataCallback() {
        mViewModel.apply {
            retentionList.observe(this@MsgRetentionAnalysisFragment) {
                setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
                // The lead count shown is leaveNum of the first row, or 0 if the list is null or
                // empty. For example, total 5 with first leaveNum 12 reads "5个用户，共12条留资".
                if (it.total == 0) mBinding.tvTotal.gone()
                else {
                    mBinding.tvTotal.text = "${it.total}个用户，共${it.list?.firstOrNull()?.leaveNum
                            ?: 0}条留资"
                    mBinding.tvTotal.visible()
                }
            }
            // If currentItem is null, the activity still starts, with a null "item" extra.
            userLabelInfoLiveData.observe(viewLifecycleOwner) { data ->
                mBinding.loading.gone()
                currentItem?.apply {
                    // Changes the row object held by the adapter, so the fans_id stays on that row
                    // after the activity returns.
                    fans_id = data.data?.fansId
                }

                Intent(requireActivity(), UserRetentionAnalysisDatabindActivity::class.java).apply {
                    putExtra("item", currentItem)
                }.also {
                    // Request code 0; this fragment handles no result for it.
                    startActivityForResult(it, 0)
                }
            }
        }
    }

    private fun initRxBus() {
        // Handles only the "is_call_to_fans" event, whose t is compared with each row's
        // fans_open_id. Every matching row gets is_record set and only that row is redrawn.
        diapose = RxBus.getIntanceBus().doSubscribe(RxBean::class.java, {
            if (it.event == "is_call_to_fans") {
                Log.e("xx", "it[==" + it.t)
                adapter?.data?.forEachIndexed { index, l ->
                    if (l.fans_open_id == it.t) {
                        l.is_record = true
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }, {
            // The error callback subscribes again by calling initRxBus, replacing diapose with the
            // new subscription.
            initRxBus()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so events stop reaching this fragment's adapter after
        // destroy.
        diapose?.dispose()
    }

    private fun autoRefreshData() {
        // Posting puts the refresh on the view's message queue, so it runs after the current
        // restyling pass.
        mBinding.refreshLayout.post { mBinding.refreshLayout.autoRefresh() }
    }

    companion object {
        private const val S_TIME = "s_time"
        private const val E_TIME = "e_time"
        private const val TEXT = "text"
        private const val LEAVE_TYPE = "leaveType"
        private const val PP_LEAVE_SUBTYPE = "ppLeaveSubtype"
        /**
         * Null data stores null strings and no ints, so initView falls back to the 7-day chip and
         * leaves both type filters null.
         */
        fun newInstance(data: MsgRetentionAnalysisDatabindActivity.LeaveInfoDetailParams?): MsgRetentionAnalysisFragment {
            return MsgRetentionAnalysisFragment().apply {
                arguments = Bundle().apply {
                    putString("authorId", data?.authorId)
                    putString(S_TIME, data?.sTime)
                    putString(E_TIME, data?.eTime)
                    putString(TEXT, data?.text)
                    data?.leaveType?.let {
                        putInt(LEAVE_TYPE, it)
                    }
                    data?.ppLeaveSubtype?.let {
                        putInt(PP_LEAVE_SUBTYPE, it)
                    }
                }
            }
        }
    }
}
