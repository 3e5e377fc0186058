/*
 * Exposes four remote account and recommended-words operations to the UI as LiveData. Each public
 * method launches a coroutine in viewModelScope, wraps one repository call in execute, collects
 * the resulting flow and writes either the success value or a fallback into its own private
 * MutableLiveData, which observers read through a read-only getter. The methods share no state and
 * need no call order, and nothing here cancels an earlier request when a method is called again.
 */
package com.garmedex.aivideo.pplk.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.pplk.data.PPLKRepository
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class PPlkViewModel @Inject constructor(
    private val repository: PPLKRepository,
    application: Application,
) : BaseViewModel(application) {

    /**
     * Receives null when the request fails, so observers see a cleared value rather than the
     * previous account info.
     */
    private val _pplkAccountInfoLiveData = MutableLiveData<PPLKAccountInfo>()
    val pplkAccountInfoLiveData: LiveData<PPLKAccountInfo>
        get() = _pplkAccountInfoLiveData

    /**
     * Falls back to false on failure, so a failed check looks the same to observers as a response
     * saying no popup is needed.
     */
    private val _isRecommendedWordsUpdatePopupWindowLiveData = MutableLiveData<Boolean>()
    val isRecommendedWordsUpdatePopupWindowLiveData: LiveData<Boolean>
        get() = _isRecommendedWordsUpdatePopupWindowLiveData

    private val _giveUpRecommendedWordsUpdateLiveData = MutableLiveData<String>()
    val giveUpRecommendedWordsUpdateLiveData: LiveData<String>
        get() = _giveUpRecommendedWordsUpdateLiveData

    private val _oneClickConfigRecommendedWordsUpdateLiveData = MutableLiveData<String>()
    val oneClickConfigRecommendedWordsUpdateLiveData: LiveData<String>
        get() = _oneClickConfigRecommendedWordsUpdateLiveData

    /**
     * Each call starts a fresh request whose outcome overwrites pplkAccountInfoLiveData.
     */
    fun getPPLKAccountInfo() {
        viewModelScope.launch {
            execute {
                repository.getPPLKAccountInfo()
            }.collect {
                it.onSuccess { data ->
                    _pplkAccountInfoLiveData.value = data
                }
                it.onFailure {
                    _pplkAccountInfoLiveData.value = null
                }
            }
        }
    }

    fun isRecommendedWordsUpdatePopupWindow() {
        viewModelScope.launch {
            execute {
                repository.isRecommendedWordsUpdatePopupWindow()
            }.collect {
                it.onSuccess { data ->
                    _isRecommendedWordsUpdatePopupWindowLiveData.value = data
                }
                it.onFailure {
                    _isRecommendedWordsUpdatePopupWindowLiveData.value = false
                }
            }
        }
    }

    fun giveUpRecommendedWordsUpdate() {
        viewModelScope.launch {
            execute {
                repository.giveUpRecommendedWordsUpdate()
            }.collect {
                it.onSuccess { data ->
                    _giveUpRecommendedWordsUpdateLiveData.value = data
                }
                it.onFailure {
                    // Null is the only failure signal observers get for this request.
                    _giveUpRecommendedWordsUpdateLiveData.value = null
                }
            }
        }
    }

    fun oneClickConfigRecommendedWordsUpdate() {
        viewModelScope.launch {
            execute {
                repository.oneClickConfigRecommendedWordsUpdate()
            }.collect {
                it.onSuccess {
                    // Posts the fixed string "success" instead of the response body, so observers
                    // learn only that the call succeeded.
                    _oneClickConfigRecommendedWordsUpdateLiveData.value = "success"
                }
                it.onFailure {
                    // As with the give-up request, null tells observers that the one-click
                    // configuration failed.
                    _oneClickConfigRecommendedWordsUpdateLiveData.value = null
                }
            }
        }
    }

}
