/*
 * Declares the Retrofit description of the marketing module's HTTP endpoints, all under the
 * live-crm prefix and resolved against the base URL of the Retrofit instance that builds the
 * proxy. The endpoints cover video component mount rules and their statistics, scripted replies,
 * followed cities, store-visit tracking, private chat and lead capture. Callers get an
 * implementation from create() and call the methods directly; no state lives in the interface. The
 * one shared value it reads is Global.dy_author_id, used as a default argument. Most methods are
 * suspend functions, while a few return RxJava Single or Observable types and send nothing until
 * subscribed.
 */
package com.garmedex.marketing.net

import com.garmedex.aivideo.bean.CrmLiveCommunityReplyBean
import com.garmedex.common.bean.MqttBean
import com.garmedex.common.global.Global
import com.garmedex.marketing.bean.CareCityBean
import com.garmedex.marketing.bean.CityConfig
import com.garmedex.marketing.bean.FanSListBean
import com.garmedex.marketing.bean.FansDetailBean
import com.garmedex.marketing.bean.FansToStoreResultBean
import com.garmedex.marketing.bean.GoShopRecordBean
import com.garmedex.marketing.bean.History
import com.garmedex.marketing.bean.ListBean
import com.garmedex.marketing.bean.MarketingDialogDataBean
import com.garmedex.marketing.bean.MarketingHistoryCommentBean
import com.garmedex.marketing.bean.MarketingOperationBean
import com.garmedex.marketing.bean.MarketingOperationListBean
import com.garmedex.marketing.bean.MarketingPrivateMsgBean
import com.garmedex.marketing.bean.PrivateChatBean
import com.garmedex.marketing.bean.PrivateMsgRequestBean
import com.garmedex.marketing.bean.QrCodeInfoBean
import com.garmedex.marketing.bean.ReadMessageBean
import com.garmedex.marketing.bean.RequestIsOpenBean
import com.garmedex.marketing.bean.RequestModifyWidgetBean
import com.garmedex.marketing.bean.RetentionFansInfo
import com.garmedex.marketing.bean.RetentionLiveCarBean
import com.garmedex.marketing.bean.RetentionLiveChatBean
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.bean.SelectCareCityBean
import com.garmedex.marketing.bean.SelectCityBean1
import com.garmedex.marketing.bean.SendStatisticsBean
import com.garmedex.marketing.bean.TaskStatisticsBean
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.marketing.bean.ToStoreSettingDataRequestBean
import com.garmedex.marketing.bean.UserLabelInfo
import com.garmedex.marketing.bean.VideoCommentBean
import com.garmedex.marketing.bean.WidgetBean
import com.garmedex.marketing.bean.WidgetRequestBean
import com.garmedex.marketing.bean.WidgetStatisticsBean
import com.garmedex.marketing.bean.WidgetStatisticsBean2
import com.garmedex.marketing.bean.WidgetUpdateBean
import com.garmedex.marketing.bean.ZanListData
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods return three shapes: BaseResponse for single results, CommonPageBean for paged lists
 * (returned bare, not wrapped in BaseResponse), and Rx types. With Retrofit, a suspend method
 * throws on a non-2xx reply or a network failure, while the Rx methods report those through
 * onError. getGoShopAllStatistics and getFansInfo call the same dyToShopStatistics path with the
 * same authorId key, so they return the same data; only the nullability of the argument differs.
 */
interface MarketingService {
    //达人下所有的营销工具列表
    @GET("live-crm/vcms/videoComponentMountRule/authorManageTool/list")
    suspend fun getAllManageToolList(): BaseResponse<List<WidgetBean>>

    //所有的营销工具列表
    @GET("live-crm/vcms/videoComponentMountRule/manageTool/list")
    suspend fun getManageToolList(@Query("displayPosition") displayPosition: String): BaseResponse<List<WidgetBean>>

    //删除组件
    @DELETE("live-crm/vcms/videoComponentMountRule/{id}")
    suspend fun deleteComponentMountRule(@Path("id") id: String): BaseResponse<Any>

    //创建并挂载组件
    @POST("live-crm/vcms/videoComponentMountRule/componentMountRule")
    suspend fun addComponentMountRule(@Body widgetRequestBean: WidgetRequestBean): BaseResponse<Any>

    //修改并重新挂载组件
    @PUT("live-crm/vcms/videoComponentMountRule/componentMountRule")
    suspend fun modifyComponentMountRule(@Body widgetRequestBean: WidgetRequestBean): BaseResponse<Any>


    //挂载组件到抖音视频
    @POST("live-crm/inner/common/mountComponentToDyVideo")
    suspend fun mountComponentToDyVideo(@Body reBean: RequestModifyWidgetBean): BaseResponse<Boolean>

    //获取组件详情
    @GET("live-crm/vcms/videoComponentMountRule/{id}")
    suspend fun getMountRuleInfo(@Path("id") id: String): BaseResponse<RuleBean>

    //获取组件列表
    @GET("live-crm/vcms/videoComponentMountRule/list")
    suspend fun getMountRuleList(): BaseResponse<RuleDataBean>

    //挂载和生效组件达人权限设置
    @POST("live-crm/vcms/videoComponentMountAuthorSetting/switch")
    fun settingRuleIsOpen(@Body settingBean: RequestIsOpenBean): Single<BaseResponse<String>>

    //挂载统计全部列表
    @GET("live-crm/vcms/mountStatistical/toolViewAll")
    suspend fun toolViewAll(): BaseResponse<WidgetStatisticsBean>


    //挂载统计
    @GET("live-crm/vcms/mountStatistical/toolStatistical")
    suspend fun toolStatistical(): BaseResponse<List<WidgetStatisticsBean2>>

    //挂载统计里面每个item下面的推荐组件
    @GET("live-crm/vcms/mountStatistical/toolStatisticalListInfo")
    suspend fun toolStatisticalListInfo(@Query("type") type: String): BaseResponse<WidgetStatisticsBean>


    //挂载统计更新时间
    @GET("live-crm/vcms/mountStatistical/updateStatistical")
    suspend fun updateStatistical(): BaseResponse<WidgetUpdateBean>

    //获取点赞列表
    @GET("live-crm/mkms/interact/awemeLikeList")
    fun awemeLikeList(
        @Query("authorId") authorId: String,
        @Query("userOpenId") userOpenId: String?,
        @Query("page") page: String,
        @Query("size") size: String
    ): Observable<CommonPageBean<ZanListData>>


    //挂载统计 根据类型拉取对应的组件信息
    @GET("live-crm/vcms/mountStatistical/toolStatisticalById")
    suspend fun toolStatisticalById(@Query("toolId") toolId: String): BaseResponse<List<ListBean>>

    //话术
    //添加话术
    @POST("live-crm/marketingScript/userInsertScript")
    suspend fun addOperaScript(@Body mOperaScriptBean: MarketingOperationBean?): BaseResponse<Any>

    @GET("live-crm/marketingScript/getScriptSendRecord")
    suspend fun getMarketingOperationListData(
        @Query("author_id") author_id: String? = Global.dy_author_id,
        @Query("media_type") media_type: Int = 1,
        @Query("current_page") current: Int,
        @Query("page_size") page_size: Int
    ): CommonPageBean<MarketingOperationListBean>

    /**
     * This fetches the summary counts for script sending. Here media_type is a String, while
     * getMarketingOperationListData takes an Int. Both end up as the same text in the query
     * string, so passing "1" here matches the default used there.
     */
    @GET("live-crm/marketingScript/getScriptSendStatistics")
    suspend fun getMarketingOperationStatistics(
        @Query("author_id") author_id: String,
        @Query("media_type") media_type: String
    ): BaseResponse<SendStatisticsBean>

    //按月查看 按月统计列表
    @GET("live-crm/marketingScript/getMonthsPage")
    suspend fun getMarketingListAll(
        @Query("author_id") author_id: String,
        @Query("media_type") media_type: String,
        @Query("page_size") page_size: String = "20",
        @Query("current_page") current_page: String
    ): CommonPageBean<TaskStatisticsBean>

    //按月查看 按月和月内记录
    @GET("live-crm/marketingScript/getMonthsPageDetail")
    suspend fun getMonthsPageDetail(
        @Query("author_id") author_id: String,
        @Query("media_type") media_type: String,
        @Query("months") months: String,
        @Query("page_size") page_size: String = "20",
        @Query("current_page") current_page: String
    ): CommonPageBean<FanSListBean>


    //获取营销话术配置
    @GET("live-crm/marketingScript/getUserScriptSetting")
    suspend fun getOperationData(
        @Query("media_type") media_type: String = "1"
    ): BaseResponse<MarketingOperationBean>

    /**
     * This is the update counterpart of addOperaScript. It sends the same MarketingOperationBean
     * body that getOperationData returns, but to the userUpdateScript path instead of
     * userInsertScript. Callers therefore choose between insert and update based on whether a
     * setting already exists; the interface itself does not decide.
     */
    @POST("live-crm/marketingScript/userUpdateScript")
    suspend fun updateOperaScript(@Body mOperaScriptBean: MarketingOperationBean?): BaseResponse<Any>


    //关注城市
    //获取省级数据
    @GET("live-crm/cas/user/areas")
    suspend fun getProvinceData(
        @Query("level") level: String?,
        @Query("parent_id") parent_id: String?,
    ): BaseResponse<List<SelectCareCityBean>>

    //获取关注城市列表
    @GET("live-crm/customer-chat/get/chat-city")
    suspend fun getCareCity(): BaseResponse<CareCityBean>

    //保存关注城市
    @POST("live-crm/customer-chat/post/chat-city")
    suspend fun saveCareCity(@Body values: SelectCityBean1): BaseResponse<Any>

    //获取弹窗数据
    @GET("live-crm/customer-chat/get/isSetCare")
    suspend fun getDialogData(): BaseResponse<MarketingDialogDataBean>


    //到店设置接口
    //到店设置 - 消息接收配置
    @GET("live-crm/fans-shop/getReceiveConfig")
    suspend fun getToStoreSettingData(@Query("author_id") author_id: String?): BaseResponse<ToStoreSettingBean>

    // 到店设置 - 保存配置
    @POST("live-crm/fans-shop/saveReceiveConfig")
    suspend fun saveToStoreSettingData(@Body mToStoreSettingDataRequestBean: ToStoreSettingDataRequestBean):BaseResponse<Any>

    //获取粉丝历史评论记录
    @GET("live-crm/comment-validate/fans-history")
    fun getVideoHistoryComment(
        @Query("author_id") author_id: String,
        @Query("fans_open_id") fans_open_id: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int = 10
    ): Observable<CommonPageBean<VideoCommentBean>>

    /**
     * userOpenId is nullable. When it is null, Retrofit leaves the userOpenId parameter out of the
     * URL entirely rather than sending an empty value.
     */
    @GET("live-crm/douyin-live-polling/getUserLabelInfoByOpenId")
    suspend fun getUserLabelInfoByOpenId(
        @Query("userOpenId") userOpenId: String?
    ): BaseResponse<UserLabelInfo>

    /**
     * This returns a page of historical comments. current and page_size choose the page, and no
     * default is set here, so the caller must pass both. author_id may be null, in which case it
     * is omitted from the query. user_id and day are always sent exactly as given.
     */
    @GET("live-crm/comment-validate/list-index")
    suspend fun getHistoryComment(
        @Query("current") current: Int,
        @Query("page_size") page_size: Int,
        @Query("author_id") author_id: String?,
        @Query("user_id") user_id: String,
        @Query("day") day: String
    ): CommonPageBean<MarketingHistoryCommentBean>

    /**到店数据**/

    //获取统计到店列表
    @GET("live-crm/fans-shop/verification")
    suspend fun getGoShopAll(@Query("author_open_id") author_open_id: String): BaseResponse<MutableList<GoShopRecordBean>>

    //获取统计到店列表
    @GET("live-crm/fans-shop/dyToShopStatistics")
    suspend fun getGoShopAllStatistics(@Query("authorId") author_id: String): BaseResponse<FansToStoreResultBean>

    //按年月查看店铺按月统计列表(月内用户列表)
    @GET("live-crm/fans-shop/verification-list")
    suspend fun getGoShopMonth(
        @Query("author_open_id") author_open_id: String,
        @Query("time") time: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int = 40
    ): CommonPageBean<History>

    //查看粉丝到店记录
    @GET("live-crm/fans-shop/user-list")
    suspend fun getGoShopByFans(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_open_id") fans_open_id: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int = 30
    ): CommonPageBean<History>

    //统计聊天中的粉丝信息
    @GET("live-crm/fans-shop/dyToShopStatistics")
    suspend fun getFansInfo(@Query("authorId") author_id: String?): BaseResponse<FansToStoreResultBean>

    //更新粉丝备注
    @GET("live-crm/fans-shop/update-note")
    suspend fun updateNote(
        @Query("id") id: String,
        @Query("note") note: String,
        @Query("shop_type") type: Int,
    ): BaseResponse<String>

    @GET("live-crm/fans-shop/qr-code")
    suspend fun getQrCodeInfo(@Query("author_id") author_open_id: String): BaseResponse<QrCodeInfoBean>

    //获取到店mqtt数据
    @GET("live-crm/fans-shop/mqttClientSetting")
    suspend fun getMqttInfo(
        @Query("author_id") roomId: String,
        @Query("device_id") deviceId: String,
        @Query("platform_type") platformType: String
    ): BaseResponse<MqttBean>


    /**私信**/
    //粉丝列表
    @POST("live-crm/customer-chat/fans-list/{user_id}")
    suspend fun getNewPrivateMsg(
        @Path("user_id") user_id: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int,
        @Body chatSessionListDTO: PrivateMsgRequestBean
    ): CommonPageBean<MarketingPrivateMsgBean>

    /**
     * This loads one page of the chat between an author and a fan, both identified by open id.
     * current selects the page, and page_size defaults to 10 unless the caller passes another
     * size.
     */
    @GET("live-crm/customer-chat/chat-history-list")
    suspend fun getChatHistory(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_open_id") fans_open_id: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int = 10
    ): CommonPageBean<PrivateChatBean>

    /**
     * fans_id is optional and is dropped from the query when null, so the lookup can go by
     * fans_open_id alone. author_open_id and fans_open_id are always sent.
     */
    @GET("live-crm/customer-chat/fans-info")
    suspend fun getFansDetail(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_id") fans_id: String?,
        @Query("fans_open_id") fans_open_id: String
    ): BaseResponse<FansDetailBean>
    //获取非官方（第三方） 到店权限
    @GET("live-crm/fans-shop/hasAuthToGetFansInfo")
    suspend fun hasAuthToGetFansInfo(
        @Query("author_id") author_id: String?
    ): BaseResponse<Boolean>

    //读取聊天消息
    @POST("live-crm/customer-chat/read")
    fun readMessage(@Body readMessageBean: ReadMessageBean): Observable<BaseResponse<String>>

    //获取留资自定义 粉丝留资下面的地址输入框 地址转换
    @GET("live-crm/douyin-live-polling/get-fans-info")
    suspend fun getLiveFansInfo(
        @Query("author_id") author_id: String?, @Query("fans_id") fans_id: String?,
        @Query("type") type: String
    ): BaseResponse<RetentionFansInfo>

    //竞品城市地区
    @GET("live-crm/customer-chat/getFollowCityConfig")
    suspend fun getFollowCityConfig(): BaseResponse<CityConfig>

    //用链接解析地址
    @GET("live-crm/common/textParseUrl")
    suspend fun formatPasteByInternet(@Query("text") text: String): BaseResponse<String>

    //聊天留资 获取达人客服购物车下面的车系列表
    @GET("live-crm/douyin-live-polling/get-series-and-area")
    suspend fun chatLiveCarList(
        @Query("author_id") author_id: String?,
        @Query("fans_id") fans_id: String?
    ): BaseResponse<RetentionLiveCarBean>

    //聊天留资 获取粉丝轮询列表
    @GET("live-crm/douyin-live-polling/get-fans-polling")
    suspend fun chatLiveList(
        @Query("author_id") author_id: String?,
        @Query("author_open_id") authorOpenId: String?,
        @Query("fans_id") fans_id: String?,
        @Query("fans_open_id") fansOpenId: String?,
        @Query("current") current: Int?,
        @Query("page_size") page_size: Int?,
        @Query("comment_validate") comment_validate: String = "1",
        @Query("type") type: Int = 1
    ): CommonPageBean<RetentionLiveChatBean>

    //获取视频评论回复列表
    @GET("live-crm/comment/detail/comment-reply")
    fun getReply(
        @Query("author_id") author_id: String,
        @Query("item_id") item_id: String,
        @Query("parent_comment_id") parent_comment_id: String
    ): Observable<CommonPageBean<CrmLiveCommunityReplyBean>>

    /**
     * The companion object lets callers obtain the service as MarketingService.create() without
     * holding a Retrofit instance themselves.
     */
    companion object {
        // Each call to create() asks NetworkApi for an implementation, so any reuse or caching of
        // instances depends on NetworkApi, not on this method.
        fun create(): MarketingService {
            // The interface class is passed in so that Retrofit can build a proxy from the
            // annotations on these methods. Paths, query keys and body serialization all come from
            // that configuration.
            return NetworkApi.getRetrofit(MarketingService::class.java)
        }
    }
}
