/*
 * Holds the state of one case-template edit screen and drives the Meishe editing engine for it.
 * convertEditData turns a server CaseDetailBean into display beans (mStoryboardBean), per-clip
 * position beans (mListSimpleBeans) and UUID-keyed video URL maps. The template path and licence
 * path must be set before initTemplate, which installs the asset package. A successful install
 * builds mClipList from the replaceable footage and then calls createTimeline, which appends a
 * tail clip, tags clips with their sort, resets trim points and checks for mute. Trim, speed and
 * tail choices are stored in MMKV, and local video records are read and deleted through
 * PreferencesManager JSON.
 */
package com.garmedex.template.case_edit

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.common.net.roomExecute
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.getOssVideoFrame
import com.garmedex.network.MMKVUtils
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.bean.CaseSimpleBean
import com.garmedex.template.case_tail.CaseTailEditRepository
import com.garmedex.template.helper.TemplateHelper
import com.garmedex.template.net.TemplateService
import com.garmedex.template.utils.TimeLineUtils
import com.galrarel.meishe.engine.EditorEngine
import com.galrarel.meishe.engine.TimelineUtil
import com.galrarel.meishe.engine.bean.TimelineData
import com.galrarel.meishe.engine.editor.EditorController
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.TemplateClip
import com.pelnedex.business.utils.AftTimeLineUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.meicam.sdk.NvsAssetPackageManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoTrack
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Also acts as the asset-package callback: installTemplate registers this instance, so install
 * results come back to onFinishAssetPackageInstallation.
 */
class CaseEditViewModelNew @Inject constructor(
    internal val repository: CaseEditRepository,
    private val mTimeLineUtils: TimeLineUtils,
    application: Application
) : BaseViewModel(application), NvsAssetPackageManager.AssetPackageManagerCallback {
    val tailRepository by lazy { CaseTailEditRepository() }
    private val TAG: String = "CaseEditViewModel"

    var moduleId: String = ""
    /**
     * Index 0 holds the whole-case teaching and sample videos; the later entries are the unlocked,
     * fillable storyboards in sort order.
     */
    val mStoryboardBean: MutableList<CaseStoryboardBean> by lazy { mutableListOf() }//展示分镜素材集合
    var moduleName: String = ""
    var duration: String = "0"//当前模板总预估时长
    var isUnlockAndReplaceStoryboard: Boolean = false
    var projectId: String = ""
    var modulePrincipalId: String = ""
    var modulePrincipalName: String = ""
    var moduleCarSeriesId: String? = null
    var moduleCarSeriesName: String = ""
    var caseStoryboardCache: CaseStoryboardCache? = null
    var mUUID: String = ""//上报Id
    val mPrepareLiveData = MutableLiveData(false)
    val createTimeLineStatus = MutableLiveData<Boolean>()
    val muteObserver = MutableLiveData(false)

    /**
     * Stays null until a template install succeeds; while it is null, createTimeline does nothing.
     */
    var mClipList: ArrayList<TemplateClip>? = null//模板内素材信息

    var timeline: NvsTimeline? = null//时间轴
    var templateId: String? = null
    val templateInstallLiveData = MutableLiveData<Pair<Boolean, String>>()
    var mIsTemplateInstall: Boolean = false//模板是否安装完成
    var mIsTemplateInstallError: Boolean = false//模板是否安装失败
    var flags = 32
    var isHardEncode = true
    var hasEndClip = false//是否已经添加了尾巴片段
    /**
     * Set when getListSimpleBeans has appended the tail bean, so the bean is added at most once
     * and removed only when it was really added.
     */
    var hasAddEndClip2Beans = false//mListSimpleBeans同步添加尾巴

    var mTemplatePath: String? = ""
    var mTemplateLicPath: String? = ""
    val mListSimpleBeans = ArrayList<CaseSimpleBean>()
    /**
     * Count of mListSimpleBeans right after convertEditData, before any tail bean, used to tell
     * whether the tail bean is already present.
     */
    var mSimpleDataSize = 0
    var tryTime = 3

    var caseCover: String? = null
    /**
     * Maps a generated UUID to the auth-converted playback URL; mVideoNoAuthMap holds the raw URL
     * under the same UUID.
     */
    val mVideoMap by lazy { hashMapOf<String, String>() }
    val mVideoNoAuthMap by lazy { hashMapOf<String, String>() }
    var mSampleUUID: String? = null
    var mSampleUrl: String? = null
    var coverPath: String? = null
    var fingerprintId: String? = null
    var mVideoSavePath: String? = null

    override fun preInit() {
        mUUID = PathUtils.getUUID()
    }

    fun initTemplate() {
        installTemplate()
    }

    fun convertEditData(caseDetailsBean: CaseDetailBean?) {
        // A null detail returns at once and leaves every field unchanged.
        val caseDetailBean = caseDetailsBean ?: return

        fingerprintId = caseDetailBean.fingerprintId ?: ""
        //视频封面
        caseCover = caseDetailBean.cover
        //记录模板id
        moduleId = caseDetailBean.id ?: ""
        moduleName = caseDetailBean.guideshootName ?: ""
        //记录视频时长
        duration = caseDetailBean.storyboardDuration.toString()
        //草稿id
        projectId = caseDetailBean.draftProjectId ?: ""
        modulePrincipalId = caseDetailBean.principalId ?: ""
        modulePrincipalName = caseDetailBean.principalName ?: ""
        moduleCarSeriesId = caseDetailBean.carSeriesId ?: ""
        moduleCarSeriesName = caseDetailBean.carSeriesName ?: ""
        //补齐case_sample
        mStoryboardBean.clear()
        mVideoMap.clear()
        // The first entry always gets a sample UUID, even when finishedProductUrl is null; in that
        // case the no-auth map stores an empty string for it.
        CaseStoryboardBean(0).also { storyBean ->
            val teachingUrl = caseDetailBean.teachingUrl
            if (!teachingUrl.isNullOrEmpty()) {
                val teachUUID = createUUID()
                val teachAuthUrl = teachingUrl.convertAuthVideoUrl()
                mVideoMap[teachUUID] = teachAuthUrl//存入教学视频播放集合
                mVideoNoAuthMap[teachUUID] = teachingUrl

                storyBean.teachUUID = teachUUID
                storyBean.teachUrl = teachingUrl
            }
            val sampleUrl = caseDetailBean.finishedProductUrl
            val sampleUUID = createUUID()
            this.mSampleUUID = sampleUUID
            this.mSampleUrl = sampleUrl
            val sampleAuthUrl = sampleUrl.convertAuthVideoUrl()
            mVideoMap[sampleUUID] = sampleAuthUrl//存入封面播放集合
            mVideoNoAuthMap[sampleUUID] = sampleUrl ?: ""

            storyBean.sampleUUID = sampleUUID
            storyBean.sampleUrl = sampleUrl
            val videoCover = caseDetailBean.video_cover
            // When the case has no video_cover, a frame is taken from the sample video URL and
            // auth-converted to serve as the cover.
            storyBean.cover = if (videoCover.isNullOrEmpty())//video_cover为空,则截取
                sampleUrl?.getOssVideoFrame().convertAuthVideoUrl()
            else caseDetailBean.video_cover

            mStoryboardBean.add(storyBean)

        }
        val caseDetailModuleBean = caseDetailBean.storyboards
        // Sorts ascending by sort, so every storyboard must have a non-null sort; the loop below
        // force-unwraps it too.
        caseDetailModuleBean?.sortWith(Comparator { o1, o2 -> o1.sort!!.compareTo(o2.sort!!) })
        mListSimpleBeans.clear()
        // Every storyboard, locked or not, gets a CaseSimpleBean for clip tagging; only some of
        // them also become editable display beans.
        caseDetailModuleBean?.forEach { gsModuleBean ->
            val sort = gsModuleBean.sort!!
            val is_locked = gsModuleBean.is_locked == 1
            val track_index = gsModuleBean.track_index ?: 0
            val begin_time = gsModuleBean.begin_time ?: 0L
            val outponit = gsModuleBean.outponit ?: 0L
            val simpleBean = CaseSimpleBean(
                sort,
                is_locked,
                track_index,
                begin_time,
                outponit
            )
            mListSimpleBeans.add(simpleBean)
            if (gsModuleBean.is_locked != 1) {//仅解锁
                // A null storyboard_fill_show also passes this check, because only an explicit 0
                // excludes the storyboard.
                if (gsModuleBean.storyboard_fill_show != 0) {//是否能填充素材
                    val bean = CaseStoryboardBean(1)
                    bean.begin_time = gsModuleBean.begin_time ?: 0L
                    Log.e("moveTrimPoint", "convertEditData.begin_time->${bean.begin_time}")
                    Log.e("moveTrimPoint", "convertEditData.begin_time->${bean.begin_time}")
                    bean.footage_id = gsModuleBean.footage_id
                    bean.is_locked = gsModuleBean.is_locked
                    bean.outponit = gsModuleBean.outponit ?: 0L
                    bean.sort = gsModuleBean.sort
                    bean.storyboard_name = gsModuleBean.storyboard_name
                    bean.storyboard_md5 = gsModuleBean.storyboard_md5
                    bean.storyboard_time = gsModuleBean.storyboard_time
                    bean.storyboard_type = gsModuleBean.storyboard_type
                    bean.track_index = gsModuleBean.track_index
                    bean.duration = gsModuleBean.duration//时长描述
                    bean.durationMs = gsModuleBean.durationMs//时长ms数

                    bean.id = gsModuleBean.id

                    bean.trimIn = gsModuleBean.trim_in
                    bean.trimOut = gsModuleBean.trim_out
                    bean.storyboard_fill_tag = gsModuleBean.storyboard_fill_tag
                    bean.storyboardRuleCodes = gsModuleBean.storyboardRuleCodes
                    bean.storagePathPrincipalId = gsModuleBean.storagePathPrincipalId
                    bean.principalName = gsModuleBean.principalName
                    bean.carSeriesName = gsModuleBean.carSeriesName
                    bean.storagePathCarSeriesId = gsModuleBean.storagePathCarSeriesId
                    //创建教学视频
                    gsModuleBean.teachingExampleVideoUrl?.let { url ->
                        if (url.isNotEmpty() && url.startsWith("http")) {
                            val authUrl = url.convertAuthVideoUrl()
                            bean.teachUrl = url
                            val templateId = createUUID()
                            bean.teachUUID = templateId
                            mVideoMap[templateId] = authUrl
                            mVideoNoAuthMap[templateId] = url
                        }
                    }
                    //创建封面
                    val compareUrl = gsModuleBean.effect_example
                    if (!compareUrl.isNullOrEmpty()) {
                        // An effect_example ending in .png, .jpg or .webp counts as an image, and
                        // the image itself is the fallback cover; any other value counts as a
                        // video, so a frame is taken for the cover and effectExampleVideoUrl is
                        // registered for playback.
                        if (compareUrl.endsWith(".png") ||
                            compareUrl.endsWith(".jpg") ||
                            compareUrl.endsWith(".webp")) {

                            bean.cover = if (gsModuleBean.video_cover.isNullOrEmpty())
                                gsModuleBean.effect_example
                            else gsModuleBean.video_cover
                        } else {
                            bean.cover = if (gsModuleBean.video_cover.isNullOrEmpty())
                                compareUrl.getOssVideoFrame().convertAuthVideoUrl()
                            else gsModuleBean.video_cover

                            //创建视频播放
                            val effectVideoUrl = gsModuleBean.effectExampleVideoUrl.convertAuthVideoUrl()
                            val sampleUUID = createUUID()
                            mVideoMap[sampleUUID] = effectVideoUrl
                            mVideoNoAuthMap[sampleUUID] = gsModuleBean.effectExampleVideoUrl ?: ""
                            bean.sampleUrl = gsModuleBean.effectExampleVideoUrl
                            bean.sampleUUID = sampleUUID
                        }
                        // In the image case no sample URL has been set yet, so the image URL
                        // becomes the sample.
                        if (bean.sampleUrl.isNullOrEmpty()) {
                            bean.sampleUrl = gsModuleBean.effect_example
                        }
                    }
                    mStoryboardBean.add(bean)
                }
            }
        }
        // Starts an asynchronous Room lookup; its result reaches the collector later, after this
        // method has already returned.
        checkCache(caseDetailBean.id ?: "")
        // The storyboards were already sorted above; this sort keeps the order by sort as a rule
        // that getListSimpleBeans relies on when it takes the last track-0 bean.
        mListSimpleBeans.sortBy { it.sort }
        mSimpleDataSize = mListSimpleBeans.size
    }

    private fun checkCache(id: String) {
        viewModelScope.launch {
            roomExecute {
                findCaseStoryboardCache()
            }.collect(CaseStoryboardCacheCollector(id, this@CaseEditViewModelNew))
        }
    }

    fun createUUID(): String {
        return UUID.randomUUID()
            .toString()
    }

    /**
     * Writes the draft list for one storyboard through Room on viewModelScope and passes the
     * outcome to the save collector.
     */
    fun saveCache(storyboardId: String, draftList: List<CaseCacheVideoBean>) {
        viewModelScope.launch {
            roomExecute {
                saveCacheWork(draftList, storyboardId)
            }.collect(CaseEditViewModelNewSaveCacheCollector(this@CaseEditViewModelNew))
        }
    }

    internal fun updateCaseStoryboardCache() {
        viewModelScope.launch {
            roomExecute {
                findCaseStoryboardCache()
            }.collect(CaseEditViewModelNewUpdateCacheCollector(this@CaseEditViewModelNew))
        }
    }

    /**
     * Does nothing until onFinishAssetPackageInstallation has filled mClipList. With needGenerate
     * true, createTimeLineStatus becomes true once the timeline is ready.
     */
    fun createTimeline(moduleId: String, needGenerate:Boolean = false) {
        if (mClipList != null) {
            val footList = ArrayList<NvsStreamingContext.templateFootageInfo>()
            // Each replaceable footage slot gets the same placeholder file, so the template
            // timeline can be built before any user material is chosen.
            mClipList!!.forEach { mTemplateClip: TemplateClip ->
                val mInfo =
                    NvsStreamingContext.templateFootageInfo()
                mInfo.footageId =
                    mTemplateClip.footageId
                mInfo.filePath =
                    "assets:/nobackground.png" //占位文件路径
                footList.add(mInfo)
            }

            // A static flag chooses the path: either the timeline is created synchronously here,
            // or it comes from a flow collected on viewModelScope. Both paths then run the same
            // setup steps in the same order.
            if (TimeLineUtils.simpleEditorIsEnable) {
                timeline = EditorEngine.getInstance().streamingContext
                    .createTimeline(templateId, footList)

                // The tail is appended before clip tagging, so the tail clip already sits on track
                // 0 when setCilpSort walks the beans.
                appendTail()

                // generateVideo is true, so getListSimpleBeans is skipped and no tail bean is
                // added here.
                setCilpSort(timeline!!, hasEndClip, true)
                AftTimeLineUtil.recoverSaveData(timeline!!, templateId!!)
                SimpleOptions.getInstance().setTimeline(timeline)
                EditorEngine.getInstance().setCurrentTimeline(
                    timeline)
                TimelineUtil.loadTimelineToTemplate(timeline)
                TimelineData.getInstance().setVideoResolution(timeline?.videoRes)
                EditorController.getInstance().setNvsTimeline(timeline)
                // Runs after recoverSaveData, so any restored trims are also moved back to start
                // at zero.
                mClipList?.forEach {
                    moveTrimPoint(timeline, it)
                }
                checkMute()
                if (needGenerate) {
                    createTimeLineStatus.postValue(true)
                }
            } else {
                viewModelScope.launch {
                    mTimeLineUtils.createTimeLine(
                        moduleId,
                        templateId, footList
                    )
                        .collect {
                            timeline = it

                            appendTail()

                            setCilpSort(timeline!!, hasEndClip, true)
                            AftTimeLineUtil.recoverSaveData(timeline!!, templateId!!)
                            SimpleOptions.getInstance().setTimeline(timeline)
                            EditorEngine.getInstance().setCurrentTimeline(
                                timeline)
                            TimelineUtil.loadTimelineToTemplate(timeline)
                            TimelineData.getInstance().setVideoResolution(timeline?.videoRes)
                            EditorController.getInstance().setNvsTimeline(timeline)
                            mClipList?.forEach {
                                moveTrimPoint(timeline, it)
                            }
                            checkMute()
                            if (needGenerate) {
                                createTimeLineStatus.value = true
                            }
                        }
                }
            }
        }
    }

    // Runs once timeline has been assigned in either branch of createTimeline.
    private fun checkMute() {
        val videoTrack: NvsVideoTrack? = timeline?.getVideoTrackByIndex(0)
        if (videoTrack != null) {
            val gain = videoTrack.volumeGain
            if (gain != null) {
                Log.i(
                    TAG,
                    "createTimeline: leftVolume is " + gain.leftVolume + " rightVolume is " + gain.rightVolume
                )
                if (gain.leftVolume == 0.0f && gain.rightVolume == 0.0f) {

                    muteObserver.postValue(true)
                }
            }
        }
    }

    /**
     * Appends the end clip stored for the current templateId to the end of track 0; when no path
     * is stored, the timeline is left unchanged. This method does not change hasEndClip.
     */
    internal fun appendTail() {
        val endClipPath = SimpleOptions.getInstance().getEndClipPathByTempId(templateId)
        if (endClipPath != null) {
            timeline?.getVideoTrackByIndex(0)?.appendClip(endClipPath)
        }
    }

    /**
     * Finds the first clip on the template clip's track whose inPoint matches, then shifts its
     * trim window back by trimIn. Example: trim 2,000,000–5,000,000 becomes 0–3,000,000, so the
     * length stays the same and the clip now starts at its source start.
     */
    internal fun moveTrimPoint(timeline: NvsTimeline?, mTemplateClip: TemplateClip?) {
        if (timeline == null) return
        if (mTemplateClip != null) {
            val videoTrack = timeline.getVideoTrackByIndex(mTemplateClip.trackIndex)//视频轨道
            if (videoTrack != null) {
                val clipCount = videoTrack.clipCount
                if (clipCount > 0) {
                    for (j in 0 until clipCount) {
                        val videoClip = videoTrack.getClipByIndex(j)
                        if (videoClip.inPoint == mTemplateClip.inPoint) {
                            videoClip.moveTrimPoint(-videoClip.trimIn)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns trimOut minus trimIn for the first clip on that track starting at inPoint. Example:
     * trim 1,000,000–4,000,000 gives 3,000,000. It returns 0 when no clip matches, and falls back
     * to the server storyboard data when there is no timeline.
     */
    fun getTrimDuration(timeline: NvsTimeline?, trackIndex: Int, inPoint: Long): Long {
        if (timeline == null)
            return getTrimDurationFromServerData(trackIndex, inPoint)
        var trimDuration: Long = 0
        val videoTrack = timeline.getVideoTrackByIndex(trackIndex)
        if (videoTrack != null) {
            val clipCount = videoTrack.clipCount
            if (clipCount > 0) {
                for (j in 0 until clipCount) {
                    val videoClip = videoTrack.getClipByIndex(j)
                    if (videoClip.inPoint == inPoint) {
                        trimDuration = videoClip.trimOut - videoClip.trimIn
                        break
                    }
                }
            }
        }
        return trimDuration
    }

    /**
     * Matches on track_index and begin_time; a missing trimIn or trimOut counts as 0, and no match
     * gives 0.
     */
    private fun getTrimDurationFromServerData(trackIndex: Int, inPoint: Long): Long {
        var trimDuration: Long = 0
        for (caseStoryboardBean in mStoryboardBean) {
            if (caseStoryboardBean.track_index == trackIndex) {
                if (caseStoryboardBean.begin_time == inPoint) {
                    trimDuration = (caseStoryboardBean.trimOut ?: 0L) -
                            (caseStoryboardBean.trimIn ?: 0L)
                    break
                }
            }
        }
        return trimDuration
    }

    fun installTemplate() {
        Log.d(TAG, "installTemplate: mTemplatePath:$mTemplatePath")
        Log.d(TAG, "installTemplate: mTemplateLicPath:$mTemplateLicPath")
        // The template path and the licence path must both be set before this runs; if either is
        // missing, nothing is installed and no LiveData changes.
        if (mTemplatePath.isNullOrEmpty()) {
            return
        }
        if (mTemplateLicPath.isNullOrEmpty()) {
            return
        }
        val assPackId = StringBuilder()

        val assetPackageManager =
            EditorEngine.getInstance().streamingContext?.assetPackageManager
        assetPackageManager?.setCallbackInterface(this)
        val assetPackageError: Int? = assetPackageManager?.installAssetPackage(
            mTemplatePath, mTemplateLicPath,
            13, false, assPackId
        )
        // When the call itself already reports 0 or 2, the handler is invoked directly. Any other
        // value, or a missing asset manager, does nothing here.
        if (assetPackageError != null && (assetPackageError == 0 || assetPackageError == 2)) {
            onFinishAssetPackageInstallation(
                assPackId.toString(),
                mTemplatePath,
                13,
                assetPackageError
            )
        }
    }

    override fun onFinishAssetPackageInstallation(assetPackageId: String?, p1: String?, p2: Int, code: Int) {
        Log.e("hh", "code=${code}")
        // Codes 0 and 2 are both treated as success.
        if (code == 0 || code == 2) {
            //模板素材
            val mTemplateFootageList: List<NvsAssetPackageManager.NvsTemplateFootageDesc> =
                EditorController.getInstance()
                    .getTemplateFootageDescVideo(assetPackageId.toString())

            //模板替换内镜头
            var groupIndex = -1
            mClipList = ArrayList()
            // Footage marked as not replaceable is skipped. Footage with two or more clips
            // increments groupIndex and flags its clips as grouped; single-clip footage keeps the
            // current groupIndex, ungrouped. Example: footage A with 1 clip, B with 3, C with 2
            // gives A −1 and false, B's three clips 0, C's two clips 1.
            for (mTemplateFootageDescVideo in mTemplateFootageList) {
                if (!mTemplateFootageDescVideo.canReplace) {
                    continue
                }
                val mplateClipInfos =
                    mTemplateFootageDescVideo.correspondingClipInfos
                var hasGroup: Boolean
                if (mplateClipInfos != null && mplateClipInfos.size >= 2) {
                    hasGroup = true
                    groupIndex++
                } else {
                    hasGroup = false
                }
                // Each replaceable footage can add several clips, so mClipList can hold more
                // entries than there are footage slots.
                for (mTemplateClip in mplateClipInfos) {
                    val duration = mTemplateClip.outpoint - mTemplateClip.inpoint
                    mClipList?.add(
                        TemplateClip()
                            .setDuration(duration)
                            .setTrimDuration(mTemplateClip.trimOut - mTemplateClip.trimIn)
                            .setInPoint(mTemplateClip.inpoint)
                            .setNeedReverse(mTemplateClip.needReverse)
                            .setTrackIndex(mTemplateClip.trackIndex)
                            .setType(mTemplateFootageDescVideo.type)
                            .setHasGroup(hasGroup)
                            .setGroupIndex(groupIndex)
                            .setFootageId(
                                mTemplateFootageDescVideo.id
                            )
                    )
                }
            }
            templateId = assetPackageId.toString()
            mIsTemplateInstall = true
            // postValue is used so this handler can run off the main thread.
            templateInstallLiveData.postValue(Pair(true, "安装成功"))
            //填充示例素材
            createTimeline(moduleId)
        } else {
            //模板安装失败，状态改变
            mIsTemplateInstallError = true
            // Reports mIsTemplateInstall, which stays false here unless an earlier install
            // succeeded.
            templateInstallLiveData.postValue(Pair(mIsTemplateInstall, "模版安装失败"))
        }
    }
    override fun onFinishAssetPackageUpgrading(p0: String?, p1: String?, p2: Int, p3: Int) {
    }

    /**
     * Uses the file name including its leading slash. Example: id "a1" and path "/x/y/v.mp4" give
     * the keys "a1_/v.mp4_trimIn" and "a1_/v.mp4_trimOut". Returns without saving when the id is
     * empty or the path has no slash.
     */
    fun saveDraftTrimOption(id: String?, path: String, trimIn: Long, trimOut: Long) {
        if (id.isNullOrEmpty()) return
        if (path.isEmpty()) return
        if (!path.contains("/")) return
        val pathIndex = path.lastIndexOf("/")

        val suffix = "_trimIn"
        val suffix1 = "_trimOut"
        val fileName = path.substring(pathIndex)
        val key = "${id}_$fileName$suffix"
        val key1 = "${id}_$fileName$suffix1"
        MMKV.defaultMMKV()?.let {
            it.encode(key, trimIn)
            it.encode(key1, trimOut)
        }
    }

    /**
     * Key built as in saveDraftTrimOption; the example above gives "a1_/v.mp4_speed".
     */
    fun saveSpeedValue(id: String?, path: String?, speed: Double) {
        if (id.isNullOrEmpty()) return
        if (path.isNullOrEmpty()) return
        if (!path.contains("/")) return
        val pathIndex = path.lastIndexOf("/")
        val suffix = "_speed"
        val fileName = path.substring(pathIndex)
        val key = "${id}_$fileName$suffix"
        MMKV.defaultMMKV()?.run {
            encode(key, speed)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the static volume list, stops both engine singletons, then creates a new
        // streaming context and hands it to EditorController, so the next editor starts with a
        // fresh context.
        TimeLineUtils.listInitVoiceValue.clear()
        EditorEngine.getInstance().stop()
        EditorController.getInstance().stop()
        val context: NvsStreamingContext = EditorEngine.getInstance().initStreamContext()
        EditorController.getInstance().resetStreamingContext(context)
    }

    /**
     * Adds a tail bean when a tail clip exists and the list still has its original size. Example:
     * 5 beans whose last track-0 bean ends at 12,000,000 give a tail bean with sort 6 on track 0
     * starting at 12,000,000. It needs at least one track-0 bean, because last() has nothing to
     * return otherwise.
     */
    fun getListSimpleBeans() {
        val endSort = mListSimpleBeans.size
        if (hasEndClip && mSimpleDataSize == mListSimpleBeans.size) {
            hasAddEndClip2Beans = true
            var outIndex = 0L
            mListSimpleBeans.filter {
                it.track_index == 0
            }.last().also {
                outIndex = it.outPoint
            }
            CaseSimpleBean(
                endSort + 1,
                false,
                0,
                outIndex
            ).also { bean ->
                mListSimpleBeans.add(bean)
            }
        }
        // When the tail is gone, removes the last bean, which relies on the tail bean still being
        // the last element.
        if (!hasEndClip && hasAddEndClip2Beans) {
            hasAddEndClip2Beans = false
            mListSimpleBeans.removeAt(endSort - 1)
        }
    }

    /**
     * Stores endClip as the new hasEndClip before syncing beans. Each bean's sort is attached to
     * the clip on its track with the same inPoint under AftTimeLineUtil.VideoClipTag, and beans
     * with no matching clip are skipped.
     */
    fun setCilpSort(timeLine: NvsTimeline, endClip: Boolean = false, generateVideo: Boolean = false) {
        hasEndClip = endClip
        if (!generateVideo)
            getListSimpleBeans()
        mListSimpleBeans.forEach {
            val sort = findVideoClip(timeLine, it) ?: return@forEach
            sort.setAttachment(AftTimeLineUtil.VideoClipTag, it.sort)
        }
    }

    /**
     * Returns the first clip on the bean's track whose inPoint equals the bean's, or null when the
     * track or the clip is missing.
     */
    private fun findVideoClip(timeline: NvsTimeline, it: CaseSimpleBean): NvsVideoClip? {
        timeline.getVideoTrackByIndex(it.track_index)?.apply {
            val clipCount = clipCount
            for (index in 0 until clipCount) {
                val clip = getClipByIndex(index)
                if (clip.inPoint == it.inPoint) {
                    return clip
                }
            }
        }
        return null
    }

    fun reportVideo(request: ReportVideoRequestBean) {
        viewModelScope.launch {
            execute {
                sendReportVideo(request)
            }.collect {
                Log.e(TAG, "视频上报测试:$request")
            }
        }
    }

    fun getCount(carSeriesId: String?, principalId: String?, duration: Long?, successBack: (String) -> Unit) {
        viewModelScope.launch {
            execute {
                // The first and last query arguments are always null here, so only car series,
                // principal and duration narrow the count.
                TemplateService.create().getCount(null, carSeriesId, principalId, duration, null)
            }.collect(CountResultCollector(successBack, this@CaseEditViewModelNew))
        }
    }

    fun markLastUseTail(path: String?) {
        tailRepository.markLastUseTail(path)
        // Stores the choice in the repository and also in multi-process MMKV under a key per user
        // id.
        MMKVUtils.getMultiProcessInstance()?.encode("SELECTED_TEMPLATE_TAIL_${Global.user_id}", path)
    }

    /**
     * myVideoUUIDList is a JSON array of ids, and each id's preference holds a MyVideoInfo JSON.
     * The array is scanned from last to first, so among matches the last-listed record wins.
     * Entries with empty JSON or an empty id are skipped.
     */
    fun findLocalVideoByModelId(modelId: String): MyVideoInfo? {
        val gson = Gson()
        val localIds = PreferencesManager.get().myVideoUUIDList
        if (localIds.isNullOrEmpty()) {
            return null
        } else {
            val jsonArray = JSONArray(localIds)
            val length = jsonArray.length()
            if (length < 1) {
                return null
            }
            for (index in jsonArray.length()-1 downTo 0) {
                val id = jsonArray[index]
                val jsonVideo = PreferencesManager.get().getString(id.toString())
                if (jsonVideo.isNullOrEmpty()) continue
                val myVideoInfo = gson.fromJson(jsonVideo, MyVideoInfo::class.java)
                if (myVideoInfo.id.isNullOrEmpty()) continue
                val publishData = myVideoInfo.publishData
                if (publishData?.foreign_key == modelId) {
                    return myVideoInfo
                }
            }
        }

        return null
    }

    /**
     * Removes every record whose path equals the given one: it deletes the file if it exists,
     * removes the id from the array and removes the record's preference. The shortened array is
     * then written back even when nothing matched.
     */
    fun deleteMyVideo(myVideoInfo: MyVideoInfo) {
        val gson = Gson()
        myVideoInfo.path?.let {
            TemplateHelper.removeReportVideoBaseId(it)
        }
        val pathList = PreferencesManager.get().myVideoUUIDList
        val pathJsonArray = if (pathList.isNullOrEmpty()) JsonArray()
        else gson.fromJson(pathList, JsonArray::class.java)
        val iterator = pathJsonArray.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next()
            val streamableJson: String? = PreferencesManager.get().getString(id.asString)
            if (streamableJson.isNullOrEmpty()) continue
            val getVideoInfo = gson.fromJson(streamableJson, MyVideoInfo::class.java)
            if (getVideoInfo.id.isNullOrEmpty()) continue

            if (getVideoInfo.path == myVideoInfo.path) {
                val videoFile = myVideoInfo.path?.let {
                    File(it)
                }
                if (videoFile != null && videoFile.exists()) {
                    videoFile.delete()
                }
                iterator.remove()
                PreferencesManager.get().remove(getVideoInfo.id)
            }
        }
        PreferencesManager.get().myVideoUUIDList = pathJsonArray.toString()
    }
}
