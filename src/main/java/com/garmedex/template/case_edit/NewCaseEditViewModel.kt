/*
 * Turns a case detail into the storyboard and clip-order data the template editor works on, and
 * handles the side tasks of that editor. It issues a fresh UUID for every video URL it finds and
 * keys two maps by those UUIDs: one holds the URL after auth conversion, the other the raw URL.
 * convertEditData fills mStoryboardBeans and mListSimpleBeans and must run before setCilpSort,
 * which writes each bean's sort onto the matching timeline clip. Trim and speed values are stored
 * in MMKV, while report, cache and count requests run as coroutines whose results go to separate
 * collectors. Saved local videos are tracked as a UUID list in PreferencesManager.
 */
package com.garmedex.template.case_edit

import com.pelnedex.business.simple.SimpleOptions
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
import com.galrarel.meishe.engine.editor.EditorController
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.pelnedex.business.simple.TemplateClip
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.tencent.mmkv.MMKV

import java.io.File
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONArray

/**
 * The repository is handed to the cache helpers; tailRepository is created on first use and
 * records the last tail used.
 */
class NewCaseEditViewModel @Inject constructor(
    internal val repository: CaseEditRepository,
    application: Application,
) :
    BaseViewModel(application) {

    private val TAG = "NewCaseEditViewModel"

    val tailRepository by lazy {
        CaseTailEditRepository()
    }

    var caseCover: String? = null
    var caseStoryboardCache: CaseStoryboardCache? = null

    var mVideoSavePath: String? = null
    var mStoryboardBeans: MutableList<AftCaseStoryboardBean> = ArrayList()
    /**
     * The same UUID is a key in both maps, so a bean's teachUUID or sampleUUID finds either form
     * of its URL; convertEditData clears mVideoMap but not mVideoNoAuthMap.
     */
    val mVideoMap by lazy { HashMap<String, String>() }
    val mVideoNoAuthMap by lazy { HashMap<String, String>() }

    val mPrepareLiveData = MutableLiveData(false)

    var moduleId = ""
    var moduleName = ""
    var duration = "0"
    var projectId = ""
    var modulePrincipalId = ""
    var modulePrincipalName = ""
    var coverPath: String? = null
    var moduleCarSeriesName = ""
    var moduleCarSeriesId: String? = null
    var mUUID = ""
    var fingerprintId:String? = null

    /**
     * Gives mUUID a value from PathUtils before the rest of initialisation runs.
     */
    override fun preInit() {
        mUUID = PathUtils.getUUID()
    }

    val muteObserver = MutableLiveData(false)
    var templateId: String? = null
    var mClipList: ArrayList<TemplateClip>? = null

    var flags = 32
    var isHardEncode = true
    var mSimpleDataSize = 0
    val mListSimpleBeans = ArrayList<CaseSimpleBean>()

    /**
     * A null detail leaves all state unchanged. Otherwise the first bean (type 0) carries the
     * case-level teaching and finished-product videos, followed by one type-1 bean for each
     * storyboard that is unlocked and shown. Every storyboard, locked or not, also becomes a
     * CaseSimpleBean used later to tag clips.
     */
    fun convertEditData(caseDetailsBean: CaseDetailBean?) {
        caseDetailsBean?.let {
            this.fingerprintId = it.fingerprintId ?: ""
            caseCover = it.cover
            moduleId = it.id ?: ""
            moduleName = it.guideshootName ?: ""
            duration = it.storyboardDuration.toString()
            projectId = it.draftProjectId ?: ""
            modulePrincipalId = it.principalId ?: ""
            modulePrincipalName = it.principalName ?: ""
            moduleCarSeriesId = it.carSeriesId ?: ""
            moduleCarSeriesName = it.carSeriesName?:""
            mStoryboardBeans.clear()
            mVideoMap.clear()
            val aftCaseSampleBean = AftCaseStoryboardBean(0)
            val teachingUrl = it.teachingUrl
            if (!teachingUrl.isNullOrEmpty()) {
                val teachUUID = createUUID()
                val s = teachingUrl.convertAuthVideoUrl()
                mVideoMap[teachUUID] = s
                mVideoNoAuthMap[teachUUID] = teachingUrl
                aftCaseSampleBean.teachUUID = teachUUID
                aftCaseSampleBean.teachUrl = teachingUrl
            }
            val sampleUrl = it.finishedProductUrl
            // A sample UUID is always created, even when finishedProductUrl is null; in that case
            // the raw map stores an empty string for it.
            val sampleUUID = createUUID()
            mSampleUUID = sampleUUID
            mSampleUrl = sampleUrl

            val url = sampleUrl.convertAuthVideoUrl()
            mVideoMap[sampleUUID] = url
            mVideoNoAuthMap[sampleUUID] = sampleUrl ?: ""
            aftCaseSampleBean.sampleUUID = sampleUUID
            aftCaseSampleBean.sampleUrl = sampleUrl
            aftCaseSampleBean.cover = it.cover
            mStoryboardBeans.add(aftCaseSampleBean)

            val simpleStoryboardList = it.storyboards
            // Sorting reads sort with !!, so a storyboard with a null sort throws here.
            simpleStoryboardList?.sortWith(Comparator { o1, o2 -> o1.sort!!.compareTo(o2.sort!!) })
            mListSimpleBeans.clear()
            simpleStoryboardList?.forEach {
                mListSimpleBeans.add(
                    CaseSimpleBean(
                        sort = it.sort!!,
                        isLock = it.is_locked == 1,
                        track_index = it.track_index ?: 0,
                        inPoint = it.begin_time ?: 0L,
                        outPoint = it.outponit ?: 0L
                    )
                )
                // return@forEach skips to the next storyboard after its CaseSimpleBean has been
                // added, so hidden storyboards still take part in clip tagging but get no editing
                // bean.
                if (it.is_locked != 1) {
                    if (it.storyboard_fill_show == 0) return@forEach
                    val aftCaseStoryboardBean = AftCaseStoryboardBean(1)

                    aftCaseStoryboardBean.begin_time = it.begin_time ?: 0L
                    Log.e(
                        "moveTrimPoint",
                        "convertEditData.begin_time->" + aftCaseStoryboardBean.begin_time
                    )
                    Log.e(
                        "moveTrimPoint",
                        "convertEditData.begin_time->" + aftCaseStoryboardBean.begin_time
                    )
                    aftCaseStoryboardBean.footage_id = it.footage_id
                    aftCaseStoryboardBean.is_locked = it.is_locked
                    aftCaseStoryboardBean.outponit = it.outponit ?: 0L
                    aftCaseStoryboardBean.sort = it.sort
                    aftCaseStoryboardBean.storyboard_name = it.storyboard_name
                    aftCaseStoryboardBean.storyboard_md5 = it.storyboard_md5
                    aftCaseStoryboardBean.storyboard_time = it.storyboard_time
                    aftCaseStoryboardBean.storyboard_type = it.storyboard_type
                    aftCaseStoryboardBean.track_index = it.track_index
                    aftCaseStoryboardBean.duration = it.duration
                    aftCaseStoryboardBean.durationMs = it.durationMs
                    aftCaseStoryboardBean.id = it.id
                    aftCaseStoryboardBean.trimIn = it.trim_in
                    aftCaseStoryboardBean.trimOut = it.trim_out
                    aftCaseStoryboardBean.storyboard_fill_tag =
                        it.storyboard_fill_tag
                    aftCaseStoryboardBean.storyboardRuleCodes =
                        it.storyboardRuleCodes
                    aftCaseStoryboardBean.storagePathPrincipalId =
                        it.storagePathPrincipalId
                    aftCaseStoryboardBean.principalName = it.principalName
                    aftCaseStoryboardBean.carSeriesName = it.carSeriesName
                    aftCaseStoryboardBean.storagePathCarSeriesId =
                        it.storagePathCarSeriesId
                    val teachingExampleVideoUrl = it.teachingExampleVideoUrl
                    // Only absolute http(s) teaching URLs are registered; other values leave
                    // teachUrl unset.
                    if (!teachingExampleVideoUrl.isNullOrEmpty() && teachingExampleVideoUrl.startsWith("http")) {
                        val s = teachingExampleVideoUrl.convertAuthVideoUrl()
                        aftCaseStoryboardBean.teachUrl = teachingExampleVideoUrl
                        val storyboardTeachUUID = createUUID()
                        aftCaseStoryboardBean.teachUUID = storyboardTeachUUID
                        mVideoMap[storyboardTeachUUID] = s
                        mVideoNoAuthMap[storyboardTeachUUID] = teachingExampleVideoUrl
                    }

                    // Png, jpg and webp examples count as images and serve as the cover when
                    // video_cover is empty. Any other extension counts as a video: the cover falls
                    // back to a frame of it, and effectExampleVideoUrl becomes the sample video.
                    // For example, "x.mp4" with no video_cover gives an auth-converted frame URL
                    // of x.mp4.
                    val effectExample = it.effect_example
                    if (!effectExample.isNullOrEmpty()) {
                        if (effectExample.endsWith(".png") || effectExample.endsWith(".jpg")) {
                            aftCaseStoryboardBean.cover =
                                if (it.video_cover.isNullOrEmpty()) {
                                    it.effect_example
                                } else {
                                    it.video_cover
                                }
                        } else if (effectExample.endsWith(".webp")) {
                            aftCaseStoryboardBean.cover =
                                if (it.video_cover.isNullOrEmpty()) {
                                    it.effect_example
                                } else {
                                    it.video_cover
                                }
                        } else {
                            aftCaseStoryboardBean.cover =
                                if (it.video_cover.isNullOrEmpty()) {
                                    effectExample.getOssVideoFrame().convertAuthVideoUrl()
                                } else {
                                    it.video_cover
                                }
                            val effectExampleVideoUrl = it.effectExampleVideoUrl
                            val accessUrl =
                                effectExampleVideoUrl.convertAuthVideoUrl()
                            val storyboardSampleUUID = createUUID()
                            aftCaseStoryboardBean.sampleUrl =
                                effectExampleVideoUrl
                            aftCaseStoryboardBean.sampleUUID = storyboardSampleUUID
                            mVideoMap[storyboardSampleUUID] = accessUrl
                            mVideoNoAuthMap[storyboardSampleUUID] = effectExampleVideoUrl ?: ""
                        }
                        // For image examples no sample was set above, so the image itself becomes
                        // sampleUrl.
                        if (aftCaseStoryboardBean.sampleUrl.isNullOrEmpty()) {
                            aftCaseStoryboardBean.sampleUrl =
                                it.effect_example
                        }
                    }
                    mStoryboardBeans.add(aftCaseStoryboardBean)
                }
            }

            // The draft manager returns the list that replaces the beans, then footage_id sets the
            // final order; the type-0 bean's place depends on its footage_id.
            mStoryboardBeans = AftTimelineFromNewDraftManager.updateStoryBeanList(projectId,mStoryboardBeans).toMutableList()

            mStoryboardBeans.sortBy { bean -> bean.footage_id }

            mStoryboardBeans.forEach { bean->
                Log.i(TAG,"convertEditData: bean projectId:${bean.footage_id} " + "speed:${bean.originSpeed} hasKeyFrame:${bean.hasKeyframe}")
            }

            // The cache lookup runs in the background, and its result reaches collectCacheResult
            // after this method has returned.
            checkCache(it.id?:"")

            // mSimpleDataSize is the count before any virtual end clip is added;
            // getListSimpleBeans compares against it so it never appends twice.
            mListSimpleBeans.sortBy { bean -> bean.track_index }
            mSimpleDataSize = mListSimpleBeans.size
        }
    }

    fun createUUID(): String {
        return UUID.randomUUID().toString()
    }
    var mSampleUUID:String? = null
    var mSampleUrl:String? = null

    /**
     * The key uses the case id and the last path segment with its leading slash. For id "c1" and
     * path "/a/b/v.mp4" the keys are "c1_/v.mp4_trimIn" and "c1_/v.mp4_trimOut". A path without
     * "/" is ignored.
     */
    fun saveDraftTrimOption(
        id: String?,
        path: String,
        trimIn: Long,
        trimOut: Long,
    ) {
        if (id.isNullOrEmpty()) return
        if (path.isEmpty()) return
        if (!path.contains("/")) return
        val videoName = path.substring(path.lastIndexOf("/"))
        val inKey = "${id}_${videoName}_trimIn"
        val outKey = "${id}_${videoName}_trimOut"
        val mMKV = MMKV.defaultMMKV()
        mMKV?.let {
            it.encode(inKey, trimIn)
            it.encode(outKey, trimOut)
        }
    }

    /**
     * 保存视频速度值
     */
    fun saveSpeedValue(
        id: String?,
        path: String?,
        speed: Double,
    ) {
        // Uses the same key scheme as the trim values, for example "c1_/v.mp4_speed".
        if (id.isNullOrEmpty()) return
        if (path.isNullOrEmpty()) return
        if (!path.contains("/")) return
        val videoName = path.substring(path.lastIndexOf("/"))
        val speedKey = "${id}_${videoName}_speed"
        val mMKV = MMKV.defaultMMKV()
        mMKV?.encode(speedKey, speed)
    }

    /**
     * Stops the engine and controller, then gives the controller a freshly created streaming
     * context. It also empties the shared voice-value list so the next editor starts without it.
     */
    override fun onCleared() {
        super.onCleared()
        TimeLineUtils.listInitVoiceValue.clear()
        EditorEngine.getInstance().stop()
        EditorController.getInstance().stop()
        EditorController.getInstance().resetStreamingContext(
            EditorEngine.getInstance().initStreamContext()
        )
    }

    /**
     * True while a virtual end-clip bean sits at the end of mListSimpleBeans.
     */
    var hasAddEndClip2Beans = false
    var hasEndClip: Boolean = false


    var isUnlockAndReplaceStoryboard = false

    /**
     * 把它加到beans中去
     */
    fun getListSimpleBeans() {
        val size = mListSimpleBeans.size
        if (hasEndClip && mSimpleDataSize == mListSimpleBeans.size) {
            hasAddEndClip2Beans = true
            //把最后一个视频的outPoint当成beginTime
            val beans =
                mListSimpleBeans.filter { it.track_index == 0 }
            val caseSimpleBean = beans.last()
            val simpleBean = CaseSimpleBean(
                sort = size + 1,
                isLock = false,
                track_index = 0,
                inPoint = caseSimpleBean.outPoint
            )
            //虚拟视频clip
            mListSimpleBeans.add(simpleBean)
        }
        // The virtual bean is removed by position, because it was appended last.
        if (!hasEndClip && hasAddEndClip2Beans) {
            hasAddEndClip2Beans = false
            mListSimpleBeans.removeAt(size - 1)
        }
    }

    /**
     * hasEndClip 要设置在前面
     * 是否导出模版视频是要设置 getListSimpleBeans
     */

    fun setCilpSort(
        timeLine: NvsTimeline,
        endClip: Boolean = false,
        generateVideo: Boolean = false
    ) {
        hasEndClip = endClip
        if (!generateVideo) {
            getListSimpleBeans()
        }
        mListSimpleBeans.forEach {
            val videoClip = findVideoClip(timeLine, it)
            videoClip?.setAttachment(
                AftTimeLineUtil.VideoClipTag,
                it.sort
            )
        }
    }

    /**
     * A clip matches only when it lies on the bean's track and its inPoint equals the bean's
     * inPoint exactly; the first match wins. The virtual bean therefore finds the clip that starts
     * where the last track-0 clip ended.
     */
    private fun findVideoClip(
        timeLine: NvsTimeline,
        it: CaseSimpleBean,
    ): NvsVideoClip? {
        val videoTrack = timeLine.getVideoTrackByIndex(it.track_index)
        if (videoTrack == null) {
            return null
        }
        val count = videoTrack.clipCount
        if (count > 0) {
            for (j in 0 until count) {
                val clip = videoTrack.getClipByIndex(j)
                if (clip.inPoint == it.inPoint) {
                    return clip
                }
            }
        }
        return null
    }

    var tryTime = 3

    /**
     * Each call starts its own coroutine in viewModelScope, and ReportVideoCollector gets both
     * this view model and the request to act on the result.
     */
    fun reportVideo(request: ReportVideoRequestBean) {
        viewModelScope.launch {
            execute {
                sendReportVideo(request)
            }.collect(
                collector = ReportVideoCollector(
                    caseEditViewModel = this@NewCaseEditViewModel,
                    reportVideoRequestBean = request
                )
            )
        }
    }

    private fun checkCache(moduleCaseId:String) {
        viewModelScope.launch {
            roomExecute {
                findCaseCache(repository, moduleCaseId)
            }.collect {
                collectCacheResult(moduleCaseId, it)
            }
        }
    }

    /**
     * The update result is passed to a collector that ignores it.
     */
    internal fun updateCaseStoryboard() {
        viewModelScope.launch {
            roomExecute {
                updateStoryboardCache()
            }.collect(UpdateStoryboardIgnoringCollector)
        }
    }

    /**
     * SaveCacheCollector gets this view model so it can act on the saved result.
     */
    fun saveCache(storyboardId: String, draftList:List<CaseCacheVideoBean>) {
        viewModelScope.launch {
            roomExecute {
                saveCacheStoryboard(draftList, storyboardId)
            }.collect(SaveCacheCollector(model = this@NewCaseEditViewModel))
        }
    }

    /**
     * Looks up the storyboard cache, and UpdateCacheCollector updates this view model from the
     * result.
     */
    internal fun updateCaseStoryboardCache() {
        viewModelScope.launch {
            roomExecute {
                findCaseStoryboardCache()
            }.collect(UpdateCacheCollector(model = this@NewCaseEditViewModel))
        }
    }

    /**
     * The first and last query arguments are always null; successBack is handed to
     * collectCountResult, which decides when it is called with a storage path.
     */
    fun getCount(carSeriesId: String?, principalId: String?, duration: Long?, successBack: ((storagePath: String) -> Unit)) {
        viewModelScope.launch {
            execute {
                TemplateService.create().getCount(null, carSeriesId, principalId, duration, null)
            }.collect {
                collectCountResult(it, successBack)
            }
        }
    }

    /** The tail (end clip) kept for this template across the editors; an empty path removes it. */
    fun setGlobalTail(path: String) {
        if (path.isEmpty()) {
            SimpleOptions.getInstance().removeCacheEndClipPath(templateId)
        } else {
            SimpleOptions.getInstance().setTemplateClipMap(templateId, path)
        }
    }

    /**
     * The choice is recorded in the tail repository and also in multi-process MMKV under a key
     * with the current user id, so other processes can read it.
     */
    fun markLastUseTail(path: String?) {
        tailRepository.markLastUseTail(path)
        MMKVUtils.getMultiProcessInstance()?.let {
            val key = "SELECTED_TEMPLATE_TAIL_" + Global.user_id
            it.encode(key,path)
        }
    }

    /**
     * Walks the saved UUID list from its last entry backward and returns the first record whose
     * publishData.foreign_key equals modelId. Missing records and records without an id are
     * skipped; an empty or absent list returns null.
     */
    fun findLocalVideoByModelId(modelId: String): MyVideoInfo? {
        val gson = Gson()
        val json = PreferencesManager.get().myVideoUUIDList
        if (json.isNullOrEmpty()) return null
        val uuidArr = JSONArray(json)
        if (uuidArr.length() < 1) return null

        for (i in uuidArr.length()-1 downTo 0) {
            val uuid = uuidArr.get(i)
            val infoJson = PreferencesManager.get().getString(uuid.toString())
            if (infoJson.isNullOrEmpty()) continue
            val myVideoInfo = gson.fromJson(infoJson, MyVideoInfo::class.java)
            if (myVideoInfo.id.isNullOrEmpty()) continue
            if (myVideoInfo.publishData?.foreign_key == modelId) {
                return myVideoInfo
            }
        }
        return null
    }

    fun deleteMyVideo(myVideoInfo: MyVideoInfo) {
        val gson = Gson()

        // The report base id is cleared before the list is scanned, even if no saved record
        // matches.
        myVideoInfo.path?.let {
            TemplateHelper.removeReportVideoBaseId(it)
        }

        val uuidArrayJson = PreferencesManager.get().myVideoUUIDList
        val uuidJsonArry =
            if (uuidArrayJson.isNullOrEmpty()) JsonArray()
            else gson.fromJson(uuidArrayJson, JsonArray::class.java)
        val iterator = uuidJsonArry.iterator()
        while (iterator.hasNext()) {
            val uuid = iterator.next()
            val infoJson = PreferencesManager.get().getString(uuid.asString)
            if (infoJson.isNullOrEmpty()) continue
            val videoInfo = gson.fromJson(infoJson, MyVideoInfo::class.java)
            if (videoInfo.id.isNullOrEmpty()) continue
            // Records match by path. When the given path is null, records with a null path also
            // match and are dropped without deleting any file.
            if (videoInfo.path == myVideoInfo.path) {
                myVideoInfo.path?.let {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                iterator.remove()
                uuidJsonArry.remove(uuid)

                // The record's own preference entry is removed under its id, not under the UUID it
                // was listed by.
                PreferencesManager.get().remove(videoInfo.id)
            }
        }

        // The list is written back even when nothing was removed; an empty list is stored as "[]".
        PreferencesManager.get().myVideoUUIDList = uuidJsonArry.toString()
    }
}
