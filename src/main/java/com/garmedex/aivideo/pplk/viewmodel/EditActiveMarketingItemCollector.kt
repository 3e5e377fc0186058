/*
 * Receives results of an active marketing item edit and publishes the outcome to the view model's
 * edit LiveData.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class EditActiveMarketingItemCollector<T>(
    private val viewModel: StrategyListViewModel
) : FlowCollector<AftResult<String?>> {

    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            // Observers get the fixed string "success", not the returned payload.
            viewModel._editActiveMarketingItemLiveData.value = "success"
        }
        value.onFailure {
            viewModel.setMessageIfNeed(it)
            // Null tells observers the edit failed.
            viewModel._editActiveMarketingItemLiveData.value = null
        }
    }
}
