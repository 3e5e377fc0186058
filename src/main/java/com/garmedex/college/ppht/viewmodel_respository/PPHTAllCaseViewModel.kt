/*
 * Lets a screen request pages of the all-case list. Each call starts a coroutine that asks the
 * repository for one page and posts the wrapped result to a LiveData the screen observes, so
 * results come from the LiveData, not from the call.
 */
package com.garmedex.college.ppht.viewmodel_respository

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

import kotlinx.coroutines.launch

class PPHTAllCaseViewModel(application: Application) : CommonPageViewModel(application) {

    val repository by lazy {
        PPHTAllCaseRepository()
    }
    val mPPHTAllCaseData = MutableLiveData<CommonPageStatusBean<PPHTFirstMainPageBean>>()

    fun getPPHTAllCaseData(loadStatus: LoadStatusBean, sortType: Int?) {
        // A request still pending is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val date = repository.getPPHTAllCaseData(loadStatus, sortType)
            // If two results are posted before the main thread runs, observers see only the last.
            mPPHTAllCaseData.postValue(date)
        }
    }
}
