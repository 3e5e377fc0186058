/*
 * Fetches contest detail, ranking, video, case, broadcast, author and region data for one contest
 * activity from the college network service. Most methods pass a lambda to
 * executeReturnCommonBean, and that lambda calls CollegeService.create() and then one service
 * method. The result comes back as a CommonPageStatusBean. Paged methods pass a LoadStatusBean,
 * and their lambdas read the current page and page size from the lambda's argument. The class has
 * no fields, so its methods can be called in any order.
 */
package com.garmedex.college.contest.viewmodel_respository

import com.garmedex.college.bean.BroadCastReceiveMsgBean
import com.garmedex.college.bean.ContestCaseCategoryBean
import com.garmedex.college.bean.ContestCasePageBean
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.bean.dto.ActivityDetailAuthorList
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.network.bean.BaseResponse

import javax.inject.Inject

/**
 * Has an empty injectable constructor, so the dependency injector can supply it with nothing else
 * bound.
 */
class ContestDetailsPageRepository @Inject constructor() {

    /**
     * Passes loadStatus through but sends no paging values; the activity id is the only request
     * argument.
     */
    suspend fun getContestDetailsPageData(loadStatus: LoadStatusBean, activityId: String): CommonPageStatusBean<ContestDetailsPageBean> {
        return executeReturnCommonBean(loadStatus = loadStatus) {
            CollegeService.create().getContestDetailsPageData(activityId)
        }
    }

    /**
     * The lambda's argument `it` carries the page to fetch (current) and its size (pageSize),
     * followed by the activity and filter strings.
     */
    suspend fun getMyVideoData(
        loadStatus: LoadStatusBean,
        activityId: String,
        type: String,
        compliance: String
    ): CommonPageStatusBean<ContestRankPageBean> {
        return executeReturnCommonBean(loadStatus = loadStatus) {
            CollegeService.create()
                .getMyVideoData(it.current, it.pageSize, activityId, type, compliance)
        }
    }

    /**
     * Uses the named `function` argument instead of a trailing lambda; the paging values again
     * come from `it`.
     */
    suspend fun getContestRankPageData(
        loadStatus: LoadStatusBean,
        sort: String,
        channel: String,
        activityType: String,
        activityId: String,
        statisticalInterval: String,
        regionId: String,
    ): CommonPageStatusBean<ContestRankPageBean> {
        return executeReturnCommonBean(
            loadStatus = loadStatus,
            function = {
                CollegeService.create().getContestRankPageData(
                    it.current,
                    it.pageSize,
                    sort,
                    channel,
                    activityType,
                    activityId,
                    statisticalInterval,
                    regionId
                )
            })
    }

    /**
     * The arguments go out in a different order than this method's parameters: compliance is sent
     * right after channel, before activityType.
     */
    suspend fun getMyContestRankPageData(
        loadStatus: LoadStatusBean,
        sortValue: String,
        channel: String,
        activityType: String,
        activityId: String,
        statisticalInterval: String,
        compliance: String,
        regionId: String,
    ): CommonPageStatusBean<ContestRankPageBean> {
        return executeReturnCommonBean(loadStatus = loadStatus) {
            CollegeService.create().getMyContestRankPageData(
                it.current,
                it.pageSize,
                sortValue,
                channel,
                compliance,
                activityType,
                activityId,
                statisticalInterval,
                regionId
            )
        }
    }

    /**
     * No loadStatus is given here, so executeReturnCommonBean uses its own default for the load
     * state.
     */
    suspend fun getContestCaseCategoryData(activityId: String): CommonPageStatusBean<ContestCaseCategoryBean> {
        return executeReturnCommonBean {
            CollegeService.create().getContestCaseCategoryData(activityId)
        }
    }

    suspend fun getContestCasePageData(
        loadStatus: LoadStatusBean,
        activityId: String,
        selectCarCategoryId: String,
        selectTagCategoryId: String
    ): CommonPageStatusBean<ContestCasePageBean> {
        // Paging values are read from the captured loadStatus parameter, not from the lambda's
        // `it`.
        return executeReturnCommonBean(loadStatus = loadStatus) {
            CollegeService.create().getContestCasePageData(
                activityId,
                loadStatus.current,
                loadStatus.pageSize,
                selectCarCategoryId,
                selectTagCategoryId
            )
        }
    }

    /**
     * Unpaged, like the category call; it needs only the activity id.
     */
    suspend fun getContestBroadCastReceiveMsg(activityId: String): CommonPageStatusBean<BroadCastReceiveMsgBean> {
        return executeReturnCommonBean {
            CollegeService.create().getContestBroadCastReceiveMsg(activityId)
        }
    }

    /**
     * This is the only method that skips executeReturnCommonBean. It returns the service's
     * BaseResponse unchanged, so the caller must handle errors and unwrapping.
     */
    suspend fun getActivityAuthorList(activityId: String): BaseResponse<ActivityDetailAuthorList> {
        return CollegeService.create().getActivityAuthorList(activityId)
    }

    /**
     * Returns the regions of the activity; elsewhere a region id is a filter on the ranking
     * queries.
     */
    suspend fun getAreaList(activityId: String): CommonPageStatusBean<ContestRankAreaBean> {
        return executeReturnCommonBean {
            CollegeService.create().getAreaList(activityId)
        }
    }

}
