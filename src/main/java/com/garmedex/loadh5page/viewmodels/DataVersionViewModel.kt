/*
 * Holds page state for checking media authorization, loading the current user, and reading or
 * sending collect and feedback requests for an aweme item. Each public method launches a coroutine
 * in viewModelScope that calls CommonService and puts the outcome into a LiveData the view
 * observes. Calls may come in any order.
 */
package com.garmedex.loadh5page.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.UserBean
import com.garmedex.common.bean.dto.CollectResult
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.loadh5page.helper.MediaAuthorizationHelper
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class DataVersionViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application) {
    
    /**
     * Unlike the two fields below, these are public MutableLiveData, and each holds the whole
     * status bean as returned.
     */
    val collectResultLiveData = MutableLiveData<CommonPageStatusBean<CollectResult>>()
    val awemeCollectLiveData = MutableLiveData<CommonPageStatusBean<Boolean>>()
    val awemeFeedbackLiveData = MutableLiveData<CommonPageStatusBean<Boolean>>()

    
    // 权限信息：是否拥有双重授权
    private val _hasDoubleAuthLiveData = MutableLiveData(true)
    /**
     * Starts as true, so observers see double authorization until getAuthList reports otherwise.
     */
    val hasDoubleAuthLiveData: LiveData<Boolean> = _hasDoubleAuthLiveData
    
    // 获取用户信息livedata
    private val _userInfoLiveData = MutableLiveData<UserBean>()
    val userInfoLiveData: LiveData<UserBean> = _userInfoLiveData


    fun getAuthList() {
        viewModelScope.launch {
            execute { CommonService.create().getAuthList() }.collect { aftResult ->
                aftResult.onSuccess {
                    // A null list counts as no double authorization, and a non-null list is judged
                    // by MediaAuthorizationHelper.hasDoubleAuth.
                    _hasDoubleAuthLiveData.value = it?.let { list ->
                        MediaAuthorizationHelper.hasDoubleAuth(
                            list
                        )
                    } ?: false
                }
                aftResult.onFailure {
                    // A failed request also gives false, so only a successful check can keep the
                    // value true.
                    _hasDoubleAuthLiveData.value = false
                }
            }
        }
    }

    // 获取用户信息
    fun getUserInfo() {
        viewModelScope.launch {
            // Global.user_id is read when the call starts, so a later change to it needs another
            // call.
            execute { CommonService.create().getUserInfo(Global.user_id) }.collect { aftResult ->
                aftResult.onSuccess {
                    _userInfoLiveData.value = it
                }
                aftResult.onFailure {
                    // Failure posts null, so observers receive null despite the UserBean type and
                    // must handle it.
                    _userInfoLiveData.value = null
                }
            }
        }
    }


    fun getCollectResult(awemeId: String, userId: String, platform: String) {
        viewModelScope.launch {
            // The call suspends until the bean arrives, and setting value is allowed here because
            // viewModelScope runs on the main thread.
            val commonPageStatusBean = executeReturnCommonBean<CollectResult> { CommonService.create().getCollectResult(awemeId, userId, platform) }
            collectResultLiveData.value = commonPageStatusBean
        }
    }

    fun awemeCollect(entity: CommonService.AwemeCollectRequestParams) {
        viewModelScope.launch {
            val commonPageStatusBean = executeReturnCommonBean<Boolean> { CommonService.create().awemeCollect(entity) }
            awemeCollectLiveData.value = commonPageStatusBean
        }
    }

    fun awemeFeedback(entity: CommonService.FeedbackRequestParams) {
        viewModelScope.launch {
            // If this is called twice before the first reply, whichever request finishes last sets
            // the value.
            val commonPageStatusBean = executeReturnCommonBean<Boolean> { CommonService.create().awemeFeedback(entity) }
            awemeFeedbackLiveData.value = commonPageStatusBean
        }
    }


}
