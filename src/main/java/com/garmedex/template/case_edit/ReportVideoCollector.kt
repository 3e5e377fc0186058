/*
 * Feeds each emitted report result into the view model along with the original request. Success
 * goes to reportVideoSuccess. On failure, reportVideoFailure can rerun reportVideo with that same
 * request.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

class ReportVideoCollector(
    private val caseEditViewModel: NewCaseEditViewModel,
    private val reportVideoRequestBean: ReportVideoRequestBean,
) : FlowCollector<AftResult<String>> {
    override suspend fun emit(value: AftResult<String>) {
        caseEditViewModel.collectReportVideo(reportVideoRequestBean, value)
    }
}

internal suspend fun NewCaseEditViewModel.collectReportVideo(
    request: ReportVideoRequestBean,
    result: AftResult<String>
) {
    result.onSuccess { reportVideoSuccess(it) }
    result.onFailure { reportVideoFailure(request) }
}
