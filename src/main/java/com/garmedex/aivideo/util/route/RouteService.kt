/*
 * Implements the IRouteService contract by turning each navigation request into a page launch.
 * Most methods either build an explicit Intent with string-keyed extras or hand their arguments to
 * the target page's own launch helper. Several routes open FhlHostActivity with a different
 * boolean extra that selects a page inside the host. The cover-edit routes do more work: they
 * build an NvsTimeline from template clips, reset the trims and tag the clip order, and store the
 * timeline in shared editor singletons. They then launch VideoCoverEditActivity for a result and
 * register a CoverEditObserver handler that serves image picking, effect-list preloading and
 * effect downloads.
 */
package com.garmedex.aivideo.util.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.ActivityDetailsActivityNew
import com.garmedex.aivideo.activity.ActivityLearnRankActivity
import com.garmedex.aivideo.activity.ActivityWeb
import com.garmedex.aivideo.activity.AuthWebActivity
import com.garmedex.aivideo.activity.CompileSuccessActivity
import com.garmedex.aivideo.activity.CourseDetailCircleActivity
import com.garmedex.aivideo.activity.CrmCommunityActivity
import com.garmedex.aivideo.activity.CrmDialogueActivity
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity
import com.garmedex.aivideo.activity.CrmLiveActivity
import com.garmedex.aivideo.activity.DialogueOrReplyActivity
import com.garmedex.aivideo.activity.MineVideoActivity
import com.garmedex.aivideo.activity.MsgRetentionAnalysisDatabindActivity
import com.garmedex.aivideo.activity.StudyPreviewSingleActivity
import com.garmedex.aivideo.activity.TrainMainActivity
import com.garmedex.aivideo.activity.TemplateSearchActivity
import com.garmedex.aivideo.activity.TrainShortVideoLiveEvaluationResultActivity
import com.garmedex.aivideo.bean.RxMessageNotifyBean
import com.garmedex.aivideo.course.CourseInfoActivity
import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.aivideo.medal.MedalInfoActivity
import com.garmedex.aivideo.medal.main_page.activity.MedalCertificationProcessActivity
import com.garmedex.aivideo.mine.PlatformAuthorListPageActivity
import com.garmedex.aivideo.pplk.ui.StrategyListDialog
import com.garmedex.aivideo.teach_photo.PhotoTeachActivity
import com.garmedex.aivideo.util.DownloadEffectBeanUtils
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.college.contest.details_page.ContestDetailsPageActivity
import com.garmedex.college.courselist.CourseListActivity
import com.garmedex.college.plan.PlanInfoActivity
import com.garmedex.common.CommonApplication
import com.garmedex.common.auto_service.IRouteService
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.SourceRouter
import com.garmedex.loadh5page.activity.CommonWebActivity
import com.garmedex.loadh5page.other_activity.ContestVideoWebActivity
import com.garmedex.loadh5page.other_activity.DiagnosisReportWebActivity
import com.garmedex.loadh5page.other_activity.RankVideoWebActivity
import com.garmedex.loadh5page.other_activity.authorize.PlatformAuthorizeMustKnowWebActivity
import com.garmedex.marketing.video_widget.WidgetStatisticsActivity
import com.garmedex.network.constants.Constants
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.case_edit.CaseDetailPagingActivity
import com.garmedex.template.net.TemplateService
import com.garmedex.template.video_select.StudyChooseVideoActivity
import com.garmedex.user.utils.LoginManager
import com.galrarel.meishe.engine.EditorEngine
import com.galrarel.meishe.engine.TimelineUtil
import com.galrarel.meishe.engine.editor.EditorController
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.cover.CompoundCaptionListFragment
import com.pelnedex.business.cover.DownLoadProgress
import com.pelnedex.business.cover.FlowerCompoundFragment
import com.pelnedex.business.cover.VideoCoverEditActivity
import com.pelnedex.business.cut_video.CutPicActivity
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.TemplateClip
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.sdk.common.PageNewFragment
import com.sdk.common.utils.AppManager
import com.sdk.meishesdk.CoverEditObserver
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.interf.ICoverEditHandler

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

import kotlin.Pair

/**
 * Holds no fields of its own. Any state it reads or changes lives in global singletons such as
 * Global, EditorEngine, SimpleOptions, EditorController and CoverEditObserver.
 */
class RouteService : IRouteService {
    override fun toGroupWebPage(mActivity: FragmentActivity, circleId: String) {
        mActivity.startActivity(Intent(mActivity, ActivityWeb::class.java).also {
            // The circle id travels under the plain key "id". The receiving page must read that
            // key, not "circle_id".
            it.putExtra("id", circleId)
        })
    }

    override fun toDealerCoursePage(mActivity: FragmentActivity, id: String) {
        mActivity.startActivity(Intent(mActivity, CourseInfoActivity::class.java).also { intent ->
            intent.putExtra("ID", id)
            // Always opens at index 0. Callers that need another start index use
            // toCourseDetailsPageWithIndex, which reaches CourseInfoActivity through its launch
            // helper instead.
            intent.putExtra("INDEX", 0)
        })
    }

    override fun toCoursePage(mActivity: FragmentActivity, id: String, circleId: String) {
        mActivity.startActivity(
            Intent(
                mActivity,
                CourseDetailCircleActivity::class.java
            ).also { intent ->
                intent.putExtra("id", id)
                // The same id is stored under both "id" and CourseDetailCircleActivity.FirstId.
                intent.putExtra(CourseDetailCircleActivity.FirstId, id)
                // The circle id goes under "circle_id", separately from the course id stored just
                // above.
                intent.putExtra("circle_id", circleId)
            })
    }

    override fun jumpUrl(mActivity: FragmentActivity, jumpUrl: String) {
        // Only jumpUrl comes from the caller. The values 11 and 0 and the two nulls are always
        // passed unchanged to SourceRouter.openPage.
        SourceRouter.openPage(mActivity, jumpUrl, null, 11, 0, null)
    }

    override fun toH5Page(context: Context, url: String) {
        // The new-user status is read at call time, so the web page gets the login state as it
        // stands when the route is taken.
        val isNewUser = LoginManager.isNewUser()
        CommonWebActivity.launch(context, url, isNewUser)
    }

    override fun toTrainMainPage(context: Context, id: String, name: String, from: Int) {
        TrainMainActivity.launch(context, id, name, from)
    }

    override fun toCourseDetailsPage(context: Context, id: String, name: String, from: Int) {
        CourseInfoActivity.launch(context, id, name, from)
    }

    override fun toCourseDetailsPageWithIndex(
        context: Activity,
        id: String,
        name: String,
        index: Int,
        from: Int
    ) {
        // Same launcher as toCourseDetailsPage, plus the caller's index as the last argument. This
        // is why the context here must be an Activity.
        CourseInfoActivity.launch(context, id, name, from, index)
    }

    override fun toStudyPreviewSinglePage(context: Context, id: String, from: Int) {
        val bundle = Intent(context, StudyPreviewSingleActivity::class.java)
        bundle.putExtra("id", id)
        bundle.putExtra("FROM", from)
        // Android refuses startActivity from a non-Activity context, such as the Application or a
        // service, unless the new-task flag is set. An Activity context keeps the page in the
        // caller's task. The same check appears in most Context-based routes below.
        if (context !is Activity) {
            bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(bundle)
    }

    override fun toCaseDetailPage(
        context: Context,
        id: String,
        from: Int,
        fromExams: Int,
        logId: String?
    ) {
        // Routes to the same pager as toAETemplateDetailPage. The third argument is 1 here and 2
        // there, and only this route forwards fromExams and logId.
        CaseDetailPagingActivity.launch(context, id, 1, from, fromExams,logId=logId)
    }

    override fun toAETemplateDetailPage(context: Context, moduleId: String, from: Int) {
        CaseDetailPagingActivity.launch(context, moduleId, 2, from)
    }

    override fun toActivityDetailsPage(context: Context, id: String, name: String, from: Int) {
        val bundle = Intent(context, ActivityDetailsActivityNew::class.java)
        // The id is stored under "activityId", not "id", and the display name under "NAME".
        bundle.putExtra("activityId", id)
        bundle.putExtra("NAME", name)
        bundle.putExtra("FROM", from)
        if (context !is Activity) {
            bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(bundle)
    }


    override fun toPlanDetailPage(context: Context, id: String, from: Int) {
        val bundle = Intent(context, PlanInfoActivity::class.java)
        // Uses the same "plan_id" key as toPlanDetailActivity. This route also adds the FROM
        // source value.
        bundle.putExtra("plan_id", id)
        bundle.putExtra("FROM", from)
        if (context !is Activity) {
            bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(bundle)
    }

    override fun toLearnRankPage(context: Context) {
        // The page gets no extras. Only the new-task rule applies.
        val bundle = Intent(context, ActivityLearnRankActivity::class.java)
        if (context !is Activity) {
            bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(bundle)
    }

    override fun toShootingTeachingPage(context: Context) {
        PhotoTeachActivity.launch(context)
    }

    override fun toMedalCertificationProcessPage(
        context: Context,
        id: String,
        name: String,
        from: Int
    ) {
        MedalCertificationProcessActivity.launch(context, id, name, from)
    }

    override fun toGroupPage(context: Context) {
        val bundle = Intent(context, FhlHostActivity::class.java)
        // FhlHostActivity reads boolean extras to pick what to show. Other routes here use
        // "toMarketingHomePage", "toCasePage", "toMakeTemplate", "toContestPage" and
        // "toActivityDetailPage", and toMainPage sets none.
        bundle.putExtra("toGroupPage", true)
        if (context !is Activity) {
            bundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(bundle)
    }

    override fun toCompileSuccessActivity(
        context: Context,
        publishData: MyVideo.PublishData?,
        coverPath: String,
        videoPath: String,
        uuid: String,
        from: Int,
        fromSource: Int,
        activityId: String,
        fromExams: Int,
        fingerprintId: String,
        templateCover: String,
        guideshoot_type: Int,
        isDeepEdit: Boolean,
        isUnlockAndReplaceStoryboard: Boolean,
        cloudMaterialList: ArrayList<StoryboardMaterialCorBean>?,
        moduleId: String?
    ) {
        // Extra keys are upper-case constants, except "moduleId", which keeps its camel-case
        // spelling. The receiving page must use exactly these strings.
        val intent = Intent(context, CompileSuccessActivity::class.java)
        intent.putExtra("BUNDLE_PUBLISH_DATA", publishData)
        intent.putExtra("COVER_PATH", coverPath)
        intent.putExtra("VIDEO_PATH", videoPath)
        intent.putExtra("UUID", uuid)
        intent.putExtra("FINGERPRINT_ID", fingerprintId)
        intent.putExtra("FROM", from)
        intent.putExtra("FROM_SOURCE", fromSource)
        // The ACTIVITY_ID key is left out entirely when the id is empty. moduleId, by contrast, is
        // always put, even when it is null.
        if (!activityId.isNullOrEmpty()) {
            intent.putExtra("ACTIVITY_ID", activityId)
        }
        intent.putExtra("moduleId", moduleId)
        intent.putExtra("FROM_EXAMS", fromExams)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("IS_DEEP_EDIT", isDeepEdit)
        intent.putExtra("IS_UNLOCK_AND_REPLACE_STORYBOARD", isUnlockAndReplaceStoryboard)
        intent.putExtra("TEMPLATE_COVER", templateCover)
        intent.putExtra("GUIDESHOOT_TYPE", guideshoot_type)
        intent.putExtra("CLOUD_MATERIAL_LIST", cloudMaterialList)
        context.startActivity(intent)
        // The enter animation applies only when starting from an Activity. Passing 0 as the exit
        // animation means the calling page leaves with no animation.
        if (context is Activity){
            context.overridePendingTransition(R.anim.in_publish, 0)
        }
    }

    override fun toPlanDetailActivity(context: Context, id: String) {
        Intent(context, PlanInfoActivity::class.java).also {
            it.putExtra("plan_id", id)
            if (context !is Activity) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(it)
        }
    }

    override fun toCourseListActivity(context: Context, ids: String, from: Int) {
        Intent(context, CourseListActivity::class.java).also {
            it.putExtra("ids", ids)
            it.putExtra("FROM", from)
            if (context !is Activity) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(it)
        }
    }



    override fun toCrmChatActivity(
        context: Context,
        authorOpenId: String,
        authorId: String,
        openId: String,
        fansId: String,
        isFans: Boolean,
        from: String
    ) {
        // Arguments are forwarded in the same order. toCrmDialogueActivity reaches the same
        // launcher with differently named parameters.
        CrmDialogueActivity.launch(context, authorOpenId, authorId, openId, fansId, isFans, from)
    }

    override fun toChatOrReplyActivity(
        context: Context,
        replyLaunchBean: ReplyLaunchBean
    ) {
        DialogueOrReplyActivity.launch(context, replyLaunchBean)
    }

    override fun toPrivateMsgActivity(context: Context) {
        // When Global.dy_author_id is null, the manager page gets an empty author id instead.
        CrmDialogueManagerActivity.launch(context, Global.dy_author_id ?: "")
    }

    override fun toVideoPriceComentActivity(context: Context, turnIndex: Int) {
        val bundle = Intent(context, CrmCommunityActivity::class.java)
        // Reads the same global author id as toPrivateMsgActivity, with the same empty-string
        // fallback. turnIndex is passed through unchanged.
        bundle.putExtra("AUTHOR_ID", Global.dy_author_id ?: "")
        bundle.putExtra("turnIndex", turnIndex)
        context.startActivity(bundle)
    }


    override fun toCrmDialogueActivity(
        context: Context,
        authorOpenId: String,
        dyAuthorId: String,
        fansOpenId: String,
        fansId: String,
        isFans: Boolean,
        from: String
    ) {
        CrmDialogueActivity.launch(
            context,
            authorOpenId ?: "",
            dyAuthorId ?: "",
            fansOpenId ?: "",
            fansId ?: "",
            isFans,
            from
        )
    }

    override fun toAuthActivity(requireActivity: FragmentActivity, data: String) {
        val intent = Intent(requireActivity, AuthWebActivity::class.java)
        intent.putExtra("URL", data)
        // The result comes back to requireActivity's onActivityResult with request code 8. Any
        // handler there must match that value.
        requireActivity.startActivityForResult(intent, 8)
    }

    override fun toCommentReplyActivity(mActivity: FragmentActivity) {

    }

    override fun toCrmLiveActivity(
        requireActivity: FragmentActivity,
        authorId: String,
        authorName: String,
        roomId: String,
        type: String
    ) {
        CrmLiveActivity.launch(requireActivity, authorId, authorName, roomId, type)
    }

    override fun toDiagnosisReportActivity(
        requireActivity: FragmentActivity,
        url: String,
        formDiagnosisActionCenter: Boolean
    ) {
        // A null isEnvironmentB counts as false. The value is copied into the galrarel Constants
        // before launch, so both constant holders agree with the flag passed to the page.
        val environment = Constants.isEnvironmentB ?: false
        com.galrarel.network.constants.Constants.environmentB = environment
        DiagnosisReportWebActivity.launch(
            requireActivity,
            url,
            formDiagnosisActionCenter,
            environment
        )
    }

    override fun toMarketingHomePage(context: Context, logId: String) {
        val intent = Intent(context, FhlHostActivity::class.java)
        intent.putExtra("toMarketingHomePage", true)
        intent.putExtra("logId", logId)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun toWarrantMustKnowPage(
        url: String,
        authorId: String,
        authorizePlatform: String,
        nickname: String,
        authToWhat: String
    ) {
        // No caller context is taken. The page is started from CommonApplication.instance, with
        // the five strings forwarded in order.
        PlatformAuthorizeMustKnowWebActivity.launch(
            CommonApplication.instance,
            url,
            authorId,
            authorizePlatform,
            nickname, authToWhat
        )
    }

    override fun toPlatformAuthorListPageActivity(context: Context, tag: String, from: Int) {
        // Only the tag reaches the list page.
        PlatformAuthorListPageActivity.launch(context, tag)
    }

    override fun toCasePage(requireActivity: FragmentActivity) {
        val intent = Intent(requireActivity, FhlHostActivity::class.java)
        intent.putExtra("toCasePage", true)
        // The caller is always an Activity here, so no new-task flag is needed.
        requireActivity.startActivity(intent)
    }

    override fun toMainPage(requireActivity: Activity) {
        val intent = Intent(requireActivity, FhlHostActivity::class.java)
        requireActivity.startActivity(intent)
    }

    override fun toMainPageWithSource(loginActivity: Activity, launchSourceRouter: String) {
        val intent = Intent(loginActivity, FhlHostActivity::class.java)
        // The source router string goes to the host under "launchSourceRouter". Otherwise this
        // matches toMainPage.
        intent.putExtra("launchSourceRouter",launchSourceRouter)
        loginActivity.startActivity(intent)
    }

    override fun toVideoCoverEditActivity(
        activity: Activity,
        templateClipList: ArrayList<TemplateClip>,
        templateId: String,
        moduleId: String,
        clipSortMap: HashMap<Pair<Int, Long>, Int>?,
        requestCode: Int,
    ) {
        // Converts each template clip into SDK footage info, prefixing the id with "footage". For
        // example, footageId 3 becomes "footage3", and the file path and reverse path are copied
        // as they are.
        val clipinfolist: MutableList<NvsStreamingContext.templateFootageInfo> = ArrayList()
        templateClipList.forEach {
            val templateFootageInfo = NvsStreamingContext.templateFootageInfo()
            templateFootageInfo.footageId = "footage" + it.footageId
            templateFootageInfo.filePath = it.filePath
            templateFootageInfo.reverseFilePath =it.reversePath
            clipinfolist.add(templateFootageInfo)
        }
        val timeline = AftTimeLineUtil.createTimeLineStatic(moduleId!!, templateId!!, clipinfolist)
        // If SimpleOptions holds an end clip for this template, it is appended to the end of video
        // track 0, after the template's clips.
        val clipPath =SimpleOptions.getInstance().getEndClipPathByTempId(templateId)
        if (clipPath != null){
            val videoTrack0 = timeline.getVideoTrackByIndex(0)
            videoTrack0.appendClip(clipPath)
        }


        // The steps below must run in this order. The template load comes first, then trims are
        // reset and sort tags attached, then saved data is restored. Only then is the finished
        // timeline published to EditorEngine and SimpleOptions, which happens before the cover
        // editor starts.
        TimelineUtil.loadTimelineToTemplate(timeline)
        // Each template clip is matched on its track by in point, and its trim in is moved back to
        // zero.
        templateClipList.forEach {
            moveTrimPoint(timeline,it)
        }
        setCilpSort(timeline, clipSortMap)
        AftTimeLineUtil.recoverSaveData(timeline,templateId)
        EditorEngine.getInstance().currentTimeline = timeline
        SimpleOptions.getInstance().setTimeline(timeline)
        // Hands off to the overload with isSimpleEdit set to true. That overload also registers
        // the cover-edit handler.
        toVideoCoverEditActivity(activity, true, templateId, moduleId, requestCode)
    }

    /**
     * Tags each clip, located by (track index, in point), with its sort value.
     */
    fun setCilpSort(timeLine: NvsTimeline, clipSortMap: HashMap<Pair<Int, Long>, Int>?){
          // A null map does nothing. Entries whose track or in point matches no clip are skipped
          // without error. For example, the key (0, 2000000) with value 5 tags the clip on track 0
          // whose in point is 2000000 with 5.
          clipSortMap?.forEach {
              val clip = findVideoClip(timeLine, it.key) ?: return@forEach
              clip.setAttachment(AftTimeLineUtil.VideoClipTag, it.value)

          }
      }

    /**
     * Scans the track linearly and returns the first clip whose in point equals key.second
     * exactly. It returns null for a missing track, an empty track or no match. The clipCount
     * check keeps getClipByIndex(0) from being called on an empty track.
     */
    private fun findVideoClip(timeLine: NvsTimeline, key: Pair<Int, Long>): NvsVideoClip? {
        val videoTrack = timeLine.getVideoTrackByIndex(key.first)
        videoTrack?.let { track ->
            val clipCount = track.clipCount
            if (clipCount > 0) {
                var clipIndex = 0
                do {
                    val clip = track.getClipByIndex(clipIndex++)
                    if (clip.inPoint == key.second) {
                        return clip
                    }
                } while (clipIndex < clipCount)
            }
        }
        return null
    }

    /**
     * A null timeline or clip makes this a no-op. Only the first clip on templateClip.trackIndex
     * whose in point matches is changed, and the loop stops there.
     */
    private fun moveTrimPoint(
        timeline: NvsTimeline?,
        templateClip: TemplateClip?
    ) {
        if (timeline == null) {
            return
        }
        if (templateClip == null) {
            return
        }
        val videoTrack = timeline.getVideoTrackByIndex(templateClip.trackIndex)
        videoTrack?.let {
            val clipCount = videoTrack.clipCount
            if (clipCount > 0) {
                var clipIndex = 0
                do {
                    val videoClip = videoTrack.getClipByIndex(clipIndex++)
                    if (videoClip.inPoint == templateClip.inPoint) {
                        // The offset is minus the current trim in, so a trim in of 500000 gives an
                        // offset of -500000, bringing trim in back to 0.
                        val moveTrimPtr = -videoClip.trimIn
                        videoClip.moveTrimPoint(moveTrimPtr)
                        break
                    }
                } while (clipIndex < clipCount)
            }
        }
    }

    override fun toVideoCoverEditActivity(activity: Activity, moduleId: String, requestCode: Int) {
        val bundle = Bundle()
        bundle.putBoolean("isSimpleEdit", false)
        // A non-empty project id from the current draft takes priority. Otherwise moduleId serves
        // as the project id.
        val projectId = if (AftTimelineFromNewDraftManager.getCurrentProjectId().isNullOrEmpty()){
            moduleId.toString()
        }else{
            AftTimelineFromNewDraftManager.getCurrentProjectId()
        }
        Log.i("TAG", "toVideoCoverEditActivity publish: projectId:$projectId")
        bundle.putString("projectId", projectId)
        val toString = System.currentTimeMillis().toString()
        // The file name is the current time in milliseconds. For example, a time of 123456 gives
        // "<cachePathPic>/123456.jpg", so two calls in the same millisecond would share a path.
        val cover_path = "${AppInfo.cachePathPic}/${toString}.jpg"
        bundle.putString("cover_path",cover_path)
        // The cover editor is started through AppManager with the caller's requestCode, and here
        // isSimpleEdit is always false.
        AppManager.getInstance().jumpActivityForResult(activity, VideoCoverEditActivity::class.java, bundle,requestCode)
        // Every cover-edit launch path calls initOldCoverListener after starting the editor,
        // registering a new handler object on CoverEditObserver.
        initOldCoverListener()
    }

    override fun initOldCoverListener() {
        // The handler keeps only the weak references it is given. It holds no strong reference to
        // an activity or fragment, and every callback first checks that the referent is still
        // alive.
        CoverEditObserver.sInstance.setCoverEditHandler(object : ICoverEditHandler{
            override fun chooseExtraCoverImage(activity: WeakReference<Activity>?, requestCode: Int) {
                activity?.get()?.let {
                    // The video chooser is launched with the fixed values 1 and 1. If the weak
                    // reference has been cleared, nothing happens.
                    StudyChooseVideoActivity.launch(
                        it,
                        1,
                        1
                    )
                }
            }


            override suspend fun preGetEffectBeanList(
                id: String?,
                fragment: WeakReference<PageNewFragment<*, *, *>>?
            ) {
                // 贴纸数据预加载
                Log.i("TAG", "preGetEffectBeanList: ")
                // Requests a single page, page 1 with up to 1000 items, so all effects are
                // expected to arrive in one call.
                val currentStatus = LoadStatusBean().apply {
                    current = 1
                    pageSize = 1000
                }
                val resultBean = executeReturnCommonBean<EffectBean>(currentStatus) {
                    // A null id is sent as an empty string.
                    TemplateService.create()
                        .getEffectListNew(id.orEmpty(), null, null, it.current, it.pageSize)
                }
                // Copies the result into the sdk CommonPageStatusBean type that the fragments
                // accept. hasMoreData is forced to false, because only one page is ever requested.
                val newData = com.sdk.common.bean.CommonPageStatusBean<EffectBean>().apply {
                    data = resultBean.data
                    list = resultBean.list
                    loadError = resultBean.loadError
                    localizewdMessage = resultBean.localizewdMessage
                    pageNum = resultBean.pageNum
                    hasMoreData = false
                }
                // Only CompoundCaptionListFragment and FlowerCompoundFragment receive the list.
                // Any other fragment type, or a cleared reference, drops the result.
                fragment?.get()?.let {
                    if (it is CompoundCaptionListFragment) {
                        it.updateEffectBeanList(newData)
                    }

                    if (it is FlowerCompoundFragment) {
                        it.updateEffectBeanList(newData)
                    }
                }
            }

            override fun editExtraCoverImage(
                activity: WeakReference<Activity>?,
                path: String?
            ) {
                // Runs only while the activity is alive. In that case path must be non-null, or
                // the !! throws.
                activity?.get()
                    ?.let { CutPicActivity.launch(it, path!!, false, false) }
            }

            override fun downloadEffectBean(
                assetType: Int,
                cachePath: String?,
                effectBean: EffectBean,
                fragment: WeakReference<PageNewFragment<*, *, *>>?
            ) {
                // The fragment's tag is read once, at call time, and passed to the download so
                // progress can be tied to that fragment.
                val tag = fragment?.get()?.tag
                val downloadEffectBeanUtils = DownloadEffectBeanUtils()
                downloadEffectBeanUtils.callBack =
                    object : DownloadEffectBeanUtils.Callback {
                        // Each progress update goes to the fragment if it is still alive and is
                        // one of the two supported types. Otherwise the update is dropped.
                        override fun onNext(mDownLoadProgress: DownLoadProgress) {
                            fragment?.get()?.let {
                                if (it is CompoundCaptionListFragment) {
                                    it.refreshEffectData(mDownLoadProgress)
                                }

                                if (it is FlowerCompoundFragment) {
                                    it.refreshEffectData(mDownLoadProgress)
                                }
                            }
                        }

                    }
                // A null cache path is passed as an empty string, and a cleared fragment reference
                // is passed as null.
                downloadEffectBeanUtils.download(
                    fragment?.get(),
                    assetType,
                    cachePath.orEmpty(),
                    effectBean,
                    tag
                )
            }
        })
    }

    override fun toVideoCoverEditActivity(
        activity: Activity,
        isSimpleEdit: Boolean,
        templateId: String,
        moduleId: String,
        requestCode: Int,
    ) {
        val bundle = Bundle()
        // In this overload the template id travels as "id" and moduleId is used directly as
        // "projectId", with no draft lookup.
        bundle.putString("id", templateId)
        bundle.putString("projectId", moduleId)
        bundle.putBoolean("isSimpleEdit", isSimpleEdit)
        Log.i("TAG", "toVideoCoverEditActivity choose: projectId:$moduleId")
        AppManager.getInstance().jumpActivityForResult(
            activity,
            VideoCoverEditActivity::class.java,
            bundle,
            requestCode
        )
        initOldCoverListener()
    }

     override fun toFhlHostMakeTemplate(activity: Activity) {
        val intent = Intent(activity, FhlHostActivity::class.java)
        intent.putExtra("toMakeTemplate", true)
        activity.startActivity(intent)
    }

    override fun resetStreamingContext() {
        // Both the sdk EditorEngine and EditorController are stopped before a new streaming
        // context is created. The controller is then given that new context, so both run on the
        // same instance.
        com.sdk.meishesdk.EditorEngine.getInstance().stop()
        EditorController.getInstance().stop()
        val streamingContext = com.sdk.meishesdk.EditorEngine.getInstance().initStreamContext()
        EditorController.getInstance().resetStreamingContext(streamingContext)
    }

    override fun toVideoPlay(activity: Activity, videoPlayParams: IRouteService.VideoPlayParams) {
        // Each field of the parameter object is forwarded in the order the web page's launcher
        // takes them.
        RankVideoWebActivity.launch(activity, videoPlayParams.url, videoPlayParams.authorNickName,
            videoPlayParams.dealerName, videoPlayParams.rankInfo, videoPlayParams.cnt, videoPlayParams.platform)
    }

    override fun toContestVideoPlay(
        activity: Activity,
        videoPlayParams: IRouteService.ContestVideoPlayParams
    ) {
        // Only url, dealerName and title are forwarded to the contest page.
        ContestVideoWebActivity.launch(
            activity,
            videoPlayParams.url,
            videoPlayParams.dealerName,
            videoPlayParams.title
        )
    }

    override fun toContestTabPage(context: Context) {
        val intent = Intent(context, FhlHostActivity::class.java)
        // Same host routing as toGroupPage, with the "toContestPage" key.
        intent.putExtra("toContestPage", true)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun toContestDetailsPage(context: Context, contestId: String) {
        ContestDetailsPageActivity.launch(context, contestId)
    }

    override fun toNewMyVideoActivity(context: Context) {
        val intent = Intent(context, MineVideoActivity::class.java)
        if (context !is Activity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun toWidgetStatistics(context: Context) {
        val intent = Intent(context, WidgetStatisticsActivity::class.java)
        context.startActivity(intent)
    }

    override fun openStrategyListDialog(
        it: List<MarketStrategy>,
        fragmentManager: FragmentManager,
        okCallBack: () -> Unit
    ) {
        // When OK is pressed, the caller's callback runs first, and then an "update_data" bus
        // event is posted for other listeners.
        StrategyListDialog.newInstance().setType(0).setData(it).setOkListener {
            okCallBack()
            RxBus.getIntanceBus().post(RxBean<Any>("update_data"))
        }
            .show(fragmentManager)
    }

    override fun toPPLKPage(context: Context, id: String) {
        // Does not start a page. Instead it posts a "Notify_MessageFragment" bus event carrying an
        // RxMessageNotifyBean built with 2.
        RxBus.getIntanceBus()
            .post(RxBean("Notify_MessageFragment", RxMessageNotifyBean(2)))

    }

    override fun toActivityDetailPage(context: Context, activityId: String) {
        val intent = Intent(context, FhlHostActivity::class.java)
        intent.putExtra("toActivityDetailPage", true)
        // The host receives the activity id under "businessId", together with its selector flag.
        intent.putExtra("businessId", activityId)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun searchPage(context: Context, authorId: String) {
        // The search page is launched with the context alone.
        TemplateSearchActivity.launch(context)
    }

    override fun showNetworkErrorIfNeed(context: Context) {
        NetworkUtil.showNetworkErrorIfNeed(context)
    }

    override fun jPushToTrain(context: FragmentActivity, showType: Int, cycleId: String, exam_Id: String, trainId: String, examName: String, shortVideoNum: String, trainEvaluationExplanation: String) {
        // All eight arguments are forwarded in the same order to the evaluation result page.
        TrainShortVideoLiveEvaluationResultActivity.launch(context, showType, cycleId, exam_Id, trainId, examName, shortVideoNum, trainEvaluationExplanation)
    }

    override fun toMedalInfo(context: Context, id: String) {
        val intentJump = Intent(context, MedalInfoActivity::class.java)
        // The medal id is stored under "id".
        intentJump.putExtra("id", id)
        context.startActivity(intentJump)
    }

    override fun toLeaveInfoDetails(
        activity: Activity,
        authorId: String,
        leaveInfoDetailFilterParams: IRouteService.LeaveInfoDetailFilterParams
    ) {
        // Combines authorId with the filter fields into the page's own LeaveInfoDetailParams type,
        // in the order that type's constructor takes them.
        MsgRetentionAnalysisDatabindActivity.launch(
            activity, MsgRetentionAnalysisDatabindActivity.LeaveInfoDetailParams(
                authorId,
                leaveInfoDetailFilterParams.timeText,
                leaveInfoDetailFilterParams.startTime,
                leaveInfoDetailFilterParams.endTime,
                leaveInfoDetailFilterParams.leaveType,
                leaveInfoDetailFilterParams.ppLeaveSubtype
            ))
    }
}
