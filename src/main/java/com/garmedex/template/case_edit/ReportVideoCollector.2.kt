package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Both handlers are given every emitted result; which one runs is left to onSuccess and onFailure.
 */
class ReportVideoCollector(
    private val model: NewCaseEditViewModel,
    private val request: ReportVideoRequestBean,
) : FlowCollector<AftResult<String>> {
    override suspend fun emit(value: AftResult<String>) {
        value.onSuccess(ReportVideoSuccessHandler(model))
        value.onFailure(ReportVideoFailureHandler(model, request))
    }
}
