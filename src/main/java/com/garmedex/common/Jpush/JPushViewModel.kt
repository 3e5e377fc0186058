/*
 * Reports through PushService that a push message was opened, running in viewModelScope, and
 * signals that the attempt ended through uploadOpenedMessageStatus, which starts as false. If the
 * call fails and the log ID is not empty, the ID is handed to JPushHelper.saveToMMKV so that
 * uploadLogIdsIfNeed can send it later.
 */
package com.garmedex.common.Jpush

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.execute
import com.garmedex.common.utils.LogUtil
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.launch

class JPushViewModel(application: Application) : BaseViewModel(application) {
    private val _uploadOpenedMessageStatus = MutableLiveData<Boolean>(false)
    val uploadOpenedMessageStatus: LiveData<Boolean> get() = _uploadOpenedMessageStatus
    fun uploadOpenedMessage(logId: String?) {
        viewModelScope.launch {
            execute {
                PushService.create().uploadOpenedMessage(logId)
            }.collect {
                it.onSuccess {
                    LogUtil.debug(TAG, "uploadOpenedMessage success")
                    _uploadOpenedMessageStatus.value = true
                }
                it.onFailure {
                    LogUtil.error(TAG, "uploadOpenedMessage fail")
                    // 上报失败时暂存，待后续补传
                    if (!logId.isNullOrEmpty()) {
                        JPushHelper.saveToMMKV(logId)
                    }
                    // Set to true on failure as well, so observers learn that the attempt
                    // finished, not that it succeeded.
                    _uploadOpenedMessageStatus.value = true
                }
            }
        }
    }

    companion object {
        private const val TAG = "JPushViewModel"
    }
}
