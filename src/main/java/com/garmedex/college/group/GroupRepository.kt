/*
 * Fetches group-page data from CollegeService: paged group lists, like requests, banner data and
 * tab data. Each call creates a fresh service with CollegeService.create() and returns its
 * response directly, so the repository holds no state.
 */
package com.garmedex.college.group

import com.garmedex.college.bean.GroupBannerBean
import com.garmedex.college.bean.GroupBean
import com.garmedex.college.bean.GroupTabBean
import com.garmedex.college.net.CollegeService
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import javax.inject.Inject

class GroupRepository @Inject constructor() {
    suspend fun getGroupData(
        page: Int,
        size: Int,
        manufactorId: String?,
        cateGory: String?,
        keyword: String?
    ): CommonPageBean<GroupBean> {
        // Null filters are sent as empty strings. The !! throws NullPointerException if the
        // service returns null instead of a page.
        return CollegeService.create().getGroup(page, size, manufactorId ?: "", cateGory ?: "", keyword ?: "")!!
    }

    suspend fun requestGroupLike(id: String?): BaseResponse<String> {
        return CollegeService.create().requestGroupLike(id ?: "")!!
    }

    suspend fun getGroupBanner(): BaseResponse<GroupBannerBean> {
        return CollegeService.create().getGroupBanner(2)
    }

    suspend fun groupTabData(): BaseResponse<List<GroupTabBean>> {
        return CollegeService.create().groupTabData()
    }

}
