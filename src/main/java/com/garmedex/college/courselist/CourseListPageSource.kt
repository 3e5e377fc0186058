/*
 * Loads one page of courses for a category and an unfinished filter from CollegeService for the
 * shared paging base class, passing through the page and size it is asked for.
 */
package com.garmedex.college.courselist

import com.garmedex.college.bean.CourseListBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.paging3.BasePagingSource
import com.garmedex.network.bean.CommonPageBean

class CourseListPageSource(
    private val service: CollegeService,
    private val course_type: Int,
    private val is_unfinished: Boolean
) : BasePagingSource<CourseListBean>() {
    override suspend fun getList(page: Int, size: Int): CommonPageBean<CourseListBean>? {
        val ret = service.getCourseList(course_type, is_unfinished, page, size)
        // Any response code other than 200 yields null instead of page data.
        return if (ret.code == 200) ret.data else null
    }

}
