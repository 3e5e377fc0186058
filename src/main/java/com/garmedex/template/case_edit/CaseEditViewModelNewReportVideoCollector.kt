/*
 * Handles each result of a video report flow: a success is passed to ReportVideoSaveCallback, and
 * a failure goes to a retry handler built with the same view model and request.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

class CaseEditViewModelNewReportVideoCollector(
    private val viewModel: CaseEditViewModelNew,
    private val request: ReportVideoRequestBean
) : FlowCollector<AftResult<String>> {
    override suspend fun emit(result: AftResult<String>) {
        result.onSuccess(ReportVideoSaveCallback(viewModel))
        // The request is kept so that a failure can re-send it unchanged.
        result.onFailure(CaseEditViewModelNewReportVideoRetry(viewModel, request))
    }
}
