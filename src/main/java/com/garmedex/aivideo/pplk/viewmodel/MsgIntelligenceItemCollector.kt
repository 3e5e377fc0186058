/*
 * Turns each emitted result for one message-intelligence item into view-model callbacks. It passes
 * a MsgIntelligenceItemSuccess to onSuccess and a MsgIntelligenceItemFailure to onFailure, and
 * both hold the same view model.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class MsgIntelligenceItemCollector constructor(private val viewModel: StrategyListViewModel ) : FlowCollector<AftResult<LiveChatAutoReplyModel?>> {
    override suspend fun emit(it: AftResult<LiveChatAutoReplyModel?>) {
        it.onSuccess(MsgIntelligenceItemSuccess(viewModel))
        it.onFailure(MsgIntelligenceItemFailure(viewModel))
    }
}
