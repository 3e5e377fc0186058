/*
 * Fetches leave info, as a summary and as a detail list, from PPLKRepository for either a numeric
 * range or a start/end time window, and publishes each result to LiveData; a success publishes the
 * payload and a failure publishes null.
 */
package com.garmedex.aivideo.pplk.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.pplk.data.PPLKRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.bean.dto.PPLKLeaveInfoDetail
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.launch
import javax.inject.Inject

class MarketDataCenterViewModel @Inject constructor(
    private val repository: PPLKRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Both getPPLKLeaveInfoSource overloads write here, so it holds whichever request emitted
     * last, not the one called last; each call launches a new coroutine and earlier ones are not
     * cancelled.
     */
    private val _pplkLeaveInfoSourceLiveData = MutableLiveData<PPLKAffectiveData?>()
    val pplkLeaveInfoSourceLiveData: LiveData<PPLKAffectiveData?> = _pplkLeaveInfoSourceLiveData

    /**
     * Both getPPLKLeaveInfoDetail overloads write here under the same last-emission-wins rule.
     */
    private val _pplkLeaveInfoDetailLiveData = MutableLiveData<List<PPLKLeaveInfoDetail>?>()
    val pplkLeaveInfoDetailLiveData: LiveData<List<PPLKLeaveInfoDetail>?> = _pplkLeaveInfoDetailLiveData


    fun getPPLKLeaveInfoSource(range: Int) {
        // viewModelScope runs on the main thread, which setting LiveData.value requires, and
        // cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            execute {
                // The range is sent and both times are null, so the repository receives only one
                // kind of filter.
                repository.getPPLKLeaveInfoSource(range,
                    null,null)
            }.collect { result ->
                result.onSuccess {
                    _pplkLeaveInfoSourceLiveData.value = it
                }
                result.onFailure {
                    // A failure clears any earlier data instead of keeping it.
                    _pplkLeaveInfoSourceLiveData.value = null
                }
            }
        }
    }


    fun getPPLKLeaveInfoSource(startTime: String?, endTime: String?) {
        viewModelScope.launch {
            execute {
                // Here the range is null and the times pass through as given, so either time may
                // itself be null.
                repository.getPPLKLeaveInfoSource(null,
                    startTime,endTime)
            }.collect { result ->
                result.onSuccess {
                    _pplkLeaveInfoSourceLiveData.value = it
                }
                result.onFailure {
                    _pplkLeaveInfoSourceLiveData.value = null
                }
            }
        }
    }


    fun getPPLKLeaveInfoDetail(range: Int) {
        viewModelScope.launch {
            execute {
                repository.getPPLKLeaveInfoDetail(range,
                    null,null)
            }.collect { result ->
                result.onSuccess {
                    _pplkLeaveInfoDetailLiveData.value = it
                }
                result.onFailure {
                    _pplkLeaveInfoDetailLiveData.value = null
                }
            }
        }
    }


    fun getPPLKLeaveInfoDetail(startTime: String?, endTime: String?) {
        viewModelScope.launch {
            execute {
                repository.getPPLKLeaveInfoDetail(null,
                    startTime,endTime)
            }.collect { result ->
                result.onSuccess {
                    _pplkLeaveInfoDetailLiveData.value = it
                }
                result.onFailure {
                    _pplkLeaveInfoDetailLiveData.value = null
                }
            }
        }
    }
}
