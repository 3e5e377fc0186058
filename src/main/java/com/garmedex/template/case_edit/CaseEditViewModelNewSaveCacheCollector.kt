/*
 * Handles each result of a cache-save flow: a success logs and then calls
 * updateCaseStoryboardCache on the view model, and a failure only logs the error message.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

class CaseEditViewModelNewSaveCacheCollector(private val viewModel: CaseEditViewModelNew) :
    FlowCollector<AftResult<Unit>> {
    override suspend fun emit(result: AftResult<Unit>) {
        result.onSuccess(CaseEditViewModelNewSaveCacheSuccess(viewModel))
        result.onFailure(CaseEditViewModelNewSaveCacheFailure)
    }
}
