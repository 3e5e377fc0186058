/*
 * Delays the fetch of one message-intelligence item for a fixed sceneId until it is called as a
 * no-argument suspend function. The call then asks the view model's repository and returns its
 * BaseResponse unchanged.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.network.bean.BaseResponse

private class MsgIntelligenceItemRequest constructor(private val viewModel: StrategyListViewModel
                                                       ,private val sceneId : String) :suspend  () -> BaseResponse<LiveChatAutoReplyModel?> {

    override suspend fun invoke(): BaseResponse<LiveChatAutoReplyModel?> {
        return viewModel.repository.getMsgIntelligenceRespItem(sceneId)
    }
}
