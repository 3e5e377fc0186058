/*
 * Wraps three college network calls (loading diagnosis exam data, triggering auto calculation and
 * saving a report) so each one returns a CommonPageStatusBean from executeReturnCommonBean rather
 * than a raw response. Every call gets its service through CollegeService.create().
 */
package com.garmedex.college.diagnosis.second_page

import com.garmedex.college.bean.DiagnosisExamsBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

class DiagnosisExamsRepository @Inject constructor() {


    /**
     * Only this call hands loadStatus to the wrapper; the other two calls invoke
     * executeReturnCommonBean without one.
     */
    suspend fun getDiagnosisExamsData(loadStatus: LoadStatusBean): CommonPageStatusBean<DiagnosisExamsBean> {
            return executeReturnCommonBean(loadStatus) {
                CollegeService.create().getDiagnosisExamsData()
            }
    }


    suspend fun getDiagnosisAutoCalculationBack(): CommonPageStatusBean<Any> {
        return executeReturnCommonBean {
            CollegeService.create().getDiagnosisAutoCalculationBack()
        }
    }

    suspend fun saveReport(data: DiagnosisExamsBean) : CommonPageStatusBean<Any> {
        return executeReturnCommonBean {
            CollegeService.create().saveReport(data)
        }
    }


}
