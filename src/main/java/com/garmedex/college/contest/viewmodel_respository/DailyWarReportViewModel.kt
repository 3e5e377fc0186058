/*
 * Loads the daily war report list for an activity and publishes it through LiveData.
 * getDailyWarReportList is the only writer: it collects the repository result in viewModelScope
 * and puts the list, or null on failure, into the private MutableLiveData. Observers see only the
 * read-only view.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.dto.DailyWarReport
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class DailyWarReportViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {
    companion object {
    }

    /**
     * Set through value from viewModelScope, which runs on the main thread; observers must handle
     * null.
     */
    private val _dailyWarReportListLiveData = MutableLiveData<List<DailyWarReport>>()
    val dailyWarReportListLiveData: LiveData<List<DailyWarReport>>
        get() = _dailyWarReportListLiveData

    /**
     * Each call starts a new collection. Overlapping calls can finish in any order, and the last
     * result to arrive is what observers keep.
     */
    fun getDailyWarReportList(activityId: String) {
        viewModelScope.launch {
            execute { repository.getDailyWarReportList(activityId) }.collect { result ->
                result.onSuccess {
                    _dailyWarReportListLiveData.value = it
                }
                // A failed request clears the list
                result.onFailure {
                    _dailyWarReportListLiveData.value = null
                }
            }
        }
    }
}
