/*
 * Retrofit interface that fetches a file from a full URL.
 */
package com.garmedex.common.net

import com.garmedex.network.NetworkApi
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    companion object {
        fun create(): DownloadService {
            return NetworkApi.getRetrofit(DownloadService::class.java)
        }
    }

}
