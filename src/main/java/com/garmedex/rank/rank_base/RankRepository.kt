/*
 * Provides a thin suspend layer over RankService. Each method calls RankService.create() anew,
 * passes its arguments through to the matching request and returns that result unchanged. Paged
 * lists take a page number (current or page) and a size. The only extra step is in
 * getPublishVideoListData, which hands paging to executeReturnCommonBean along with a
 * LoadStatusBean.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.bean.LiveRankBean
import com.garmedex.rank.bean.LiveSingleTopRankBean
import com.garmedex.rank.bean.PublishVideoListBean
import com.garmedex.rank.net.RankService

class RankRepository {

    /**
     * The service call takes sort before day, which is the reverse of this method's parameter
     * order, so the arguments are swapped when they are passed through.
     */
    suspend fun explosiveRank(
        day: Int?, sort: String?, page: Int, size: Int,
        type: Int?,
        platformType: String?,
        filterRepeat: String
    ): CommonPageBean<ExplosiveRankBean> =
        RankService.create().explosiveRank(
            sort,
            day,
            page,
            size, type, platformType, filterRepeat
        )

    /**
     * Unlike explosiveRank, this passes day before sort, and it gets back a BaseResponse wrapping
     * a plain list instead of a CommonPageBean page.
     */
    suspend fun myExplosiveRank(
        day: Int?, sort: String?, page: Int, size: Int,
        type: Int?,
        platformType: String?,
        filterRepeat: String

    ): BaseResponse<List<ExplosiveRankBean>> =
        RankService.create().myExplosiveRank(
            day,
            sort,
            page,
            size, type, platformType, filterRepeat
        )

    suspend fun liveAuRank(current: Int, size: Int,platformType:String?): CommonPageBean<LiveRankBean> =
        RankService.create().liveAuRank(current, size,platformType)

    suspend fun liveEuRank(current: Int, size: Int,platformType:String?): CommonPageBean<LiveRankBean> =
        RankService.create().liveEuRank(current, size,platformType)

    suspend fun myAuRank(platformType:String?): BaseResponse<LiveRankBean> = RankService.create().myAuRank(platformType)

    /**
     * The return type is inferred from RankService, as it is for the other methods here that have
     * no declared type.
     */
    suspend fun myEuLiveRank(platformType: String?)=RankService.create().myEuLiveRank(platformType)

    suspend fun liveAuSingleTopRank(current: Int, size: Int, platformType: String?): CommonPageBean<LiveSingleTopRankBean> =
        RankService.create().liveAuSingleTopRank(current, size,platformType)

    suspend fun liveEpSingleTopRank(current: Int, size: Int, platformType: String?): CommonPageBean<LiveSingleTopRankBean> =
        RankService.create().liveEpSingleTopRank(current, size, platformType)

    suspend fun liveEuTopRank(platformType: String?) =
        RankService.create().liveEuTopRank(platformType)

    suspend fun liveAuTopRank(platformType: String?) =
        RankService.create().liveAuTopRank(platformType)

    suspend fun operationVideoRank(current: Int, size: Int, platformType: String?) =
        RankService.create().operationVideoRank(current, size, platformType)

    suspend fun operationPrivateMsgRank(current: Int, size: Int, platformType: String?) =
        RankService.create().operationPrivateMsgRank(current, size, platformType)

    suspend fun getPublishVideoListData(
        authorId: String?,
        mediaType: String?,
        loadStatus: LoadStatusBean
    ) =
        executeReturnCommonBean<PublishVideoListBean>(loadStatus) {
            // The block's argument, supplied by executeReturnCommonBean, provides the current page
            // and pageSize for the request.
            RankService.create().getPublishVideoListData(authorId, mediaType, it.current, it.pageSize)
        }
}
