/*
 * Retrofit interface declaring the template, material, effect and sharing HTTP endpoints, each
 * returning the server's BaseResponse wrapper around its payload. Most calls are suspend
 * functions; getCars alone returns an RxJava Observable. Paths starting with the FHL_APP constant
 * and the bare ai-video-app paths are both resolved against the base URL of the Retrofit instance
 * that NetworkApi supplies. Retrofit leaves out any @Query parameter whose value is null, so the
 * many nullable filters are sent only when set. Instances come from create(), which
 * CollegeServiceModule calls once for its singleton.
 */
package com.garmedex.template.net

import com.garmedex.common.bean.CarBean
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.template.bean.AETemplateDetailBean
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.bean.IsOpenSimpleEditorBean
import com.garmedex.template.bean.MakeTemplateTopData
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.bean.UploadStickerBean
import com.garmedex.template.bean.dto.MaterialBrandStatisticRequestParams
import com.garmedex.template.colud_source_material.bean.KeyWordsBean
import com.garmedex.template.colud_source_material.bean.MaterialBean
import com.garmedex.template.colud_source_material.bean.RecommendRequestBean
import com.garmedex.template.colud_source_material.bean.TypeBean
import com.galrarel.meishe.effect.StickerInfo
import com.sdk.meishesdk.bean.EffectBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TemplateService {

    /**
     * getComponent is the first parameter and has a default, so callers that omit it must pass the
     * remaining arguments by name.
     */
    @GET("$FHL_APP/diyms/materialBrand/tag/list/appAll")
    suspend fun getComponent(
        @Query("getComponent")
        getComponent: String = "1",
        @Query("carModelId")
        carModelId: String?,
        @Query("carSeriesId")
        carSeriesId: String?,
        @Query("principalId")
        principalId: String?,
        @Query("duration")
        duration: Long?
    ): BaseResponse<MutableList<TypeBean>>

    /**
     * The same car model, series, principal and duration filters as getComponent narrow the
     * keyword results.
     */
    @GET("$FHL_APP/diyms/materialBrand/tag/listByKeyword")
    suspend fun listByKeyword(
        @Query("keyword")
        keyword: String?,
        @Query("carModelId")
        carModelId: String?,
        @Query("carSeriesId")
        carSeriesId: String?,
        @Query("principalId")
        principalId: String?,
        @Query("duration")
        duration: Long?
    ): BaseResponse<List<KeyWordsBean>>

    /**
     * Unlike getTemplateList, page and size are sent as strings, and tagIds goes as one string
     * value.
     */
    @GET("$FHL_APP/diyms/materialBrand")
    suspend fun getMaterialBrand(
        @Query("carModelId")
        carModelId: String?,
        @Query("carSeriesId")
        carSeriesId: String?,
        @Query("principalId")
        principalId: String?,
        @Query("tagIds")
        tagIds: String?,
        @Query("duration")
        duration: Long?,
        @Query("page")
        page: String,
        @Query("size")
        size: String
    ): BaseResponse<CommonPageBean<MaterialBean>>

    /**
     * principalId is the only argument without a default, so a call can pass just it and every
     * other filter is dropped from the query.
     */
    @GET("$FHL_APP/diyms/materialBrand/count")
    suspend fun getCount(
        @Query("carModelId")
        carModelId: String? = null,
        @Query("carSeriesId")
        carSeriesId: String? = null,
        @Query("principalId")
        principalId: String?,
        @Query("duration")
        duration: Long? = null,
        @Query("tagIds")
        tagIds: String? = null
    ): BaseResponse<String>

    /**
     * The request object is serialized as the JSON body by the Retrofit converter.
     */
    @POST("$FHL_APP/diyms/materialBrand/countStatistic")
    suspend fun reportVideoMaterialStatistic(@Body request: MaterialBrandStatisticRequestParams): BaseResponse<String>

    /**
     * The Kotlin parameter current is sent as the "page" query key, and a null guideShootName is
     * omitted.
     */
    @GET("$FHL_APP/diyms/guideshootGroup/initGuideshootList")
    suspend fun getTemplateList(
        @Query("groupId")
        groupId: String?,
        @Query("page")
        current: Int,
        @Query("size")
        size: Int,
        @Query("categoryId")
        categoryId: String?,
        @Query("carSeriesId")
        carSeriesId: String?,
        @Query("guideshootName")
        guideShootName: String? = null
    ): BaseResponse<CommonPageBean<TemplateBean>>

    @GET("$FHL_APP/diyms/creationSkill/list")
    suspend fun getMakeTemplateTopData(): BaseResponse<List<MakeTemplateTopData>>

    /**
     * The Kotlin names differ from the wire keys: type_id goes as secondCategoryId, child_id as
     * childId and series_id as seriesId.
     */
    @GET("$FHL_APP/diyms/material/appEffectList")
    suspend fun getEffectListNew(
        @Query("secondCategoryId")
        type_id: String,
        @Query("childId")
        child_id: String?,
        @Query("seriesId")
        series_id: String?,
        @Query("page")
        current: Int,
        @Query("size")
        size: Int,
    ): BaseResponse<CommonPageBean<EffectBean>>

    @GET("$FHL_APP/diyms/guideshoot/storyboard/{guideshootId}")
    suspend fun getStoryboard(@Path("guideshootId") guideshootId: String?): BaseResponse<CaseDetailBean>

    /**
     * Returns the storyboard list directly rather than a full CaseDetailBean.
     */
    @GET("ai-video-app/paper-app/storyboard/{module_id}")
    suspend fun getHomeWorkStoryboard(@Path("module_id") module_id: String?): BaseResponse<List<CaseDetailBean.Storyboards>>

    @GET("$FHL_APP/diyms/veGuideshoot/{id}")
    suspend fun getAETemplateDetail(@Path("id") id: String): BaseResponse<AETemplateDetailBean>

    /**
     * plat_form defaults to 1; passing null explicitly removes the query key.
     */
    @GET("ai-video-app/enable-ms/isEnableMS")
    suspend fun getIsOpenSimpleEditor(@Query("plat_form") plat_form: Int? = 1): BaseResponse<IsOpenSimpleEditorBean>

    /**
     * Not suspend, so the Retrofit instance needs an RxJava call adapter to produce this
     * Observable.
     */
    @GET("ai-video-app/skill/series")
    fun getCars(): Observable<BaseResponse<List<CarBean>>>

    @POST("ai-video-app/template/reportVideo")
    suspend fun reportVideo(@Body request: ReportVideoRequestBean): BaseResponse<String>

    @POST("ai-video-app/effect/uuid-list")
    suspend fun getStickerImg(@Body request: UploadStickerBean): BaseResponse<List<StickerInfo>>

    /**
     * moduleId is sent as resourceId, and type defaults to "1".
     */
    @GET("$FHL_APP/coms/resource/shareShortCode")
    suspend fun getShareCode(
        @Query("resourceId")
        moduleId: String?,
        @Query("type")
        type: String = "1"
    ): BaseResponse<String>

    @POST("$FHL_APP/diyms/materialBrand/recommendList")
    suspend fun getRecommendList(@Body request: RecommendRequestBean): BaseResponse<List<MaterialBean>>

    companion object {
        // Must be a compile-time const because it is interpolated into annotation arguments above.
        private const val FHL_APP = "fhl-app"
        fun create(): TemplateService {
            // Returns whatever proxy NetworkApi.getRetrofit builds for this interface.
            return NetworkApi.getRetrofit(TemplateService::class.java)
        }
    }
}
