/*
 * Declares the app's remote HTTP endpoints as a Retrofit interface. Callers obtain an
 * implementation through create() and then call one method per request. Each method's annotations
 * give the relative path and how arguments become query, path or body values. Results come back as
 * RxJava streams wrapped in one of three envelopes: BaseResponse, LiveBaseResponse, or a bare
 * CommonPageBean for several paged lists. Paths fall under the "fhl-app", "ai-video-app" and
 * "livestreamapi" prefixes, all resolved against whatever base URL the shared Retrofit instance
 * carries.
 */
package com.garmedex.aivideo.http;

import com.garmedex.aivideo.bean.ActivityInfoBean;
import com.garmedex.aivideo.bean.ActivityRankingBean;
import com.garmedex.aivideo.bean.AddPlanRequestBean;
import com.garmedex.aivideo.bean.AiTemplateBean;
import com.garmedex.aivideo.bean.Answer;
import com.garmedex.aivideo.bean.CertificateInfoBean;
import com.garmedex.aivideo.bean.CertificateMineBean;
import com.garmedex.aivideo.bean.CheckBean;
import com.garmedex.aivideo.bean.CircleCourseRequestBean;
import com.garmedex.aivideo.bean.CircleRequestBean;
import com.garmedex.aivideo.bean.ClearLockRequestBean;
import com.garmedex.aivideo.bean.CollegePageBean;
import com.garmedex.aivideo.bean.CommentBean;
import com.garmedex.aivideo.bean.CommentRequestBean;
import com.garmedex.aivideo.bean.CourseRequestBean;
import com.garmedex.college.bean.CourseTypeBean;
import com.garmedex.aivideo.bean.DiligentRankBean;
import com.garmedex.aivideo.bean.EvaluationResultBean;
import com.garmedex.aivideo.bean.ExamRecordDataBean;
import com.garmedex.aivideo.bean.ExamResultDataBean;
import com.garmedex.aivideo.bean.ExamsBean;
import com.garmedex.aivideo.bean.ExamsLiveBean;
import com.garmedex.aivideo.bean.ExamsSubmitRequest;
import com.garmedex.aivideo.bean.ExamsVideoBean;
import com.garmedex.aivideo.bean.ExplosiveRankListBean;
import com.garmedex.aivideo.bean.FansInteractiveRankListItemBean;
import com.garmedex.aivideo.bean.GroupBean;
import com.garmedex.aivideo.bean.HistoryCommentBean;
import com.garmedex.aivideo.bean.InsertVideoRequest;
import com.garmedex.aivideo.bean.LiveAudienceRankBean;
import com.garmedex.aivideo.bean.LiveAudienceTopRankBean;
import com.garmedex.aivideo.bean.LiveMyRankBean;
import com.garmedex.aivideo.bean.LiveRequestBean;
import com.garmedex.aivideo.bean.LiveResponseBean;
import com.garmedex.user.bean.LoginRequest;
import com.garmedex.aivideo.bean.MedalBean;
import com.garmedex.aivideo.bean.MedalEvaluationResultBean;
import com.garmedex.aivideo.bean.MedalInfoItemBean;
import com.garmedex.aivideo.bean.MedalMineBean;
import com.garmedex.aivideo.bean.OperationMyRankBean;
import com.garmedex.aivideo.bean.OperationRankBean;
import com.garmedex.aivideo.bean.PostLiveExamsRequest;
import com.garmedex.aivideo.bean.PostLiveRxExamsRequest;
import com.garmedex.aivideo.bean.PostVideoExamsRequest;
import com.garmedex.aivideo.bean.PostVideoRxExamsRequest;
import com.garmedex.aivideo.bean.RecommendCourseBean;
import com.garmedex.aivideo.bean.SelfStudyBean;
import com.garmedex.aivideo.bean.ShortVideoMyRankBean;
import com.garmedex.aivideo.bean.SingleTopRankBean;
import com.garmedex.aivideo.bean.SoarRankBean;
import com.garmedex.aivideo.bean.TrainBean;
import com.garmedex.aivideo.bean.TrainKnowledgeEvaluationBean;
import com.garmedex.aivideo.bean.TrainKnowledgeEvaluationInfoBean;
import com.garmedex.aivideo.bean.TrainMainBean;
import com.garmedex.aivideo.bean.TrainShortVideoLiveEvaluationBean;
import com.garmedex.aivideo.bean.rebuild.CircleCourseInfoBean;
import com.garmedex.aivideo.bean.rebuild.CourseDetailInfoBean;
import com.garmedex.aivideo.bean.rebuild.CourseListData;
import com.garmedex.aivideo.bean.rebuild.CoursePlayCountBean;
import com.garmedex.aivideo.bean.rebuild.CourseRecommendBean;
import com.garmedex.aivideo.bean.rebuild.EssayInfoBean;
import com.garmedex.aivideo.bean.rebuild.LoginBean;
import com.garmedex.aivideo.bean.rebuild.MyPlanListItemBean;
import com.garmedex.aivideo.bean.rebuild.PersonAssessLiveBean;
import com.garmedex.aivideo.bean.rebuild.PersonAssessShortVideoBean;
import com.garmedex.aivideo.bean.rebuild.PlanDetailBeanX;
import com.garmedex.aivideo.bean.rebuild.PlanDetailItemBean;
import com.garmedex.aivideo.bean.rebuild.QuestionBean;
import com.garmedex.aivideo.bean.rebuild.TeachBean;
import com.garmedex.aivideo.bean.rebuild.TrainDialogBean;
import com.garmedex.college.bean.GroupBannerBean;
import com.garmedex.common.bean.AliPublishBean;
import com.garmedex.common.bean.AuthBean;
import com.garmedex.common.bean.CarBean;
import com.garmedex.common.bean.NeedDiagnosisBean;
import com.garmedex.common.bean.PublishRequest;
import com.garmedex.common.bean.UserBean;
import com.garmedex.network.NetworkApi;
import com.garmedex.network.bean.BaseResponse;
import com.garmedex.network.bean.CommonPageBean;
import com.garmedex.network.bean.LiveBaseResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Contract consumed by Retrofit, which generates the implementation at runtime. Every method
 * therefore needs exactly one HTTP-method annotation and parameters that are all annotated. Paging
 * keys differ between endpoints: "page"/"size", "current"/"page_size", "current"/"pageSize", or
 * path segments. A new method must copy the exact key its server path expects, because Retrofit
 * sends names verbatim.
 */
public interface ApiService {



    /**
     * As an interface field this is implicitly public static final. Its text equals the prefix
     * that the "fhl-app/..." paths below spell out literally, so changing it does not move those
     * paths.
     */
    String FHL_APP = "fhl-app";

    /**
     * Callers reach the endpoints only through this factory. It hands this interface's class to
     * the shared Retrofit holder so that every call shares its base URL, converters and call
     * adapters.
     */
    static ApiService create() {
        // Retrofit can only return the Observable and Single types declared here if the instance
        // returned by NetworkApi has an RxJava call adapter. A serialization converter must also
        // be present for the @Body beans and response envelopes.
        return NetworkApi.Companion.getRetrofit(ApiService.class);
    }


    /**
     * Sends the LoginRequest bean as the request body through the configured converter. The
     * LoginBean returned inside BaseResponse is the typed login result; its sibling logout() lives
     * under the "ai-video-app/cas" prefix instead.
     */
    @POST("fhl-app/cas/token")
    Observable<BaseResponse<LoginBean>> login(@Body LoginRequest bean);

    //查询个人信息
    @GET("fhl-app/coms/login/getLoginInfo")
    Observable<BaseResponse<UserBean>> getUserInfo(@Query(value = "user_id") String token
    );

    @GET("fhl-app/ums/author/list")
    Observable<BaseResponse<List<AuthBean>>> getAuthState( @Query("isBusiness") Boolean isBusiness

    );


    //是否需要诊断
    @GET("fhl-app/adcms/diagnosis/ifJoin")
    Observable<BaseResponse<NeedDiagnosisBean>> checkNeedDiagnosis();


    /**
     * 评估结果
     *
     * @param bean CheckBean
     * @return 评估结果
     */
    @POST("fhl-app/tms/examAnswer/examComplete")
    Observable<BaseResponse<EvaluationResultBean>> checkEvaluationResult(@Body CheckBean bean);


//线上技能


    @GET("fhl-app/diyms/teachshootSkill")
    Observable<BaseResponse<CommonPageBean<TeachBean>>> getShootingTeachingList(
            @Query(value = "page") int page,
            @Query(value = "size") int size,
            @Query(value = "categoryOneId") Integer series,
            @Query(value = "categoryTwoId") Integer manufactor,
            @Query(value = "categoryThreeId") Integer type
    );

    @GET("fhl-app/diyms/teachshootSkill/{id}")
    Observable<BaseResponse<TeachBean>> getTeachInfo(@Path(value = "id") String id);


///////////////////////////////////////////

    @GET("fhl-app/pms/plan/list")
    Observable<BaseResponse<CommonPageBean<PlanDetailItemBean>>> planList(@Query(value = "page") int page, @Query(value = "size") int size);

    /**
     * No parameters, so the server must identify whose plans to return from request state outside
     * this signature. The payload is a plain List rather than the paged CommonPageBean that
     * planList() uses.
     */
    @GET("fhl-app/pms/plan/myStudyPlan")
    Observable<BaseResponse<List<MyPlanListItemBean>>> getMyPlan();


    /**
     * Looks up one course class by the {courseClassId} segment. It returns the single
     * CircleCourseInfoBean; progress for these courses is reported separately through
     * noticeCircleCourse().
     */
    @GET("fhl-app/cms/course/courseClass/{courseClassId}")
    Observable<BaseResponse<CircleCourseInfoBean>> getCourseCircleDetail(@Path(value = "courseClassId") String courseClassId);

    @POST("ai-video-app/course-app/play/{id}")
    Observable<BaseResponse<CoursePlayCountBean>> updateCoursePlayCount(@Path(value = "id") String id);

    /**
     * Keyed by the same courseId as getCourseDetail(). It returns the catalog as a flat List of
     * CourseListData with no paging, so the whole catalog comes back in one response.
     */
    @GET("fhl-app/cms/course/catalog/{courseId}")
    Observable<BaseResponse<List<CourseListData>>> getCourseCatalog(@Path(value = "courseId") String courseId);

    /**
     * The Java parameter is named id but binds to {courseId} via the annotation. Only the
     * annotation value has to match the placeholder in the path.
     */
    @GET("fhl-app/cms/userCourse/{courseId}")
    Observable<BaseResponse<CourseDetailInfoBean>> getCourseDetail(@Path(value = "courseId") String id);


    /**
     * Takes a trainId and returns a list of TrainMainBean. getTrainMainDayData() instead takes a
     * trainCycleId, so the two calls are keyed by different identifiers and must not be given each
     * other's ids.
     */
    @GET("fhl-app/trms/trainCycle/listByTrainId/{trainId}")
    Observable<BaseResponse<List<TrainMainBean>>> getTrainMainTabData(@Path(value = "trainId") String trainId);


    /**
     * Fetches one training cycle by {trainCycleId} as a single TrainBean. The same cycle
     * identifier appears as the cycleId or trainCycleId query value in the exam and ranking calls
     * further down.
     */
    @GET("fhl-app/trms/trainCycle/{trainCycleId}")
    Observable<BaseResponse<TrainBean>> getTrainMainDayData(@Path(value = "trainCycleId") String trainCycleId);


    /**
     * 预览评估结果
     *
     * @param topicId 题目的id
     * @return 题目详情
     */
    @GET("fhl-app/qms/examTopic/topic/{topicId}")
    Observable<BaseResponse<List<Answer.ExamOptionBean>>> getExamsById(@Path(value = "topicId") String topicId);

    //知识评估获取题目
    @GET("fhl-app/tms/examAnswer/examInfo")
    Observable<BaseResponse<ExamsBean>> getExamsDetail(
            @Query(value = "cycleId") String cycleId,
            @Query(value = "isAbility") Boolean isAbility,
            @Query(value = "trainId") String trainId,
            @Query(value = "id") String id
    );

    //直播评估获取直播间信息
    @GET("fhl-app/tms/examLive/liveRoomInfo")
    Observable<BaseResponse<ExamsLiveBean>> getExamsLiveDetail(
            @Query(value = "day") int day,
            @Query(value = "examLiveId") String examLiveId,
            @Query(value = "liveChannel") int liveChannel
    );

    //获取答题记录
    @GET("fhl-app/tms/examAnswer/userAnswerList")
    Observable<BaseResponse<List<ExamRecordDataBean>>> getExamsRecord(
            @Query(value = "examId") String examId,
            @Query(value = "trainId") String trainId,
            @Query(value = "trainCycleId") String trainCycleId
    );

    //获取错题推荐课程
    @GET("fhl-app/tms/examAnswer/userWrongAnswerCourseList")
    Observable<BaseResponse<List<RecommendCourseBean>>> getExamsRecordCourse(
            @Query(value = "examId") String examId,
            @Query(value = "trainId") String trainId,
            @Query(value = "trainCycleId") String trainCycleId,
            @Query(value = "examAnswerId") String examAnswerId
    );

    //获取提交的答题结果
    @GET("fhl-app/tms/examAnswer/userSubmitAnswer")
    Observable<BaseResponse<ExamResultDataBean>> getExamsResult(
            @Query(value = "examId") String examId,
            @Query(value = "scope") Integer scope,
            @Query(value = "trainId") String trainId,
            @Query(value = "trainCycleId") String trainCycleId,
            @Query(value = "examAnswerId") String examAnswerId,
            @Query(value = "isFilteringRetake") Boolean isFilteringRetake
    );

    //提交答题
    @POST("ai-video-app/train/put/train-exam-answer-submit")
    Observable<BaseResponse<String>> submitExams(@Body ExamsSubmitRequest request);

    /**
     * The payload type is Object, so the response body is not mapped to a typed bean. Callers can
     * rely on the envelope fields of BaseResponse but must not cast the data to a specific class.
     */
    @POST("ai-video-app/study-plan/save/mine-plan")
    Observable<BaseResponse<Object>> addPlan(
            @Body AddPlanRequestBean request
    );

    /**
     * Returns the same PlanDetailBeanX type as createPlan(). One plan-detail view can therefore
     * render either an existing plan fetched by id or a newly created one.
     */
    @GET("ai-video-app/study-plan/get/{id}")
    Observable<BaseResponse<PlanDetailBeanX>> getPlanDetail(@Path(value = "id") String planId);

    //创建学习计划
    @GET("ai-video-app/study-plan/create")
    Observable<BaseResponse<PlanDetailBeanX>> createPlan(
            @Query(value = "type") String type,
            @Query(value = "question_id") String questionId
    );

    //获取学习计划问题
    @GET("ai-video-app/study-plan/question")
    Observable<BaseResponse<List<QuestionBean>>> getQuestion(@Query(value = "type") String type);


    // 趋势评估插入答案
    @POST("ai-video-app/train-operation/video/insert")
    Observable<BaseResponse<String>> postVideoExams(@Body PostVideoExamsRequest bean);

    // 趋势评估插入答案（直播）
    @POST("ai-video-app/train-operation/live/insert")
    Observable<BaseResponse<String>> postLiveExams(@Body PostLiveExamsRequest bean);

    // 趋势评估重测答案（直播）
    @POST("ai-video-app/train-operation/live/insert/anew")
    Observable<BaseResponse<String>> postLiveReExams(@Body List<PostLiveRxExamsRequest> bean);

    // 趋势评估重测答案（短视频）
    @POST("ai-video-app/train-operation/video/insert/anew")
    Observable<BaseResponse<String>> postVideoReExams(@Body List<PostVideoRxExamsRequest> bean);

    // 趋势评估重拍答案（短视频）
    @POST("ai-video-app/train-operation/video/insert/rephotograph")
    Observable<BaseResponse<String>> postVideoReExams2(@Body List<PostVideoRxExamsRequest> bean);

    /**
     * 短视频评估获取题目
     *
     * @param day 第几天
     * @param examAwemeId 训练详情Id
     * @return 短视频题目
     */
    @GET("fhl-app/tms/examAweme/info")
    Observable<BaseResponse<ExamsVideoBean>> getExamsVideoDetail(
            @Query(value = "cycleId") String day,
            @Query(value = "examAwemeId") String examAwemeId,
            @Query(value = "trainId") String trainId
    );

    /**
     * 上传并发布视频
     *
     * @return 发布结果
     */
    @POST("ai-video-app/video/upload-and-publish")
    @Headers({"content-type: application/json", "Accept: */*"}
    )
    Observable<BaseResponse<String>> getPublishThree(@Body PublishRequest publishBean);

    /**
     * 第一步获取所有的Token
     *
     * @param pathName 文件路径名
     * @return 上传所需的所有数据
     */
    @POST("ai-video-app/video/get-sts-token")
    Observable<BaseResponse<AliPublishBean>> getPublishOne(
            @Query(value = "path_name") String pathName
    );

    /**
     * 获取直播间信息
     */
    @POST("livestreamapi/v1/account/auth-token/")
    Observable<LiveBaseResponse<LiveResponseBean>> getLiveInfo(
            @Body LiveRequestBean bean);

    /**
     * 排名首页
     */
    @GET("ai-video-app/fans-rank/list")
    Observable<CommonPageBean<FansInteractiveRankListItemBean>> getFansInteractiveRank(
            @Query(value = "type") int type,
            @Query(value = "day") int day,
            @Query(value = "current") int current,
            @Query(value = "page_size") int page_size

    );

    /**
     * Same four query keys as getFansInteractiveRank() but the "user-list" path. Like that call it
     * yields a bare CommonPageBean, so there is no BaseResponse envelope to unwrap. All four
     * parameters are primitive ints and are always sent.
     */
    @GET("ai-video-app/fans-rank/user-list")
    Observable<CommonPageBean<FansInteractiveRankListItemBean>> getMyFansInteractiveRank(
            @Query(value = "type") int type,
            @Query(value = "day") int day,
            @Query(value = "current") int current,
            @Query(value = "page_size") int page_size

    );


    /**
     * 获取学习排行
     */
    @GET("ai-video-app/course-rank/list")
    Observable<CommonPageBean<FansInteractiveRankListItemBean>> getLearnRankList(
            @Query(value = "current") int current,
            @Query(value = "page_size") int page_size

    );

    /**
     * 获取我的学习排行
     */
    @GET("ai-video-app/course-rank/user-list")
    Observable<BaseResponse<FansInteractiveRankListItemBean>> getMyLearnRankList(

    );

    /**
     * 获取今日学习课程
     */
    @GET("ai-video-app/course-rank/latest")
    Observable<BaseResponse<FansInteractiveRankListItemBean>> getTodayLearnCourse(

    );


    /**
     * 客流评估-短视频评估排名
     */
    @GET("fhl-app/tms/examAweme/list")
    Observable<BaseResponse<CommonPageBean<TrainShortVideoLiveEvaluationBean>>> getShortVideoEvaluationResultData(
            @Query(value = "page") int page,
            @Query(value = "size") int size,
            @Query(value = "cycleId") String cycleId,
            @Query(value = "examAwemeId") String examAwemeId,
            @Query(value = "trainId") String trainId
    );


    /**
     * 客流评估-直播评估排名
     *
     * @param cycleId 第几天
     * @param examLiveId 考试Id
     * @return 直播评估排名
     */
    @GET("fhl-app/tms/examLive/evaluationList")
    Observable<BaseResponse<CommonPageBean<TrainShortVideoLiveEvaluationBean>>> getLiveEvaluationResultData(
            @Query(value = "page") int page,
            @Query(value = "size") int size,
            @Query(value = "cycleId") String cycleId,
            @Query(value = "examLiveId") String examLiveId,
            @Query(value = "trainId") String trainId
    );

    /**
     * 评估-直播-短视频-我的评估排名
     */
    @GET("fhl-app/tms/examAweme/userRank")
    Observable<BaseResponse<TrainShortVideoLiveEvaluationBean>> getMyShortVideoEvaluationResultData(
            @Query(value = "cycleId") String cycleId,
            @Query(value = "examAwemeId") String examAwemeId,
            @Query(value = "trainId") String trainId
    );

    /**
     * 评估-直播-直播-我的评估排名
     */
    @GET("fhl-app/tms/examLive/userRank")
    Observable<BaseResponse<TrainShortVideoLiveEvaluationBean>> getMyLiveEvaluationResultData(
            @Query(value = "cycleId") String cycleId,
            @Query(value = "examLiveId") String examLiveId,
            @Query(value = "trainId") String trainId
    );

    //获取考试结果  去除重试
    @GET("fhl-app/tms/examAnswer/statistics")
    Observable<BaseResponse<TrainKnowledgeEvaluationInfoBean>> getKnowledgeEvaluationResultData(
            @Query(value = "examId") String examId,
            @Query(value = "isFilteringRetake") Boolean isFilteringRetake,
            @Query(value = "trainId") String trainId,
            @Query(value = "trainCycleId") String trainCycleId
    );


    //获取考试排名
    @GET("fhl-app/tms/examAnswer/rankList")
    Observable<BaseResponse<CommonPageBean<TrainKnowledgeEvaluationBean>>> getKnowledgeEvaluationResultDataList(
            @Query(value = "page") int page,//当前页数
            @Query(value = "size") int size,//显示条数

            @Query(value = "scope") Integer scope,
            @Query(value = "examId") String examId,
            @Query(value = "trainId") String trainId,
            @Query(value = "trainCycleId") String trainCycleId,

            @Query(value = "isFilteringRetake") Boolean isFilteringRetake


    );

    //获取考试结果 我的排名
    @GET("fhl-app/tms/examAnswer/userRank")
    Observable<BaseResponse<TrainKnowledgeEvaluationBean>> getKnowledgeEvaluationResultDataMyList(
            @Query(value = "examId") String examId,

            @Query(value = "trainId") String trainId,
            @Query(value = "trainCycleId") String trainCycleId,

            @Query(value = "isFilteringRetake") Boolean isFilteringRetake

    );


    /**
     * 获取历史点评
     *
     * @return 历史点评
     */
    @GET("fhl-app/tms/examAweme/history")
    Observable<BaseResponse<List<HistoryCommentBean>>> getHistoryComment(
            @Query(value = "userExamAwemeDetailId") String userExamAwemeDetailId
    );


    /**
     * 获取直播历史点评
     *
     * @return 直播历史点评
     */
    @GET("fhl-app/tms/examLive/history")
    Observable<BaseResponse<List<HistoryCommentBean>>> getHistoryCommentLive(
            @Query(value = "trainLiveDetailId") String trainLiveDetailId
    );


    /**
     * 获取直播的参与者
     *
     * @param trainLiveId 直播参与者
     * @return 直播参与者
     */
    @GET("fhl-app/tms/examLive/userEvaluationList")
    Observable<BaseResponse<List<PersonAssessLiveBean>>> getResultUserInfoLive(
            @Query(value = "trainLiveId") String trainLiveId
    );


    /**
     * 获取短视频的参与者
     *
     * @param userExamAwemeId 短视频参与者
     * @return 短视频参与者
     */
    @GET("fhl-app/tms/examAweme/userEvaluationList")
    Observable<BaseResponse<List<PersonAssessShortVideoBean>>> getResultUserInfoShortVideo(
            @Query(value = "userExamAwemeId") String userExamAwemeId
    );

    /**
     * 获取训练图片
     *
     * @return 训练信息
     */
    @GET("fhl-app/trms/examTrain/{trainId}")
    Observable<BaseResponse<TrainDialogBean>> getTrainImg(
            @Path(value = "trainId") String trainId
    );


    /**
     * 点赞
     *
     * @param moments_id 动态id
     */
    @PUT("ai-video-app/moments/digg")
    Observable<BaseResponse<String>> groupLike(
            @Query(value = "moments_id") String moments_id
    );


    /**
     * 更新cms 播放记录
     *
     * @param courseId 课程id
     */
    @POST("ai-video-app/course-app/play/record")
    Observable<BaseResponse<Object>> updateCourseRecord(
            @Query(value = "courseId") String courseId,
            @Query(value = "record") int record
    );

    /**
     * 更新课程播放进度
     *
     * @param courseId 课程id
     */
    @POST("ai-video-app/course-app/play/record/progress")
    Observable<BaseResponse<String>> updateVideoProgressNew(
            @Query(value = "course_id") String courseId,
            @Query(value = "play_record") String record,
            @Query(value = "progress") String progress
    );

    /**
     * 第三方注册
     */
    @POST("livestreamapi/v1/user/third_regist/")
    Observable<LiveBaseResponse<LiveResponseBean>> registerCount(@Body LiveRequestBean bean

    );

    /**
     * 收藏课程
     */
    @POST("ai-video-app/course-app/mine")
    Observable<BaseResponse<JSONObject>> collectCourse(@Query("courseId") String courseId, @Query("type") int type);


    //获取课程类型列表
    @GET("ai-video-app/course-app/type")
    Observable<BaseResponse<List<CourseTypeBean>>> getCourseType();

    //课程推荐
    @GET("ai-video-app/course-app/class/recommend")
    Observable<BaseResponse<List<CourseRecommendBean>>> courseRecommend(
            @Query(value = "class_id") String class_id
    );


    //更新圈子课程学习记录
    @POST("ai-video-app/course/save/course-class/play-record")
    Observable<BaseResponse<String>> noticeCircleCourse(@Body CircleCourseRequestBean circleCourseBean);

    //完成课程
    @POST("ai-video-app/course/complete-class")
    Observable<BaseResponse<String>> noticeCourse(@Body CourseRequestBean courseRequestBean);


    //获取学院首页数据
    @GET("ai-video-app/study-plan/temp/index")
    Observable<BaseResponse<CollegePageBean>> getCollegePageData();


    //获取自我学习数据
    @GET("ai-video-app/study-plan/get/my-study-situation")
    Observable<BaseResponse<SelfStudyBean>> myStudySituation();


    //****************************************//

    @GET("ai-video-app/guest-list/get/my-passenger-rank")
    Observable<BaseResponse<OperationMyRankBean>> myOperationRank1();

    /**
     * Shares the "my-guest-rank" path with myLiveRank() and differs only in the bean the body is
     * mapped to. The same JSON is read as OperationMyRankBean here and as LiveMyRankBean there.
     * Fields that are missing from a bean are simply not populated by the converter.
     */
    @GET("ai-video-app/guest-list/get/my-guest-rank")
    Observable<BaseResponse<OperationMyRankBean>> myOperationRank();

    /**
     * Identical request to myOperationRank(); only the deserialization target differs. A change to
     * the server response for this path affects both beans at once.
     */
    @GET("ai-video-app/guest-list/get/my-guest-rank")
    Observable<BaseResponse<LiveMyRankBean>> myLiveRank();

    /**
     * Mirrors myOperationRank1(): both hit "my-passenger-rank" and map it to different bean types.
     * The suffix 1 pairs the passenger path with the guest path of the method without it.
     */
    @GET("ai-video-app/guest-list/get/my-passenger-rank")
    Observable<BaseResponse<LiveMyRankBean>> myLiveRank1();

    /**
     * current and page_size are boxed Integers. Passing null omits the key, so the server's own
     * paging defaults decide what comes back. The result is a bare CommonPageBean rather than a
     * BaseResponse.
     */
    @GET("ai-video-app/aweme/chat-list")
    Observable<CommonPageBean<OperationRankBean>> operationPrivateMsgRank(
            @Query("current") Integer current,
            @Query("page_size") Integer page_size
    );

    //运营获取单体客户排名
    @GET("ai-video-app/guest-list/get/customers-single-ranking-list")
    Observable<CommonPageBean<SingleTopRankBean>> getGatherTheAudienceSingleTopRankList(
            @Query("current") int current,
            @Query("page_size") int page_size

    );

    //运营获取有效客流 个体客户排名
    @GET("ai-video-app/guest-list/get/customers-effective-single-ranking-list")
    Observable<CommonPageBean<SingleTopRankBean>> getEffectivePassengerFlowSingleTopRankList(
            @Query("current") int current,
            @Query("page_size") int page_size

    );


    //操作获取排行
    @GET("ai-video-app/aweme/enquiry-list")
    Observable<CommonPageBean<OperationRankBean>> operationRank(
            @Query("sort") Integer sort,
            @Query("current") Integer current,
            @Query("page_size") Integer page_size
    );

    //勤奋榜获取个人排名
    @GET("ai-video-app/aweme/list/user")
    Observable<BaseResponse<List<ShortVideoMyRankBean>>> myDiligentRank(
            @Query(value = "list_type") Integer list_type
    );

    //爆款获取个人排名
    @GET("ai-video-app/aweme/list/user")
    Observable<BaseResponse<List<ShortVideoMyRankBean>>> myExplosiveRank(
            @Query(value = "day") Integer day,
            @Query(value = "sort") String sort,
            @Query(value = "current") Integer current,
            @Query(value = "page_size") Integer page_size,
            @Query(value = "list_type") Integer list_type
    );

    //爽线获取个人排名
    @GET("ai-video-app/aweme/list/user")
    Observable<BaseResponse<List<ShortVideoMyRankBean>>> mySoarRank(
            @Query(value = "sort") String sort,
            @Query(value = "current") Integer current,
            @Query(value = "page_size") Integer page_size,
            @Query(value = "list_type") Integer list_type
    );


    //运营获取客流 个体客户排名
    @GET("ai-video-app/guest-list/get/customers-ranking-list")
    Observable<BaseResponse<LiveAudienceTopRankBean>> liveAudienceRank(

    );

    //运营获取客流 个体客户排名
    @GET("ai-video-app/guest-list/get/customers-top-ranking-list")
    Observable<CommonPageBean<LiveAudienceRankBean>> liveAudienceRank(
            @Query(value = "current") Integer current,
            @Query(value = "page_size") Integer page_size

    );

    //运营获取有效客流 个体客户总排名
    @GET("ai-video-app/guest-list/get/effective-passenger-ranking-list")
    Observable<BaseResponse<LiveAudienceTopRankBean>> liveAudienceValidRank(

    );

    //运营获取有效客流 个体客户总排名
    @GET("ai-video-app/guest-list/get/effective-passenger-top-ranking-list")
    Observable<CommonPageBean<LiveAudienceRankBean>> liveAudienceValidRank(
            @Query(value = "current") Integer current,
            @Query(value = "page_size") Integer page_size

    );

    //爽线排行榜
    @GET("ai-video-app/aweme/list")
    Observable<CommonPageBean<SoarRankBean>> soarRank(
            @Query(value = "sort") String sort,
            @Query(value = "current") Integer current,
            @Query(value = "page_size") Integer page_size,
            @Query(value = "list_type") Integer list_type
    );

    //爆款榜排行
    @GET("ai-video-app/aweme/list")
    Observable<CommonPageBean<ExplosiveRankListBean>> explosiveRank(
            @Query(value = "sort") String sort,
            @Query(value = "day") Integer day,
            @Query(value = "current") Integer current,
            @Query(value = "page_size") Integer page_size,
            @Query(value = "list_type") Integer list_type
    );

    //勤奋排行榜
    @GET("ai-video-app/aweme/list")
    Observable<CommonPageBean<DiligentRankBean>> diligentRank(
            @Query(value = "current") Integer current,
            @Query(value = "page_size") Integer page_size,
            @Query(value = "list_type") Integer list_type
    );

    //更新模版 及NB加一
    @GET("ai-video-app/template/getmodulestatus/{module_id}")
    Observable<BaseResponse<String>> updateTemplateCount(
            @Path(value = "module_id") String id,
            @Query(value = "guideshoot_type") int record
    );

    /**
     * Fetches one activity by the {activity_id} segment. The same id is passed as the "activityId"
     * query key to getAiTemplateList() and as "activity_id" to the ranking calls; each spelling
     * must stay as written.
     */
    @GET("ai-video-app/activity/info/{activity_id}")
    Observable<BaseResponse<ActivityInfoBean>> getActivityInfo(
            @Path(value = "activity_id") String activityId
    );

    //获取活动模板列表
    @GET("ai-video-app/activity/modulelist/v2")
    Observable<CommonPageBean<AiTemplateBean>> getAiTemplateList(
            @Query(value = "activityId") String activityId,
            @Query(value = "current") int current,
            @Query(value = "pageSize") int pageSize
    );

    //获取车系
    @GET("ai-video-app/skill/series")
    Observable<BaseResponse<List<CarBean>>> getCars();

    /**
     * 获取评论列表
     */
    @GET("ai-video-app/comment/get/{courseId}/{current}/{page_size}")
    Observable<CommonPageBean<CommentBean>> getCommentList(
            @Path(value = "courseId") String courseId,
            @Path(value = "current") int current,
            @Path(value = "page_size") int page_size
    );

    /*
    删除学习计划
    * */
    @DELETE("ai-video-app/study-plan/delete/mine-plan/{studyPlanId}")
    Observable<BaseResponse<String>> deletePlan(
            @Path(value = "studyPlanId") String study_plan_id
    );

    /*
     *获取活动内车系 获取我的排名 获取排行
     * */
    @GET("ai-video-app/activity/videolist")
    Observable<CommonPageBean<ActivityRankingBean>> getActivityRanking(
            @Query(value = "activity_id") String activity_id,
            @Query(value = "current") int current,
            @Query(value = "page_size") int page_size,
            @Query(value = "sort") int sort,
            @Query(value = "start_time") String start_time,
            @Query(value = "end_time") String end_time

    );


    /*
     *获取活动内车系 获取我的排名 获取排行
     * */
    @GET("ai-video-app/activity/uservideolist")
    Observable<BaseResponse<List<ActivityRankingBean>>> getMyActivityRanking(
            @Query(value = "activity_id") String activity_id,
            @Query(value = "sort") int sort,
            @Query(value = "start_time") String start_time,
            @Query(value = "end_time") String end_time

    );


    /**
     * 上传设备信息
     */
    @POST("ai-video-app/message/push/v1/bind/rid")
    Observable<BaseResponse<String>> uploadRegisterId(
            @Body UploadRegisterBean bean
    );

    /**
     * Posts the InsertVideoRequest as the JSON body and expects a String payload in the
     * BaseResponse envelope. Nothing is sent until the returned Observable is subscribed.
     */
    @POST("ai-video-app/product-app/insert")
    Observable<BaseResponse<String>> insertVideo(
            @Body InsertVideoRequest insertVideoRequest
    );

    //获取圈子列表
    @GET("ai-video-app/moments/moments-list")
    Observable<CommonPageBean<GroupBean>> getGroup(
            @Query(value = "current") int current,
            @Query(value = "page_size") int page_size,
            @Query(value = "manufactor_id") String manufactorId
    );

    /**
     * Publishes a circle post from the CircleRequestBean body. The posts then appear through
     * getGroup(), which pages with "current"/"page_size" and an optional manufactor_id filter that
     * is dropped when null.
     */
    @POST("ai-video-app/moments/insert")
    Observable<BaseResponse<String>> sendToCircle(
            @Body CircleRequestBean circleRequestBean);

    /**
     * type is a primitive int, so it is always sent, and 0 is transmitted as "type=0" rather than
     * omitted.
     */
    @GET("fhl-app/coms/banner/get/list")
    Observable<BaseResponse<GroupBannerBean>> getGroupBanner(@Query("type") int type);

    /**
     * Declared as Single rather than Observable, so subscribers receive exactly one BaseResponse
     * or one error. The update is carried by a GET whose only input is the medal_id query value.
     */
    @GET("ai-video-app/certificate/medal-hint/update")
    Single<BaseResponse<String>> uploadShowMedal(@Query("medal_id") String medal_id);

    /**
     * The Java name certificateId maps to the snake_case key "certificate_id". The response is a
     * single CertificateInfoBean overview.
     */
    @GET("ai-video-app/certificate/overview")
    Observable<BaseResponse<CertificateInfoBean>> getCertificateInfo(@Query("certificate_id") String certificateId);

    /**
     * No parameters; returns a list of MedalMineBean. Its companion getCertificateMine() works the
     * same way for certificates.
     */
    @GET("ai-video-app/certificate/medal-list")
    Observable<BaseResponse<List<MedalMineBean>>> getMedalMine();

    /**
     * Returns a list of CertificateMineBean. Like getMedalMine(), it passes no user id and depends
     * on request state outside this signature.
     */
    @GET("ai-video-app/certificate/user-certificate")
    Observable<BaseResponse<List<CertificateMineBean>>> getCertificateMine();

    /**
     * Despite the parameter name certificateId, the value is sent as "medal_id". The result is a
     * list of MedalInfoItemBean for that medal's tasks.
     */
    @GET("ai-video-app/certificate/medal-task")
    Observable<BaseResponse<List<MedalInfoItemBean>>> getMedalInfo(@Query("medal_id") String certificateId);

    /**
     * Takes the same kind of medal identifier as getMedalInfo() but sends it under the camelCase
     * key "medalId". The payload is a single MedalBean, so the two methods are not
     * interchangeable.
     */
    @GET("ai-video-app/certificate/medalInfo")
    Observable<BaseResponse<MedalBean>> getMedalInfo2(@Query("medalId") String certificateId);

    /**
     * Loads one post by {id} under the moments prefix. A null id fails inside Retrofit before any
     * request is made.
     */
    @GET("ai-video-app/moments/get/blog/{id}")
    Observable<BaseResponse<EssayInfoBean>> getEssay(@Path("id") String id);

    /**
     * A GET with no parameters under "ai-video-app/cas". It pairs with login(), which posts to
     * "fhl-app/cas/token".
     */
    @GET("ai-video-app/cas/logout")
    Observable<BaseResponse<String>> logout();

    /**
     * Java names differ from the wire keys: namespace is sent as "exam_id" and code as "type".
     * begin_time and exam_id are Strings and type is a boxed Integer, so any of them is dropped
     * from the URL when null.
     */
    @GET("ai-video-app/certificate/exam-course-info")
    Observable<BaseResponse<MedalEvaluationResultBean>> checkEvaluationResultForMedal(@Query("begin_time") String beginTime, @Query("exam_id") String namespace, @Query("type") Integer code);

    /**
     * Saves a comment from the CommentRequestBean body. Stored comments are read back page by page
     * through getCommentList(), whose courseId, current and page_size are path segments rather
     * than query keys.
     */
    @POST("ai-video-app/comment/save")
    Observable<BaseResponse<String>> comment(@Body CommentRequestBean commentRequestBean);

    /**
     * The payload is a boxed Boolean inside BaseResponse. Callers should handle a null data value
     * as well as true and false.
     */
    @GET("fhl-app/ums/author/judgeMedia")
    Observable<BaseResponse<Boolean>> isSetDefaultMediaCode();


    /**
     * Posts a ClearLockRequestBean to the "add-plan-lock" path. The result is a String payload,
     * like most of the write endpoints in this interface.
     */
    @POST("ai-video-app/study-plan/add-plan-lock")
    Observable<BaseResponse<String>> clearLock(@Body ClearLockRequestBean clearLockRequestBean);

}
