/*
 * Turns each emitted result for the message-intelligence list into view-model callbacks. It passes
 * a MsgIntelligenceListSuccess to onSuccess and a MsgIntelligenceListFailure to onFailure, and
 * both hold the same view model.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class MsgIntelligenceListCollector constructor(private val viewModel: StrategyListViewModel ) : FlowCollector<AftResult<List<LiveChatAutoReplyModel>>> {
    override suspend fun emit(it: AftResult<List<LiveChatAutoReplyModel>>) {
        it.onSuccess(MsgIntelligenceListSuccess(viewModel))
        it.onFailure(MsgIntelligenceListFailure(viewModel))
    }
}
