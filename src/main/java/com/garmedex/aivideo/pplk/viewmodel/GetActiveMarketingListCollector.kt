/*
 * Publishes the outcome of loading the active marketing list to the view model's LiveData: the
 * list on success, null on failure.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class GetActiveMarketingListCollector<T>(
    private val viewModel: StrategyListViewModel
) : FlowCollector<AftResult<List<LiveChatAutoReplyModel>>> {

    override suspend fun emit(value: AftResult<List<LiveChatAutoReplyModel>>) {
        value.onSuccess {
            viewModel._activeMarketingListLiveData.value = it
        }
        value.onFailure {
            // Failure sets null rather than an empty list, so observers can tell it from an empty
            // successful load.
            viewModel._activeMarketingListLiveData.value = null
        }
    }
}
