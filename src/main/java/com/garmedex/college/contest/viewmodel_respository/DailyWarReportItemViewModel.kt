/*
 * Sends a daily war report update through the repository and only logs whether it succeeded or
 * failed. No result is exposed to observers.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.dto.UpdateDailyWarReportRequest
import com.garmedex.common.net.execute
import com.garmedex.common.utils.LogUtil
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class DailyWarReportItemViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {
    companion object {
        /**
         * Log tag used for both the success and the failure message.
         */
        private const val TAG = "DailyWarReportItemViewModel"
    }

    /**
     * Runs in viewModelScope, so the request stops when the ViewModel is cleared. The result
     * returned by execute is collected, and each emitted result is checked for success and then
     * for failure, each writing its own debug log.
     */
    fun updateDailyWarReport(data: UpdateDailyWarReportRequest) {
        viewModelScope.launch {
            execute { repository.updateDailyWarReport(data) }.collect { result ->
                result.onSuccess {
                    LogUtil.debug(TAG, "success")
                }
                result.onFailure {
                    LogUtil.debug(TAG, "fail")
                }
            }
        }
    }
}
