/*
 * Publishes the result of fetching one active marketing item to the view model's LiveData: the
 * model on success, null on failure.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class GetActiveMarketingItemCollector<T>(
    private val viewModel: StrategyListViewModel
) : FlowCollector<AftResult<LiveChatAutoReplyModel?>> {

    override suspend fun emit(value: AftResult<LiveChatAutoReplyModel?>) {
        value.onSuccess {
            viewModel._activeMarketingItemLiveData.value = it
        }
        value.onFailure {
            // Unlike the edit collectors, it shows no error message, so observers only see null.
            viewModel._activeMarketingItemLiveData.value = null
        }
    }
}
