/*
 * Holds the state of one course page, loads course data and uploads watch progress through a
 * repository, and sends watch-time tracking events. Callers set the course id, the progress keys
 * and the callbacks. Loading and uploading run on viewModelScope, and each result is posted to its
 * own LiveData. Each call to takeNotesEndTime sends at most one tracking event, and only if
 * takeNotesStartTime was called since the last end.
 */
package com.garmedex.aivideo.course

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.CourseResponse
import com.garmedex.aivideo.bean.UpdateProgressResponse
import com.garmedex.aivideo.bean.rebuild.CourseDetailInfoBean
import com.garmedex.aivideo.bean.rebuild.CourseListData
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.utils.AftTrackUtil

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

class CourseInfoViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
    val mCourseInfoRepository by lazy { CourseInfoRepository() }

    //课程id
    var mCourseId = ""

    //课程名称
    var mCourseName = ""

    //课程封面
    var mCourseCover = ""

    //记录进度
    var lastProgress: Int? = null
    /**
     * Called with isPlaying and openNext, but only through updateStateAdapter, which skips it if
     * it was never assigned.
     */
    lateinit var update: (Boolean, Boolean) -> Unit

    //播放自动下一个
    lateinit var playNextCall: () -> Unit

    //播放开始
    lateinit var playStart: () -> Unit
    /**
     * The isInitialized check lets this run before a host assigns the callback; without it, Kotlin
     * would throw UninitializedPropertyAccessException.
     */
    fun updateStateAdapter(isPlaying: Boolean, openNext: Boolean = false) {
        if (this::update.isInitialized) {
            update.invoke(isPlaying, openNext)
        }
    }
    fun playCourse() {
        if (this::playStart.isInitialized) {
            playStart.invoke()
        }
    }
    fun playNext() {
        if (this::playNextCall.isInitialized) {
            playNextCall.invoke()
        }
    }

    var lastWatchCourseClassId: String? = null

    val isJoin = MutableLiveData<Boolean>()//是否学习中
    val process = MutableLiveData<Int>()//学习进度
    val mListClass = MutableLiveData<MutableList<CourseListData>>()//课堂列表

    var lastWatchCourseClassKey = ""//最后观看的课节ID
    var lastProgressKey = ""//最后一次进度

    var courseCount = 0//总集数

    val currentPlayClassId: CourseListData?
        get() {
            return null
        }

    /**
     * Maps a numeric source code to a tracking label: for example, 8 gives "scan", and any code
     * not listed, such as 7 or 0, gives "homePage".
     */
    fun convertFrom(from: Int): String {
        return when (from) {
            15 -> "certificate"
            8 -> "scan"
            2 -> "shortVideoContest"
            9 -> "cipher"
            19 -> "jpush"
            5 -> "trainingVideoExams"
            3 -> "plan"
            4 -> "guide_task"
            10 -> "creation"
            11 -> "community"
            12 -> "trainingPreview"
            13 -> "myCourse"
            else -> {
                "homePage"
            }
        }
    }


    private var playTimeStart: String? = null//观看课程 开始时间
    /**
     * A second call before takeNotesEndTime overwrites the start time, so only the latest start is
     * reported.
     */
    fun takeNotesStartTime() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val time = sdf.format(System.currentTimeMillis())
        playTimeStart = time
    }

    /**
     * Sends the event only when a start time exists. Because duration is Int?, a null duration is
     * sent as the text "null".
     */
    fun takeNotesEndTime(getCurrentPlayClassId: String?, className: String?, duration: Int?) {
        val startTime = playTimeStart
        if (startTime != null) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val time = sdf.format(System.currentTimeMillis())

            val map = HashMap<String, Any>()
            Log.e("course","duration->$duration")
            map["courseID"] = mCourseId
            map["courseName"] = mCourseName
            map["sectionID"] = getCurrentPlayClassId ?: ""
            map["sectionName"] = className ?: ""
            map["watchStartTime"] = startTime
            map["watchEndTime"] = time
            map["sectionDuration"] = duration.toString()
            AftTrackUtil.track("Course_Watch_Duration", map)
        }
        // The start is cleared in every case, so calling this again without a new start sends
        // nothing.
        playTimeStart = null
    }

    /**
     * 此处缓存 [CourseDetailInfoBean]，获取课程信息时传给仓库
     */
    var cacheCourseDetailInfoBean: CourseDetailInfoBean? = null
    val getCourseInfoLiveData by lazy { MutableLiveData<CourseResponse>() }

    /**
     * Passes the cached detail bean to the repository. Inside apply, the response's own
     * mCourseDetailInfoBean replaces the cache before the response is posted, so the next call
     * reuses it.
     */
    fun getCourseInfo() {
        viewModelScope.launch {
            getCourseInfoLiveData.postValue(
                mCourseInfoRepository.getCourseInfo(
                    mCourseId,
                    lastProgressKey,
                    lastWatchCourseClassKey,
                    cacheCourseDetailInfoBean
                ).apply {
                    this@CourseInfoViewModel.cacheCourseDetailInfoBean = mCourseDetailInfoBean
                }
            )
        }
    }

    val uploadProgressLiveData by lazy { MutableLiveData<CommonPageStatusBean<UpdateProgressResponse>>() }
    /**
     * The lastProgress parameter hides the field of the same name. The field is left unchanged
     * here, and the repository's result is posted to uploadProgressLiveData.
     */
    fun updateCourseInfo(courseSubsectionId: String, lastProgress: Int, needTip: Boolean = false) {
        viewModelScope.launch {
            uploadProgressLiveData.postValue(
                mCourseInfoRepository.updateCourseInfo(
                    mCourseId,
                    courseSubsectionId,
                    lastProgress,
                    lastProgressKey,
                    lastWatchCourseClassKey,
                    needTip
                )
            )
        }
    }
}
