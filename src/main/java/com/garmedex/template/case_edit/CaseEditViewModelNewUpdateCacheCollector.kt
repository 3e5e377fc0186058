/*
 * Handles each result of a cache lookup flow: on success a non-null cache replaces the view
 * model's caseStoryboardCache, while a null result or a failure leaves the current value
 * unchanged.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache

import kotlinx.coroutines.flow.FlowCollector

class CaseEditViewModelNewUpdateCacheCollector(private val viewModel: CaseEditViewModelNew) :
    FlowCollector<AftResult<CaseStoryboardCache?>> {
    override suspend fun emit(result: AftResult<CaseStoryboardCache?>) {
        result.onSuccess(CaseEditViewModelNewUpdateCacheSuccess(viewModel))
        result.onFailure(CaseEditViewModelNewUpdateCacheFailure)
    }
}
