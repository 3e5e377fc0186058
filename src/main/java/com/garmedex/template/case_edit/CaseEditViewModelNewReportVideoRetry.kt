/*
 * Handles a failed video report: while the view model's shared tryTime is positive, it decrements
 * tryTime and re-sends the same request.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean

class CaseEditViewModelNewReportVideoRetry(
    private val viewModel: CaseEditViewModelNew,
    private val request: ReportVideoRequestBean
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        if (viewModel.tryTime > 0) {
            --viewModel.tryTime
            viewModel.reportVideo(request)
        }
    }
}
