/*
 * Forwards course category, paged course list and course record requests to CollegeService and
 * returns the raw responses unchanged.
 */
package com.garmedex.college.courselist

import com.garmedex.college.bean.CourseListBean
import com.garmedex.college.bean.CourseTypeBean
import com.garmedex.college.net.CollegeService
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean

import javax.inject.Inject

class CourseListRepository @Inject constructor(private val service: CollegeService) {

    suspend fun getCourseType(): BaseResponse<List<CourseTypeBean>> {
        return service.getCourseType()
    }

    suspend fun getCourseList(course_type: Int, is_unfinished: Boolean, page: Int): BaseResponse<CommonPageBean<CourseListBean>> {
        // The page size is fixed at 10 here, while the paging source uses whatever size it is
        // given.
        return service.getCourseList(course_type, is_unfinished, page, 10)
    }

    suspend fun getCourseRecordList(isUnFinished: Boolean): BaseResponse<List<CourseListBean>> {
        return service.getCourseRecord(isUnFinished)
    }


}
