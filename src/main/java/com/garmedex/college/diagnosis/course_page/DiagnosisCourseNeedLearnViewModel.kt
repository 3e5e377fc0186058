/*
 * Loads the course data through the repository in viewModelScope and publishes it on one LiveData.
 * The activity's item fragments observe this LiveData. Each call starts a new coroutine, and no
 * earlier request is cancelled.
 */
package com.garmedex.college.diagnosis.course_page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.DiagnosisCourseNeedLearnBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import kotlinx.coroutines.launch

/**
 * Function（功能）：DiagnosisCourseNeedLearnActivity 对应的 ViewModel.
 */
class DiagnosisCourseNeedLearnViewModel(application: Application) : CommonPageViewModel(application) {
    val repository by lazy { DiagnosisCourseNeedLearnRepository() }
    //获取 DiagnosisCourseNeedLearnActivity 数据
    val mDiagnosisCourseNeedLearnData = MutableLiveData<CommonPageStatusBean<DiagnosisCourseNeedLearnBean>>()
    fun getDiagnosisCourseNeedLearnData() {
        viewModelScope.launch {
            val date = repository.getDiagnosisCourseNeedLearnData()
            // postValue is used because the value is set from inside the coroutine. It delivers on
            // the main thread, and an observer may see only the latest of several quick posts.
            mDiagnosisCourseNeedLearnData.postValue(date)
        }
    }
}
