/*
 * Describes the app's HTTP calls for courses, shooting-template groups and categories,
 * certificates, medals, rankings and skill tests as a Retrofit interface. Each suspend method maps
 * its arguments onto query strings, path segments or request bodies, and suspends the calling
 * coroutine until the reply is parsed. create() obtains the implementation from
 * NetworkApi.getRetrofit, and CollegeServiceProvider keeps one instance for injection. The calls
 * hold no state of their own and need no particular order. Most replies arrive wrapped in
 * BaseResponse, while both ranking calls yield a bare CommonPageBean and the certificate download
 * yields a raw ResponseBody.
 */
package com.garmedex.aivideo.college.net

import com.garmedex.aivideo.bean.CertificateUrlBean
import com.garmedex.aivideo.bean.CreateTabBean
import com.garmedex.aivideo.bean.CreateTabCateGory
import com.garmedex.aivideo.bean.DealerInfoVo
import com.garmedex.aivideo.bean.MedalCertificationProcessItemBean
import com.garmedex.aivideo.bean.MedalGetStatusBean
import com.garmedex.aivideo.bean.MedalMergerCertificateBean
import com.garmedex.aivideo.bean.MedalNeedLearCourseBean
import com.garmedex.aivideo.bean.MedalRankBean
import com.garmedex.aivideo.bean.MedalScoreBean
import com.garmedex.aivideo.bean.MedalSkillGetBean
import com.garmedex.aivideo.bean.MedalSkillTestBean
import com.garmedex.aivideo.bean.MedalSkillTestResultCommitRequestBean
import com.garmedex.aivideo.medal.fragment.MedalCertificationProcessBean
import com.garmedex.college.bean.CourseListBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.template.bean.TemplateBean
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CollegeService {

    companion object {
        /**
         * Hands the interface class to NetworkApi.getRetrofit, which returns the implementation;
         * CollegeServiceProvider calls this for its singleton binding.
         */
        fun create(): CollegeService {
            return NetworkApi.getRetrofit(CollegeService::class.java)
        }

        /**
         * Must stay a compile-time constant because annotation arguments such as FHL_APP +
         * "/diyms/..." are folded at compile time; changing it moves every template and category
         * endpoint together.
         */
        private const val FHL_APP = "fhl-app"
    }

    /**
     * The path root here is written out literally and matches FHL_APP. The argument current is
     * sent as the page parameter. size defaults to 20, and passing null for size or courseName
     * drops that parameter, since Retrofit omits query values that are null.
     */
    @GET("fhl-app/cms/userCourse/list")
    suspend fun getUserCourseList(
        @Query("page") current: Int,
        @Query("size") size: Int? = 20,
        @Query("courseName") courseName: String? = null,
    ): BaseResponse<CommonPageBean<CourseListBean>>

    /**
     * 获取所有模板列表
     * @param groupId	string	主分组ID
     * @param current	number	页码
     * @param size	number	分页大小
     * @param categoryId	string	二级分组ID
     * @param carSeriesId	string	三级分组ID
     * @param moduleName	string	模板名称
     */
    @GET(FHL_APP + "/diyms/guideshootGroup/initGuideshootList")
    suspend fun getTemplateList(
        @Query("groupId") groupId: String?,
        @Query("page") current: Int,
        @Query("size") size: Int,
        @Query("categoryId") categoryId: String?,//第二级
        @Query("carSeriesId") carSeriesId: String?,//第三级
        @Query("guideshootName") moduleName: String? = null,
    ): BaseResponse<CommonPageBean<TemplateBean>>

    /**
     * 获取可以创作的数据List
     * @return
     */
    @GET(FHL_APP + "/diyms/guideshootGroup/groupList")
    suspend fun getCreateTab(): BaseResponse<List<CreateTabBean>>

    /**
     * 获取创作分类数据列表
     * @return
     */
    @GET(FHL_APP + "/diyms/guideshootGroup/groupInit")
    suspend fun getCreateTabCateGory(): BaseResponse<CreateTabCateGory>


    /**
     * 岗位勋章证书
     */
    @GET("ai-video-app/certificate/get/image-model-list")
    suspend fun getMedalMergerCertificateBean(@Query("certificate_id") certificate_id: String?):
            BaseResponse<MedalMergerCertificateBean>


    /**
     * 证书学习百分比进度
     */
    @GET("ai-video-app/certificate/overview/train-learn")
    suspend fun getScoreDataList(@Query("certificate_id") certificate_id: String?):
            BaseResponse<MedalScoreBean>


    /**
     * 上传照片到服务器
     */
    @POST("ai-video-app/certificate/save/image")
    suspend fun uploadBitmapToServer(@Body certificateUrl: CertificateUrlBean): BaseResponse<String>

    /**
     * 服务器下载证书显示Url
     */
    @GET
    @Streaming
    suspend fun downlaodCertifacate(@Url url: String?): ResponseBody

    /**
     * 证书排行
     */
    @GET("ai-video-app/certificate/certificate-rank-list")
    suspend fun getScoreCertificateRankDataList(
        @Query("certificate_id") certificate_id: String?,
        @Query("current") current: Int,
        @Query("page_size") size: Int
    ): CommonPageBean<DealerInfoVo>

    /**
     * ########################
     * 勋章进度
     * ########################
     */

    /**
     * 勋章进度 证书流程信息
     */
    @GET("ai-video-app/certificate/user-home")
    suspend fun getMedalCertificateInfo(@Query("certificate_id") medalId: String?):
            BaseResponse<MedalCertificationProcessBean>

    /**
     * 勋章进度bean数据
     */
    @GET("ai-video-app/certificate/medal-task")
    suspend fun getMedalCertificationProcessItemBeanData(@Query("medal_id") medalId: String?):
            BaseResponse<List<MedalCertificationProcessItemBean>>

    /**
     * 需要学习的课程
     * 用于评估环节
     */
    @GET("ai-video-app/certificate/exam-course")
    suspend fun getNeedToLearnCourseList(@Query("exam_id") examId: String?):
            BaseResponse<List<MedalNeedLearCourseBean>>


    /**
     * 查询排行榜
     * 用于评估环节
     */
    @GET("ai-video-app/certificate/medal-rank-list")
    suspend fun getMedalRank(
        @Query("medal_id") medal_id: String?,
        @Query("current") current: Int,
        @Query("page_size") size: Int
    ):
            CommonPageBean<MedalRankBean>

    /**
     * 判断 是否获取
     * 勋章
     */
    @GET("ai-video-app/certificate/medal-hint")
    suspend fun isMedalGet(@Query("certificate_id") isMedalGet: String?):
            BaseResponse<MedalGetStatusBean?>


    /**
     * #####################
     * 技能测试
     * #####################
     */

    /**
     * 获取题目列表
     */
    @GET("ai-video-app/train/get/train-exam-info/{id}")
    suspend fun getSkillTestQuestionList(
        @Path("id") id: String?,
        @Query("day") day: String?,
        @Query("train_id") train_id: String?,
        @Query("is_ability") is_ability: Boolean
    ):
            BaseResponse<MedalSkillTestBean?>

    /**
     * 获取答案点击获取勋章
     */
    @POST("ai-video-app/train/put/train-exam-answer-submit")
    suspend fun upLoadAnswer(@Body requestBean: MedalSkillTestResultCommitRequestBean):
            BaseResponse<String?>

    /**
     * 技能测试 获取勋章
     */
    @GET("ai-video-app/certificate/ability-complete")
    suspend fun getSkillGetList(
        @Query("medal_id") examId: String?,
        @Query("examination_id") examinationId: String?,
        @Query("medal_examination_id") medalExaminationId: String?
    ):
            BaseResponse<MedalSkillGetBean?>
}
