/*
 * Sends two repository calls from the UI: looking up a course by name and updating a course
 * record. Each call is launched in viewModelScope, wrapped by execute, and its result flow is
 * collected. A found course is published to courseLiveData, while update outcomes surface as toast
 * text through showToast.
 */
package com.garmedex.aivideo.backdoor

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.CourseDetailBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class BackDoorViewModel @Inject constructor(
    private val repository: BackDoorRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Only successful lookups post here, so a failed lookup leaves the previous value in place.
     */
    val courseLiveData = MutableLiveData<CourseDetailBean?>()

    fun findCourseByName(course_name: String) {
        viewModelScope.launch {
            execute { repository.findCourseByName(course_name) }
                .collect {
                    it.onSuccess {
                        courseLiveData.postValue(it)
                    }
                }
        }
    }

    fun updateCourseRecord(courseId: String, record: Int) {
        viewModelScope.launch {
            execute {
                repository.updateCourseRecord(courseId, record)
            }.collect {
                it.onSuccess {
                    // Assigning value directly works because the flow is collected in
                    // viewModelScope's main-thread context.
                    showToast.value = "更新成功"
                }
                it.onFailure {
                    showToast.value = "更新失败"
                }
            }
        }
    }
}
