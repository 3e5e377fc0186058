/*
 * Wraps the paged all-case request so callers get a page status bean instead of a raw service
 * response.
 */
package com.garmedex.college.ppht.viewmodel_respository

import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

class PPHTAllCaseRepository @Inject constructor() {


    /**
     * The helper passes a page to the lambda, whose current and pageSize go to the service
     * unchanged; a null sortType is forwarded as null.
     */
    suspend fun getPPHTAllCaseData(loadStatus: LoadStatusBean, sortType: Int?): CommonPageStatusBean<PPHTFirstMainPageBean> =
        executeReturnCommonBean(
            loadStatus
        ) { page ->
            CollegeService.create().getPPHTFirstMainPageData(page.current, page.pageSize, sortType)
        }


}
