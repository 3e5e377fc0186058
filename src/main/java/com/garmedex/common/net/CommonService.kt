/*
 * Declares the app's shared Retrofit API, in which each annotated suspend method maps to one HTTP
 * call on a relative path under prefixes such as live-crm, fhl-app, ai-video-app, content-center
 * and lanrorex-opendata. Every method except the streaming clue export returns its decoded payload
 * inside a BaseResponse wrapper. Callers get an implementation from create() and invoke the
 * methods from a coroutine. Nullable @Query arguments are left off the URL when null, so
 * getPPLKAffectiveData(7, null, null) sends only range=7. The export method hands back the raw
 * ResponseBody without buffering it, so the caller reads and closes that stream itself.
 */
package com.garmedex.common.net

import com.garmedex.aivideo.bean.AutoMaticAuthorBean
import com.garmedex.aivideo.bean.LongCodeResult
import com.garmedex.common.bean.AddServiceBean
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.common.bean.AppConfigBean
import com.garmedex.common.bean.AppDialogConfigBean
import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.AuthTaskBean
import com.garmedex.common.bean.AuthorInfoBean
import com.garmedex.common.bean.CarSeriesBean
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.bean.CookieBean
import com.garmedex.common.bean.CourseDetailBean
import com.garmedex.common.bean.FontBean
import com.garmedex.common.bean.JsBean
import com.garmedex.common.bean.LeaveReportBean
import com.garmedex.common.bean.MqttBean
import com.garmedex.common.bean.PublishRequest
import com.garmedex.common.bean.PublishTopicBean
import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.common.bean.RequestShareVideoBean
import com.garmedex.common.bean.SaveAlbumOrShareVideoRequest
import com.garmedex.common.bean.ScreenDialogBean
import com.garmedex.common.bean.UploadBeanImg
import com.garmedex.common.bean.UrlAuthKeyBean
import com.garmedex.common.bean.UserBean
import com.garmedex.common.bean.dto.ChatConversationQueryParams
import com.garmedex.common.bean.dto.ChatDataOverview
import com.garmedex.common.bean.dto.ClickGuestSentiment
import com.garmedex.common.bean.dto.CollectResult
import com.garmedex.common.bean.dto.KeQingSettingDialogBean
import com.garmedex.common.bean.dto.KeQingWeChatBindInfo
import com.garmedex.common.bean.dto.KeywordRule
import com.garmedex.common.bean.dto.KeywordRuleStatistics
import com.garmedex.common.bean.dto.LiveChatAutoReplyModel
import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.common.bean.dto.MarketingBacktracking
import com.garmedex.common.bean.dto.PPHTAdAgreement
import com.garmedex.common.bean.dto.PPHTAdBalance
import com.garmedex.common.bean.dto.PPHTAdClue
import com.garmedex.common.bean.dto.PPHTExpenditure
import com.garmedex.common.bean.dto.PPHTHome
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.bean.dto.PPLKAffectiveData
import com.garmedex.common.bean.dto.PPLKLeaveInfoDetail
import com.garmedex.common.bean.dto.SwitchMsgIntelligenceRespBody
import com.garmedex.common.bean.dto.VideoDataOverview
import com.garmedex.common.bean.dto.VideoValueCommentReminder
import com.garmedex.common.bean.dto.WaitReplyModel
import com.garmedex.common.bean.params_body.KeywordCreate
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.google.gson.annotations.SerializedName

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * 常用网路请求
 */
interface CommonService {

    /**
     * Holds the factory and a path constant. These members belong to the companion class rather
     * than to the interface's abstract methods, so Retrofit never treats them as endpoints.
     */
    companion object {
        /**
         * Holds the same first path segment that the fhl-app endpoints below write out literally
         * in their annotation strings.
         */
        private const val FHL_APP = "fhl-app"

        /**
         * Entry point for obtaining a usable service. The interface has no implementation of its
         * own, so every endpoint call needs an instance produced here or by another call into
         * NetworkApi.
         */
        fun create(): CommonService {
            // Passes the interface's Class so that NetworkApi can build a proxy whose methods are
            // driven by the annotations on each declaration. Whether each call returns a fresh
            // proxy or a shared one is decided inside NetworkApi, so callers should not rely on
            // two create() results being the same object.
            return NetworkApi.getRetrofit(CommonService::class.java)
        }
    }

    /**
     * 首页线索看板总量
     */
    @GET("live-crm/mkms/marketingDataCenter/affectiveData")
    suspend fun getPPLKAffectiveData(@Query("range") range: Int?, @Query("startTime") startTime: String?, @Query("endTime") endTime: String?): BaseResponse<PPLKAffectiveData?>

    /**
     * 留资来源
     */
    @GET("live-crm/mkms/marketingDataCenter/leaveInfoSource")
    suspend fun getPPLKLeaveInfoSource(@Query("range") range: Int?, @Query("startTime") startTime: String?, @Query("endTime") endTime: String?): BaseResponse<PPLKAffectiveData?>

    /**
     * 留资明细
     */
    @GET("live-crm/mkms/marketingDataCenter/leaveInfoDetail")
    suspend fun getPPLKLeaveInfoDetail(@Query("range") range: Int?, @Query("startTime") startTime: String?, @Query("endTime") endTime: String?): BaseResponse<List<PPLKLeaveInfoDetail>?>

    /**
     * 月度留资数量
     */
    @GET("live-crm/mkms/marketingDataCenter/monthly/count")
    suspend fun getPPLKMonthLeaveInfo(): BaseResponse<String?>

    /**
     * 账号信息
     */
    @GET("live-crm/mkms/marketingDataCenter/accountInfo")
    suspend fun getPPLKAccountInfo(): BaseResponse<PPLKAccountInfo?>


    /**
     * 待回复客户(已关注、未关注)
     */
    @GET("live-crm/mkms/guestSentiment/waitReplyChat")
    suspend fun getWaitReplyChat(
            @Query("startTime") startTime: String,
            @Query("endTime") endTime: String
    ): BaseResponse<List<WaitReplyModel>>

    /**
     * 待回复客户(高意向)
     */
    @GET("live-crm/mkms/guestSentiment/highDiveWaitReply")
    suspend fun highDiveWaitReply(
            @Query("startTime") startTime: String,
            @Query("endTime") endTime: String
    ): BaseResponse<List<WaitReplyModel>>

    /**
     * 获取用户信息
     */
    @GET("fhl-app/coms/login/getLoginInfo")
    suspend fun getUserInfo(@Query("user_id") user_id: String): BaseResponse<UserBean?>

    /**
     * 获取用户是否符合添加客服要求
     */
    @GET("fhl-app/bfz/judgeFriend")
    suspend fun checkIsAddService(): BaseResponse<AddServiceBean?>

    /**
     * 获取应用配置
     */
    @GET("fhl-app/coms/base/config/info")
    suspend fun getAppConfig(): BaseResponse<AppConfigBean>

    /**
     * 获取公共配置
     */
    @GET("fhl-app/coms/base/config")
    suspend fun getCommonConfig(@Query("platform") platform: String): BaseResponse<AppConfigBean?>

    /**
     * 获取提示配置
     */
    @GET("fhl-app/coms/popUpAndPageTurn/info")
    suspend fun getCommonDialogConfig(@Query("terminal") terminal: String): BaseResponse<AppDialogConfigBean?>

    /**
     * 获取平台授权列表
     */
    @GET("fhl-app/ums/author/list")
    suspend fun getAuthList(): BaseResponse<List<AuthBean>>


    /**
     * 获取平台授权信息
     */
    @GET("fhl-app/ums/author/authConf")
    suspend fun getPlatformAuthorTask(
            @Query("level") level: String?,
            @Query("origin") origin: String?,
            @Query("authorId") authorId: String?,
            @Query("source") source: String?
    ): BaseResponse<AuthTaskBean?>

    /**
     * 获取平台授权cookie列表
     */
    @GET("fhl-app/ums/author/cookiesList")
    suspend fun getPlatformAuthorCookie(@Query("terminal") terminal: String): BaseResponse<CookieBean?>

    /**
     * 获取平台授权H5JsList
     */
    @GET("fhl-app/ums/author/H5JsList")
    suspend fun getPlatformAuthorJs(): BaseResponse<JsBean?>

    /**
     * 获取平台授权H5JsList
     */
    @GET("fhl-app/ums/author/H5JsList/V2")
    suspend fun getH5Js(): BaseResponse<JsBean?>

    /**
     * 上传收藏状态
     */
    @POST("lanrorex-opendata/v1/data/aweme/collect")
    suspend fun awemeCollect(@Body entity: AwemeCollectRequestParams): BaseResponse<Boolean?>

    /**
     * 上传反馈
     */
    @POST("lanrorex-opendata/v1/data/feedback")
    suspend fun awemeFeedback(@Body entity: FeedbackRequestParams): BaseResponse<Boolean?>

    data class AwemeCollectRequestParams(
            val awemeId: String, val userId: String, val platform: String, val isCollect: Int
    )


    /**
     * JSON body for awemeFeedback. It pairs one awemeId with the feedback strings, which Gson
     * writes as a JSON array in list order. An empty list is still sent as [] rather than being
     * dropped. The property names are the JSON keys, as in the collect body above.
     */
    data class FeedbackRequestParams(
            val awemeId: String, val feedbacks: List<String>
    )

    /**
     * 查询收藏结果
     */
    @GET("lanrorex-opendata/v1/data/aweme/collect/result")
    suspend fun getCollectResult(@Query("awemeId") awemeId: String, @Query("userId") userId: String, @Query("platform") platform: String): BaseResponse<CollectResult?>

    /**
     * 授权管理-待审核-列表数据
     */
    @GET("fhl-app/ums/author/pendingOrFailAuthList")
    suspend fun getReviewPlatformAuthorListData(
            @Query("page") page: Int?,
            @Query("size") size: Int?,
            @Query("status") status: String?
    ): BaseResponse<CommonPageBean<AuthBean>?>


    /**
     * 获取oss key
     */
    @POST("ai-video-app/video/get-sts-token")
    suspend fun getOssToken(@Query("path_name") path_name: String): BaseResponse<AliPublishBean?>

    /**
     * 上传并发布视频
     */
    @Headers("content-type: application/json", "Accept: */*")
    @POST("ai-video-app/video/upload-and-publish")
    suspend fun publishVideo(@Body requestBody: PublishRequest): BaseResponse<String?>

    /**
     * 上报保存到相册或分享视频
     */
    @POST("ai-video-app/template/reportSaveAlbumOrShareVideo")
    suspend fun reportSaveAlbumAndShareVideo(@Body requestBody: SaveAlbumOrShareVideoRequest): BaseResponse<String?>


    /**
     * 获取视频鉴权key
     */
    @GET("content-center/v1/content/vod/getUrlAuthKey")
    suspend fun getUrlAuthKey(): BaseResponse<UrlAuthKeyBean?>

    /**
     * 获取视频模版字体列表
     */
    @GET("ai-video-app/oss/getComsFontList")
    suspend fun getTextFont(): BaseResponse<List<FontBean?>>

    /**
     * 检查app版本更新
     */
    @GET("ai-video-app/upgrade/current-version")
    suspend fun checkAppVersion(): BaseResponse<AppVersionInfo?>

    /**
     * 根据code获取长链接地址
     */
    @GET("fhl-app/ums/author/transitionResource")
    suspend fun getLongSourceRouter(@Query("durlKey") durlKey: String): BaseResponse<String>


    /**
     * 发布话题列表
     */
    @GET("fhl-app/diyms/publishSubject/list")
    suspend fun getTopicList(
            @Query("guideshootId") guideShootId: String,
            @Query("channel") channel: String
    ): BaseResponse<List<PublishTopicBean>>


    /**
     * 查询自动更新授权作者列表
     */
    @GET("fhl-app/ums/author/automaticAuthorList")
    suspend fun getNeedLoadCookieList(): BaseResponse<List<AutoMaticAuthorBean?>>


    /**
     * 上传用户分享视频信息
     */
    @POST("ai-video-app/video/share/insert")
    suspend fun uploadShareVideoInfo(@Body mRequestShareVideoBean: RequestShareVideoBean): BaseResponse<String>


    /**
     * 视频评论回复策略列表
     */
    @GET("live-crm/mkms/videoComment/reply")
    suspend fun getStrategyList(): BaseResponse<List<MarketStrategy>>


    /**
     * 值评策略开关切换
     */
    @GET("live-crm/mkms/liveSwitchSetting/switch")
    suspend fun switchActiveMarketing(@Query("isAutoReply") isAutoReply: Int): BaseResponse<List<MarketStrategy>>

    /**
     * 上传图片
     */
    @POST("content-center/v1/file/upload-by-file")
    suspend fun uploadImage(
            @Body body: RequestBody
    ): BaseResponse<UploadBeanImg?>


    /**
     * 根据短码获取长码
     */
    @GET("fhl-app/coms/resource/longCode/{shortCode}")
    suspend fun getPasteStringLongCode(
            @Path("shortCode") value: String
    ): BaseResponse<LongCodeResult>


    /**
     * 消费记录列表
     */
    @GET("fhl-app/adms/ppht/expenditureList")
    suspend fun getExpenditureList(
            @Query("page") page: Int?,
            @Query("size") size: Int?
    ): BaseResponse<CommonPageBean<PPHTExpenditure?>?>

    /**
     * 余额变动记录
     */
    @GET("fhl-app/adms/ppht/adBalanceList")
    suspend fun getAdBalanceList(
            @Query("page") page: Int?,
            @Query("size") size: Int?
    ): BaseResponse<CommonPageBean<PPHTAdBalance?>?>

    /**
     * 获取城市列表
     */
    @GET("live-crm/area/list")
    suspend fun getCityList(): BaseResponse<List<ChooseCityBean?>?>

    /**
     * 获取主体下的车系
     */
    @GET("fhl-app/base/principal/series")
    suspend fun getCarSeries(@Query("principalId") principalId: String, @Query("duration") duration: Long?): BaseResponse<List<CarSeriesBean>?>

    /**
     * 广投系-首页
     */
    @GET("fhl-app/adms/ppht/home")
    suspend fun getPPHTHome(): BaseResponse<PPHTHome?>

    /**
     * 移动端协议列表
     */
    @GET("fhl-app/adms/ppht/adAgreementList")
    suspend fun getAdAgreementList(
            @Query("page") page: Int?,
            @Query("size") size: Int?
    ): BaseResponse<CommonPageBean<PPHTAdAgreement?>?>


    /**
     * 会话查询参数
     */
    @GET("live-crm/mkms/chat/conversationQueryParams")
    suspend fun getChatConversationQueryParams(): BaseResponse<ChatConversationQueryParams?>

    /**
     * 被咨询人地区编码
     */
    @GET("live-crm/mkms/chat/targetCityCodeParams")
    suspend fun getTargetCityCodeParams(): BaseResponse<List<String>?>

    /**
     * 获取私信mqtt配置
     */
    @GET("live-crm/customer-chat/mqttClientSetting")
    suspend fun getChatMqtt(
            @Query("platform_type") platform_type: Int,
            @Query("author_id") author_id: String,
            @Query("device_id") device_id: String
    ): BaseResponse<MqttBean?>

    /**
     * 标记消息已读
     */
    @POST("live-crm/customer-chat/read")
    suspend fun markHasRead(@Body readMessageBean: ReadMessageBean): BaseResponse<Boolean?>

    /**
     * Chat数据概览
     */
    @GET("live-crm/mkms/guestSentiment/chatDataOverview")
    suspend fun getChatDataOverview(@Query("startTime") startTime: String, @Query("endTime") endTime: String): BaseResponse<ChatDataOverview?>


    /**
     * 视频数据概览
     */
    @GET("live-crm/mkms/guestSentiment/videoDataOverview")
    suspend fun getVideoDataOverview(@Query("startTime") startTime: String, @Query("endTime") endTime: String): BaseResponse<VideoDataOverview?>

    /**
     * 视频高价值评论提醒
     */
    @GET("live-crm/mkms/guestSentiment/videoValueCommentReminder")
    suspend fun getVideoValueCommentReminder(@Query("startTime") startTime: String, @Query("endTime") endTime: String): BaseResponse<List<VideoValueCommentReminder?>?>


    /**
     * 是否展示客情新功能设置弹窗
     */
    @GET("live-crm/mkms/guestSentimentConfig/popover")
    suspend fun getKeQingSettingDialog(): BaseResponse<KeQingSettingDialogBean?>

    /**
     * 恢复到历史配置
     */
    @GET("live-crm/mkms/guestSentimentConfig/restoreHistoryConfig")
    suspend fun keQingRestoreHistoryConfig(): BaseResponse<String?>

    /**
     * 获取屏幕弹窗配置
     */
    @GET("fhl-app/coms/screen/get/{type}")
    suspend fun getScreenDialog(@Path("type") type: String): BaseResponse<List<ScreenDialogBean>?>

    /**
     * 客情-高意向微信绑定的接口
     */
    @GET("live-crm/clueReminderSetting/getWeChatBindInfoByUserId")
    suspend fun getWeChatBindInfoByUserId(): BaseResponse<KeQingWeChatBindInfo?>

    /**
     * 客情-客服扫码绑定微信通知接口
     */
    @GET("live-crm/clueReminderSetting/getWeChatQr")
    suspend fun getWeChatQr(): BaseResponse<String?>


    /**
     * 获取留资报告
     */
    @GET("live-crm/mkms/marketingDataCenter/leaveReport")
    suspend fun leaveReport(): BaseResponse<LeaveReportBean?>


    /**
     * 登录PC或点击客情的标记
     */
    @GET("live-crm/mkms/first/loginPcOrClickGuestSentiment")
    suspend fun clickGuestSentiment(@Query("clientType") clientType: Int): BaseResponse<ClickGuestSentiment?>


    /**
     * pc是否授权接口
     */
    @GET("live-crm/mkms/first/isAuthorization")
    suspend fun isAuthorization(): BaseResponse<Boolean?>


    /**
     * 勾选不再提示后 先标记已确认过提示
     */
    @GET("live-crm/mkms/first/confirm")
    suspend fun confirmClickMediaNumber(@Query("clientType") clientType: Int): BaseResponse<String?>

    /**
     * 首页客户气泡是否展示
     */
    @GET("live-crm/mkms/marketingDataCenter/customersBubble")
    suspend fun customersBubble(): BaseResponse<Boolean?>

    /**
     * 标记首页点击气泡行为
     */
    @GET("live-crm/mkms/marketingDataCenter/clickCustomersBubble")
    suspend fun clickCustomersBubble(): BaseResponse<String?>

    /**
     * 移动端协议详情
     */
    @GET("fhl-app/adms/ppht/adAgreementInfo/{agreementId}")
    suspend fun getAdAgreementInfo(@Path("agreementId") agreementId: String): BaseResponse<PPHTAdAgreement?>


    /**
     * 移动端协议列表签署
     */
    @GET("fhl-app/adms/ppht/adPut")
    suspend fun adAgreementPut(@Query("agreementId") agreementId: String): BaseResponse<String?>

    /**
     * 广告线索列表
     */
    @POST("fhl-app/adms/ppht/adClueList")
    suspend fun getAdClueList(@Body requestBody: AdClueListBody): BaseResponse<CommonPageBean<PPHTAdClue>?>


    /**
     * AE授权码
     */
    @GET("fhl-app/diyms/veGuideshoot/license")
    suspend fun getAELicense(): BaseResponse<String?>

    /**
     * 获取授权作者信息
     */
    @GET("ai-video-app/files/author-info")
    suspend fun getAuthorInfo(@Query("author_id") author_id: String): BaseResponse<AuthorInfoBean>

    /**
     * 查询是否有新的跟拍分组
     */
    @GET("fhl-app/diyms/guideshootGroup/isNew")
    suspend fun isNew(): BaseResponse<Boolean>

    /**
     * 调用平台授权API获取授权链接
     */
    @GET("ai-video-app/dyopen/auth/get-auth-url")
    suspend fun getAuthUrl(
            @Query("front_url") front_url: String,
            @Query("author_id") author_id: String
    ): BaseResponse<String>

    /**
     * 获取快手授权链接
     */
    @GET("ai-video-app/ksopen/author")
    suspend fun getKSAuthUrl(@Query("front_url") front_url: String): BaseResponse<String>

    /**
     * 判断是否设置关注城市
     */
    @GET("live-crm/mkms/first/isSetCareCity")
    suspend fun isSetCareCity(): BaseResponse<Boolean>

    /**
     * 判断是否设置媒名
     */
    @GET("fhl-app/ums/author/judgeMedia")
    suspend fun isSetDefaultMediaCode(): BaseResponse<Boolean>

    /**
     * 查询手机型号是否支持深度编辑
     */
    @GET("fhl-app/diyms/deepEdit/enable")
    suspend fun checkPhoneIsSupportDaNiu(
            @Query("phoneModel") phoneModel: String
    ): BaseResponse<Boolean>


    /**
     * 关键词模板列表
     */
    @GET("live-crm/mkms/key-word/model/list")
    suspend fun getKeywordModelList(): BaseResponse<List<KeywordRule?>?>

    /**
     * 关键词场景列表
     */
    @GET("live-crm/mkms/key-word/rule/list")
    suspend fun getKeywordRuleList(): BaseResponse<List<KeywordRule?>?>

    /**
     * 关键词场景详情
     */
    @GET("live-crm/mkms/key-word/{ruleId}")
    suspend fun getKeywordRule(@Path("ruleId") ruleId: String): BaseResponse<KeywordRule?>

    /**
     * 关键词规则开关
     */
    @GET("live-crm/mkms/key-word/update/status/{ruleId}")
    suspend fun switchKeywordRule(@Path("ruleId") ruleId: String): BaseResponse<String?>

    /**
     * 关键词场景总开关状态
     */
    @GET("live-crm/mkms/key-word/get/function/status")
    suspend fun getKeywordRuleSwitch(): BaseResponse<Boolean?>

    /**
     * 关键词场景总开关
     */
    @GET("live-crm/mkms/key-word/update/function/status")
    suspend fun switchKeywordRuleAll(): BaseResponse<String?>

    /**
     * 删除关键词场景
     */
    @GET("live-crm/mkms/key-word/delete/{ruleId}")
    suspend fun deleteKeywordRule(@Path("ruleId") ruleId: String): BaseResponse<String?>

    /**
     * 放弃更新关键词场景
     */
    @GET("live-crm/mkms/key-word/giveUp")
    suspend fun giveUpKeywordRule(): BaseResponse<String?>


    /**
     * 一键找回关键词场景
     */
    @GET("live-crm/mkms/key-word/oneClickConfig")
    suspend fun oneClickConfigKeywordRule(): BaseResponse<String?>

    /**
     * 创建关键词场景
     */
    @POST("live-crm/mkms/key-word/create")
    suspend fun keywordCreate(@Body entity: KeywordCreate): BaseResponse<String?>

    /**
     * 编辑关键词场景-规则
     */
    @POST("live-crm/mkms/key-word/update/detail")
    suspend fun editKeywordRule(@Body entity: KeywordCreate): BaseResponse<String?>


    /**
     * 判断是否弹出直接更新或者去创建的弹框
     */
    @GET("live-crm/mkms/key-word/isPopupWindow")
    suspend fun isPopupWindowKeywordRule(): BaseResponse<Boolean>

    /**
     * 获取关键词场景使用的概况
     */
    @GET("live-crm/mkms/key-word/statistics")
    suspend fun getKeyWordRuleStatistics(): BaseResponse<KeywordRuleStatistics>

    /**
     * 推荐话术-一键配置
     */
    @GET("live-crm/mkms/marketingOneClickConfig/oneClickConfig")
    suspend fun oneClickConfigRecommendedWordsUpdate(): BaseResponse<String>

    /**
     * 推荐话术-放弃更新
     */
    @GET("live-crm/mkms/marketingOneClickConfig/giveUp")
    suspend fun giveUpRecommendedWordsUpdate(): BaseResponse<String>

    /**
     * 推荐话术-判断是否弹出更新弹框
     */
    @GET("live-crm/mkms/marketingOneClickConfig/isPopupWindow")
    suspend fun isRecommendedWordsUpdatePopupWindow(): BaseResponse<Boolean>

    /**
     * 询单智能应答列表
     */
    @GET("live-crm/mkms/chatAutoReplyModel/list")
    suspend fun getMsgIntelligenceRespList(): BaseResponse<List<LiveChatAutoReplyModel>>

    /**
     * 直播客服自动回复
     */
    @POST("live-crm/mkms/liveAutoReplyModel/switch")
    suspend fun switchActiveMarketingItem(@Body requestBody: LiveChatAutoReplyModelRequestBody?): BaseResponse<String?>

    /**
     * 询单智能应答
     */
    @POST("live-crm/mkms/chatAutoReplyModel/switch")
    suspend fun switchMsgIntelligenceRespItem(@Body requestBody: LiveChatAutoReplyModelRequestBody?): BaseResponse<String?>


    /**
     * 直播客服自动回复
     */
    @GET("live-crm/mkms/liveAutoReplyModel/{sceneId}")
    suspend fun getActiveMarketingItem(@Path("sceneId") sceneId: String?): BaseResponse<LiveChatAutoReplyModel?>

    /**
     * 直播客服自动回复
     */
    @POST("live-crm/mkms/liveAutoReplyModel/{sceneId}")
    suspend fun editActiveMarketingItem(
            @Path("sceneId") sceneId: String?,
            @Body requestBody: LiveChatAutoReplyModelRequestBody?
    ): BaseResponse<String?>

    /**
     * 询单智能应答
     */
    @GET("live-crm/mkms/chatAutoReplyModel/{sceneId}")
    suspend fun getMsgIntelligenceRespItem(@Path("sceneId") sceneId: String?): BaseResponse<LiveChatAutoReplyModel?>

    /**
     * 询单智能应答
     */
    @POST("live-crm/mkms/chatAutoReplyModel/{sceneId}")
    suspend fun editMsgIntelligenceRespItem(
            @Path("sceneId") sceneId: String?,
            @Body requestBody: LiveChatAutoReplyModelRequestBody?
    ): BaseResponse<String?>

    /**
     * 询单智能应答按回复优先级排序
     */
    @POST("live-crm/mkms/chatAutoReplyModel/sceneSort")
    suspend fun chatAutoReplySceneSort(@Body list: List<AutoReplyModelSceneSortBody>?): BaseResponse<String?>

    /**
     * Element type for both chatAutoReplySceneSort and liveAutoReplySceneSort, which post the
     * whole list as one JSON array. Each entry pairs a rule id with its priority, for example
     * [{"priority":1,"ruleId":"a"},{"priority":2,"ruleId":"b"}]. Both fields are nullable. Under
     * Gson's default settings a null field is omitted from its object rather than written as null,
     * so an entry built with priority = null carries only ruleId.
     */
    data class AutoReplyModelSceneSortBody(
            val priority: Int?,
            val ruleId: String?
    )

    /**
     * 直播间客服自动回复按回复优先级排序
     */
    @POST("live-crm/mkms/liveAutoReplyModel/sceneSort")
    suspend fun liveAutoReplySceneSort(@Body list: List<AutoReplyModelSceneSortBody>?): BaseResponse<String?>


    /**
     * 直播客服自动回复
     */
    @GET("live-crm/mkms/liveAutoReplyModel/list")
    suspend fun getActiveMarketingList(): BaseResponse<List<LiveChatAutoReplyModel>>


    /**
     * 询单智能应答二级界面开关
     */
    @POST("live-crm/mkms/authorSetting/update")
    suspend fun switchMsgIntelligenceResp(@Body requestBody: SwitchMsgIntelligenceRespBody?): BaseResponse<List<MarketStrategy>?>

    /**
     * 根据课程名查询课程
     */
    @GET("ai-video-app/course-app/select-course-name")
    suspend fun findCourseByName(@Query("course_name") course_name: String): BaseResponse<CourseDetailBean?>

    /**
     * 更新课程学习记录
     */
    @POST("ai-video-app/course-app/play/record")
    suspend fun updateCourseRecord(@Query("courseId") courseId: String, @Query("record") record: Int): BaseResponse<Any>

    /**
     * 一键开启高意向会话与询单智能应答
     */
    @GET("live-crm/mkms/marketingDataCenter/oneClickOpen")
    suspend fun pplkOneClickOpen(@Query("highDiveConversation") highDiveConversation: Int?, @Query("chatIntelligenceReply") chatIntelligenceReply: Int?): BaseResponse<String>


    /**
     * 留资详情营销回溯
     */
    @GET("live-crm/mkms/marketingStatistic/leaveDetail/{userOpenId}")
    suspend fun getLeaveDetailMarketingBacktracking(@Path("userOpenId") userOpenId: String?): BaseResponse<List<MarketingBacktracking>?>

    // 将 ResponseBody 设置为流模式
    @Streaming
    @GET("fhl-app/adms/ppht/adClueListExport")
    suspend fun getAdClueListExport(@Query("startDate") startDate: String, @Query("endDate") endDate: String): ResponseBody

    data class AdClueListBody(
            @SerializedName("page") val page: Int?,
            @SerializedName("size") val size: Int?,
            @SerializedName("startDate") val startDate: String,
            @SerializedName("endDate") val endDate: String
    )
}
