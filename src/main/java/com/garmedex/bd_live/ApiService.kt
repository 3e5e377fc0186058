/*
 * Retrofit GET call that sends an activity id as a query parameter and returns a wrapped token
 * string.
 */
package com.garmedex.bd_live

import com.garmedex.network.bean.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("fhl-app/volcEngine/live/token")
    fun getLiveToken(@Query("activityId") activityId: String): Observable<BaseResponse<String>>
}
