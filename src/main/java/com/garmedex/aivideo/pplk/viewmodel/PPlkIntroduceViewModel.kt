/*
 * Sends two settings switches through the repository and publishes each returned MarketStrategy
 * list in its own LiveData. Each public call launches a coroutine in viewModelScope and collects
 * the flow that execute wraps around the repository call. A success posts the list, and a failure
 * posts null. Before posting null, a 403 response's text is copied into message, so observers can
 * read it on the null update.
 */
package com.garmedex.aivideo.pplk.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.pplk.data.PPLKRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.common.bean.dto.SwitchMsgIntelligenceRespBody
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.network.errorhandler.ExceptionHandler

import javax.inject.Inject

import kotlinx.coroutines.launch

class PPlkIntroduceViewModel @Inject constructor(
    private val repository: PPLKRepository,
    application: Application
) :
    BaseViewModel(application) {

    /**
     * Latest result of switchActiveMarketing; null marks a failed request rather than an empty
     * list.
     */
    private val _switchActiveMarketingLiveData = MutableLiveData<List<MarketStrategy>?>()
    val switchActiveMarketingLiveData: LiveData<List<MarketStrategy>?> get() = _switchActiveMarketingLiveData

    private val _switchMsgIntelligenceRespLiveData = MutableLiveData<List<MarketStrategy>?>()
    val switchMsgIntelligenceRespLiveData: LiveData<List<MarketStrategy>?> get() = _switchMsgIntelligenceRespLiveData

    /**
     * Holds the text of the most recent 403 failure from either call; other errors leave it
     * unchanged.
     */
    var message = ""

    fun switchActiveMarketing(isAutoReply: Int) {
        viewModelScope.launch {
            execute { repository.switchActiveMarketing(isAutoReply) }.collect {
                it.onSuccess { ls ->
                    _switchActiveMarketingLiveData.value = ls
                }
                it.onFailure { t ->
                    setMessageIfNeed(t)
                    // Runs after setMessageIfNeed, so message is already updated when observers
                    // receive this null.
                    _switchActiveMarketingLiveData.value = null
                }
            }
        }
    }

    fun switchMsgIntelligenceResp(isIntelligent: Int?) {
        viewModelScope.launch {
            // A null isIntelligent is passed into the body as it is.
            val requestBody = SwitchMsgIntelligenceRespBody(isIntelligent = isIntelligent)
            execute { repository.switchMsgIntelligenceResp(requestBody) }.collect {
                it.onSuccess { ls ->
                    _switchMsgIntelligenceRespLiveData.value = ls
                }
                it.onFailure { t ->
                    setMessageIfNeed(t)
                    _switchMsgIntelligenceRespLiveData.value = null
                }
            }
        }
    }

    private fun setMessageIfNeed(t: Throwable?) {
        // Only a ResponseThrowable with code 403 updates message; a 500 or any other exception
        // type leaves it as it was.
        if (t is ExceptionHandler.ResponseThrowable && t.code == 403) {
            message = t.message
        }
    }

}
