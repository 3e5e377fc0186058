/*
 * Retrofit interface that reports a pushed message as opened by POSTing its logId as a query
 * parameter and reading back a Boolean result; create builds it through NetworkApi.
 */
package com.garmedex.common.Jpush

import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface PushService {

    @POST("ai-video-app/message/push/v1/opened/message")
    suspend fun uploadOpenedMessage (

        @Query("logId")
        logId: String?
    ): BaseResponse<Boolean>

    companion object {

        fun create(): PushService {
            return NetworkApi.getRetrofit(PushService::class.java)
        }
    }
}
