/*
 * A Retrofit interface. Each method names a path relative to the base URL and sends its arguments
 * as query parameters or a Gson-serialized body. It returns an RxJava Observable of a
 * BaseResponse-wrapped result, so the request only runs once it is subscribed. Proxies are built
 * through EditorNetworkApi.getRetrofit.
 */
package com.galrarel.meishe.effect

import com.galrarel.meishe.engine.bean.UploadStickerBean
import com.galrarel.meishe.myvideo.bean.EffectCatBean
import com.galrarel.network.bean.BaseResponse
import com.sdk.meishesdk.bean.EffectBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EditorApiService {


    /**
     * Queried by type_id, while getEffectCategory below takes category_id. Both return the same
     * EffectCatBean list type.
     */
    @GET("ai-video-app/effect/category")
    fun getEffectCat(@Query("type_id") type_id: String): Observable<BaseResponse<List<EffectCatBean>>>

    //特效分类
    @GET("ai-video-app/effect/type")
    fun getEffectCategory(@Query("category_id") category_id: String): Observable<BaseResponse<List<EffectCatBean>>>

    //特效列表
    @GET("ai-video-app/effect/list")
    fun getEffectList(
        @Query("type_id") type_id: String,
        @Query("child_id") child_id: String,
        @Query("series_id") series_id: String,
        @Query("current") current: Int,
        @Query("page_size") size: Int
    ): Observable<BaseResponse<List<EffectBean>>>

    //图片上传获取阿里云地址
    @POST("ai-video-app/video/get-sts-token")
    fun getPublishOne(@Query("path_name") path_name: String): Observable<BaseResponse<UploadOssBean>>

    //保存模板
    @POST("ai-video-app/private-effect/save")
    fun saveTemplate(@Body request: SaveTemplateRequest): Observable<BaseResponse<Any>>


    /**
     * The UploadStickerBean goes in the POST body, and the reply is a list of StickerInfo.
     */
    @POST("ai-video-app/effect/uuid-list")
    fun getStickerImg(@Body request: UploadStickerBean): Observable<BaseResponse<List<StickerInfo>>>
}
