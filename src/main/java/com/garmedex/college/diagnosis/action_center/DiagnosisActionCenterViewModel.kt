/*
 * A view model that loads two kinds of data through a repository and publishes each result to its
 * own LiveData for the screen to observe. Each load runs in a coroutine in viewModelScope, so it
 * is cancelled when the view model is cleared.
 */
package com.garmedex.college.diagnosis.action_center

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.DiagnosisActionCenterBean
import com.garmedex.college.bean.Module
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import kotlinx.coroutines.launch

class DiagnosisActionCenterViewModel(application: Application) :
    CommonPageViewModel(application) {
    /**
     * Built on the first load, not when the view model is created.
     */
    val repository by lazy { DiagnosisActionCenterRepository() }
    val mDiagnosisActionCenterData =
        MutableLiveData<CommonPageStatusBean<DiagnosisActionCenterBean>>()

    fun getDiagnosisActionCenterData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            // postValue hands the result to the main thread; if two loads finish before it runs,
            // observers see only the later one.
            mDiagnosisActionCenterData.postValue(repository.getDiagnosisActionCenterData(loadStatus))
        }
    }

    val moduleData = MutableLiveData<CommonPageStatusBean<Module>>()
    fun changeModule() {
        viewModelScope.launch {
            // Follows the same pattern as the load above, but publishes to moduleData.
            moduleData.postValue(repository.changeModule())
        }
    }
}
