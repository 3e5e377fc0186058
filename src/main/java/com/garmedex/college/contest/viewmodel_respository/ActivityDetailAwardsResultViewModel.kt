/*
 * Fetches contest detail page data for an activity id and publishes it as nullable LiveData.
 * getContestDetails wraps the repository call in execute and collects what it emits. A success
 * writes the page bean, and a failure writes null, so observers see a failed load as null.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 赛事详情页模块所用到的viewModel库
 */
class ActivityDetailAwardsResultViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {

    companion object

    private val _contestDetailsLiveData = MutableLiveData<ContestDetailsPageBean?>()

    val contestDetailsLiveData : LiveData<com.garmedex.college.bean.ContestDetailsPageBean?>
        get() = _contestDetailsLiveData



    /**
     * Each call launches a separate collection. Overlapping calls write to the same LiveData, and
     * whichever emits last decides the shown value.
     */
    fun getContestDetails(activityId: String) {
        viewModelScope.launch {
            execute { repository.getContestDetailsPageData(activityId) }
                .collect {
                    it.onSuccess {
                        _contestDetailsLiveData.value = it
                    }
                    it.onFailure {
                        // Null replaces any details published earlier, so stale data from a
                        // previous id is not left showing after a failure.
                        _contestDetailsLiveData.value = null
                    }
                }
        }
    }

}
