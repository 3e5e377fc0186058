/*
 * Connects screens to KeQingRepository. Each public method starts a coroutine in viewModelScope,
 * makes one repository call and hands the outcome to the LiveData field declared just above it.
 * Most calls are wrapped by executeReturnCommonBean, and the returned CommonPageStatusBean is
 * assigned straight to the matching LiveData. The two calls pplkOneClickOpen and
 * confirmClickMediaNumber instead go through execute and are collected by dedicated collector
 * objects that receive this ViewModel. Coroutines in viewModelScope are cancelled when the
 * ViewModel is cleared, so a request still pending at that point assigns nothing.
 */
package com.garmedex.aivideo.keqing.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.keqing.data.KeQingRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.plan.CrmLiveBean
import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.common.bean.dto.ChatConversationQueryParams
import com.garmedex.common.bean.dto.ChatDataOverview
import com.garmedex.common.bean.dto.ClickGuestSentiment
import com.garmedex.common.bean.dto.KeQingSettingDialogBean
import com.garmedex.common.bean.dto.KeQingWeChatBindInfo
import com.garmedex.common.bean.dto.VideoDataOverview
import com.garmedex.common.bean.dto.VideoValueCommentReminder
import com.garmedex.common.bean.dto.WaitReplyModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The repository is internal rather than private, so code in the same module can call it directly
 * and skip the LiveData fields.
 */
class KeQingViewModel @Inject constructor(
    internal val repository: KeQingRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * No method in this class sets a value here; pplkOneClickOpen passes this ViewModel to
     * PplkOneClickOpenCollector instead.
     */
    val pplkOneClickOpenLiveData = MutableLiveData<Boolean>()
    /**
     * Both nullable flags are forwarded unchanged, and no check is made here, so null reaches the
     * repository as given.
     */
    fun pplkOneClickOpen(highDiveConversation: Int?, chatIntelligenceReply: Int?) {
        viewModelScope.launch {
            execute {
                repository.pplkOneClickOpen(highDiveConversation, chatIntelligenceReply)
            }.collect(PplkOneClickOpenCollector(this@KeQingViewModel))
        }
    }

    val clickGuestSentimentLiveData = MutableLiveData<CommonPageStatusBean<ClickGuestSentiment>>()
    fun clickGuestSentiment() {
        viewModelScope.launch {
            // The synchronous value setter is allowed because viewModelScope runs on the main
            // dispatcher, so postValue is not needed.
            clickGuestSentimentLiveData.value = executeReturnCommonBean {
                repository.clickGuestSentiment()
            }
        }
    }

    /**
     * Like pplkOneClickOpenLiveData, this field is never assigned in this class;
     * confirmClickMediaNumber gives ConfirmClickMediaNumberCollector this ViewModel.
     */
    val confirmClickMediaNumberLiveData = MutableLiveData<Boolean>()
    fun confirmClickMediaNumber() {
        viewModelScope.launch {
            execute {
                repository.confirmClickMediaNumber()
            }.collect(ConfirmClickMediaNumberCollector(this@KeQingViewModel))
        }
    }

    val isAuthorizationLiveData = MutableLiveData<CommonPageStatusBean<Boolean>>()
    fun isAuthorization() {
        viewModelScope.launch {
            // Each call launches a separate coroutine. If two quick calls both complete, whichever
            // finishes last sets the value observers end up with.
            isAuthorizationLiveData.value = executeReturnCommonBean {
                repository.isAuthorization()
            }
        }
    }

    val isSetCareCityLiveData = MutableLiveData<CommonPageStatusBean<Boolean>>()
    fun isSetCareCity() {
        viewModelScope.launch {
            isSetCareCityLiveData.value = executeReturnCommonBean {
                repository.isSetCareCity()
            }
        }
    }

    val highDiveWaitReplyLiveData = MutableLiveData<CommonPageStatusBean<WaitReplyModel>>()
    /**
     * No parsing or order check is done on startTime and endTime here, so an empty or reversed
     * range goes to the repository as is.
     */
    fun highDiveWaitReply(startTime: String, endTime: String) {
        viewModelScope.launch {
            highDiveWaitReplyLiveData.value = executeReturnCommonBean {
                repository.highDiveWaitReply(startTime, endTime)
            }
        }
    }

    /**
     * This field has the same WaitReplyModel type as highDiveWaitReplyLiveData but is a separate
     * field, so observers of one never receive results meant for the other.
     */
    val waitReplyChatLiveData = MutableLiveData<CommonPageStatusBean<WaitReplyModel>>()
    fun getWaitReplyChat(startTime: String, endTime: String) {
        viewModelScope.launch {
            waitReplyChatLiveData.value = executeReturnCommonBean {
                repository.getWaitReplyChat(startTime, endTime)
            }
        }
    }

    val chatDataOverviewLiveData = MutableLiveData<CommonPageStatusBean<ChatDataOverview>>()
    /**
     * The video overview and comment reminder loads below share this startTime/endTime contract.
     * Each writes only its own LiveData, so these loads can run at the same time without
     * overwriting one another.
     */
    fun getChatDataOverview(startTime: String, endTime: String) {
        viewModelScope.launch {
            chatDataOverviewLiveData.value = executeReturnCommonBean {
                repository.getChatDataOverview(startTime, endTime)
            }
        }
    }

    val videoDataOverviewLiveData = MutableLiveData<CommonPageStatusBean<VideoDataOverview>>()
    fun getVideoDataOverview(startTime: String, endTime: String) {
        viewModelScope.launch {
            videoDataOverviewLiveData.value = executeReturnCommonBean {
                repository.getVideoDataOverview(startTime, endTime)
            }
        }
    }

    val videoValueCommentReminderLiveData =
        MutableLiveData<CommonPageStatusBean<VideoValueCommentReminder>>()
    fun getVideoValueCommentReminder(startTime: String, endTime: String) {
        viewModelScope.launch {
            videoValueCommentReminderLiveData.value = executeReturnCommonBean {
                repository.getVideoValueCommentReminder(startTime, endTime)
            }
        }
    }

    /**
     * The field name does not match its loader getCrmLiveList; observers of that request subscribe
     * here.
     */
    val liveLiveData = MutableLiveData<CommonPageStatusBean<CrmLiveBean>>()
    fun getCrmLiveList() {
        viewModelScope.launch {
            liveLiveData.value = executeReturnCommonBean {
                repository.getCrmLiveList()
            }
        }
    }

    val chatConversationQueryParamsLiveData =
        MutableLiveData<CommonPageStatusBean<ChatConversationQueryParams>>()
    fun getChatConversationQueryParams() {
        viewModelScope.launch {
            chatConversationQueryParamsLiveData.value = executeReturnCommonBean {
                repository.getChatConversationQueryParams()
            }
        }
    }

    val targetCityCodeParamsLiveData = MutableLiveData<CommonPageStatusBean<String>>()
    fun getTargetCityCodeParams() {
        viewModelScope.launch {
            targetCityCodeParamsLiveData.value = executeReturnCommonBean {
                repository.getTargetCityCodeParams()
            }
        }
    }

    val markHasReadLiveData = MutableLiveData<CommonPageStatusBean<Boolean>>()
    /**
     * The bean is forwarded as given and no local state changes, so any read marking shown in the
     * UI depends on observing markHasReadLiveData.
     */
    fun markHasRead(readMessageBean: ReadMessageBean) {
        viewModelScope.launch {
            markHasReadLiveData.value = executeReturnCommonBean {
                repository.markHasRead(readMessageBean)
            }
        }
    }

    val keQingSettingDialogBeanLiveData =
        MutableLiveData<CommonPageStatusBean<KeQingSettingDialogBean>>()
    fun getKeQingSettingDialog() {
        viewModelScope.launch {
            keQingSettingDialogBeanLiveData.value = executeReturnCommonBean {
                repository.getKeQingSettingDialog()
            }
        }
    }

    val keQingRestoreHistoryConfigLiveData =
        MutableLiveData<CommonPageStatusBean<String>>()
    /**
     * Although this is an action rather than a query, it reports back through a String status bean
     * in the same way as the loaders.
     */
    fun keQingRestoreHistoryConfig() {
        viewModelScope.launch {
            keQingRestoreHistoryConfigLiveData.value = executeReturnCommonBean {
                repository.keQingRestoreHistoryConfig()
            }
        }
    }

    val weChatBindInfoLiveData =
        MutableLiveData<CommonPageStatusBean<KeQingWeChatBindInfo>>()

    /**
     * No user id is taken as a parameter; the repository method is called with no arguments.
     */
    fun getWeChatBindInfoByUserId(){
        viewModelScope.launch {
            weChatBindInfoLiveData.value = executeReturnCommonBean {
                repository.getWeChatBindInfoByUserId()
            }
        }
    }

    val weChatQrLiveData =
        MutableLiveData<CommonPageStatusBean<String>>()

    /**
     * The String inside the result is not inspected here; observers receive it exactly as the
     * repository returned it.
     */
    fun getWeChatQr(){
        viewModelScope.launch {
            weChatQrLiveData.value = executeReturnCommonBean {
                repository.getWeChatQr()
            }
        }
    }
}
