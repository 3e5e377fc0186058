/*
 * Gathers a course's subsection list and detail info, plus a load error flag and message.
 */
package com.garmedex.aivideo.bean

import com.garmedex.aivideo.bean.rebuild.CourseDetailInfoBean
import com.garmedex.aivideo.bean.rebuild.CourseListData

class CourseResponse {
    // 课次列表
    var courseSubsectionList:List<CourseListData> = arrayListOf()

    /**
     * Starts false, while the list starts empty.
     */
    var loadError:Boolean = false

    var localizewdMessage:String? = null

    var mCourseDetailInfoBean: CourseDetailInfoBean? = null
}
