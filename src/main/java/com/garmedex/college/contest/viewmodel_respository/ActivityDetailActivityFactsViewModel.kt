/*
 * Loads an activity's facts and, optionally, its task statistics, then publishes one combined
 * result through LiveData. getActivityFacts starts both repository requests concurrently in
 * viewModelScope and waits for both before deciding what to emit. Observers receive either the
 * facts with statistics attached or null.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.dto.ActivityFacts
import com.garmedex.college.bean.dto.ActivityTask
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ActivityDetailActivityFactsViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {

    private val _activityFactsLiveData = MutableLiveData<ActivityFacts?>()
    val activityFactsLiveData: LiveData<ActivityFacts?> get() = _activityFactsLiveData

    fun getActivityFacts(activityId: String, isHasActivityTask: Boolean) {
        viewModelScope.launch {
            var mActivityFacts: ActivityFacts? = null
            var activityTask: ActivityTask? = null
            // The success handler writes into a local variable, and the empty failure handler
            // leaves it null, which later becomes a null emission.
            val task1 = async {
                execute {
                    repository.getActivityFacts(activityId)
                }.collect { result ->
                    result.onSuccess { data ->
                        mActivityFacts = data
                    }
                    result.onFailure { }
                }
            }
            // When the activity has no tasks, no second request is made, task3 is null and its
            // await is skipped.
            val task3 = if (!isHasActivityTask) null else async {
                execute {
                    repository.getActivityTaskStatisticList(activityId)
                }.collect { result ->
                    result.onSuccess { data ->
                        activityTask = data
                    }
                    result.onFailure { }
                }
            }
            // Both awaits must finish before the locals are read, or a running request could leave
            // them unset.
            task1.await()
            task3?.await()
            // The task statistics are only required when the activity has tasks
            val taskLoad = !(isHasActivityTask && activityTask == null)
            if (mActivityFacts != null && taskLoad) {
                mActivityFacts!!.activityTask = activityTask
                _activityFactsLiveData.value = mActivityFacts
            } else {
                _activityFactsLiveData.value = null
            }
        }
    }

}
