/*
 * Fetches the user's head and background info with bounded retries, and fetches a count string for
 * the current principal. Each request runs in viewModelScope. On a load error, the head info
 * request lowers the shared retryTime counter and starts itself again. Only the final result is
 * posted to getUserHeadAndBgInfo. The count result goes to a callback rather than LiveData.
 */
package com.garmedex.aivideo.videmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.UserHeadBean
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.net.TemplateService
import javax.inject.Inject
import kotlinx.coroutines.launch

class MineFragmentAppViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    val getUserHeadAndBgInfo = MutableLiveData<CommonPageStatusBean<UserHeadBean>>()
    var retryTime = 3

    fun getUserHeadAndBgInfo() {
        viewModelScope.launch {
            val data = executeReturnCommonBean<UserHeadBean> { KtApiService.create().getUserHeadAndBgInfo() }
            // Retry a limited number of times before publishing the failed result
            if (data.loadError && retryTime > 0) {
                // Starting at 3, a failing request runs at most four times, and the spent retries
                // are not restored for later calls.
                retryTime--
                getUserHeadAndBgInfo()
            } else {
                getUserHeadAndBgInfo.postValue(data)
            }
        }
    }

    fun getCount(successBack: (data: String) -> Unit) {
        viewModelScope.launch {
            execute {
                // A null principalId is sent as an empty string.
                TemplateService.create().getCount(principalId = (Global.principalId ?: ""))
            }.collect {
                it.onSuccess { data ->
                    if (data != null) successBack(data)
                }
                it.onFailure {
                    showToast.value = it?.message
                }
            }
        }
    }
}
