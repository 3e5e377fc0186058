/*
 * Declares the Retrofit HTTP endpoints for authorization links, ad author accounts and ad modules,
 * course detail, catalog and progress, video publish lists, teaching-skill tags and lists, and
 * brand config for the avatar and background. Most calls are suspend functions whose payload comes
 * wrapped in BaseResponse. The progress call also has an RxJava variant, and the renewal-status
 * call exists only as one, so callers subscribe to those rather than suspend. The two publish-list
 * calls return CommonPageBean directly, with no BaseResponse around it. Callers get an
 * implementation through the companion's create().
 */
package com.garmedex.aivideo.http

import com.garmedex.aivideo.bean.AdAuthBean
import com.garmedex.aivideo.bean.AuthUrlResultBean
import com.garmedex.aivideo.bean.MyVideoRecordBeanGroup
import com.garmedex.aivideo.bean.UpdateProgressResponse
import com.garmedex.aivideo.bean.UpdateRenewalCookieBean
import com.garmedex.aivideo.bean.UserHeadBean
import com.garmedex.aivideo.bean.rebuild.CourseDetailInfoBean
import com.garmedex.aivideo.bean.rebuild.CourseListData
import com.garmedex.aivideo.bean.rebuild.TeachBean
import com.garmedex.aivideo.teach_photo.PhotoTeachTabBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.template.bean.TemplateBean

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL of the instance that
 * NetworkApi supplies.
 */
interface KtApiService {

    /**
     * 授权链接获取
     */
    @GET("fhl-app/ums/author/authConf/advance")
    suspend fun getP6PlatformToAuthorResultUrl(
        @Query("authorId") authorId: String,
        @Query("p6OauthType") p6OauthType: Int?
    ): BaseResponse<AuthUrlResultBean>

    /**
     * 获取用户的授权账号列表
     */
    @GET("fhl-app/ums/author/adAuthor")
    suspend fun getAdAuthorList(): BaseResponse<List<AdAuthBean>>

    /**
     * Both parameters are nullable, and Retrofit leaves out a query parameter whose value is null,
     * so passing null lets the server choose its own paging.
     */
    @GET("fhl-app/adms/ppht/adModuleList")
    suspend fun getAdModuleList(@Query("page") page: Int?,@Query("size") size: Int?): BaseResponse<CommonPageBean<TemplateBean>>

    /**
     * 上传视频播放记录
     */
    @POST("ai-video-app/course-app/play/record")
    suspend fun updateCourseRecord(@Query("courseId") courseId: String, @Query("record") record: Int): BaseResponse<Any?>

    /**
     * 课程详情
     */
    @GET("fhl-app/cms/userCourse/{courseId}")
    suspend fun getCourseDetail(@Path("courseId") courseId: String): BaseResponse<CourseDetailInfoBean?>

    /**
     * The course id goes into the URL path rather than a query, and the catalog comes back as a
     * mutable list.
     */
    @GET("fhl-app/cms/userCourse/catalog/{courseId}")
    suspend fun getCourseSubsection(@Path("courseId") courseId: String): BaseResponse<MutableList<CourseListData>>

    /**
     * Posts to the same endpoint as updateVideoProgressByRxJava below. The coroutine variant types
     * the payload as nullable, while the Single variant types it as non-null.
     */
    @POST("ai-video-app/cms/userCourse/saveUserCourseClassProgress")
    suspend fun updateVideoProgressNew(@Query("courseClassId") courseClassId: String,
                                       @Query("courseId") courseId: String,
                                       @Query("progress") progress: Int): BaseResponse<UpdateProgressResponse?>

    // 修改视频播放进度
    @POST("ai-video-app/cms/userCourse/saveUserCourseClassProgress")
    fun updateVideoProgressByRxJava(
        @Query("courseClassId") courseClassId: String,
        @Query("courseId") courseId: String,
        @Query("progress") progress: Int
    ): Single<BaseResponse<UpdateProgressResponse>>

    /**
     * 自动续权  状态更新
     */
    @POST("fhl-app/ums/author/automaticAuthorSave")
    fun updateRenewalCookieStatus(
        @Body mUpdateRenewalCookieBean: UpdateRenewalCookieBean
    ): Single<BaseResponse<Any?>?>?

    /**
     * 获取视频发布列表
     */
    @GET("ai-video-app/video/publish/list")
    suspend fun getPublishList(@Query("current") current: Int,@Query("pageSize") page_size: Int? = 10): CommonPageBean<MyVideoRecordBeanGroup>

    /**
     * 视频发布定时的列表
     */
    @GET("ai-video-app/video/scheduled/publish/list")
    suspend fun getScheduledPublishList(@Query("current") current: Int,@Query("pageSize") page_size: Int? = 10): CommonPageBean<MyVideoRecordBeanGroup>

    /**
     * 拍教技能 标签获取
     */
    @GET("fhl-app/coms/common/tag/list/skill")
    suspend fun getTeachData(): BaseResponse<List<PhotoTeachTabBean>>

    /**
     * 拍教技能列表获取
     */
    @GET("fhl-app/diyms/teachshootSkill/v2")
    suspend fun getTeachListData(
        @Query("page") page:Int?,
        @Query("size") size:Int?,
        @Query("categoryOneId") categoryOneId:String?,
        @Query("categoryTwoId") categoryTwoId:String?
    ): BaseResponse<CommonPageBean<TeachBean>>

    /**
     * 获取个人头像相关信息
     */
    @GET("fhl-app/cas/getBrandConfig")
    suspend fun getUserHeadAndBgInfo(): BaseResponse<UserHeadBean>

    /**
     * Each create() call asks NetworkApi.getRetrofit for an implementation of this interface by
     * its class.
     */
    companion object {
        fun create(): KtApiService = NetworkApi.getRetrofit(KtApiService::class.java)
    }

}
