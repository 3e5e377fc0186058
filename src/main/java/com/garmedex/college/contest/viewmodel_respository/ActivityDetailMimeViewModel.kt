/*
 * Loads three parts of an activity's detail page in parallel and publishes them together as one
 * composite through LiveData. The public entry launches three async calls in viewModelScope. Each
 * call wraps a repository request in executeSync and returns null when it fails or is skipped. The
 * composite is set only after all three awaits finish. The two flags decide whether the author
 * list and the task statistics are requested at all.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.dto.ActivityDetailAuthorList
import com.garmedex.college.bean.dto.ActivityDetailMime
import com.garmedex.college.bean.dto.ActivityDetailMimeComposite
import com.garmedex.college.bean.dto.ActivityTask
import com.garmedex.common.net.executeSync
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ActivityDetailMimeViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {

    companion object

    private val _mimeLiveData = MutableLiveData<ActivityDetailMimeComposite>()
    val mimeLiveData: LiveData<ActivityDetailMimeComposite>
        get() = _mimeLiveData

    fun getActivityDetailMime(
        activityId: String,
        isActivityEnd: Boolean,
        isHasActivityTask: Boolean
    ) {
        viewModelScope.launch {
            // All three asyncs start before any await, so the requests run at the same time; the
            // await order only fixes the constructor argument order.
            val mimeTask =
                async { getActivityDetailMime(activityId) }
            val authorTask =
                async { getActivityDetailAuthorList(activityId, isActivityEnd) }
            val taskTask =
                async { getActivityTaskStatisticList(activityId, isHasActivityTask) }

            // Assigned once per call, after all three parts are done; any null part means that
            // part was skipped, failed or had no data.
            _mimeLiveData.value = ActivityDetailMimeComposite(
                mimeTask.await(),
                authorTask.await(),
                taskTask.await()
            )

        }
    }

    private suspend fun getActivityTaskStatisticList(
        activityId: String,
        isHasActivityTask: Boolean
    ): ActivityTask? {
        // Without a task section no request is made and the task part stays null.
        if (!isHasActivityTask) return null
        var activityTaskStatisticItemList: ActivityTask? = null

        executeSync {
            repository.getActivityTaskStatisticList(activityId)
        }.onSuccess {
            // A null or empty taskList counts as no data, so a successful call with zero tasks
            // still returns null.
            if (it?.taskList?.isNotEmpty() == true) {
                activityTaskStatisticItemList = it
            }
        }
        return activityTaskStatisticItemList
    }

    private suspend fun getActivityDetailMime(activityId: String): ActivityDetailMime? {
        var activityDetailMime: ActivityDetailMime? = null
        val result = executeSync {
            repository.getActivityDetailMime(activityId)
        }
        result.onSuccess {
            activityDetailMime = it
        }
        result.onFailure {
            activityDetailMime = null
        }
        return activityDetailMime
    }

    private suspend fun getActivityDetailAuthorList(
        activityId: String,
        isActivityEnd: Boolean
    ): ActivityDetailAuthorList? {
        // Once the activity has ended the author list is never requested, so that slot is null.
        if (isActivityEnd) return null
        var activityDetailAuthorList: ActivityDetailAuthorList? = null
        val result = executeSync {
            repository.getActivityAuthorList(activityId)
        }
        result.onSuccess {
            if (it != null)
                activityDetailAuthorList = it
        }
        result.onFailure {
            activityDetailAuthorList = null
        }
        return activityDetailAuthorList
    }
}
