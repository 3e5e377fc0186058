/*
 * Passes course lookup and record updates straight to the injected CommonService and returns its
 * responses unchanged.
 */
package com.garmedex.aivideo.backdoor

import com.garmedex.common.bean.CourseDetailBean
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse

import javax.inject.Inject

class BackDoorRepository @Inject constructor(private val service: CommonService) {

    suspend fun findCourseByName(course_name: String): BaseResponse<CourseDetailBean?> {
        return service.findCourseByName(course_name)
    }

    /**
     * record is forwarded as given; the back-door screen passes the course's lesson count.
     */
    suspend fun updateCourseRecord(courseId: String, record: Int): BaseResponse<Any> {
        return service.updateCourseRecord(courseId,record)
    }
}
