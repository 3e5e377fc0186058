/*
 * Loads two sets of detail data for a screen and publishes each one through a LiveData pair: a
 * private MutableLiveData is written from viewModelScope coroutines, and a read-only LiveData is
 * exposed to observers. Each loader wraps a suspend call in execute, collects the flow it returns,
 * and writes the success payload, or null on failure.
 */
package com.garmedex.aivideo.pplk.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.FansDetailBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.aivideo.pplk.data.PPLKRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.MarketingBacktracking
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import javax.inject.Inject

import kotlinx.coroutines.launch

class MarketingBacktrackingViewModel @Inject constructor(
    private val repository: PPLKRepository,
    application: Application
) : BaseViewModel(application) {

    private val _leaveDetailMarketingBacktrackingLiveData =
        MutableLiveData<List<MarketingBacktracking>?>()
    val leaveDetailMarketingBacktrackingLiveData: LiveData<List<MarketingBacktracking>?> =
        _leaveDetailMarketingBacktrackingLiveData
    /**
     * Each call launches a new coroutine and earlier ones keep running, so when calls overlap, the
     * last result collected wins.
     */
    fun getLeaveDetailMarketingBacktracking(userOpenId: String) {
        viewModelScope.launch {
            execute {
                repository.getLeaveDetailMarketingBacktracking(userOpenId)
            }.collect {
                it.onSuccess {
                    _leaveDetailMarketingBacktrackingLiveData.value = it
                }
                it.onFailure {
                    // On failure the value is set to null, so observers see an empty state rather
                    // than the data of an earlier user.
                    _leaveDetailMarketingBacktrackingLiveData.value = null
                }
            }
        }
    }

    private val _fansDetailLiveData = MutableLiveData<FansDetailBean>()
    val fansDetailLiveData: LiveData<FansDetailBean> = _fansDetailLiveData
    fun getFansDetail(authorOpenId: String, fansOpenId: String, fansId: String?) {
        viewModelScope.launch {
            execute {
                // The !! turns a null response into a NullPointerException inside the execute
                // block.
                CrmApiService.create().getFansDetailV2(authorOpenId, fansOpenId, fansId)!!
            }.collect {
                it.onSuccess {
                    _fansDetailLiveData.value = it
                }
                it.onFailure {
                    // On failure observers receive null.
                    _fansDetailLiveData.value = null
                }
            }
        }
    }

}
