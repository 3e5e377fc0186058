/*
 * Declares the Retrofit HTTP endpoints the editor uses: effect and material categories and lists,
 * fonts, cloud drafts, sounds, brand and teaching video libraries, tags, templates, tokens and
 * device checks. Methods use one of two call styles: RxJava Observable returns or Kotlin suspend
 * functions, and several endpoints are exposed in both styles under near-identical names. Paths
 * carry no leading slash, so Retrofit resolves them against the base URL of the instance that
 * builds the service. Callers obtain an implementation through create() and then invoke single
 * methods; no call depends on another having run first.
 */
package com.pelnedex.business.network

import com.galrarel.meishe.myvideo.bean.EffectCatBean
import com.galrarel.network.NetworkApi
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.pelnedex.business.bean.function.AssetTypeBean
import com.pelnedex.business.bean.function.SoundCategory
import com.pelnedex.business.bean.function.SoundEffect
import com.pelnedex.business.bean.newDraft.MatchEffectBean
import com.pelnedex.business.bean.newDraft.NewEffectBean
import com.pelnedex.business.bean.newDraft.OldEffectBean
import com.pelnedex.business.bean.newDraft.QueryEffectBean
import com.pelnedex.business.bean.newDraft.RequestUserCloudDraftBean
import com.pelnedex.business.bean.newDraft.UserCloudDraftBean
import com.pelnedex.business.bean.oss.OssAuthInfo
import com.pelnedex.business.bean.template.AftCaseEditBean
import com.pelnedex.business.bean.template.TempTask
import com.pelnedex.business.bean.videoresposity.CarSeriesBean
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.pelnedex.business.bean.videoresposity.CloudTeachingVideoBean
import com.pelnedex.business.bean.videoresposity.FilterTypeBean
import com.pelnedex.business.bean.videoresposity.KeyWordsBean
import com.pelnedex.business.bean.videoresposity.MaterialBean
import com.pelnedex.business.bean.videoresposity.MaterialBrandStatisticRequestParams
import com.pelnedex.business.bean.videoresposity.RecommendRequestBean
import com.pelnedex.business.bean.videoresposity.TypeBean
import com.sdk.common.bean.BaseBean
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.template.TemplateDetail

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Every method maps to exactly one HTTP request; Retrofit generates the implementation at runtime
 * from these annotations.
 */
interface EditorApiService {
    /**
     * The Observable is cold, so the request is sent only when it is subscribed, and again on each
     * new subscription.
     */
    @GET("ai-video-app/effect/get/type-list")
    fun getTypeList(@Query("category_id") category_id: Int):
            Observable<BaseResponse<MutableList<AssetTypeBean>>>


    /**
     * Same result type as getEffectCategory, but this path filters by type_id instead of
     * category_id.
     */
    @GET("ai-video-app/effect/category")
    fun getEffectCat(@Query("type_id") type_id: String):
            Observable<BaseResponse<MutableList<EffectCatBean>>>

    @GET("ai-video-app/effect/type")
    fun getEffectCategory(@Query("category_id") category_id: String):
            Observable<BaseResponse<MutableList<EffectCatBean>>>

    /**
     * Unlike most methods here, the paged result is not wrapped in BaseResponse. The Kotlin
     * parameter size is sent under the query name page_size, and current is the page index.
     */
    @GET("ai-video-app/effect/list")
    fun getEffectList(
        @Query("type_id") type_id: String,
        @Query("child_id") child_id: String,
        @Query("series_id") series_id: String,
        @Query("current") current: Int,
        @Query("page_size") size: Int
    ): Observable<CommonPageBean<EffectBean>>


    /**
     * Shares its path with the suspend getTextFont; this variant suits Rx callers.
     */
    @GET("ai-video-app/oss/getComsFontList")
    fun getTextFont2():
            Observable<BaseResponse<List<FontBean>>>

    /**
     * Suspends until the font list arrives and throws on network or conversion failure instead of
     * emitting an error.
     */
    @GET("ai-video-app/oss/getComsFontList")
    suspend fun getTextFont():
            BaseResponse<List<FontBean>>

    /**
     * Fetches one default font rather than a list, and is declared neither suspend nor Observable.
     */
    @GET("ai-video-app/oss/getDefaultFontList")
    fun getTextFont3():
            BaseResponse<FontBean>

    /**
     * The Kotlin parameter current is sent under the query name page.
     */
    @GET("fhl-app/diyms/draft/appList")
    suspend fun getCloudDraftListByUserId(
        @Query("page") current: Int,
        @Query("size") size: Int
    ):
            BaseResponse<CommonPageBean<UserCloudDraftBean>>

    /**
     * Looks up effects by the identifiers carried in the QueryEffectBean body.
     */
    @POST("fhl-app/diyms/material/effectListByUuidList")
    suspend fun getEffectBeans(@Body request: QueryEffectBean):
            BaseResponse<List<NewEffectBean>>

    /**
     * Same body and result type as getEffectBeans, sent to the v2 path.
     */
    @POST("fhl-app/diyms/material/v2/effectListByUuidList")
    suspend fun getEffectBeans2(@Body request: QueryEffectBean):
            BaseResponse<List<NewEffectBean>>


    /**
     * Same request body, but the result pairs each effect with its relations as MatchEffectBean.
     */
    @POST("fhl-app/diyms/material/effectAndRelationListByUuidList")
    suspend fun getEffectBeansForNotUse(@Body request: QueryEffectBean):
            BaseResponse<List<MatchEffectBean>>

    /**
     * Uses the ai-video-app service and returns OldEffectBean, so its results are not
     * interchangeable with the fhl-app lookups.
     */
    @POST("ai-video-app/effect/uuid-list")
    suspend fun getEffectBeansOld(@Body request: QueryEffectBean):
            BaseResponse<List<OldEffectBean>>


    /**
     * Save and update take the same request type; the service reply is read as a plain String.
     */
    @POST("fhl-app/diyms/draft/save")
    suspend fun saveNewUserCloudDraft(@Body request: RequestUserCloudDraftBean):
            BaseResponse<String>

    @POST("fhl-app/diyms/draft/update")
    suspend fun updateUserCloudDraft(@Body request: RequestUserCloudDraftBean):
            BaseResponse<String>

    /**
     * The draft identifiers travel as the request body, not as query parameters.
     */
    @POST("fhl-app/diyms/draft/delete")
    suspend fun deleteUserCloudDraft(@Body request: ArrayList<String>):
            BaseResponse<String>

    /**
     * Takes the same identifier list as deleteUserCloudDraft and returns full draft records.
     */
    @POST("fhl-app/diyms/draft/details")
    suspend fun getUserCloudDraftDetailByDraftIds(@Body request: ArrayList<String>):
            BaseResponse<MutableList<UserCloudDraftBean>>

    /**
     * Asks the server for a fresh unique identifier for a project.
     */
    @GET("fhl-app/coms/common/uniqueId")
    suspend fun getProjectId():
            BaseResponse<String>

    /**
     * child_id is sent as thirdCategoryId; getMaterialList hits the same path in Rx form.
     */
    @GET("fhl-app/diyms/material/omEffectList")
    suspend fun getMaterialList2(
        @Query("thirdCategoryId") child_id: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<CommonPageBean<EffectBean>>

    @GET("fhl-app/diyms/material/omEffectList")
    fun getMaterialList(
        @Query("thirdCategoryId") child_id: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Observable<BaseResponse<CommonPageBean<EffectBean>>>

    /**
     * Both category_id and category_level are required ints; getMaterialTypeList is the Observable
     * twin.
     */
    @GET("fhl-app/diyms/materialCategory/effectCategoryList")
    suspend fun getMaterialTypeList2(
        @Query("categoryId") category_id: Int,
        @Query("categoryLevel") category_level: Int
    ): BaseResponse<MutableList<AssetTypeBean>>

    @GET("fhl-app/diyms/materialCategory/effectCategoryList")
    fun getMaterialTypeList(
        @Query("categoryId") category_id: Int,
        @Query("categoryLevel") category_level: Int
    ): Observable<BaseResponse<MutableList<AssetTypeBean>>>

    @GET("fhl-app/diyms/materialCategory/soundCategoryList")
    suspend fun getSoundCategoryList():
            BaseResponse<MutableList<SoundCategory>>

    /**
     * Each map entry becomes one query parameter, with its value turned into a string, so the
     * caller fixes the paging and filter keys.
     */
    @GET("fhl-app/diyms/material/listSound")
    suspend fun getSoundList(
        @QueryMap queryMap: MutableMap<String, Any>
    ): BaseResponse<CommonPageBean<SoundEffect>>


    @GET("fhl-app/base/principal/list")
    suspend fun getManufactorList2(): BaseResponse<MutableList<BaseBean>>

    /**
     * Returns the series belonging to the given principalId.
     */
    @GET("fhl-app/base/principal/series")
    suspend fun getSeriesList2(@Query("principalId") principalId: String): BaseResponse<MutableList<BaseBean>>


    @GET("fhl-app/diyms/guideshootGroup/groupInit")
    suspend fun getCarSeries():
            BaseResponse<CarSeriesBean>

    @GET("fhl-app/diyms/materialBrand")
    suspend fun getMaterialBrand(
        @Query("carModelId") carModelId: String?,
        @Query("carSeriesId") carSeriesId: String?,
        @Query("principalId") principalId: String?,
        @Query("tagIds") tagIds: String?,
        @Query("page") page: String,
        @Query("size") size: String
    ):
            BaseResponse<CommonPageBean<MaterialBean>>

    /**
     * All parameters are non-null, so every one is always sent, even an empty keyword.
     */
    @GET("fhl-app/diyms/materialBrand/operation")
    suspend fun getBrandVideoList(
        @Query("principalId") principalId: String,
        @Query("carSeriesId") carSeriesId: String,
        @Query("tagIds") tagIds: String,
        @Query("keyword") keyword: String,
        @Query("page") current: Int,
        @Query("size") size: Int
    ):
            BaseResponse<CommonPageBean<CloudBrandVideoBean>>


    /**
     * The Kotlin parameter carSeriesId is sent under the query name seriesId.
     */
    @GET("fhl-app/diyms/teachshootSkill/material")
    suspend fun getTeachingVideoList(
        @Query("principalId") principalId: String,
        @Query("seriesId") carSeriesId: String,
        @Query("keyword") keyword: String,
        @Query("page") current: Int,
        @Query("size") size: Int
    ):
            BaseResponse<CommonPageBean<CloudTeachingVideoBean>>


    /**
     * Takes the same filters as getBrandVideoList minus paging; the count comes back as a String.
     */
    @GET("fhl-app/diyms/materialBrand/operation/count")
    suspend fun getCount(
        @Query("carSeriesId") carSeriesId: String?,
        @Query("principalId") principalId: String?,
        @Query("tagIds") tagIds: String?,
        @Query("keyword") keyword: String
    ): BaseResponse<String>

    /**
     * When the caller omits tagTypeId, the value "1" is sent.
     */
    @GET("fhl-app/coms/common/tag/listByType")
    suspend fun getListByType(@Query("tagTypeId") tagTypeId: String = "1"): BaseResponse<MutableList<FilterTypeBean>>


    /**
     * When the caller omits tagId, the value "0" is sent.
     */
    @GET("fhl-app/coms/common/tag/listByParentTagId")
    suspend fun getListTagByParentId(@Query("tagId") tagId: String = "0"): BaseResponse<MutableList<FilterTypeBean>>

    @GET("fhl-app/coms/common/tag/listByKeyword")
    suspend fun listByKeyword(@Query("keyword") keyword: String): BaseResponse<MutableList<KeyWordsBean>>

    /**
     * The query key is literally getComponent, and it defaults to "1".
     */
    @GET("fhl-app/coms/common/tag/list/operationAll")
    suspend fun getComponent(@Query("getComponent") getComponent: String = "1"): BaseResponse<MutableList<TypeBean>>


    @GET("fhl-app/diyms/draft/judgeSuperAccount")
    suspend fun checkoutIsSuperAccount(): BaseResponse<Boolean>


    /**
     * Filters travel in the JSON body, and the result is an unpaged list.
     */
    @POST("fhl-app/diyms/materialBrand/recommendList")
    suspend fun getRecommendList(@Body request: RecommendRequestBean): BaseResponse<MutableList<MaterialBean>>


    @GET("fhl-app/diyms/draft/userDraft/omList")
    suspend fun getUserDraftListForOm(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<CommonPageBean<UserCloudDraftBean>>

    /**
     * Same path as getUserDraftListForOm, with an added keyword filter.
     */
    @GET("fhl-app/diyms/draft/userDraft/omList")
    suspend fun getUserDraftListForOmByKeyWord(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<CommonPageBean<UserCloudDraftBean>>

    @POST("fhl-app/diyms/materialBrand/countStatistic")
    suspend fun reportVideoMaterialStatistic(@Body request: MaterialBrandStatisticRequestParams): BaseResponse<String>


    /**
     * type_id is sent as secondCategoryId; child_id and series_id are dropped from the query when
     * null.
     */
    @GET("fhl-app/diyms/material/appEffectList")
    suspend fun getMaterialListForApp(
        @Query("secondCategoryId") type_id: String,
        @Query("childId") child_id: String?,
        @Query("seriesId") series_id: String?,
        @Query("page") current: Int,
        @Query("size") size: Int
    ):
            BaseResponse<CommonPageBean<EffectBean>>

    /**
     * Three methods share this path; each parses the same response into a different type.
     */
    @GET("fhl-app/diyms/guideshoot/operation/storyboard/detatil")
    suspend fun getTempDetail(@Query("draftProjectId") id: String):
            BaseResponse<TemplateDetail>

    @GET("fhl-app/diyms/guideshoot/operation/storyboard/detatil")
    fun getTempDetailWithRx(@Query("draftProjectId") id: String):
    Observable<BaseResponse<TemplateDetail>>


    /**
     * Reads the storyboard response as AftCaseEditBean rather than TemplateDetail.
     */
    @GET("fhl-app/diyms/guideshoot/operation/storyboard/detatil")
    suspend fun getStoryBeanList(@Query("draftProjectId") id: String):
            BaseResponse<AftCaseEditBean>

    /**
     * The result maps each string key to its list of tasks.
     */
    @GET("ai-video-app/template/moduleTaskList")
    suspend fun getTempTaskList(
        @QueryMap queryMap: Map<String, Any>
    ): BaseResponse<Map<String, List<TempTask>>>

    @GET
    suspend fun getTempTaskListMock(@Url url: String): BaseResponse<Map<String, List<TempTask>>>

    @GET("content-center/v1/nls/token")
    fun getIdentifyCaptionToken():
            Observable<BaseResponse<String>>

    @GET("fhl-app/diyms/deepEdit/enable")
    suspend fun checkPhoneIsSupportDaNiu(@Query("phoneModel") phoneModel: String):
            BaseResponse<Boolean>

    /**
     * Although this is a POST, path_name goes in the query string and no body is sent.
     */
    @POST("fhl-app/video/get-sts-token")
    suspend fun getOssAuth(@Query("path_name") pathName: String):
            BaseResponse<OssAuthInfo>

    companion object {

        // Each call asks NetworkApi for an implementation of this interface.
        fun create(): EditorApiService {
            return NetworkApi.getRetrofit(EditorApiService::class.java)
        }
    }
}
