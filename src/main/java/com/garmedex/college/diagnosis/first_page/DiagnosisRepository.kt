/*
 * Wraps the CollegeService calls that save and fetch diagnosis data. Each call runs inside
 * executeReturnCommonBean, so callers receive a CommonPageStatusBean instead of the raw response.
 */
package com.garmedex.college.diagnosis.first_page

import com.garmedex.college.bean.RequestSaveDiagnosisBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import javax.inject.Inject

class DiagnosisRepository @Inject constructor(){

    suspend fun saveDiagnosisData(mRequestSaveDiagnosisBean: RequestSaveDiagnosisBean): CommonPageStatusBean<Any> = executeReturnCommonBean {
        CollegeService.create().saveDiagnosisData(mRequestSaveDiagnosisBean)
    }

    /**
     * Returns the same bean type used for saving, so a fetched record can be edited and passed
     * back to saveDiagnosisData.
     */
    suspend fun getDiagnosisData(): CommonPageStatusBean<RequestSaveDiagnosisBean> = executeReturnCommonBean {
        CollegeService.create().getDiagnosisData()
    }


}
