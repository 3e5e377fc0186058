/*
 * Suspend wrapper that fetches chat conversation query parameters from the view model's repository
 * when invoked with a LoadStatusBean.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

internal class GetChatConversationQueryParamsRequest(private val model: KeQingViewModel) {
    suspend operator fun invoke(param: LoadStatusBean) = model.repository.getChatConversationQueryParams()
}
