/*
 * Loads price details for system launches through CollegeService, wrapping each network call in
 * executeReturnCommonBean so callers get a CommonPageStatusBean tied to their LoadStatusBean.
 */
package com.garmedex.college.ppht.viewmodel_respository

import com.garmedex.college.bean.PPHTLaunchPriceDetailsBean
import com.garmedex.college.bean.PPHTLaunchPriceTotalPayBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

class PPHTLaunchPriceDetailsRepository @Inject constructor() {
    //系统上架定价详情列表
    suspend fun getPPHTLaunchPriceDetailsData(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTLaunchPriceDetailsBean> =
        executeReturnCommonBean(loadStatus) {
            // Paging uses current and pageSize from the lambda argument that
            // executeReturnCommonBean supplies.
            CollegeService.create()
                .getPPHTLaunchPriceDetailsData(it.current, it.pageSize)
        }

    //系统上架定价详情总价
    suspend fun getPPHTLaunchPriceTotalPayData(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTLaunchPriceTotalPayBean> =
        executeReturnCommonBean(loadStatus) {
            // The total takes no paging arguments; loadStatus only reaches
            // executeReturnCommonBean.
            CollegeService.create()
                .getPPHTLaunchPriceTotalPayData()
        }
}
