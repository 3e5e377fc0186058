/*
 * Sends the auto-reply item switch request through the view model's repository and returns its
 * response unchanged.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.network.bean.BaseResponse

/**
 * 切换消息智能回复项 - 请求逻辑
 */
suspend fun StrategyListViewModel.switchMsgIntelligenceRespItemCall(body: LiveChatAutoReplyModelRequestBody?): BaseResponse<String?> {
    return repository.switchMsgIntelligenceRespItem(body)
}
