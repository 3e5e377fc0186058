/*
 * Retrofit interface that posts a tracking request body and emits the server's generic
 * BaseResponse as an RxJava Observable.
 */
package com.garmedex.common.net

import com.garmedex.network.bean.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackService {

    @POST("tracking/v1/point-all/add-rocketmq")
    fun track(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>
}
