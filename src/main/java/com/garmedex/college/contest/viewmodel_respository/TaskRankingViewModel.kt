/*
 * Loads two views of a task ranking through the injected repository, each in its own
 * viewModelScope coroutine, and publishes them as read-only LiveData. The ranking list comes back
 * from the repository already wrapped with page status and is passed to observers unchanged. The
 * caller's own rank arrives as a result flow and is unwrapped into a nullable value. The two loads
 * share no state and can be called in any order.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.dto.ActivityTaskRank
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class TaskRankingViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {

    private val _activityTaskRankListLiveData =
        MutableLiveData<CommonPageStatusBean<ActivityTaskRank>>()
    /**
     * Null covers both "not loaded yet" and "last request failed".
     */
    private val _meTaskRankLiveData = MutableLiveData<ActivityTaskRank?>()

    val activityTaskRankListLiveData: LiveData<CommonPageStatusBean<ActivityTaskRank>>
        get() = _activityTaskRankListLiveData
    val meTaskRankLiveData: LiveData<ActivityTaskRank?>
        get() = _meTaskRankLiveData

    fun getActivityTaskRankList(
        loadStatus: LoadStatusBean,
        activityId: String,
        taskId: String,
        isAllFinish: Int,
    ) {
        viewModelScope.launch {
            repository.getActivityTaskRankList(loadStatus, activityId, taskId, isAllFinish)
                .apply {
                    // viewModelScope runs on the main dispatcher, so a direct value assignment is
                    // allowed here instead of postValue.
                    _activityTaskRankListLiveData.value = this
                }
        }
    }

    fun getMeTaskRank(taskId: String) {
        viewModelScope.launch {
            val resultDataFlow = execute { repository.getMeTaskRank(taskId) }
            resultDataFlow.collect {
                it.onSuccess {
                    _meTaskRankLiveData.value = it
                }
                // Clearing to null on failure keeps observers from showing a rank left over from
                // an earlier request.
                it.onFailure {
                    _meTaskRankLiveData.value = null
                }
            }
        }
    }

    companion object {
        private const val TAG = "StoreContributionRankingViewModel"
    }

}
