/*
 * Forwards a guest-sentiment click to the view model's repository through a suspend invoke
 * operator.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

internal class ClickGuestSentimentRequest(private val model: KeQingViewModel){
    suspend operator fun invoke(bean: LoadStatusBean) = model.repository.clickGuestSentiment()
}
