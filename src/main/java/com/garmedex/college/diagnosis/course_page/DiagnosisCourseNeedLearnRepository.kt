/*
 * Fetches the courses to learn from CollegeService inside executeReturnCommonBean, which wraps the
 * response as a CommonPageStatusBean. The view model calls it from a coroutine.
 */
package com.garmedex.college.diagnosis.course_page

import com.garmedex.college.bean.DiagnosisCourseNeedLearnBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import javax.inject.Inject

/**
 * Function（功能）：DiagnosisCourseNeedLearnActivity 的 Repository
 */
class DiagnosisCourseNeedLearnRepository @Inject constructor() {
    //Get the course data to learn 获取需要学习的课程数据
    suspend fun getDiagnosisCourseNeedLearnData(): CommonPageStatusBean<DiagnosisCourseNeedLearnBean> {
        return executeReturnCommonBean {
            CollegeService.create().getDiagnosisCourseNeedLearnData()
        }
    }
}
