/*
 * Stores the fetched single item in the view model's item value as it arrives, and a null item is
 * stored as null.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel

internal class MsgIntelligenceItemSuccess constructor(private val viewModel: StrategyListViewModel) : (LiveChatAutoReplyModel?) -> Unit {
    override fun invoke(data: LiveChatAutoReplyModel?) {
        viewModel._msgIntelligenceRespItemLiveData.value = data
    }
}
