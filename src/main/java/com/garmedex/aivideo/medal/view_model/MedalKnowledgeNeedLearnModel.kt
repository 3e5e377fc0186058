/*
 * Fetches the courses still to be learned for one exam id and publishes them to an observing
 * screen as a page-status bean through LiveData.
 */
package com.garmedex.aivideo.medal.view_model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.MedalNeedLearCourseBean
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute

import javax.inject.Inject

import kotlinx.coroutines.launch

class MedalKnowledgeNeedLearnModel @Inject constructor(application: Application) :
    CommonPageViewModel(application) {

    val needToLearnCourseLiveData: MutableLiveData<CommonPageStatusBean<MedalNeedLearCourseBean>> =
        MutableLiveData<CommonPageStatusBean<MedalNeedLearCourseBean>>()

    fun getNeedToLearnCourseList(examId: String?) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared, and
        // collection happens on the main thread, where setting LiveData.value is allowed.
        viewModelScope.launch {
            execute {
                CollegeService.create().getNeedToLearnCourseList(examId)
            }.collect(successListBaseResponseFlowCollector {
                needToLearnCourseLiveData.value = it
            })
        }
    }
}
