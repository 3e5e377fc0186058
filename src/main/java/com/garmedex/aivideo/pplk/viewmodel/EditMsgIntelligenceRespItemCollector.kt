/*
 * Receives results of a message intelligence response edit and publishes the outcome to the view
 * model's matching LiveData.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class EditMsgIntelligenceRespItemCollector<T>(
    private val viewModel: StrategyListViewModel
) : FlowCollector<AftResult<String?>> {

    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            // The returned payload is ignored, and observers only see the fixed string "success".
            viewModel._editMsgIntelligenceRespItemLiveData.value = "success"
        }
        value.onFailure {
            viewModel.setMessageIfNeed(it)
            // Null signals failure after the error is handed on.
            viewModel._editMsgIntelligenceRespItemLiveData.value = null
        }
    }
}
