/*
 * Supplies the balance details screen with a paged list of balance details and a single
 * total-balance record, both built from the same load status.
 */
package com.garmedex.college.ppht.viewmodel_respository

import com.garmedex.college.bean.PPHTBalanceDetailsBean
import com.garmedex.college.bean.PPHTTotalBalanceDetailsBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

class PPHTBalanceDetailsRepository @Inject constructor() {


    suspend fun getPPHTBalanceDetailsData(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTBalanceDetailsBean> =
        executeReturnCommonBean(
            loadStatus
        ) { page ->
            CollegeService.create().getPPHTBalanceDetailsData(page.current, page.pageSize)
        }


    /**
     * The lambda ignores its page, so the same total is fetched for any page; the load status
     * still goes to the wrapper.
     */
    suspend fun getPPHTTotalBalanceDetailsData(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTTotalBalanceDetailsBean> =
        executeReturnCommonBean(
            loadStatus
        ) {
            CollegeService.create().getPPHTTotalBalanceDetailsData()
        }
}
