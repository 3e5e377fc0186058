/*
 * Declares the Retrofit endpoints for the title-generation screen. One fetches the filter tag
 * list, and the other fetches titles for a series and tag, with isRandom passed as an int flag.
 * Both are suspend functions wrapped in BaseResponse.
 */
package com.garmedex.aivideo.create.net

import com.garmedex.aivideo.create.bean.TitleBean
import com.garmedex.aivideo.create.bean.TitleTagBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 创作
 */
interface CreateService {

    /**
     * 生成标题页筛选条件数据
     */
    @GET("fhl-app/diyms/video/title/search/tag/list")
    suspend fun getTitleTag(): BaseResponse<List<TitleTagBean>>

    /**
     * 获取标题
     */
    @GET("fhl-app/diyms/video/title/list")
    suspend fun getTitles(
        @Query("seriesId") seriesId: String,
        @Query("tagKey") tagKey: String,
        @Query("isRandom") isRandom: Int//是否随机数据
    ): BaseResponse<List<TitleBean>>

    companion object {
        // Obtains the implementation from NetworkApi.getRetrofit by passing this interface's
        // class.
        fun create(): CreateService = NetworkApi.getRetrofit(CreateService::class.java)
    }
}
