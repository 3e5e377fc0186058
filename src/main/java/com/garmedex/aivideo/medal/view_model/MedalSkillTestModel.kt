/*
 * Loads a medal skill test's questions and submits its answers, each in a coroutine on
 * viewModelScope that collects the flow returned by execute around a CollegeService call. Each
 * result is wrapped in a fresh CommonPageStatusBean and posted to a LiveData: questions go to
 * medalSkillTestQuestionLiveData and upload results to uploadCallback. On failure the bean carries
 * loadError and the message, and the inherited showToast also gets the message unless it is
 * "50001". upLoadAnswer additionally sets the inherited isLoading flag before the request and
 * clears it on either outcome.
 */
package com.garmedex.aivideo.medal.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.MedalSkillTestBean
import com.garmedex.aivideo.bean.MedalSkillTestResultCommitRequestBean
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class MedalSkillTestModel @Inject constructor(application: Application) : CommonPageViewModel(application) {

    /**
     * Gets one bean per result: question data on success, or loadError and the message on failure;
     * hasMoreData is always false, so observers treat it as unpaged.
     */
    val medalSkillTestQuestionLiveData = MutableLiveData<CommonPageStatusBean<MedalSkillTestBean>>();

    val uploadCallback = MutableLiveData<CommonPageStatusBean<String>>();

    /**
     * The arguments pass through unchanged, nulls included, with a fixed true as the last
     * argument.
     */
    fun getSkillTestQuestionList(day: String?, trainId: String?, id: String?) {
        viewModelScope.launch {
            execute {
                CollegeService.create()
                    .getSkillTestQuestionList(day, trainId, id, true)
            }.collect { networkResult ->
                val bean = CommonPageStatusBean<MedalSkillTestBean>()
                networkResult.onSuccess {
                    bean.hasMoreData = false
                    // Page 1 with an empty list keeps the bean in single-page form; the payload
                    // goes in data, not list.
                    bean.pageNum = 1
                    bean.list.clear()
                    bean.data = it
                    medalSkillTestQuestionLiveData.value = bean
                }
                networkResult.onFailure {
                    bean.hasMoreData = false
                    bean.loadError = true
                    bean.localizewdMessage = it?.localizedMessage
                    medalSkillTestQuestionLiveData.value = bean
                    // no toast for error code 50001
                    if (it?.localizedMessage != "50001") {
                        showToast.value = it?.localizedMessage
                    }
                }
            }
        }
    }

    fun upLoadAnswer(requestBean: MedalSkillTestResultCommitRequestBean) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                CollegeService.create()
                    .upLoadAnswer(requestBean)
            }.collect { networkResult ->
                val bean = CommonPageStatusBean<String>()
                networkResult.onSuccess {
                    bean.hasMoreData = false
                    bean.pageNum = 1
                    bean.list.clear()
                    bean.data = it
                    // Cleared before posting, so observers see loading ended when the result
                    // arrives.
                    isLoading.value = false
                    uploadCallback.value = bean
                }
                networkResult.onFailure {
                    bean.hasMoreData = false
                    bean.loadError = true
                    bean.localizewdMessage = it?.localizedMessage
                    isLoading.value = false
                    uploadCallback.value = bean
                    // no toast for error code 50001
                    if (it?.localizedMessage != "50001") {
                        showToast.value = it?.localizedMessage
                    }
                }
            }
        }
    }
}
