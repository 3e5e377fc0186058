package com.garmedex.aivideo.keqing.ui.home

import android.view.View
import com.garmedex.aivideo.activity.MsgRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.util.TimeHelper
import com.garmedex.common.global.Global

internal class RetentionAnalysisClick(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: KeQingPPLKFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        // The pair's first and second become startTime and endTime.
        val nowDateTimePair = TimeHelper.get30DayTime()
        MsgRetentionAnalysisDatabindActivity.launch(
            fragment.requireActivity(),
            MsgRetentionAnalysisDatabindActivity.LeaveInfoDetailParams(
                dateRange = "近30天",
                dyAuthorId = Global.dy_author_id ?: "",
                startTime = nowDateTimePair.first,
                endTime = nowDateTimePair.second,
                platform = 1
            )
        )
        clickedView.postDelayed(RetentionAnalysisClickReset(clickedView), delayMillis)
    }
}
