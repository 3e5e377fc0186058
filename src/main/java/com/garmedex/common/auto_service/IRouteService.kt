/*
 * Navigation contract through which common code opens screens, dialogs and editing flows, obtained
 * at runtime through CommonAutoServiceLoader.route. Most methods take a Context, Activity or
 * FragmentActivity plus identifiers and an Int from code. A few set up or reset state rather than
 * navigate, such as resetStreamingContext and initOldCoverListener. The nested data classes bundle
 * arguments for contest video playback, general video playback and the leave-info detail page, so
 * those calls stay short.
 */
package com.garmedex.common.auto_service

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.room.entity.MyVideo
import com.pelnedex.business.simple.TemplateClip

import java.util.ArrayList
import java.util.HashMap

interface IRouteService {
    fun toH5Page(context: Context, url: String)
    fun toTrainMainPage(context: Context, id: String, name: String, from: Int)

    fun toMainPageWithSource(loginActivity: Activity, launchSourceRouter: String)

    fun toMainPage(requireActivity: Activity)

    fun toWidgetStatistics(context: Context)

    fun toCasePage(requireActivity: FragmentActivity)

    fun toCrmLiveActivity(requireActivity: FragmentActivity, authorId: String, authorName: String, roomId: String, type: String)

    /**
     * formDiagnosisActionCenter defaults to false. In Kotlin, a default declared on an interface
     * method applies to every implementation, and overriding functions may not redeclare it.
     */
    fun toDiagnosisReportActivity(requireActivity: FragmentActivity, url: String,formDiagnosisActionCenter: Boolean = false)

    fun toCoursePage(mActivity: FragmentActivity, id: String, circleId: String)

    fun toDealerCoursePage(mActivity: FragmentActivity, id: String)

    /**
     * This is the only navigation method here that takes neither a Context nor an Activity, so the
     * implementation must find its own context.
     */
    fun toWarrantMustKnowPage(url: String, authorId: String, authorizePlatform: String, nickname: String, authToWhat: String)

    fun toAuthActivity(requireActivity: FragmentActivity, data:String)

    fun jumpUrl(jumpUrl1: FragmentActivity, jumpUrl: String)

    /**
     * Apart from the Int showType, every argument is a String, so callers must keep the order
     * straight.
     */
    fun jPushToTrain(context: FragmentActivity, showType: Int, cycleId: String, exam_Id: String, trainId: String,
                     examName: String, shortVideoNum: String, trainEvaluationExplanation: String)

    /**
     * The FragmentManager hosts the dialog. The list of strategies is the dialog's content, and
     * okCallBack is supplied by the caller.
     */
    fun openStrategyListDialog(it:List<MarketStrategy>,fragmentManager:FragmentManager,okCallBack:()->Unit)

    fun toVideoPriceComentActivity(context: Context, turnIndex: Int)

    fun toCrmDialogueActivity(context: Context, authorOpenId: String, dyAuthorId: String, fansOpenId: String, fansId: String, isFans: Boolean, from: String)

    fun toCrmChatActivity(context: Context, authorOpenId: String, authorId: String, openId: String, fansId: String, isFans: Boolean, from: String)

    fun toChatOrReplyActivity(context: Context, replyLaunchBean: ReplyLaunchBean)

    /**
     * logId is optional and defaults to null when the caller omits it.
     */
    fun toCaseDetailPage(context: Context, id: String, from: Int, fromExams: Int, logId: String? = null)

    fun toPlatformAuthorListPageActivity(context: Context, tag: String, from: Int)

    fun toPrivateMsgActivity(context: Context)

    fun toContestDetailsPage(context: Context, contestId: String)

    fun toContestVideoPlay(activity: Activity, videoPlayParams: ContestVideoPlayParams)

    fun toVideoPlay(activity: Activity, videoPlayParams: VideoPlayParams)

    fun toActivityDetailPage(context: Context, activityId: String)

    fun toAETemplateDetailPage(context: Context, moduleId: String, from: Int)

    fun toPPLKPage(context: Context, id: String)

    fun resetStreamingContext()

    fun initOldCoverListener()

    /**
     * This is the first of three overloads. Each takes the calling Activity and a requestCode, and
     * they differ in how the template and module are described.
     */
    fun toVideoCoverEditActivity(activity: Activity, isFromDeepEdit: Boolean, templateId: String, moduleId: String, requestCode: Int)

    fun toVideoCoverEditActivity(activity: Activity, moduleId: String, requestCode: Int)

    /**
     * clipSortMap may be null. Its keys pair an Int with a Long, and its values are Ints.
     */
    fun toVideoCoverEditActivity(
        activity: Activity,
        templateClipList: ArrayList<TemplateClip>,
        templateId: String,
        moduleId: String,
        clipSortMap: HashMap<Pair<Int,Long>,Int>?,
        requestCode: Int
    )

    /**
     * Only the last four parameters have defaults, so callers must supply the first twelve. Named
     * arguments are the clear way to set isDeepEdit, isUnlockAndReplaceStoryboard,
     * cloudMaterialList or moduleId on their own.
     */
    fun toCompileSuccessActivity(
        context: Context, publishData: MyVideo.PublishData?, coverPath: String, videoPath: String, uuid: String,
        from: Int, fromSource: Int, activityId: String, fromExams: Int, fingerprintId: String,
        templateCover: String, guideshoot_type: Int, isDeepEdit: Boolean = false, isUnlockAndReplaceStoryboard: Boolean = false, cloudMaterialList: ArrayList<StoryboardMaterialCorBean>? = null, moduleId: String? = null
    )

    fun toContestTabPage(context: Context)

    fun toMarketingHomePage(context: Context, logId: String)

    fun toCourseListActivity(context: Context, ids: String, from: Int)

    fun toStudyPreviewSinglePage(context: Context, id: String, from: Int)

    fun toCommentReplyActivity(requireActivity: FragmentActivity)

    fun toPlanDetailPage(context: Context, id: String, from: Int)

    fun toMedalCertificationProcessPage(context: Context, id: String, name: String, from: Int)

    fun toLearnRankPage(context: Context)

    fun toShootingTeachingPage(context: Context)

    fun toCourseDetailsPage(context: Context, id: String, name: String, from: Int)

    /**
     * Unlike toCourseDetailsPage, this requires an Activity and adds an index.
     */
    fun toCourseDetailsPageWithIndex(
        context: Activity,
        id: String,
        name: String,
        index: Int,
        from: Int
    )

    fun toPlanDetailActivity(context: Context, id: String)

    fun toGroupPage(context: Context)

    fun toGroupWebPage(mActivity: FragmentActivity, circleId: String)

    fun toNewMyVideoActivity(context: Context)

    fun toActivityDetailsPage(context: Context, id: String, name: String, from: Int)

    fun toLeaveInfoDetails(activity: Activity, authorId: String, entity: LeaveInfoDetailFilterParams)

    fun toFhlHostMakeTemplate(activity: Activity)

    fun showNetworkErrorIfNeed(context: Context)

    fun toMedalInfo(context: Context, id: String)

    /** The search page opened for a media account (the marketing home's "营销好车" button). */
    fun searchPage(context: Context, authorId: String)

    /**
     * Every field may be null, so implementations must handle missing values.
     */
    data class ContestVideoPlayParams(val url: String?, val dealerName: String?, val title: String?)

    /**
     * The two type codes may be null, while the three time strings are always required.
     */
    data class LeaveInfoDetailFilterParams(val leaveType: Int?, val ppLeaveSubtype: Int?, val timeText: String, val startTime: String, val endTime: String)

    /**
     * As a data class, it gets equals, hashCode and copy. All six fields are nullable.
     */
    data class VideoPlayParams(
        val url: String?,
        val authorNickName: String?,
        val dealerName: String?,
        val rankInfo: String?,
        val cnt: String?,
        val platform: Int?)
}
