/*
 * Forwards an edit of one active marketing item, given by scene id and request body, to the view
 * model's repository.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody

internal class EditActiveMarketingItemAction(
    private val viewModel: StrategyListViewModel,
    private val sceneId: String,
    private val requestBody: LiveChatAutoReplyModelRequestBody,
) {
    suspend operator fun invoke() =
        viewModel.repository.editActiveMarketingItem(sceneId, requestBody)
}
