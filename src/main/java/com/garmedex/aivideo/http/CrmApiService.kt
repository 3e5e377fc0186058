/*
 * Declares the Retrofit HTTP contract the app uses to reach several backend services: video
 * publishing and upload, CRM live-room and video comment handling, private chat,
 * potential-customer and retention queries, MQTT connection settings and location search. Callers
 * get an implementation from create() and then call a method. Annotations on that method build the
 * request's path, query and body. Methods returning CommonPageBean parse the page body directly,
 * and the rest wrap their data in BaseResponse. Several server paths are declared by more than one
 * method, each with its own parameters and result type, so a change to one server endpoint can
 * affect several methods here.
 */
package com.garmedex.aivideo.http

import com.garmedex.aivideo.bean.AliAuthBean
import com.garmedex.aivideo.bean.AliAuthRequestBean
import com.garmedex.aivideo.bean.CarSpeakingBean
import com.garmedex.aivideo.bean.ChatListRequest
import com.garmedex.aivideo.bean.CollegePageRouteBean
import com.garmedex.aivideo.bean.CommentReplyBean
import com.garmedex.aivideo.bean.CommentValidateBean
import com.garmedex.aivideo.bean.CountBean
import com.garmedex.aivideo.bean.CrmCommunityVideoBean
import com.garmedex.aivideo.bean.CrmDialogueBean
import com.garmedex.aivideo.bean.CrmLiveBean
import com.garmedex.aivideo.bean.CrmLiveCommunityAddBean
import com.garmedex.aivideo.bean.CrmLiveCommunityReplyBean
import com.garmedex.aivideo.bean.CrmVideoInfoBean
import com.garmedex.aivideo.bean.DialogueListBean
import com.garmedex.aivideo.bean.DialogueStatisticsBean
import com.garmedex.aivideo.bean.ExamsVideoBean
import com.garmedex.aivideo.bean.FansDetailBean
import com.garmedex.aivideo.bean.LiveFansBean
import com.garmedex.aivideo.bean.LiveRoomBean
import com.garmedex.aivideo.bean.MessageRemindBean
import com.garmedex.aivideo.bean.PoiSearchBean
import com.garmedex.aivideo.bean.PotentialClientBean
import com.garmedex.aivideo.bean.PotentialDetailBean
import com.garmedex.aivideo.bean.PotentialQuestionBean
import com.garmedex.aivideo.bean.PrivateChatBean
import com.garmedex.aivideo.bean.PrivateReplyBean
import com.garmedex.aivideo.bean.PublishFriendBean
import com.garmedex.aivideo.bean.ReplyRequest
import com.garmedex.aivideo.bean.RetentionAnalysisBean
import com.garmedex.aivideo.bean.RetentionChatBean
import com.garmedex.aivideo.bean.RetentionFansInfo
import com.garmedex.aivideo.bean.RetentionLiveCarBean
import com.garmedex.aivideo.bean.RetentionLiveChatBean
import com.garmedex.aivideo.bean.SeriesAndAreaBean
import com.garmedex.aivideo.bean.SeriesCarBean
import com.garmedex.aivideo.bean.UpdatePublishTimeRequest
import com.garmedex.aivideo.bean.VideoPublishStatusBean
import com.garmedex.aivideo.bean.VideoPublishStatusRequest
import com.garmedex.aivideo.bean.VodCateBean
import com.garmedex.aivideo.bean.VodCateIdRequest
import com.garmedex.aivideo.bean.body.PrivateChatListRequest
import com.garmedex.aivideo.bean.rebuild.CrmLiveCommunityMsgBean
import com.garmedex.common.bean.AuthorInfoBean
import com.garmedex.common.bean.ChooseCityBean
import com.garmedex.common.bean.MqttBean
import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method is an annotated request template. Paths without a leading slash resolve against the
 * base URL of the Retrofit instance from NetworkApi, so they keep any path prefix that base URL
 * carries.
 */
interface CrmApiService {

    /**
     * Holds the factory and the path prefix constant, so callers never build the Retrofit instance
     * themselves.
     */
    companion object {
        /**
         * Must remain a const val because annotation arguments have to be compile-time constants.
         * The string template in the first GET path only compiles because of that.
         */
        private const val FHL_APP = "fhl-app"

        /**
         * Delegates entirely to NetworkApi.getRetrofit with this interface's class. The base URL,
         * JSON converter and the call adapters needed for the Observable, Single and suspend
         * return types all come from that setup, not from here.
         */
        fun create(): CrmApiService {
            // The class literal tells Retrofit which annotated interface to implement at runtime.
            return NetworkApi.getRetrofit(CrmApiService::class.java)
        }
    }

    /**
     * Expands to the same "fhl-app" prefix that examsVideoRandom writes out literally, so both
     * requests reach the same service.
     */
    @GET("${FHL_APP}/coms/field/list")
    fun getCollegePage(): Observable<BaseResponse<CollegePageRouteBean?>>

    /**
     * All three query values are non-null Strings sent exactly as given, so any numeric ids must
     * be converted by the caller. The data is parsed into the nested ExamsVideoBean.VideoBean
     * type.
     */
    @GET("fhl-app/tms/examAweme/random")
    fun examsVideoRandom(
        @Query("examAwemeId")
        examAwemeId: String,
        @Query("drawId")
        drawId: String, @Query("drawNum")
        drawNum: String
    )
            : Observable<BaseResponse<ExamsVideoBean.VideoBean>>

    @POST("ai-video-app/video/publish/cancelTask")
    fun cancelPublish(@Query("id") id: String): Observable<BaseResponse<Any?>>

    /**
     * The request object is serialized into the body by the configured converter. The result data
     * is untyped, so callers can only react to the BaseResponse envelope.
     */
    @POST("ai-video-app/video/publish/publishTime/update")
    fun updatePublishTime(@Body request: UpdatePublishTimeRequest): Observable<BaseResponse<Any?>>

    /**
     * Sends VodCateIdRequest as the JSON body and reads an optional VodCateBean from the data
     * field.
     */
    @POST("content-center/v1/content/vod/getTemplateData")
    fun getCateId(@Body request: VodCateIdRequest): Observable<BaseResponse<VodCateBean?>>

    /**
     * The response carries an AliAuthBean that may be null even when the envelope itself arrives,
     * so callers must check data before using it.
     */
    @POST("content-center/v1/content/vod/createUploadVideo")
    fun getAliAuth(@Body request: AliAuthRequestBean): Observable<BaseResponse<AliAuthBean?>>

    /**
     * author_id is passed as a query parameter, and the response is typed AuthorInfoBean with
     * non-null data.
     */
    @GET("ai-video-app/files/author-info")
    fun getAuthorInfo(@Query("author_id") author_id: String): Observable<BaseResponse<AuthorInfoBean>>

    /**
     * Both the list and its elements are nullable, so callers must handle a missing list and
     * filter out null entries.
     */
    @POST("ai-video-app/dyopen/auth/get-video-status/v2")
    fun getVideoPublishStatus(
        @Body request: VideoPublishStatusRequest
    ): Observable<BaseResponse<List<VideoPublishStatusBean?>?>>

    /**
     * The result is a plain String inside BaseResponse, keyed only by the fan's open id.
     */
    @GET("live-crm/customer-chat/fans-contact")
    fun fansContact(@Query("fans_open_id") fans_open_id: String): Observable<BaseResponse<String>>

    /**
     * Paged history; page_size defaults to 10. Kotlin callers fill in the default, so Retrofit
     * always gets a value, but Java callers must pass it. chatList and getChatHistory hit the same
     * path without author_id or fans_id and parse different beans.
     */
    @GET("live-crm/customer-chat/chat-history-list")
    fun getPrivateHistory(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_open_id") fans_open_id: String,
        @Query("author_id") author_id: String,
        @Query("fans_id") fans_id: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int = 10
    ): Observable<CommonPageBean<CrmDialogueBean>>

    /**
     * When sTime or eTime is null, Retrofit leaves that parameter out of the URL entirely instead
     * of sending an empty value.
     */
    @GET("live-crm/customer-chat/statistics")
    fun dialogueStatistics(
        @Query("contact_begin_time") sTime: String?,
        @Query("contact_end_time") eTime: String?,
        @Query("author_id") author_id: String
    ): Observable<BaseResponse<DialogueStatisticsBean>>

    /**
     * Returns the whole dialogue as a nullable list of nullable CrmDialogueBean, with no paging
     * parameters.
     */
    @GET("live-crm/customer-chat/chat-list-read")
    fun getPrivateDialogue(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_open_id") fans_open_id: String
    ): Observable<BaseResponse<List<CrmDialogueBean?>?>>

    /**
     * Keyed by user_id, unlike most CRM calls here, which take author_id.
     */
    @GET("live-crm/comment-view-home/auth-list")
    fun getCrmLiveList(@Query("user_id") user_id: String): Observable<BaseResponse<List<CrmLiveBean?>?>>

    /**
     * A POST with query parameters only, so the body is empty.
     */
    @POST("live-crm/douyin-live-polling/add/lose")
    fun ignoreClient(
        @Query("author_id") author_id: String,
        @Query("fans_id") fans_id: String
    ): Observable<BaseResponse<String>>

    /**
     * The defaults of page 1 and page_size 100 let a single call fetch up to the first 100 replies
     * of one parent comment.
     */
    @GET("live-crm/comment-validate/detail/comment-list")
    fun getValueCommentReply(
        @Query("author_id") author_id: String,
        @Query("item_id") item_id: String,
        @Query("parent_comment_id") parent_comment_id: String,
        @Query("current") current: Int = 1,
        @Query("page_size") page_size: Int = 100
    ): Observable<CommonPageBean<CommentReplyBean?>>

    /**
     * Shares its path with addAndReplay but sends no parameters and parses into
     * CommentValidateBean.
     */
    @GET("live-crm/comment-view-home/get/comment-validate")
    fun getCommentValidate(): Observable<BaseResponse<CommentValidateBean?>?>

    /**
     * Same path as getCommentValidate, plus author_id, with the data parsed into
     * CrmLiveCommunityAddBean instead. Both envelope and data are nullable.
     */
    @GET("live-crm/comment-view-home/get/comment-validate")
    fun addAndReplay(@Query("author_id") author_id: String): Observable<BaseResponse<CrmLiveCommunityAddBean?>?>

    /**
     * A GET that carries both author_id and user_id as query values and returns a String in the
     * envelope.
     */
    @GET("live-crm/comment-view-home/save/last-open-info")
    fun notifyLastOpenInfo(
        @Query("author_id") author_id: String,
        @Query("user_id") user_id: String
    ): Observable<BaseResponse<String>>

    /**
     * The time string is forwarded unchanged, so its format is whatever the caller supplies.
     */
    @GET("live-crm/comment-validate/detail/aweme-info")
    fun getVideoInfo(
        @Query("item_id") item_id: String,
        @Query("time") time: String,
        @Query("author_id") author_id: String
    ): Observable<BaseResponse<CrmVideoInfoBean?>?>

    /**
     * 获取话术
     */
    @GET("live-crm/douyin-live-polling/get-fans-polling")
    fun getPotentialQuestion(
        @Query("author_id") author_id: String,
        @Query("fans_id") fans_id: String,
        @Query("comment_validate") comment_validate: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int,
        @Query("type") type: String
    ): Observable<CommonPageBean<PotentialQuestionBean?>>

    /**
     * 获取系列车和感兴趣区域
     */
    @GET("live-crm/douyin-live-polling/get-series-and-area")
    fun getSeriesAndArea(
        @Query("author_id") author_id: String,
        @Query("fans_id") fans_id: String,
        @Query("type") type: String
    ): Observable<BaseResponse<SeriesAndAreaBean>>


    /**
     * 获取潜客详情
     */
    @GET("live-crm/douyin-live-polling/customers/info")
    fun getPotentialInfo(
        @Query("author_id") author_id: String,
        @Query("fans_id") fans_id: String,
        @Query("type") type: String
    ): Observable<BaseResponse<PotentialDetailBean>>

    /**
     * 获取潜客列表
     */
    @GET("live-crm/douyin-live-polling/customers/list")
    fun systemGetPotential(
        @Query("author_id") author_id: String,
        @Query("type") type: String,
        @Query("fans_ids") fans_ids: String
    ): Observable<BaseResponse<List<PotentialClientBean>>>

    /**
     * 获取直播间详情
     */
    @GET("live-crm/douyin-live-polling/online/info")
    fun getLiveRoomInfo(
        @Query("room_id") room_id: String,
        @Query("type") type: String = "1"
    ): Observable<BaseResponse<LiveRoomBean>>

    /**
     * 获取粉丝详情
     */
    @GET("live-crm/douyin-live-polling/get-fans-info")
    fun getFansInfo(
        @Query("author_id") author_id: String,
        @Query("fans_id") fans_id: String,
        @Query("type") type: String
    ): Observable<BaseResponse<PotentialDetailBean?>?>

    /**
     * 获取消息提醒
     */
    @GET("live-crm/comment-view-home/get/message-remind")
    fun getMessageRemind(): Observable<BaseResponse<MessageRemindBean?>?>

    /**
     * 获取车系介绍话术
     */
    @GET("live-crm/douyin-live-polling/information-list")
    fun getCarSpeaking(@Query("series_id") series_id: String): Observable<BaseResponse<MutableList<CarSpeakingBean?>?>>

    /**
     * 获取系列车型详细资料
     */
    @GET("live-crm/douyin-live-polling/get-fans-series")
    fun getCarDetail(@Query("series_id") series_id: String): Observable<BaseResponse<SeriesCarBean>>

    /**
     * Every parameter is nullable, and a null one is dropped from the query, so omitting paging
     * values leaves them to the server.
     */
    @GET("live-crm/comment/list")
    fun communityVideo(
        @Query("author_id") author_id: String?,
        @Query("current") current: Int?,
        @Query("page_size") page_size: Int?
    ): Observable<CommonPageBean<CrmCommunityVideoBean>>

    /**
     * comment_validate defaults to "0" and page_size to 10, so a Kotlin caller normally passes
     * only current and item_id.
     */
    @GET("live-crm/comment/detail")
    fun getVideoAllComment(
        @Query("current") current: Int,
        @Query("item_id") item_id: String,
        @Query("comment_validate") comment_validate: String = "0",
        @Query("page_size") page_size: Int = 10
    ): Observable<CommonPageBean<CommentReplyBean?>>


    /**
     * Shares its path with getReply; these defaults request page 1 with up to 100 replies in one
     * call.
     */
    @GET("live-crm/comment/detail/comment-reply")
    fun getVideoCommentReply(
        @Query("author_id") author_id: String,
        @Query("item_id") item_id: String,
        @Query("parent_comment_id") parent_comment_id: String,
        @Query("current") current: Int = 1,
        @Query("page_size") page_size: Int = 100
    ): Observable<CommonPageBean<CommentReplyBean?>>

    /**
     * Same endpoint as getVideoCommentReply but with no paging parameters, and it parses into
     * CrmLiveCommunityReplyBean. Null item or parent ids are omitted from the query.
     */
    @GET("live-crm/comment/detail/comment-reply")
    fun getReply(
        @Query("author_id") author_id: String,
        @Query("item_id") item_id: String?,
        @Query("parent_comment_id") parent_comment_id: String?
    ): Observable<CommonPageBean<CrmLiveCommunityReplyBean>>

    /**
     * The ReplyRequest object becomes the JSON body, and only the envelope of the result is
     * meaningful.
     */
    @POST("live-crm/comment/detail/reply")
    fun reply(
        @Body replyRequest: ReplyRequest
    ): Observable<BaseResponse<Any?>>

    /**
     * Looks up the comment-validate data for one video, identified by item_id and open_id rather
     * than author_id.
     */
    @GET("live-crm/comment-view-home/get-video/comment-validate")
    fun getVideoCommentValidate(@Query("item_id") item_id: String,
                                @Query("open_id") open_id: String): Observable<BaseResponse<CrmLiveCommunityAddBean?>?>

    /**
     * Only author_id and user_id are required. Each nullable filter that is passed as null
     * disappears from the URL, so callers can combine any subset of item, comment, time range,
     * reply type, paging and scene filters.
     */
    @GET("live-crm/comment-validate/list")
    fun communityLiveMsgList(
        @Query("author_id") author_id: String,
        @Query("user_id") user_id: String,
        @Query("item_id") item_id: String?,
        @Query("parent_comment_id") parent_comment_id: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("reply_type") reply_type: Int?,
        @Query("current") current: Int?,
        @Query("page_size") page_size: Int?,
        @Query("sceneId") sceneId: String?,
    ): Observable<CommonPageBean<CrmLiveCommunityMsgBean>>

    /**
     * Takes the same startTime, endTime and sceneId names as communityLiveMsgList, so a caller can
     * pass identical filter values to get counts that match a list query.
     */
    @GET("live-crm/comment-validate/listStatistics")
    fun getListStatistics(
        @Query("author_id") author_id: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("sceneId") sceneId: String?,
    ): Observable<BaseResponse<CountBean?>>

    /**
     * Requires a room and a car series, and returns a MutableList so callers can modify the result
     * in place.
     */
    @GET("live-crm/douyin-live-polling/customers/series/list")
    fun getCarPotential(
        @Query("author_id") author_id: String,
        @Query("room_id") room_id: String,
        @Query("series_id") series_id: String,
        @Query("type") type: String
    ): Observable<BaseResponse<MutableList<PotentialClientBean>>>

    /**
     * One of three methods on the get-fans-info path, along with getFansInfo and
     * getCrmLiveFansInfo. This one accepts nullable ids, which are omitted when null, and parses
     * into RetentionFansInfo.
     */
    @GET("live-crm/douyin-live-polling/get-fans-info")
    fun getLiveFansInfo(
        @Query("author_id") author_id: String?,
        @Query("fans_id") fans_id: String?,
        @Query("type") type: String
    ): Observable<BaseResponse<RetentionFansInfo>>

    /**
     * Same path as getSeriesAndArea but sends no type parameter, and parses into
     * RetentionLiveCarBean.
     */
    @GET("live-crm/douyin-live-polling/get-series-and-area")
    fun chatLiveCarList(
        @Query("author_id") author_id: String?,
        @Query("fans_id") fans_id: String?
    ): Observable<BaseResponse<RetentionLiveCarBean>>

    /**
     * @param authorOpenId 我方ID
     * @param fansOpenId 对方ID
     */
    @GET("live-crm/douyin-live-polling/get-fans-polling")
    fun chatLiveList(
        @Query("author_id") author_id: String?,
        @Query("author_open_id") authorOpenId: String?,
        @Query("fans_id") fans_id: String?,
        @Query("fans_open_id") fansOpenId: String?,
        @Query("current") current: Int?,
        @Query("page_size") page_size: Int?,
        @Query("comment_validate") comment_validate: String = "1",
        @Query("type") type: Int = 1
    ): Observable<CommonPageBean<RetentionLiveChatBean>>

    /**
     * Third binding of the chat-history-list path. All arguments are nullable and are dropped from
     * the query when null.
     */
    @GET("live-crm/customer-chat/chat-history-list")
    fun chatList(
        @Query("author_open_id") author_open_id: String?,
        @Query("fans_open_id") fans_open_id: String?,
        @Query("current") current: Int?,
        @Query("page_size") page_size: Int?
    ): Observable<CommonPageBean<RetentionChatBean>>

    /**
     * Same path as getFansDetailV2. The order of the Kotlin parameters differs, but only the query
     * names matter to the request.
     */
    @GET("live-crm/customer-chat/fans-info")
    fun getFansDetail(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_id") fans_id: String?,
        @Query("fans_open_id") fans_open_id: String
    ): Observable<BaseResponse<FansDetailBean>>

    /**
     * As a suspend function, it must be called from a coroutine. Retrofit returns the parsed body
     * directly and throws an HttpException on a non-2xx status instead of emitting an error.
     */
    @GET("live-crm/customer-chat/fans-info")
    suspend fun getFansDetailV2(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_open_id") fans_open_id: String,
        @Query("fans_id") fans_id: String?,
    ): BaseResponse<FansDetailBean?>?

    @GET("live-crm/douyin-live-polling/welcome/adv")
    fun welcome(): Observable<BaseResponse<String?>?>

    /**
     * The authorization status comes back as an Int in the envelope, for the given author and
     * type.
     */
    @GET("live-crm/account/author-status")
    fun isAuthorAuth(
        @Query("author_id") author_id: String,
        @Query("type") type: String
    ): Observable<BaseResponse<Int>>

    /**
     * count and cursor page through results, and keyword and city narrow the search. All four are
     * required.
     */
    @GET("ai-video-app/publish-address/poi/search")
    fun poiSearch(@Query("count") count: Int, @Query("keyword") keyword: String, @Query("city") city: String, @Query("cursor") cursor: Int): Observable<BaseResponse<PoiSearchBean?>>

    /**
     * origin is the only filter, and the list and its entries may both be null.
     */
    @GET("ai-video-app/publish-friend/get-list")
    fun getPublishFriends (@Query("origin") origin: String): Observable<BaseResponse<List<PublishFriendBean?>?>>

    /**
     * The paging and filter values travel in the POST body, and the response is parsed straight
     * into a page of DialogueListBean.
     */
    @POST("live-crm/mkms/chat/fans-list")
    fun getPrivateChatList(@Body chatListRequest: PrivateChatListRequest): Observable<CommonPageBean<DialogueListBean>>

    /**
     * user_id fills the {user_id} path segment, which Retrofit URL-encodes by default, while the
     * filters go in the JSON body.
     */
    @POST("live-crm/customer-chat/fans-list/{user_id}")
    fun getDialogList(
        @Path("user_id") user_id: String, @Body
        chatListRequest: ChatListRequest
    ): Observable<CommonPageBean<DialogueListBean?>>

    /**
     * Returns PrivateChatBean pages from the shared chat-history-list path; page_size defaults to
     * 10 for Kotlin callers.
     */
    @GET("live-crm/customer-chat/chat-history-list")
    fun getChatHistory(
        @Query("author_open_id") author_open_id: String,
        @Query("fans_open_id") fans_open_id: String,
        @Query("current") current: Int,
        @Query("page_size") page_size: Int = 10,
    ): Observable<CommonPageBean<PrivateChatBean>>

    /**
     * Chat MQTT settings use snake_case query names and an Int platform type, unlike getMqttInfo,
     * which uses camelCase names and a String.
     */
    @GET("live-crm/customer-chat/mqttClientSetting")
    fun getChatMqtt(
        @Query("platform_type") platform_type: Int,
        @Query("author_id") author_id: String,
        @Query("device_id") device_id: String
    ): Observable<BaseResponse<MqttBean?>>

    /**
     * Live-room MQTT settings keyed by roomId and deviceId, with non-null MqttBean data.
     */
    @GET("live-crm/douyin-live-polling/mqttClientSetting")
    fun getMqttInfo(
        @Query("roomId") roomId: String,
        @Query("deviceId") deviceId: String,
        @Query("platformType") platformType: String
    ): Observable<BaseResponse<MqttBean>>

    /**
     * Takes no parameters and returns a nullable, mutable list of possibly-null city entries.
     */
    @GET("live-crm/area/list")
    fun getAreas(): Observable<BaseResponse<MutableList<ChooseCityBean?>?>>

    /**
     * Suspend call returning the page body itself. Each null filter is left out of the query, and
     * HTTP errors surface as thrown exceptions in the calling coroutine.
     */
    @GET("live-crm/revisit/customer-contact-list")
    suspend fun retentionList(
        @Query("author_id") authorId: String?,
        @Query("contact_begin_time") contact_begin_time: String?,
        @Query("contact_end_time") contact_end_time: String?,
        @Query("current") current: Int?,
        @Query("page_size") page_size: Int?,
        @Query("visit_begin_time") visit_begin_time: String?,
        @Query("visit_end_time") visit_end_time: String?,
        @Query("leave_type") leaveType: Int?,
        @Query("ppLeaveSubtype") ppLeaveSubtype: Int?
    ): CommonPageBean<RetentionAnalysisBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * prefix in the base URL, unlike every other method here.
     */
    @GET("/live-crm/live-reporter/ver/{room_id}")
    fun getLiveReport(@Path("room_id") roomId: String): Observable<BaseResponse<String?>?>

    /**
     * The raw RequestBody skips the converter, so the caller must build the content and its media
     * type. Single emits exactly one result or an error.
     */
    @POST("live-crm/revisit/record-save")
    fun recordCall(@Body mRequestBody: RequestBody): Single<BaseResponse<String?>>

    /**
     * Sends ReadMessageBean as the JSON body; only the String data in the envelope comes back.
     */
    @POST("live-crm/customer-chat/read")
    fun readMessage(@Body readMessageBean: ReadMessageBean): Observable<BaseResponse<String?>>

    /**
     * Posts the reply to the v2 endpoint, with PrivateReplyBean serialized as the body.
     */
    @POST("live-crm/customer-chat/reply/v2")
    fun privateReply(@Body privateReplyBean: PrivateReplyBean): Observable<BaseResponse<String?>>

    /**
     * Third method on the get-fans-info path, with non-null ids, parsing the same response into
     * LiveFansBean.
     */
    @GET("live-crm/douyin-live-polling/get-fans-info")
    fun getCrmLiveFansInfo(
        @Query("author_id") author_id: String,
        @Query("fans_id") fans_id: String,
        @Query("type") type: String
    ): Observable<BaseResponse<LiveFansBean>>
}
