/*
 * Declares the Retrofit contract for the college feature's backends: course categories and
 * records, the diagnosis center, ai-video-app study plans and moments, PPHT balances, agreements
 * and videos, live CRM, and the activity contest pages. Each annotated method pairs an HTTP verb
 * with a relative path and turns its arguments into query strings, path segments or a request
 * body. Nearly all methods suspend, so callers run them in a coroutine, and most wrap their
 * payload in BaseResponse, with CommonPageBean inside it for paged lists. Wire names come from the
 * annotations, not from Kotlin parameter names: course_type is sent as categoryId.
 */
package com.garmedex.college.net

import com.garmedex.college.bean.BroadCastReceiveMsgBean
import com.garmedex.college.bean.ContestBean
import com.garmedex.college.bean.ContestCaseCategoryBean
import com.garmedex.college.bean.ContestCasePageBean
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.college.bean.ContestRankAreaBean
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.bean.CourseListBean
import com.garmedex.college.bean.CourseTypeBean
import com.garmedex.college.bean.CreateLaunchAgreementResult
import com.garmedex.college.bean.DeleteAgreementBean
import com.garmedex.college.bean.DiagnosisActionCenterBean
import com.garmedex.college.bean.DiagnosisCourseNeedLearnBean
import com.garmedex.college.bean.DiagnosisExamsBean
import com.garmedex.college.bean.GroupBannerBean
import com.garmedex.college.bean.GroupBean
import com.garmedex.college.bean.GroupTabBean
import com.garmedex.college.bean.HomePageDeliveryFlowVideoBean
import com.garmedex.college.bean.HomePageSummaryBean
import com.garmedex.college.bean.LaunchVideoListBean
import com.garmedex.college.bean.Module
import com.garmedex.college.bean.PPHTAdModuleBean
import com.garmedex.college.bean.PPHTBalanceDetailsBean
import com.garmedex.college.bean.PPHTClueDetailsBean
import com.garmedex.college.bean.PPHTFirstMainPageBean
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.bean.PPHTLaunchPriceDetailsBean
import com.garmedex.college.bean.PPHTLaunchPriceTotalPayBean
import com.garmedex.college.bean.PPHTTotalBalanceDetailsBean
import com.garmedex.college.bean.PphtMainUserInfo
import com.garmedex.college.bean.RequestSaveDiagnosisBean
import com.garmedex.college.bean.dto.ActiveListItem
import com.garmedex.college.bean.dto.ActivityDetailAuthorList
import com.garmedex.college.bean.dto.ActivityDetailMime
import com.garmedex.college.bean.dto.ActivityFacts
import com.garmedex.college.bean.dto.ActivityTask
import com.garmedex.college.bean.dto.ActivityTaskRank
import com.garmedex.college.bean.dto.DailyWarReport
import com.garmedex.college.bean.dto.StoreContributionRanking
import com.garmedex.college.bean.dto.UpdateDailyWarReportRequest
import com.garmedex.college.plan.AddPlanRequestBean
import com.garmedex.college.plan.ClearLockRequestBean
import com.garmedex.college.plan.CrmLiveBean
import com.garmedex.college.plan.PlanDetailBeanX
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.BaseResponse_for_basePage
import com.garmedex.network.bean.CommonPageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

//分类;课程;个人课程中心;
interface CollegeService {
    /**
     * The companion object lets callers write CollegeService.create() on the interface itself,
     * with no separate factory class.
     */
    companion object {
        fun create(): CollegeService {
            return NetworkApi.getRetrofit(CollegeService::class.java)
        }
    }

    /**
     * Parameterless GET that returns the whole category list in one response rather than a page,
     * unlike getCourseList below, which is paged with page and size and filtered by categoryId and
     * isUnfinished.
     */
    @GET("fhl-app/cms/course/listCategory")
    suspend fun getCourseType(): BaseResponse<List<CourseTypeBean>>

    //全部课程
    @GET("fhl-app/cms/userCourse/getAllCourse")
    suspend fun getCourseList(
        @Query("categoryId") course_type: Int,
        @Query("isUnfinished") is_unfinished: Boolean,
        @Query("page") current: Int,
        @Query("size") page_size: Int,
    ): BaseResponse<CommonPageBean<CourseListBean>>

    //课程中心-学习记录
    @GET("fhl-app/cms/userCourse/getMyCourse")
    suspend fun getCourseRecord(
        @Query("isUnfinished") isUnfinished: Boolean,
    ): BaseResponse<List<CourseListBean>>

    //诊断展示
    @GET("fhl-app/adcms/diagnosis/getGroup")
    suspend fun getDiagnosisExamsData(): BaseResponse<DiagnosisExamsBean>

    //诊断中心-数据获取
    @GET("fhl-app/adcms/diagnosis/getAuthor")
    suspend fun getDiagnosisData(): BaseResponse<RequestSaveDiagnosisBean>

    //诊断中心-数据保存
    @POST("fhl-app/adcms/diagnosis/saveAuthor")
    suspend fun saveDiagnosisData(@Body requestBean: RequestSaveDiagnosisBean): BaseResponse<Any>

    //诊断中心-行动中心
    @GET("fhl-app/adcms/diagnosis/actionCenter")
    suspend fun getDiagnosisActionCenterData(): BaseResponse<DiagnosisActionCenterBean>

    //诊断中心 行动中心 更换内容
    @GET("fhl-app/adcms/diagnosis/randomModule")
    suspend fun changeModule(): BaseResponse<List<Module>>

    //诊断中心-课程需学习
    @GET("fhl-app/adcms/diagnosis/learn")
    suspend fun getDiagnosisCourseNeedLearnData(): BaseResponse<DiagnosisCourseNeedLearnBean>

    /**
     * Parameterless GET on the diagnosis trigger path; its data is typed Any, so callers have
     * nothing typed to read and can act only on the BaseResponse wrapper.
     */
    @GET("fhl-app/adcms/diagnosis/trigger")
    suspend fun getDiagnosisAutoCalculationBack(): BaseResponse<Any>

    //短视频工具接入
    @GET("ai-video-app/study-plan/get/{id}")
    suspend fun getPlanDetail(
        @Path("id") id: String,
    ): BaseResponse<PlanDetailBeanX>

    /**
     * Returns the moment tag list wrapped in BaseResponse; getGroup below is the only method here
     * with a moms_tag_id query, which it fills from its cateGory argument.
     */
    @GET("ai-video-app/moments/tag-list")
    suspend fun groupTabData(): BaseResponse<List<GroupTabBean>>

    /**
     * Unlike the fhl-app lists, this page uses current and page_size for paging and comes back as
     * a bare nullable CommonPageBean with no BaseResponse wrapper, so callers null-check the page
     * itself instead of unwrapping a response. All five arguments are non-null, so every query key
     * is sent on each call; for example getGroup(1, 20, m, t, k) produces current=1&page_size=20
     * followed by the three filter keys.
     */
    @GET("ai-video-app/moments/moments-list")
    suspend fun getGroup(
        @Query("current") current: Int,
        @Query("page_size") page_size: Int,
        @Query("manufactor_id") manufactor_id: String,
        @Query("moms_tag_id") cateGory: String,
        @Query("content") keyword: String,
    ): CommonPageBean<GroupBean>?

    @PUT("ai-video-app/moments/digg")
    suspend fun requestGroupLike(@Query("moments_id") moments_id: String): BaseResponse<String>?

    @POST("ai-video-app/template/reportVideo")
    suspend fun reportVideo(@Body request: ReportVideoRequestBean): BaseResponse<String>?

    @GET("ai-video-app/moments/banner-list")
    suspend fun getGroupBanner(): BaseResponse<List<GroupBannerBean>>?

    //任务保存至我的页面
    @POST("ai-video-app/study-plan/save/mine-plan")
    suspend fun addPlan(@Body requestBean: AddPlanRequestBean): BaseResponse<String>

    /**
     * Overloads the parameterless getGroupBanner above: Kotlin picks this one when an Int type is
     * passed, and it calls an fhl-app path instead of ai-video-app and returns a single
     * GroupBannerBean instead of a list.
     */
    @GET("fhl-app/coms/banner/get/list")
    suspend fun getGroupBanner(@Query("type") type: Int): BaseResponse<GroupBannerBean>

    /**
     * Posts a ClearLockRequestBean to the study-plan add-plan-lock path and yields a String
     * payload; the method name and the path differ, so trace server behaviour by the path.
     */
    @POST("ai-video-app/study-plan/add-plan-lock")
    suspend fun clearLock(@Body requestBean: ClearLockRequestBean): BaseResponse<String>

    /**
     * Posts back the same DiagnosisExamsBean type that getDiagnosisExamsData returns, so a fetched
     * object can be edited and sent without mapping it to another request class.
     */
    @POST("fhl-app/adcms/diagnosis/saveUserReport")
    suspend fun saveReport(@Body data: DiagnosisExamsBean): BaseResponse<Any>

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * dropping any path segments the base URL carries, whereas getCrmLiveList's live-crm path has
     * no slash and is appended to the base URL. room_id is inserted as a URL-encoded path segment.
     */
    @GET("/live-crm/live-reporter/ver/{room_id}")
    suspend fun getLiveReport(@Path("room_id") roomId: String): BaseResponse<String>

    //精准获客清资首页
    @GET("fhl-app/adms/ppht/api/advertiserBalance/sumByDealerId")
    suspend fun getPPHTTotalBalanceDetailsData(): BaseResponse<PPHTTotalBalanceDetailsBean>

    /**
     * Paged with page and size, the same pair used by the other PPHT lists (expenditureList,
     * clueInfo/page, adAgreementList, adModuleList); which number the first page uses is up to the
     * server, since nothing here sets a default.
     */
    @GET("fhl-app/adms/ppht/adBalanceList")
    suspend fun getPPHTBalanceDetailsData(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<CommonPageBean<PPHTBalanceDetailsBean>>

    @GET("fhl-app/adms/ppht/expenditureList")
    suspend fun getPPHTLaunchPriceDetailsData(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<CommonPageBean<PPHTLaunchPriceDetailsBean>>

    /**
     * Retrofit writes query keys in parameter order, so page 2 with size 20 is sent as
     * page=2&size=20.
     */
    @GET("fhl-app/adms/ppht/clueInfo/page")
    suspend fun getPPHTClueDetailsData(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<CommonPageBean<PPHTClueDetailsBean>>

    /**
     * Takes no query or body and returns one PPHTLaunchPriceTotalPayBean rather than a page, so
     * nothing on the call itself selects which dealer is summed.
     */
    @GET("fhl-app/adms/ppht/api/advertiserDailyCharge/sumByDealerId")
    suspend fun getPPHTLaunchPriceTotalPayData(
    ): BaseResponse<PPHTLaunchPriceTotalPayBean>

    /**
     * PPHTLaunchAgreementBean is the item type of this list, the body of createLaunchAgreement and
     * updateLaunchAgreement, and the result of getPPHTLaunchAgreementDetails, so a change to its
     * fields affects all four calls.
     */
    @GET("fhl-app/adms/ppht/adAgreementList")
    suspend fun getPPHTLaunchAgreementData(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<CommonPageBean<PPHTLaunchAgreementBean>>

    /**
     * 创建投放协议
     */
    @POST("fhl-app/adms/ppht/api/adDeliveryAgreement/insertByApp")
    suspend fun createLaunchAgreement(
        @Body pphtLaunchAgreementBean: PPHTLaunchAgreementBean,
    ): BaseResponse<CreateLaunchAgreementResult>

    /**
     * 更新投放协议
     */
    @POST("fhl-app/adms/ppht/api/adDeliveryAgreement/updateByApp")
    suspend fun updateLaunchAgreement(
        @Body mPPHTLaunchAgreementBean: PPHTLaunchAgreementBean,
    ): BaseResponse<CreateLaunchAgreementResult>

    /**
     * 投放协议详情
     */
    @GET("fhl-app/adms/ppht/adAgreementInfo/{agreementId}")
    suspend fun getPPHTLaunchAgreementDetails(
        @Path("agreementId") agreementId: String,
    ): BaseResponse<PPHTLaunchAgreementBean>

    /**
     * 删除投放协议
     */
    @HTTP(
        method = "DELETE", path = "fhl-app/adms/ppht/api/adDeliveryAgreement/deleteById",
        hasBody = true
    )
    suspend fun deleteAgreement(
        @Body mDeleteAgreementBean: DeleteAgreementBean,
    ): BaseResponse<CreateLaunchAgreementResult>

    /**
     * Same page and size paging as the other PPHT lists, returning PPHTAdModuleBean items.
     */
    @GET("fhl-app/adms/ppht/adModuleList")
    suspend fun getAdModuleList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<CommonPageBean<PPHTAdModuleBean>>

    /**
     * 获取精准获客用户详情
     */
    @GET("fhl-app/adms/ppht/api/advertiser/getInfoByDealerIdForHomePage")
    suspend fun getPphtInfoForUser(): BaseResponse<PphtMainUserInfo>

    /**
     * The three filter arguments are nullable, and Retrofit leaves out a query key whose value is
     * null. For example, getLaunchVideoListData(1, 10, null, 2, null) sends only
     * page=1&size=10&sortType=2.
     */
    @GET("fhl-app/adms/ppht/api/deliveryFlowVideo/page")
    suspend fun getLaunchVideoListData(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("dataFilterType") dataFilterType: Int?,
        @Query("sortType") sortType: Int?,
        @Query("videoFilterType") videoFilterType: Int?,
    ): BaseResponse<CommonPageBean<LaunchVideoListBean>>

    /**
     * sortType defaults to null, so callers may omit it, and the sortType key is then left out of
     * the URL. The result uses BaseResponse_for_basePage instead of BaseResponse<CommonPageBean>,
     * so its paging fields are read from a different wrapper than the other lists.
     */
    @GET("fhl-app/adms/ppht/api/recommendVideoCase/page")
    suspend fun getPPHTFirstMainPageData(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sortType") sortType: Int? = null
    ): BaseResponse_for_basePage<PPHTFirstMainPageBean>

    /**
     * Issues a GET with only agreementId and returns the same CreateLaunchAgreementResult type as
     * the create, update and delete agreement calls, so one result handler can serve all four.
     */
    @GET("fhl-app/adms/ppht/adPut")
    suspend fun sureLaunch(@Query("agreementId") agreementId: String): BaseResponse<CreateLaunchAgreementResult>

    @GET("fhl-app/adms/ppht/api/appHomePageSummary/summary")
    suspend fun getHomePageSummary(): BaseResponse<HomePageSummaryBean>

    /**
     * Unlike the paged deliveryFlowVideo/page call in getLaunchVideoListData, this overview
     * endpoint returns a plain list and takes no paging arguments.
     */
    @GET("fhl-app/adms/ppht/api/deliveryFlowVideo/overview")
    suspend fun getDeliveryFlowVideo(): BaseResponse<List<HomePageDeliveryFlowVideoBean>>

    // 直播 (CRM) 权限接口
    @GET("live-crm/comment-view-home/auth-list")
    suspend fun getCrmLiveList(@Query("user_id") user_id: String): BaseResponse<List<CrmLiveBean>>

    /**
     * Declares size before page, the reverse of the other paged calls here, and Retrofit keeps
     * that order in the URL. Positional callers must pass the size first: getContestList(20, 1)
     * sends size=20&page=1, and swapping the arguments requests page 20.
     */
    @GET("lanrorex-activity/acms/activity/list")
    suspend fun getContestList(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): BaseResponse<CommonPageBean<ContestBean>>

    /**
     * 大赛详情页面
     */
    @GET("lanrorex-activity/acms/activity/detail")
    suspend fun getContestDetailsPageData(
        @Query("activityId") activityId: String
    ): BaseResponse<ContestDetailsPageBean>

    /**
     * 大赛日战报列表
     */
    @GET("lanrorex-activity/acms/activity/alertList")
    suspend fun getDailyWarReportList(
        @Query("activityId") activityId: String
    ): BaseResponse<List<DailyWarReport>>

    /**
     * 更新日战报
     */
    @POST("lanrorex-activity/acms/activity/dailyReport")
    suspend fun updateDailyWarReport(
        @Body data: UpdateDailyWarReportRequest
    ): BaseResponse<String>

    /**
     * 大赛动态列表
     */
    @GET("lanrorex-activity/acms/activity/carouselList")
    suspend fun getContestBroadCastReceiveMsg(
        @Query("activityId") activityId: String
    ): BaseResponse<List<BroadCastReceiveMsgBean>>

    /**
     * 大赛榜单页面榜单统计筛选项目
     */
    @GET("lanrorex-activity/acms/activity/regionList")
    suspend fun getAreaList(
        @Query("activityId") activityId: String
    ): BaseResponse<List<ContestRankAreaBean>>

    /**
     * 大赛榜单页面榜单统计
     */
    @GET("lanrorex-activity/acms/activity/meRankList")
    suspend fun getMyContestRankPageData(
        @Query("page") current: Int, //当前页数
        @Query("size") pageSize: Int, //每页显示页数
        @Query("sort") sortValue: String, //排序字段
        @Query("channel") channel: String,
        @Query("compliance") compliance: String, //合规
        @Query("activityType") activityType: String,
        @Query("activityId") activityId: String,
        @Query("statisticalInterval") statisticalInterval: String, //统计间隔
        @Query("regionId") regionId: String,
    ): BaseResponse<CommonPageBean<ContestRankPageBean>>

    /**
     * 大赛榜单页面榜单统计
     */
    @GET("lanrorex-activity/acms/activity/rankList")
    suspend fun getContestRankPageData(
        @Query("page") current: Int, //当前页数
        @Query("size") pageSize: Int, //每页显示页数
        @Query("sort") sort: String, //排序字段
        @Query("channel") channel: String,
        @Query("activityType") activityType: String,
        @Query("activityId") activityId: String,
        @Query("statisticalInterval") statisticalInterval: String, //统计间隔
        @Query("regionId") regionId: String,
    ): BaseResponse<CommonPageBean<ContestRankPageBean>>

    /**
     * 大赛案例页面的模块初始化
     */
    @GET("lanrorex-activity/acms/activity/moduleInit")
    suspend fun getContestCaseCategoryData(
        @Query("activityId") activityId: String
    ): BaseResponse<ContestCaseCategoryBean>

    /**
     * 大赛案例页面数据
     */
    @GET("lanrorex-activity/acms/activity/moduleList")
    suspend fun getContestCasePageData(
        @Query("activityId") activityId: String
        , @Query("page") current: Int
        , @Query("size") pageSize: Int
        , @Query("carSeriesId") selectCarCategoryId: String
        , @Query("categoryId") selectTagCategoryId: String
    ): BaseResponse<CommonPageBean<ContestCasePageBean>>

    /**
     * 我的视频列表
     */
    @GET("lanrorex-activity/acms/activity/meActivityItemList")
    suspend fun getMyVideoData(
        @Query("page") current: Int //当前页数
        , @Query("size") pageSize: Int //每页显示条数
        , @Query("activityId") activityId: String,
        @Query("activityType") type: String, // 内容
        @Query("compliance") compliance: String // 状态
    ): BaseResponse<CommonPageBean<ContestRankPageBean>>

    /**
     * 我的视频列表
     */
    fun getContestMyVideoData(
        current: Int,
        pageSize: Int,
    )

    /**
     * 大赛榜单详情
     */
    @GET("lanrorex-activity/acms/activity/activeList")
    suspend fun getActiveList(
        @Query("activityId") activityId: String
        , @Query("activityType") activityType: Int?
        , @Query("desc") desc: Int?
        , @Query("page") page: Int?
        , @Query("size") size: Int?
        , @Query("sort") sort: Int?
    ): BaseResponse<CommonPageBean<ActiveListItem>>

    /**
     * 大赛榜单详情 统计数据
     */
    @GET("lanrorex-activity/acms/activity/liveActivities")
    suspend fun getActivityFacts(
        @Query("activityId") activityId: String
    ): BaseResponse<ActivityFacts>

    /**
     * 大赛榜单详情 的贡献榜统计
     */
    @GET("lanrorex-activity/acms/activity/contributionRankList")
    suspend fun getContributionRankList(
        @Query("activityId") activityId: String
        , @Query("activityType") activityType: Int?
        , @Query("page") page: Int?
        , @Query("size") size: Int?
        , @Query("sort") sort: Int?
    ): BaseResponse<CommonPageBean<StoreContributionRanking>>

    /**
     * 大赛榜单详情 的促销榜统计
     */
    @GET("lanrorex-activity/acms/activity/taskRankList")
    suspend fun getActivityTaskRankList(
        @Query("activityId") activityId: String
        , @Query("taskId") taskId: String
        , @Query("isAllFinish") isAllFinish: Int?
        , @Query("page") page: Int?
        , @Query("size") size: Int?
    ): BaseResponse<CommonPageBean<ActivityTaskRank>>

    /**
     * 大赛榜单详情 的促销榜-任务统计
     */
    @GET("lanrorex-activity/acms/activity/taskInfo")
    suspend fun getActivityTaskStatisticList(
        @Query("activityId") activityId: String
    ): BaseResponse<ActivityTask>

    /**
     * 大赛榜单详情 的活动榜明细
     */
    @GET("lanrorex-activity/acms/activity/meItem")
    suspend fun getActivityDetailMime(
        @Query("activityId") activityId: String
    ): BaseResponse<ActivityDetailMime>

    /**
     * 大赛榜单详情 的活动榜明细 (加入大赛的作者数量)
     */
    @GET("lanrorex-activity/acms/activity/authorList")
    suspend fun getActivityAuthorList(
        @Query("activityId") activityId: String
    ): BaseResponse<ActivityDetailAuthorList>

    /**
     * 大赛榜单详情 我的贡献榜排名
     */
    @GET("lanrorex-activity/acms/activity/meContributionRank")
    suspend fun getMimeContributionRank(
        @Query("activityId") activityId: String
        , @Query("activityType") activityType: Int?
    ): BaseResponse<StoreContributionRanking>

    /**
     * 大赛榜单详情 我的任务排名
     */
    @GET("lanrorex-activity/acms/activity/meTaskRank")
    suspend fun getMeTaskRank(
        @Query("taskId") taskId: String
    ): BaseResponse<ActivityTaskRank>
}
