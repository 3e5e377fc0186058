package com.garmedex.college.ppht.viewmodel_respository

import com.garmedex.college.bean.CreateLaunchAgreementResult
import com.garmedex.college.bean.DeleteAgreementBean
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

class PPHTLaunchAgreementRepository @Inject
constructor() {

    suspend fun getPPHTLaunchAgreementData(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTLaunchAgreementBean> {
        return executeReturnCommonBean(loadStatus) {
            CollegeService.create().getPPHTLaunchAgreementData(it.current, it.pageSize)
        }
    }

    suspend fun getPPHTLaunchAgreementDetails(agreementId: String?): CommonPageStatusBean<PPHTLaunchAgreementBean> {
        return executeReturnCommonBean {
            CollegeService.create().getPPHTLaunchAgreementDetails(agreementId ?: "")
        }
    }

    suspend fun createLaunchAgreement(pphtLaunchAgreementBean: PPHTLaunchAgreementBean): CommonPageStatusBean<CreateLaunchAgreementResult> {
        return executeReturnCommonBean(userServerCallbackMsg = true) {
            CollegeService.create().createLaunchAgreement(pphtLaunchAgreementBean)
        }
    }

    suspend fun updateLaunchAgreement(mPPHTLaunchAgreementBean: PPHTLaunchAgreementBean?): CommonPageStatusBean<CreateLaunchAgreementResult> {
        return executeReturnCommonBean(userServerCallbackMsg = true) {
            mPPHTLaunchAgreementBean?.let { CollegeService.create().updateLaunchAgreement(it) }
        }
    }

    suspend fun deleteAgreement(id: String?): CommonPageStatusBean<CreateLaunchAgreementResult> {
        return executeReturnCommonBean(userServerCallbackMsg = true) {
            CollegeService.create().deleteAgreement(DeleteAgreementBean(id, Global.dealer_id, Global.user_id))
        }
    }

    suspend fun sureLaunch(data: PPHTLaunchAgreementBean?): CommonPageStatusBean<CreateLaunchAgreementResult> {
        return executeReturnCommonBean(userServerCallbackMsg = true) {
            CollegeService.create().sureLaunch(data?.id ?: "")
        }
    }
}
