/*
 * Loads one page of the active list through the repository and exposes it to observers. A caller
 * passes a load status and query params to getActiveList. The repository call runs in
 * viewModelScope, and its CommonPageStatusBean is published through activeListLiveData.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.dto.ActiveListItem
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import javax.inject.Inject
import kotlinx.coroutines.launch

class ActiveListItemViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) : BaseViewModel(application) {

    companion object {
        private const val TAG = "DailyWarReportItemViewModel"
    }

    private val _activeListLiveData: MutableLiveData<CommonPageStatusBean<ActiveListItem>> =
        MutableLiveData()
    /**
     * Read-only view of the mutable backing field, so only this class can publish values.
     */
    val activeListLiveData: LiveData<CommonPageStatusBean<ActiveListItem>>
        get() = _activeListLiveData


    fun getActiveList(
        loadStatus: LoadStatusBean,
        entity: EventCompetitionRepository.ActiveListQueryParams
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, which drops any unfinished
        // load. It runs on the main dispatcher, so the result can be assigned through value rather
        // than postValue.
        viewModelScope.launch {
            val commonPageStatusBean = repository.getActiveList(loadStatus, entity)
            _activeListLiveData.value = commonPageStatusBean
        }
    }

}
