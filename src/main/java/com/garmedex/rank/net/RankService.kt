/*
 * Declares the Retrofit GET endpoints for the rank screens, all under the ai-video-app path and
 * all suspend functions, so callers must invoke them from a coroutine. Instances come from
 * create(), which passes this interface to NetworkApi.getRetrofit. Paged lists take current and
 * page_size and return CommonPageBean, while single lookups return BaseResponse. Retrofit leaves a
 * nullable argument out of the query string when it is null, so only rank_type and the
 * single-ranking paging values are always sent. myExplosiveRank takes day before sort, the reverse
 * of explosiveRank, so positional callers must match each signature.
 */
package com.garmedex.rank.net

import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.bean.LiveRankBean
import com.garmedex.rank.bean.LiveSingleTopRankBean
import com.garmedex.rank.bean.OperationRankBean
import com.garmedex.rank.bean.PublishVideoListBean
import retrofit2.http.GET
import retrofit2.http.Query

interface RankService {

    companion object{
        /**
         * Returns the RankService that NetworkApi.getRetrofit builds for this interface, and each
         * call to create goes through getRetrofit again.
         */
        fun create(): RankService{
            return NetworkApi.getRetrofit(RankService::class.java)
        }
    }

    /**
     * day 时间范围 int
     */
    @GET("ai-video-app/aweme/list")
    suspend fun explosiveRank(@Query("sort") sort: String?,
                              @Query("day") day: Int?,
                              @Query("current") current: Int?,
                              @Query("page_size") page_size: Int?,
                              @Query("list_type") list_type: Int?,
                              @Query("media_type") media_type: String?,
                              @Query("rank_type") rank_type: String): CommonPageBean<ExplosiveRankBean>


    /**
     * Returns one LiveRankBean wrapped in BaseResponse rather than a page, and sends no media_type
     * when it is null.
     */
    @GET("ai-video-app/guest-list/get/customers-ranking-list")
    suspend fun liveAuTopRank(@Query("media_type") media_type: String?): BaseResponse<LiveRankBean>

    /**
     * Same shape as liveAuTopRank but requests the effective-passenger list path.
     */
    @GET("ai-video-app/guest-list/get/effective-passenger-ranking-list")
    suspend fun liveEuTopRank(@Query("media_type") media_type: String?): BaseResponse<LiveRankBean>

    /**
     * Despite the top-ranking path, this call is paged and returns CommonPageBean, while the
     * non-top path above returns BaseResponse, so choose by return type rather than by name.
     */
    @GET("ai-video-app/guest-list/get/customers-top-ranking-list")
    suspend fun liveAuRank(@Query("current") current: Int?,
                           @Query("page_size") page_size: Int?,
                           @Query("media_type") media_type: String?): CommonPageBean<LiveRankBean>

    /**
     * Effective-passenger paged list with the same parameters as liveAuRank.
     */
    @GET("ai-video-app/guest-list/get/effective-passenger-top-ranking-list")
    suspend fun liveEuRank(@Query("current") current: Int?,
                           @Query("page_size") page_size: Int?,
                           @Query("media_type") media_type: String?): CommonPageBean<LiveRankBean>
    /**
     * current and page_size are non-null Int here, so both are always sent, and the Kotlin
     * parameter size maps to the page_size query key.
     */
    @GET("ai-video-app/guest-list/get/customers-single-ranking-list")
    suspend fun liveAuSingleTopRank(@Query("current") current: Int,
                               @Query("page_size") size: Int,
                                    @Query("media_type") media_type: String?): CommonPageBean<LiveSingleTopRankBean>
    /**
     * Effective single-ranking page with the same always-sent paging as liveAuSingleTopRank.
     */
    @GET("ai-video-app/guest-list/get/customers-effective-single-ranking-list")
    suspend fun liveEpSingleTopRank(@Query("current") current: Int,
                                @Query("page_size") size: Int,
                                    @Query("media_type") media_type: String?): CommonPageBean<LiveSingleTopRankBean>
    /**
     * Takes only media_type, and no user id goes into the query.
     */
    @GET("ai-video-app/guest-list/get/my-guest-rank")
    suspend fun myAuRank(@Query("media_type") media_type: String?): BaseResponse<LiveRankBean>

    /**
     * Passenger counterpart of myAuRank with the same single-object result.
     */
    @GET("ai-video-app/guest-list/get/my-passenger-rank")
    suspend fun myEuLiveRank(@Query("media_type") media_type: String?): BaseResponse<LiveRankBean>



    /**
     * 爆款-个人排名
     */
    @GET("ai-video-app/aweme/list/user")
    suspend fun myExplosiveRank(@Query("day") day: Int?,
                                @Query("sort") sort: String?,
                                @Query("current") current: Int?,
                                @Query("page_size") page_size: Int?,
                                @Query("list_type") list_type: Int?,
                                @Query("media_type") media_type: String?,
                                @Query("rank_type") rank_type: String):
            BaseResponse<List<ExplosiveRankBean>>
    /**
     * Pages the enquiry list as OperationRankBean rows, and null paging values are dropped from
     * the query.
     */
    @GET("ai-video-app/aweme/enquiry-list")
    suspend fun operationVideoRank(@Query("current") current: Int?,
                              @Query("page_size") page_size: Int?,
                              @Query("media_type") media_type: String?): CommonPageBean<OperationRankBean>

    /**
     * Same paging and result type as operationVideoRank, against the chat-list path.
     */
    @GET("ai-video-app/aweme/chat-list")
    suspend fun operationPrivateMsgRank(@Query("current") current: Int?,
                                   @Query("page_size") page_size: Int?,
                                   @Query("media_type") media_type: String?): CommonPageBean<OperationRankBean>

    /**
     * Arguments run author_id, media_type, then current and page_size, unlike the paging-first
     * order used elsewhere in this interface.
     */
    @GET("ai-video-app/aweme/authorAwemeList")
    suspend fun getPublishVideoListData(@Query("author_id") author_id: String?,
                                         @Query("media_type") media_type: String?,
                                         @Query("current") current: Int?,
                                         @Query("page_size") page_size: Int?): CommonPageBean<PublishVideoListBean>
}
