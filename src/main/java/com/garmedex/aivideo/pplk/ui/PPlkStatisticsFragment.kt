/*
 * Shows the reach and leave statistics for the account set through setPPLKAccountInfoData,
 * filtered by the range passed to newInstance. When the account's activeMarketing or
 * msgIntelligenceResp status is true, setUi shows the statistics panel and loadData asks the view
 * model for data; otherwise the not-open panel is shown and nothing is loaded. The view model's
 * LiveData then drives showAffectiveData. The account info must be set before setUi and loadData
 * run, since both read it only at that moment.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.BaseVMVBFragment as BaseFragment
import android.os.Bundle
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPplkStatisticsBinding
import com.garmedex.aivideo.pplk.viewmodel.PPlkStatisticsViewModel
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.utils.getColor
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.setOnSingleClickListener
import com.garmedex.common.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PPlkStatisticsFragment :
    Hilt_PPlkStatisticsFragment<PPlkStatisticsViewModel, FragmentPplkStatisticsBinding>(R.layout.fragment_pplk_statistics) {
    private var pplkAccountInfo: PPLKAccountInfo? = null
    /**
     * Reads the same key that newInstance writes under RANGE; it is 0 when the fragment has no
     * arguments.
     */
    private val range by lazy {
        arguments?.getInt("range") ?: 0
    }

    override fun initView() {
        setUi()
        // Both statistic rows open the same screen.
        mBinding.clStatistics.findViewById<View>(R.id.ll_pplkcd).setOnSingleClickListener {
            goMarketDataCenter()
        }

        mBinding.clStatistics.findViewById<View>(R.id.ll_shlzxs).setOnSingleClickListener {
            goMarketDataCenter()
        }
    }

    fun goMarketDataCenter(){
        // Repeats the isNeedLoadStatistic test, so a null account or null statuses pass false to
        // the launched activity.
        val isActive =
            pplkAccountInfo?.activeMarketing?.status == true || pplkAccountInfo?.msgIntelligenceResp?.status == true
        MarketDataCenterActivity.launch(requireContext(), isActive)
    }

    companion object {
        private const val RANGE = "range"

        fun newInstance(range: Int): PPlkStatisticsFragment {
            val fragment = PPlkStatisticsFragment()
            val args = Bundle()
            args.putInt(RANGE, range)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        loadData()
        // LiveData still delivers a result posted by the request started above, even though it is
        // observed afterwards.
        mViewModel.pplkAffectiveDataLiveData.observe(viewLifecycleOwner) {
            showAffectiveData(it)
        }
    }

    fun loadData() {
        if (isNeedLoadStatistic()) {
            mViewModel.getPPLKAffectiveData(range)
        }
    }

    private fun showAffectiveData(it: PPLKAffectiveData?) {
        // A null result or field shows "--".
        val reachCount = it?.reachCount ?: "--"
        val todayReachCount = it?.todayReachCount ?: "--"
        val leaveCount = it?.leaveCount ?: "--"
        val todayLeaveCount = it?.todayLeaveCount ?: "--"

        mBinding.tvPplkCount.text = "$reachCount"
        mBinding.tvPplkDayCount.text = "今天+$todayReachCount"
        mBinding.tvLeaveInfoCount.text = "$leaveCount"
        mBinding.tvLeaveInfoDayCount.text = "今天+$todayLeaveCount"

        // The dim colour is used only when the today count equals 0, e.g. 3 shows "今天+3" in the
        // highlight colour.
        if (todayReachCount == 0) {
            mBinding.tvPplkDayCount.setTextColor(getColor(R.color.white_a20))
        } else {
            mBinding.tvPplkDayCount.setTextColor(getColor(R.color.color_fee42a))
        }

        if (todayLeaveCount == 0) {
            mBinding.tvLeaveInfoDayCount.setTextColor(getColor(R.color.white_a20))
        } else {
            mBinding.tvLeaveInfoDayCount.setTextColor(getColor(R.color.color_fee42a))
        }
    }

    fun setUi() {
        if (isNeedLoadStatistic()) {
            mBinding.clStatistics.visible()
            mBinding.llNoOpen.gone()
        } else {
            mBinding.clStatistics.gone()
            mBinding.llNoOpen.visible()
        }
    }

    private fun isNeedLoadStatistic(): Boolean {
        return (pplkAccountInfo?.activeMarketing?.status == true
                || pplkAccountInfo?.msgIntelligenceResp?.status == true)
    }

    fun setPPLKAccountInfoData(pplkAccountInfo: PPLKAccountInfo?) {
        // This only stores the value; setUi and loadData must be called again for the screen to
        // reflect it.
        this.pplkAccountInfo = pplkAccountInfo
    }
}
