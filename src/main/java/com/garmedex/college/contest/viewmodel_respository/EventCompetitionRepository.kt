/*
 * Gives view models one place to fetch and update contest (activity) data through the injected
 * CollegeService. Most methods forward their arguments and return the service's BaseResponse
 * unchanged. The three ranked or paged list methods instead wrap the service call in
 * executeReturnCommonBean with a LoadStatusBean, take the page number and size from that bean, and
 * return a CommonPageStatusBean. The two query-param data classes bundle nullable filters, and a
 * null activityId is sent as an empty string.
 */
package com.garmedex.college.contest.viewmodel_respository

import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.bean.dto.ActiveListItem
import com.garmedex.college.bean.dto.ActivityDetailAuthorList
import com.garmedex.college.bean.dto.ActivityDetailMime
import com.garmedex.college.bean.dto.ActivityFacts
import com.garmedex.college.bean.dto.ActivityTask
import com.garmedex.college.bean.dto.ActivityTaskRank
import com.garmedex.college.bean.dto.DailyWarReport
import com.garmedex.college.bean.dto.StoreContributionRanking
import com.garmedex.college.bean.dto.UpdateDailyWarReportRequest
import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.network.bean.BaseResponse
import javax.inject.Inject

/**
 * Holds no state beyond the injected service, and every method suspends, so callers must run them
 * inside a coroutine.
 */
class EventCompetitionRepository @Inject constructor(private val service: CollegeService) {


    /**
     * Single-result calls like this return the service's BaseResponse as is, so checking its
     * status is left to the caller.
     */
    suspend fun getActivityDetailMime(activityId: String):BaseResponse<ActivityDetailMime>{
        return service.getActivityDetailMime(activityId)
    }


    suspend fun getActivityTaskStatisticList(activityId: String):BaseResponse<ActivityTask>{
        return service.getActivityTaskStatisticList(activityId)
    }


    suspend fun getActivityFacts(activityId: String):BaseResponse<ActivityFacts>{
        return service.getActivityFacts(activityId)
    }

    //获取每日战报列表
    suspend fun getDailyWarReportList(activityId:String):BaseResponse<List<DailyWarReport>>{
        return service.getDailyWarReportList(activityId)
    }


    suspend fun updateDailyWarReport(data: UpdateDailyWarReportRequest):BaseResponse<String>{
        return service.updateDailyWarReport(data)
    }


    suspend fun getContestDetailsPageData(activityId: String):BaseResponse<ContestDetailsPageBean>{
        return service.getContestDetailsPageData(activityId)
    }


    /**
     * Filters for getActiveList: a null activityId is replaced by an empty string before the
     * request, while null Int fields are forwarded as null.
     */
    data class ActiveListQueryParams(
        val activityId:String?,
        val activityType:Int?,
        val desc:Int?,
        val sort:Int?
    )


    suspend fun getActiveList(loadStatus: LoadStatusBean,entity: ActiveListQueryParams): com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean<ActiveListItem> {
        return executeReturnCommonBean(loadStatus) {
            // The service takes these arguments by position: id, type, desc, then
            // loadStatus.current and loadStatus.pageSize, then sort.
            service.getActiveList(
                entity.activityId ?: "",entity.activityType,entity.desc,loadStatus.current,loadStatus.pageSize,entity.sort
            )
        }
    }


    /**
     * The same filters as ActiveListQueryParams without desc, and a null activityId again becomes
     * an empty string.
     */
    data class ContributionRankQueryParams(
        val activityId:String?,
        val activityType:Int?,
        val sort:Int?
    )


    //获取门店贡献数据
    suspend fun getContributionRankList(loadStatus: LoadStatusBean,entity: ContributionRankQueryParams): com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean<StoreContributionRanking> {
        return executeReturnCommonBean(loadStatus) {
            // Unlike getActiveList, no desc is sent, and sort comes after the paging values.
            service.getContributionRankList(
                entity.activityId ?: "",entity.activityType,loadStatus.current,loadStatus.pageSize,entity.sort
            )
        }
    }


    //获取我的贡献排名
    suspend fun getMimeContributionRank(activityId:String,activityType: Int?):BaseResponse<StoreContributionRanking>{
        // activityId is non-null here, while activityType may be null and is forwarded unchanged.
        return service.getMimeContributionRank(activityId,activityType)
    }

    //获取用户任务排名
    suspend fun getActivityTaskRankList(loadStatus: LoadStatusBean,activityId:String,taskId:String,isAllFinish:Int):com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean<ActivityTaskRank>{
        return executeReturnCommonBean(loadStatus){
            // The paging values from loadStatus come last, after isAllFinish, which is passed on
            // as a raw Int.
            service.getActivityTaskRankList(activityId,taskId,isAllFinish,loadStatus.current, loadStatus.pageSize)
        }
    }


    //获取我的任务排名
    suspend fun getMeTaskRank(taskId: String):BaseResponse<ActivityTaskRank>{
        return service.getMeTaskRank(taskId)
    }


    //获取赛事作者列表
    suspend fun getActivityAuthorList(activityId: String):BaseResponse<ActivityDetailAuthorList>{
        return service.getActivityAuthorList(activityId)
    }
}
