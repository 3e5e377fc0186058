/*
 * Gathers the network calls behind the PPHT main page. Main-page data and the ad-module list are
 * fetched page by page using a LoadStatusBean. The summary, delivery-flow video and user info take
 * no arguments. Every method is a suspend function and returns its result wrapped as a
 * CommonPageStatusBean through executeReturnCommonBean.
 */
package com.garmedex.college.ppht.viewmodel_respository

import com.garmedex.college.bean.HomePageDeliveryFlowVideoBean
import com.garmedex.college.bean.HomePageSummaryBean
import com.garmedex.college.bean.PPHTAdModuleBean
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.bean.PphtMainUserInfo
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

class PPHTFirstMainPageRepository @Inject
constructor() {

    suspend fun getPPHTFirstMainPageData(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTFirstMainPageBean> {
        // This call is paged: current and pageSize come from the value that
        // executeReturnCommonBean hands to the block.
        return executeReturnCommonBean(loadStatus) {
            CollegeService.create().getPPHTFirstMainPageData(it.current, it.pageSize)
        }
    }

    suspend fun getHomePageSummary(): CommonPageStatusBean<HomePageSummaryBean> {
        // This overload takes no LoadStatusBean, so no paging values reach the service call.
        return executeReturnCommonBean {
            CollegeService.create().getHomePageSummary()
        }
    }

    suspend fun getDeliveryFlowVideo(): CommonPageStatusBean<HomePageDeliveryFlowVideoBean> {
        return executeReturnCommonBean {
            CollegeService.create().getDeliveryFlowVideo()
        }
    }

    suspend fun getAdModuleList(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTAdModuleBean> {
        // Uses the same paging pattern as getPPHTFirstMainPageData, here for the ad-module list.
        return executeReturnCommonBean(loadStatus) {
            CollegeService.create().getAdModuleList(it.current, it.pageSize)
        }
    }

    suspend fun getPphtInfoForUser(): CommonPageStatusBean<PphtMainUserInfo> {
        // The request carries nothing from the caller.
        return executeReturnCommonBean {
            CollegeService.create().getPphtInfoForUser()
        }
    }
}
