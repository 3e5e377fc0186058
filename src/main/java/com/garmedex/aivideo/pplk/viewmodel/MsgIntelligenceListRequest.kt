/*
 * Delays the fetch of the message-intelligence list until it is called as a no-argument suspend
 * function. The call asks the view model's repository and returns its BaseResponse unchanged.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.network.bean.BaseResponse

private class MsgIntelligenceListRequest constructor(private val viewModel: StrategyListViewModel) :
    suspend () -> BaseResponse<List<LiveChatAutoReplyModel>> {

    override suspend fun invoke(): BaseResponse<List<LiveChatAutoReplyModel>> {
        return viewModel.repository.getMsgIntelligenceRespList()
    }
}
