/*
 * Loads, toggles, edits and reorders two sets of auto-reply scenes, active marketing and message
 * intelligence, through PPLKRepository, and exposes the results as LiveData. Each public method
 * launches a coroutine in viewModelScope, so pending work is cancelled when the ViewModel is
 * cleared. The fetch, switch and edit methods wrap a repository call in execute and collect the
 * flow it returns with a dedicated collector that is handed this ViewModel. The two sort methods
 * instead store the executeReturnCommonBean result directly in a LiveData. The methods impose no
 * call order on one another.
 */
package com.garmedex.aivideo.pplk.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.pplk.data.PPLKRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.network.errorhandler.ExceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

class StrategyListViewModel @Inject constructor(
    internal val repository: PPLKRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * These are the backing fields for active marketing: the scene list, a single scene, and
     * String results of switch and edit. They are internal rather than private, so any code in
     * this module can post to them, not only this class.
     */
    internal val _activeMarketingListLiveData = MutableLiveData<List<LiveChatAutoReplyModel>>()
    internal val _activeMarketingItemLiveData = MutableLiveData<LiveChatAutoReplyModel>()
    internal val _switchActiveMarketingItemLiveData = MutableLiveData<String>()
    internal val _editActiveMarketingItemLiveData = MutableLiveData<String>()

    /**
     * These are the matching backing fields for message intelligence, with the same internal
     * visibility.
     */
    internal val _msgIntelligenceRespListLiveData = MutableLiveData<List<LiveChatAutoReplyModel>>()
    internal val _msgIntelligenceRespItemLiveData = MutableLiveData<LiveChatAutoReplyModel>()
    internal val _switchMsgIntelligenceRespItemLiveData = MutableLiveData<String>()
    internal val _editMsgIntelligenceRespItemLiveData = MutableLiveData<String>()

    /**
     * This starts empty and only setMessageIfNeed changes it. Nothing here clears it, so a later
     * success leaves the earlier 403 text in place.
     */
    var message: String = ""

    /**
     * These hold the results of the two sort requests. Each call replaces the previous value, and
     * it is set on viewModelScope's main dispatcher.
     */
    val liveAutoReplySceneSortLiveData = MutableLiveData<CommonPageStatusBean<String>>()
    val chatAutoReplySceneSortLiveData = MutableLiveData<CommonPageStatusBean<String>>()

    /**
     * These are read-only views of the backing fields, so observers can read values but cannot set
     * them.
     */
    val activeMarketingListLiveData: LiveData<List<LiveChatAutoReplyModel>>
        get() = _activeMarketingListLiveData
    val activeMarketingItemLiveData: LiveData<LiveChatAutoReplyModel>
        get() = _activeMarketingItemLiveData
    val switchActiveMarketingItemLiveData: LiveData<String>
        get() = _switchActiveMarketingItemLiveData
    val editActiveMarketingItemLiveData: LiveData<String>
        get() = _editActiveMarketingItemLiveData

    val msgIntelligenceRespListLiveData: LiveData<List<LiveChatAutoReplyModel>>
        get() = _msgIntelligenceRespListLiveData
    val msgIntelligenceRespItemLiveData: LiveData<LiveChatAutoReplyModel>
        get() = _msgIntelligenceRespItemLiveData
    val switchMsgIntelligenceRespItemLiveData: LiveData<String>
        get() = _switchMsgIntelligenceRespItemLiveData
    val editMsgIntelligenceRespItemLiveData: LiveData<String>
        get() = _editMsgIntelligenceRespItemLiveData

    /**
     * Each call starts a new coroutine. Calling twice runs two requests, and their collectors may
     * finish in either order.
     */
    fun getActiveMarketingList() {
        viewModelScope.launch {
            execute { repository.getActiveMarketingList() }
                .collect(GetActiveMarketingListCollector<Any>(this@StrategyListViewModel))
        }
    }

    fun getActiveMarketingItem(sceneId: String) {
        viewModelScope.launch {
            execute { repository.getActiveMarketingItem(sceneId) }
                .collect(GetActiveMarketingItemCollector<Any>(this@StrategyListViewModel))
        }
    }

    /**
     * Unlike the edit collector, the switch collector also receives the requestBody that was sent.
     */
    fun switchActiveMarketingItem(requestBody: LiveChatAutoReplyModelRequestBody) {
        viewModelScope.launch {
            execute { repository.switchActiveMarketingItem(requestBody) }
                .collect(SwitchActiveMarketingItemCollector(this@StrategyListViewModel, requestBody))
        }
    }

    fun editActiveMarketingItem(sceneId: String, requestBody: LiveChatAutoReplyModelRequestBody) {
        viewModelScope.launch {
            execute { repository.editActiveMarketingItem(sceneId, requestBody) }
                .collect(EditActiveMarketingItemCollector<Any>(this@StrategyListViewModel))
        }
    }

    /**
     * This follows the same pattern as the active marketing methods, against the message
     * intelligence repository calls. These collectors take no type argument.
     */
    fun getMsgIntelligenceRespList() {
        viewModelScope.launch {
            execute { repository.getMsgIntelligenceRespList() }
                .collect(MsgIntelligenceListCollector(this@StrategyListViewModel))
        }
    }

    fun getMsgIntelligenceRespItem(sceneId: String) {
        viewModelScope.launch {
            execute { repository.getMsgIntelligenceRespItem(sceneId) }
                .collect(MsgIntelligenceItemCollector(this@StrategyListViewModel))
        }
    }

    fun switchMsgIntelligenceRespItem(requestBody: LiveChatAutoReplyModelRequestBody) {
        viewModelScope.launch {
            execute { repository.switchMsgIntelligenceRespItem(requestBody) }
                .collect(SwitchMsgIntelligenceRespItemCollector(this@StrategyListViewModel, requestBody))
        }
    }

    fun editMsgIntelligenceRespItem(
        sceneId: String,
        requestBody: LiveChatAutoReplyModelRequestBody
    ) {
        viewModelScope.launch {
            execute { repository.editMsgIntelligenceRespItem(sceneId, requestBody) }
                .collect(EditMsgIntelligenceRespItemCollector<Any>(this@StrategyListViewModel))
        }
    }

    // Keeps the server's message for 403 (forbidden) responses
    internal fun setMessageIfNeed(it: Throwable?) {
        // A null value or any other throwable fails the is-check and leaves message unchanged. A
        // ResponseThrowable with any code other than 403 is ignored as well.
        if (it is ExceptionHandler.ResponseThrowable && it.code == 403) {
            this.message = it.message
        }
    }

    fun liveAutoReplySceneSort(
        list: List<CommonService.AutoReplyModelSceneSortBody>
    ) {
        viewModelScope.launch {
            // toMutableList copies the caller's list, so changes the caller makes after this call
            // do not reach the request.
            liveAutoReplySceneSortLiveData.value = executeReturnCommonBean { repository.liveAutoReplySceneSort(list.toMutableList()) }
        }
    }

    fun chatAutoReplySceneSort(
        list: List<CommonService.AutoReplyModelSceneSortBody>
    ) {
        viewModelScope.launch {
            // This works the same way as the live sort but writes to its own LiveData, so the two
            // sort results never overwrite each other.
            chatAutoReplySceneSortLiveData.value = executeReturnCommonBean { repository.chatAutoReplySceneSort(list.toMutableList()) }
        }
    }
}
