/*
 * Declares the Retrofit endpoints for fetching publishable topics and for reporting a share's
 * outcome. create builds the implementation through NetworkApi.
 */
package com.garmedex.douyin_share.net

import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    companion object {
        fun create(): ApiService {
            return NetworkApi.getRetrofit(ApiService::class.java)
        }
    }

    /**
     * This is a suspending call, so it must run inside a coroutine.
     */
    @GET("ai-video-app/publish-subject/get-list")
    suspend fun getTopicList(
            @Query("module_id")
            moduleId: String,
            @Query("origin")
            origin: String
    ): BaseResponse<List<PublishTopicBean>>

    /**
     * Returns an Rx Single, which UpLoadWorker maps into a work Result. Retrofit omits any query
     * parameter whose argument is null.
     */
    @GET("ai-video-app/video/share/update-state")
    fun uploadShareStatus(
        @Query("share_id") videoId: String?,
        @Query("error_code") errorCode: String?,
        @Query("sub_error_code") subErrorCode: String?
    ): Single<BaseResponse<String>>
}
