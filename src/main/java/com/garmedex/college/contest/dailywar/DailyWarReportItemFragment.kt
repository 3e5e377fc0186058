/*
 * Shows one daily report picture at screen width and reports its day as viewed to the view model
 * on each resume. Its inputs come only from the arguments set by newInstance: the url is read in
 * initView, and the activity id and day in onResume.
 */
package com.garmedex.college.contest.dailywar

import android.os.Bundle
import com.garmedex.college.R
import com.garmedex.college.bean.dto.UpdateDailyWarReportRequest
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportItemViewModel
import com.garmedex.college.databinding.FragmentDailyWarReportItemBinding
import com.garmedex.common.utils.glide.GlideUtils
import com.sdk.common.utils.ScreenUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyWarReportItemFragment :
    Hilt_DailyWarReportItemFragment<FragmentDailyWarReportItemBinding, DailyWarReportItemViewModel>(R.layout.fragment_daily_war_report_item) {
    companion object {
        private val TAG = "DailyWarReportItem"
        private const val URL = "url"
        private const val ACTIVITY_ID = "activityId"
        private const val DATE = "date"
        fun newInstance(url: String, activityId: String, date: String): DailyWarReportItemFragment {
            val fragment = DailyWarReportItemFragment()
            val args = Bundle()
            args.putString(URL, url)
            args.putString(ACTIVITY_ID, activityId)
            args.putString(DATE, date)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        val url = arguments?.getString(URL) ?: ""
        val screenWidth = ScreenUtils.getScreenWidth()
        // The image is requested at the full screen width.
        GlideUtils.loadImage(url, mBinding.ivImage, height = Int.MIN_VALUE, width = screenWidth)
    }

    override fun initData() {}

    /**
     * This runs on every resume, so coming back to the page sends the update again. A null id or
     * date is passed into the request unchanged.
     */
    override fun onResume() {
        super.onResume()
        val date = arguments?.getString(DATE)
        val activityId = arguments?.getString(ACTIVITY_ID)
        mViewModel.updateDailyWarReport(UpdateDailyWarReportRequest(activityId, date))
    }
}
