/*
 * Loads course categories, paged course lists and course study records from CourseListRepository
 * and publishes each outcome through LiveData. Each public method launches a coroutine in
 * viewModelScope, wraps its repository call in execute, and collects the emitted results, sending
 * success and failure to its own LiveData. The three requests share no state, so they can be
 * called in any order, and any still running are cancelled when the ViewModel is cleared.
 */
package com.garmedex.college.courselist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.CourseListBean
import com.garmedex.college.bean.CourseTypeBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class CourseListViewModel @Inject constructor(
    private val repository: CourseListRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * The Boolean marks success; on failure the list is null, so observers check the flag before
     * reading the list.
     */
    val courseTypeLiveData = MutableLiveData<Pair<Boolean, List<CourseTypeBean>?>>()
    val courseRecordLiveData = MutableLiveData<Pair<Boolean, List<CourseListBean>?>>()
    /**
     * Unlike the two fields above, failure is signalled here only by posting null.
     */
    val courseListLiveData = MutableLiveData<CommonPageBean<CourseListBean>?>()



    /**
     * 课程类别列表
     */
    fun getCourseType() {
        viewModelScope.launch {
            execute {
                repository.getCourseType()
            }.collect {
                it.onSuccess {
                    courseTypeLiveData.postValue(Pair(true, it))
                }
                it.onFailure {
                    courseTypeLiveData.postValue(Pair(false, null))
                }
            }
        }
    }

    /**
     * 课程列表
     */
    fun getCourseList(courseType: Int, isUnFinished: Boolean, page: Int) {
        viewModelScope.launch {
            execute {
                repository.getCourseList(courseType, isUnFinished, page)
            }.collect {
                it.onSuccess {
                    // postValue hands the page to the main thread; if several pages arrive before
                    // it runs, observers may see only the last.
                    courseListLiveData.postValue(it)
                }
                it.onFailure {
                    courseListLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * 课程学习列表
     */
    fun getCourseRecordList(isUnFinished: Boolean) {
        viewModelScope.launch {
            execute {
                repository.getCourseRecordList(isUnFinished)
            }.collect {
                it.onSuccess {
                    courseRecordLiveData.postValue(Pair(true, it))
                }
                it.onFailure {
                    courseRecordLiveData.postValue(Pair(false, null))
                }
            }
        }
    }

}
