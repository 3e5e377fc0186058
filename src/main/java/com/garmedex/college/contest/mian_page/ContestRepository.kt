/*
 * Fetches one page of contests from CollegeService for the contest list.
 */
package com.garmedex.college.contest.mian_page

import com.garmedex.college.bean.ContestBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

class ContestRepository {


    /**
     * The block receives the paging state as it and passes on its pageSize and current page. The
     * reply comes back as a CommonPageStatusBean.
     */
    suspend fun getContestList(loadStatus: LoadStatusBean): CommonPageStatusBean<ContestBean> {
        return executeReturnCommonBean(loadStatus) {
            CollegeService.create().getContestList(it.pageSize, it.current)
        }
    }
}
