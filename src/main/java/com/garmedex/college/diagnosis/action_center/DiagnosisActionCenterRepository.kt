/*
 * Wraps two CollegeService calls in executeReturnCommonBean so callers get CommonPageStatusBean
 * results. Both functions suspend and must run inside a coroutine.
 */
package com.garmedex.college.diagnosis.action_center

import com.garmedex.college.bean.DiagnosisActionCenterBean
import com.garmedex.college.bean.Module
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.college.net.CollegeService

import javax.inject.Inject

class DiagnosisActionCenterRepository @Inject constructor() {

    /**
     * Passes the caller's loadStatus through to executeReturnCommonBean.
     */
    suspend fun getDiagnosisActionCenterData(loadStatus: LoadStatusBean): CommonPageStatusBean<DiagnosisActionCenterBean> =
        executeReturnCommonBean(loadStatus) {
            CollegeService.create().getDiagnosisActionCenterData()
        }

    /**
     * Unlike the page data fetch, this call supplies no LoadStatusBean.
     */
    suspend fun changeModule(): CommonPageStatusBean<Module> =
        executeReturnCommonBean {
            CollegeService.create().changeModule()
        }
}
