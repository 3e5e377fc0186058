/*
 * When a switch succeeds, stores the request body's isOpened as text and ignores the returned
 * data.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody

internal class SwitchActiveMarketingItemSuccess constructor(private val viewModel: StrategyListViewModel
,private val requestBody:LiveChatAutoReplyModelRequestBody?) : (String?) -> Unit {
    override fun invoke(data: String?) {
        // If isOpened is true, the stored value is "true". If the body is null, the safe call
        // gives null and toString turns it into "null".
        viewModel._switchActiveMarketingItemLiveData.value = requestBody?.isOpened.toString()
    }
}
