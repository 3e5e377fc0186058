/*
 * Loads PPLK affective data from the repository and exposes it to observers as read-only LiveData.
 * Both query methods launch a coroutine in viewModelScope, wrap the repository call in execute,
 * and collect its results into one shared holder. Each result writes the data on success or null
 * on failure, so observers see whichever result arrived last.
 */
package com.garmedex.aivideo.pplk.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.pplk.data.PPLKRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.launch
import javax.inject.Inject

class PPlkStatisticsViewModel @Inject constructor(
    private val repository: PPLKRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Nullable so a failed query can clear any earlier result.
     */
    private val _pplkAffectiveDataLiveData = MutableLiveData<PPLKAffectiveData?>()

    val pplkAffectiveDataLiveData: LiveData<PPLKAffectiveData?>
        get() = _pplkAffectiveDataLiveData

    /**
     * 按范围查询 PPLK 情感数据，失败时置空
     */
    fun getPPLKAffectiveData(range: Int) {
        viewModelScope.launch {
            // Queries by range only; the start and end times are passed as null.
            execute { repository.getPPLKAffectiveData(range, null, null) }.collect {
                it.onSuccess { data ->
                    _pplkAffectiveDataLiveData.setValue(data)
                }
                it.onFailure {
                    // setValue is valid here because viewModelScope collects on the main
                    // dispatcher.
                    _pplkAffectiveDataLiveData.setValue(null)
                }
            }
        }
    }
    /**
     * 按起止时间查询 PPLK 情感数据，失败时置空
     */
    fun getPPLKAffectiveData(startTime: String?, endTime: String?) {
        viewModelScope.launch {
            // Queries by the given time bounds only; range is passed as null.
            execute { repository.getPPLKAffectiveData(null, startTime, endTime) }.collect {
                it.onSuccess { data ->
                    _pplkAffectiveDataLiveData.setValue(data)
                }
                it.onFailure {
                    _pplkAffectiveDataLiveData.setValue(null)
                }
            }
        }
    }


}
