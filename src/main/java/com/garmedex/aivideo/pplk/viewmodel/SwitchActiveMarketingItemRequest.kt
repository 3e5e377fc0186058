/*
 * Delays the switch call until it is called as a no-argument suspend function. It forwards the
 * request body, which may be null, to the repository and returns its BaseResponse as is.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.network.bean.BaseResponse

private class SwitchActiveMarketingItemRequest constructor(private val viewModel: StrategyListViewModel
, private val requestBody:LiveChatAutoReplyModelRequestBody? ) :suspend  () -> BaseResponse<String?> {
    override suspend fun invoke(): BaseResponse<String?> {
       return viewModel.repository.switchActiveMarketingItem(requestBody)
    }
}
