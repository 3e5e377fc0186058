/*
 * Forwards each PPHT data request to the injected CommonService, one suspend method per call, and
 * returns the service result unchanged. The list calls take a LoadStatusBean but pass on only its
 * current page and page size. Every method suspends, so callers must invoke them from a coroutine.
 */
package com.garmedex.aivideo.ppht.data

import com.garmedex.common.bean.dto.PPHTAdAgreement
import com.garmedex.common.bean.dto.PPHTAdBalance
import com.garmedex.common.bean.dto.PPHTAdClue
import com.garmedex.common.bean.dto.PPHTExpenditure
import com.garmedex.common.bean.dto.PPHTHome
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean

import javax.inject.Inject

import okhttp3.ResponseBody

/**
 * PPHT 数据存储库
 */
class PPHTRepository @Inject constructor(private val service: CommonService) {

    suspend fun getPPHTHome(): BaseResponse<PPHTHome?> = service.getPPHTHome()

    suspend fun getAdAgreementList(loadStatus: LoadStatusBean): BaseResponse<CommonPageBean<PPHTAdAgreement?>?> = service.getAdAgreementList(loadStatus.current, loadStatus.pageSize)

    suspend fun getAdAgreementInfo(agreementId: String): BaseResponse<PPHTAdAgreement?> = service.getAdAgreementInfo(agreementId)

    suspend fun getAdBalanceList(loadStatus: LoadStatusBean): BaseResponse<CommonPageBean<PPHTAdBalance?>?> = service.getAdBalanceList(loadStatus.current, loadStatus.pageSize)

    /**
     * Unlike the other list calls, the paging values and the date bounds travel together in one
     * AdClueListBody instead of as separate arguments.
     */
    suspend fun getAdClueList(loadStatus: LoadStatusBean, startDate: String, endDate: String): BaseResponse<CommonPageBean<PPHTAdClue>?> = service.getAdClueList(CommonService.AdClueListBody(loadStatus.current, loadStatus.pageSize, startDate, endDate))

    suspend fun getExpenditureList(loadStatus: LoadStatusBean): BaseResponse<CommonPageBean<PPHTExpenditure?>?> = service.getExpenditureList(loadStatus.current, loadStatus.pageSize)

    /**
     * Returns the raw okhttp ResponseBody instead of a BaseResponse, so the caller reads and
     * closes the content itself.
     */
    suspend fun getAdClueListExport(startDate: String, endDate: String): ResponseBody = service.getAdClueListExport(startDate, endDate)

    suspend fun adAgreementPut(agreementId: String): BaseResponse<String?> = service.adAgreementPut(agreementId)

}
