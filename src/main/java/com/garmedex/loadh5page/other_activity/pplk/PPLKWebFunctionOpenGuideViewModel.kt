/*
 * Sends the request that turns the active marketing strategy on or off, and exposes its result as
 * LiveData for a page to observe.
 */
package com.garmedex.loadh5page.other_activity.pplk

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.launch

class PPLKWebFunctionOpenGuideViewModel(application: Application) : CommonPageViewModel(application) {

    private val _switchActiveMarketingLiveData = MutableLiveData<List<MarketStrategy>?>()
    val switchActiveMarketingLiveData: LiveData<List<MarketStrategy>?> = _switchActiveMarketingLiveData

    /**
     * 设置/取消 主动营销策略
     */
    fun switchActiveMarketing(isAutoReply: Int) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
        // and the collector runs on the main thread, where setting value is allowed.
        viewModelScope.launch {
            execute { CommonService.create().switchActiveMarketing(isAutoReply) }.collect {
                it.onSuccess { list ->
                    _switchActiveMarketingLiveData.value = list
                }
                it.onFailure {
                    // Failure publishes null, so observers see null rather than a stale list.
                    _switchActiveMarketingLiveData.value = null
                }
            }
        }
    }
}
