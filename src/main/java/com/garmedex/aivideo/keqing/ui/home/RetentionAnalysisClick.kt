/*
 * Click handler that opens the message retention analysis screen for the stored author. It uses a
 * 30-day window from TimeHelper and the "近30天" label. Repeat taps are blocked until
 * RetentionAnalysisClickReset runs after delayMillis.
 */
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
        // The pair's first element becomes sTime and the second becomes eTime.
        val nowDateTimePair = TimeHelper.get30DayTime()
        MsgRetentionAnalysisDatabindActivity.launch(
            fragment.requireActivity(),
            MsgRetentionAnalysisDatabindActivity.LeaveInfoDetailParams(
                authorId = Global.dy_author_id ?: "",
                text = "近30天",
                sTime = nowDateTimePair.first,
                eTime = nowDateTimePair.second
            )
        )
        clickedView.postDelayed(RetentionAnalysisClickReset(clickedView), delayMillis)
    }
}
