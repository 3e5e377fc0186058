/*
 * Maps the switch result onto the view model's LiveData: success posts the requested opened state
 * as text, and failure forwards the error and posts null.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

/**
 * 切换消息智能回复项 - 结果处理
 */
class SwitchMsgIntelligenceRespItemCollector constructor(
    private val model: StrategyListViewModel,
    private val requestBody: LiveChatAutoReplyModelRequestBody?,
) : FlowCollector<AftResult<String?>> {
    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            // A null body or flag gives the string "null", not a null value.
            model._switchMsgIntelligenceRespItemLiveData.value = requestBody?.isOpened.toString()
        }
        value.onFailure {
            model.setMessageIfNeed(it)
            model._switchMsgIntelligenceRespItemLiveData.value = null
        }
    }
}
