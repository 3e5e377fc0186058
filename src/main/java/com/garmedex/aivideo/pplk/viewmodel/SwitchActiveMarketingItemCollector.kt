/*
 * Turns each result of the switch call into view-model callbacks. The collector keeps the request
 * body so the success handler can report the switched state from it, while the failure handler
 * gets only the view model.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class SwitchActiveMarketingItemCollector constructor(private val viewModel: StrategyListViewModel ,
                                                             private val requestBody: LiveChatAutoReplyModelRequestBody?)
    : FlowCollector<AftResult<String?>> {

    override suspend fun emit(it: AftResult<String?>) {
        // The returned String is not what the success handler reports; it reports from requestBody
        // instead.
        it.onSuccess(SwitchActiveMarketingItemSuccess(viewModel, requestBody))
        it.onFailure(SwitchActiveMarketingItemFailure(viewModel))

    }

}
