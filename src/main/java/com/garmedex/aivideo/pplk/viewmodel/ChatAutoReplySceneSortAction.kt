package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.CommonService

/**
 * Sends the caller's ordering of auto-reply scenes to the repository in a single call.
 */
internal class ChatAutoReplySceneSortAction(
    private val viewModel: StrategyListViewModel,
    private val list: List<CommonService.AutoReplyModelSceneSortBody>
) {
    // The load status passed in by the caller is not used
    suspend operator fun invoke(bean: LoadStatusBean) =
        viewModel.repository.chatAutoReplySceneSort(list.toMutableList())
}
