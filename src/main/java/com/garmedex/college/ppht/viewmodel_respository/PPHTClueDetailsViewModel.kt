/*
 * Connects the clue-details repository to UI observers. Each getPPHTClueDetailsData call launches
 * a coroutine in viewModelScope, waits for one page and posts the wrapped result into
 * mPPHTClueDetailsData.
 */
package com.garmedex.college.ppht.viewmodel_respository

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.college.bean.PPHTClueDetailsBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

import kotlinx.coroutines.launch

class PPHTClueDetailsViewModel(application: Application) :
    CommonPageViewModel(application) {
    /**
     * Built by a direct constructor call on first access rather than through injection.
     */
    val repository: PPHTClueDetailsRepository by lazy {
        PPHTClueDetailsRepository()
    }

    val mPPHTClueDetailsData = MutableLiveData<CommonPageStatusBean<PPHTClueDetailsBean>>()

    fun getPPHTClueDetailsData(loadStatus: LoadStatusBean) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a request still
        // running at that point posts nothing.
        viewModelScope.launch {
            val date = repository.getPPHTClueDetailsData(loadStatus)
            // postValue can be called from any thread. If several results are posted before the
            // main thread runs, observers receive only the last one.
            mPPHTClueDetailsData.postValue(date)
        }
    }
}
