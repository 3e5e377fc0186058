/*
 * Stores the fetched list in the view model's list value, and a null list is stored as null.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModel

internal class MsgIntelligenceListSuccess constructor(private val viewModel: StrategyListViewModel) : (List<LiveChatAutoReplyModel>?) ->
Unit {

    override fun invoke(data: List<LiveChatAutoReplyModel>?) {
        viewModel._msgIntelligenceRespListLiveData.value = data
    }
}
