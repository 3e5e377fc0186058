/*
 * Fetches a remaining-count value from CommonService inside viewModelScope and exposes it as
 * read-only LiveData of String. Callers invoke getPPLKMonthLeaveInfo and observe
 * pplkMonthLeaveInfoLiveData, and each call overwrites the held value.
 */
package com.garmedex.aivideo.fragment.message

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.launch

class MessageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts as an empty string, so observers get "" before any fetch finishes.
     */
    private val _pplkMonthLeaveInfoLiveData = MutableLiveData("")

    val pplkMonthLeaveInfoLiveData: LiveData<String>
        get() = _pplkMonthLeaveInfoLiveData


    /**
     * 公安留言剩余赠送次数
     */
    fun getPPLKMonthLeaveInfo() {

        viewModelScope.launch {
            execute {
                CommonService.create().getPPLKMonthLeaveInfo()
            }.collect {
                it.onSuccess {
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    _pplkMonthLeaveInfoLiveData.value = it
                }
                it.onFailure {
                    // A failure stores null rather than "", so observers must handle null and can
                    // tell a failed fetch from the initial state.
                    _pplkMonthLeaveInfoLiveData.value = null
                }
            }
        }

    }
}
