/*
 * Requests the skill-get data for a medal exam and wraps the single response in a status bean that
 * is posted to LiveData. The result is handled as one complete page. On success the bean carries
 * the data and reports no further pages. On failure it is flagged as a load error and keeps the
 * message, which may also be shown through the inherited showToast value.
 */
package com.garmedex.aivideo.medal.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.MedalSkillGetBean
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import javax.inject.Inject

import kotlinx.coroutines.launch

class MedalSkillGetItemViewModel @Inject constructor(application: Application) : CommonPageViewModel(application) {
    val medalSkillGetBeanLiveData = MutableLiveData<CommonPageStatusBean<MedalSkillGetBean>>()

    /**
     * All three ids go to the service unchanged, nulls included.
     */
    fun getSkillGetList(examId: String?, examinationId: String?, medalExaminationId: String?) {
        viewModelScope.launch {
            execute {
                CollegeService.create().getSkillGetList(examId, examinationId, medalExaminationId)
            }.collect() {
                // A new bean is built for each emitted response, so no flags or data carry over
                // from an earlier call.
                val commonPageStatusBean = CommonPageStatusBean<MedalSkillGetBean>()
                // Setting hasMoreData to false and pageNum to 1 marks this as the first and last
                // page. The list is cleared because the payload goes into data instead.
                it.onSuccess {
                    commonPageStatusBean.hasMoreData = false
                    commonPageStatusBean.pageNum = 1
                    commonPageStatusBean.list.clear()
                    commonPageStatusBean.data = it
                    medalSkillGetBeanLiveData.value = commonPageStatusBean
                }
                // The bean is still posted on failure, so observers can show an error state even
                // when the toast is suppressed.
                it.onFailure {
                    commonPageStatusBean.hasMoreData = false
                    commonPageStatusBean.loadError = true
                    commonPageStatusBean.localizewdMessage = it?.localizedMessage
                    medalSkillGetBeanLiveData.value = commonPageStatusBean
                    // "50001" errors are not shown as a toast
                    if (it?.localizedMessage != "50001") {
                        showToast.value = it?.localizedMessage
                    }
                }
            }
        }
    }
}
