/*
 * Fetches one page of the new-video list. executeReturnCommonBean takes the load status and a
 * block whose argument supplies current and pageSize for the service call, and it returns the
 * result as a CommonPageStatusBean.
 */
package com.garmedex.college.ppht.viewmodel_respository

import com.garmedex.college.bean.LaunchVideoListBean
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import javax.inject.Inject

/**
 * @description: 上新视频列表
 */
class LaunchVideoListRepository @Inject constructor() {

    suspend fun getLaunchVideoListData(
        loadStatus: LoadStatusBean,
        dataFilterType: Int?,
        sortType: Int?,
        videoFilterType: Int?
    ): CommonPageStatusBean<LaunchVideoListBean> = executeReturnCommonBean(
        loadStatus = loadStatus) {
        // The filter and sort arguments are forwarded unchanged, including nulls.
        CollegeService.create().getLaunchVideoListData(it.current, it.pageSize, dataFilterType, sortType, videoFilterType)
    }
}
