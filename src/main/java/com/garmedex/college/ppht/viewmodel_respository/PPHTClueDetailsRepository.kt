/*
 * Fetches one page of PPHT clue details and returns the result wrapped as a CommonPageStatusBean,
 * taking the paging state from a LoadStatusBean.
 */
package com.garmedex.college.ppht.viewmodel_respository

import com.garmedex.college.bean.PPHTClueDetailsBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

class PPHTClueDetailsRepository @Inject
constructor() {

    suspend fun getPPHTClueDetailsData(loadStatus: LoadStatusBean): CommonPageStatusBean<PPHTClueDetailsBean> {
        // The block reads current and pageSize from the argument that executeReturnCommonBean
        // passes to it.
        return executeReturnCommonBean(loadStatus) {
            CollegeService.create().getPPHTClueDetailsData(it.current, it.pageSize)
        }
    }
}
