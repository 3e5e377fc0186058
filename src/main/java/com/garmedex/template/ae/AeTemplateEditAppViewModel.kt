/*
 * Turns an AE template detail bean into an ordered storyboard list for editing. Entry 0 holds the
 * whole-case sample and teaching videos, and the template's storyboards follow, sorted by their
 * sort field. Every video URL gets a fresh random UUID that keys two maps, one holding the
 * authorized URL and one the raw URL. The conversion ends with a cache lookup by the case id. The
 * other public methods launch coroutines on viewModelScope that run a room or network block and
 * pass the result to a collector holding this view model. Trim options go to MMKV, and the local
 * video list lives in PreferencesManager as a JSON array of UUIDs. downloadTemplate builds its
 * file path from moduleId, so it should run after convertEditData.
 */
package com.garmedex.template.ae

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.net.execute
import com.garmedex.common.net.roomExecute
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.getOssVideoFrame
import com.garmedex.network.download.DownloadInfo
import com.garmedex.network.download.DownloadManager
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.bean.AETemplateDetailBean
import com.garmedex.template.case_edit.CaseCacheVideoBean
import com.garmedex.template.case_edit.CaseEditRepository
import com.garmedex.template.case_edit.CaseStoryboardBean
import com.garmedex.template.helper.TemplateHelper
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.galrarel.meishe.logic.utils.PathUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray

class AeTemplateEditAppViewModel @Inject constructor(
    internal val repository: CaseEditRepository,
    application: Application
) : BaseViewModel(application) {

    var mSampleUrl: String? = null
    var moduleCarSeriesId: String? = null
    /**
     * Holds one of the companion codes: PRE until a download starts, RUNNING while it runs, then
     * COMPLETE or ERROR.
     */
    var mTemplateDownloadStatus: Int = AE_TEMPLATE_DOWNLOAD_PRE

    var caseCover: String? = null

    var mVideoSavePath: String? = null
    var mTemplatePath: String? = null
    var mSampleUUID: String? = null
    var caseStoryboardCache: CaseStoryboardCache? = null

    /** 分镜信息 */
    val mStoryboardBean: MutableList<CaseStoryboardBean> by lazy {
        mutableListOf()
    }

    /** 视频Uuid key:鉴权后的视频地址 */
    val mVideoMap: HashMap<String, String> by lazy {
        HashMap()
    }

    /** 视频Uuid key:原始视频地址 */
    val mVideoNoAuthMap: HashMap<String, String?> by lazy {
        HashMap()
    }

    var moduleId: String = ""
    var moduleName: String = ""
    var duration: String = "0"

    var projectId: String = ""
    var templateUUID: String = ""

    val mPrepareLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Comes from PathUtils in preInit, not from createUUID.
     */
    var mUUID: String = ""

    var modulePrincipalId: String = ""
    var modulePrincipalName: String = ""
    var moduleCarSeriesName: String = ""

    /**
     * Clears the list and both maps before rebuilding them, so a second call replaces the data.
     * Every call makes new UUIDs, so keys from an earlier call no longer resolve.
     */
    fun convertEditData(
        bean: AETemplateDetailBean,
    ) {
        val caseDetailBean = bean
        caseCover = caseDetailBean.cover
        templateUUID = caseDetailBean.templateUuid ?: ""
        mStoryboardBean.clear()
        mVideoMap.clear()
        mVideoNoAuthMap.clear()
        moduleId = caseDetailBean.id ?: ""
        moduleName = caseDetailBean.guideshootName ?: ""
        modulePrincipalId = caseDetailBean.principalId ?: ""
        modulePrincipalName = caseDetailBean.principalName ?: ""
        moduleCarSeriesId = caseDetailBean.carSeriesId ?: ""
        moduleCarSeriesName = caseDetailBean.carSeriesName ?: ""
        duration = caseDetailBean.storyboardDuration.toString()
        /* ============================== 第一步,教学 和 样片 数据转换 ============================== */
        CaseStoryboardBean(0).also { caseSampleBean ->
            // 教学
            caseDetailBean.getTeachingUrl()?.let {
                // Only a non-empty teaching URL is registered; otherwise teachUUID and teachUrl
                // keep their defaults.
                if (it.isNotEmpty()) {
                    val teachUUID = createUUID()
                    val teachAuthUrl = it.convertAuthVideoUrl()
                    mVideoMap[teachUUID] = teachAuthUrl
                    mVideoNoAuthMap[teachUUID] = it
                    caseSampleBean.teachUUID = teachUUID
                    caseSampleBean.teachUrl = it
                }
            }
            // 样片
            val sampleUrl = caseDetailBean.getFinishedProductUrl()
            // A UUID and map entries are made even when sampleUrl is null.
            val sampleUUID = createUUID()
            mSampleUUID = sampleUUID
            mSampleUrl = sampleUrl
            val sampleAuthUrl = sampleUrl.convertAuthVideoUrl()
            mVideoMap[sampleUUID] = sampleAuthUrl
            mVideoNoAuthMap[sampleUUID] = sampleUrl
            caseSampleBean.sampleUUID = sampleUUID
            caseSampleBean.sampleUrl = sampleUrl
            // Without a case cover, the cover is a frame taken from the sample video with
            // getOssVideoFrame and then turned into an authorized URL.
            caseSampleBean.cover =
                if (caseDetailBean.cover.isNullOrEmpty())
                    (sampleUrl?.getOssVideoFrame()).convertAuthVideoUrl()
                else
                    caseDetailBean.cover

            mStoryboardBean.add(caseSampleBean)
        }


        /* ============================== 第二步,分镜 数据转换 ============================== */
        // 按 sort 原地排序
        val storyboards = caseDetailBean.storyboards
        // Sorts the bean's own list in place, ascending: sorts 3, 1, 2 become 1, 2, 3. Any
        // storyboard with a null sort makes the !! throw a NullPointerException.
        storyboards?.sortWith { o1, o2 -> o1.sort!!.compareTo(o2.sort!!) }
        storyboards?.forEach {
            // Type 1 marks a storyboard. Entries are appended in sorted order, so the storyboard
            // at sorted position i ends up at index i + 1.
            CaseStoryboardBean(1).also { caseStoryboardBean ->
                caseStoryboardBean.begin_time = it.inpoint ?: 0
                caseStoryboardBean.footage_id = it.footageId
                caseStoryboardBean.is_locked = 0
                caseStoryboardBean.outponit = it.outpoint ?: 0
                caseStoryboardBean.sort = it.sort
                caseStoryboardBean.storyboard_name = it.storyboardName
                caseStoryboardBean.promptText = it.promptText
                caseStoryboardBean.storyboard_md5 = it.storyboardMd5
                caseStoryboardBean.storyboard_type = it.storyboardType
                caseStoryboardBean.duration = it.duration
                caseStoryboardBean.durationMs = it.durationMs
                caseStoryboardBean.id = it.id
                caseStoryboardBean.trimIn = it.trimIn
                caseStoryboardBean.trimOut = it.trimOut
                caseStoryboardBean.uiKey = it.uiKey
                caseStoryboardBean.storyboardRuleCodes = it.storyboardRuleCodes
                caseStoryboardBean.storagePathPrincipalId = it.storagePathPrincipalId
                caseStoryboardBean.principalName = it.principalName
                caseStoryboardBean.carSeriesName = it.carSeriesName
                caseStoryboardBean.storagePathCarSeriesId = it.storagePathCarSeriesId
                // 教学
                it.getTeachingExampleVideoUrl()?.let { teachUrl ->
                    if (teachUrl.isNotEmpty() && teachUrl.startsWith("http")) {
                        val convertAuthVideoUrl = teachUrl.convertAuthVideoUrl()
                        caseStoryboardBean.teachUrl = teachUrl
                        val storyboardTeachUUID = createUUID()
                        caseStoryboardBean.teachUUID = storyboardTeachUUID
                        mVideoMap[storyboardTeachUUID] = convertAuthVideoUrl
                        mVideoNoAuthMap[storyboardTeachUUID] = teachUrl
                    }
                }

                // 样片
                if (!it.originalSampleUrl.isNullOrEmpty()) {
                    // The check is case-sensitive, so "a.JPG" takes the video branch. An image
                    // sample gets no sample UUID or map entry.
                    if (it.originalSampleUrl.endsWith(".png") ||
                        it.originalSampleUrl.endsWith(".jpg") ||
                        it.originalSampleUrl.endsWith(".webp")
                    ) {
                        caseStoryboardBean.cover = if (it.cover.isNullOrEmpty()) {
                            it.originalSampleUrl
                        } else {
                            it.cover
                        }
                    } else {
                        // In the video branch, the cover falls back to a frame from
                        // originalSampleUrl. The playable sample, however, is
                        // getEffectExampleVideoUrl, which is registered under the new UUID.
                        caseStoryboardBean.cover =
                            if (it.cover.isNullOrEmpty()) (it.originalSampleUrl?.getOssVideoFrame()).convertAuthVideoUrl() else it.cover
                        val effectExampleVideoUrl = it.getEffectExampleVideoUrl()
                        val convertAuthVideoUrl = effectExampleVideoUrl.convertAuthVideoUrl()
                        val storyboardSampleUUID = createUUID()
                        caseStoryboardBean.sampleUrl = effectExampleVideoUrl
                        caseStoryboardBean.sampleUUID = storyboardSampleUUID
                        mVideoMap[storyboardSampleUUID] = convertAuthVideoUrl
                        mVideoNoAuthMap[storyboardSampleUUID] = effectExampleVideoUrl
                    }

                    // For an image, sampleUrl is still empty here and becomes the image URL. For a
                    // video, this happens only when the effect URL was empty.
                    if (caseStoryboardBean.sampleUrl.isNullOrEmpty()) {
                        caseStoryboardBean.sampleUrl = it.originalSampleUrl
                    }
                }

                mStoryboardBean.add(caseStoryboardBean)
            }
        }

        // A null id is looked up as "".
        checkCache(caseDetailBean.id ?: "")
    }

    /**
     * checkCacheLookup runs inside roomExecute, and the flow is collected by CheckCacheCollector.
     * The coroutine is cancelled together with the view model.
     */
    private fun checkCache(id: String) {
        viewModelScope.launch {
            roomExecute {
                checkCacheLookup(id)
            }.collect(CheckCacheCollector(this@AeTemplateEditAppViewModel))
        }
    }

    /**
     * SaveCacheSuspendBlock receives this view model, the draft list and the storyboard id. Its
     * result goes to SaveCacheResultCollector.
     */
    fun saveCache(storyboardId: String, draftList: List<CaseCacheVideoBean>) {
        viewModelScope.launch {
            roomExecute {
                SaveCacheSuspendBlock(this@AeTemplateEditAppViewModel, draftList, storyboardId).execute()
            }.collect(SaveCacheResultCollector(this@AeTemplateEditAppViewModel))
        }
    }

    /**
     * The request is passed both to the network call and to ReportVideoCollector, so the collector
     * can see what was sent.
     */
    fun reportVideo(request: ReportVideoRequestBean) {
        viewModelScope.launch {
            execute {
                reportVideoRequest(request)
            }.collect(ReportVideoCollector(this@AeTemplateEditAppViewModel, request))
        }
    }

    /**
     * UpdateCacheSuspendBlock gets only this view model, so it works from the view model's current
     * state, such as caseStoryboardCache.
     */
    fun updateCaseStoryboardCache() {
        viewModelScope.launch {
            roomExecute {
                UpdateCacheSuspendBlock(this@AeTemplateEditAppViewModel).execute()
            }.collect(UpdateCacheResultCollector(this@AeTemplateEditAppViewModel))
        }
    }

    /**
     * 保存裁剪参数
     */
    fun saveDraftTrimOption(id: String?, path: String, trimIn: Long, trimOut: Long) {
        // Each guard returns without saving anything.
        if (id.isNullOrEmpty())
            return

        if (path.isEmpty())
            return

        if (!path.contains("/"))
            return

        // draftName keeps the leading slash. For id "42" and path "/a/b/clip.mp4", the keys become
        // "42_/clip.mp4_trimIn" and "42_/clip.mp4_trimOut". Drafts with the same file name in
        // different folders therefore share keys.
        val draftPathLastIndex = path.lastIndexOf("/")
        val draftName = path.substring(draftPathLastIndex)
        val key_IN = "${id}_${draftName}_trimIn"
        val key_OUT = "${id}_${draftName}_trimOut"
        // If defaultMMKV returns null, nothing is stored and no error is raised.
        MMKV.defaultMMKV()?.let {
            it.encode(key_IN, trimIn)
            it.encode(key_OUT, trimOut)
        }
    }

    /**
     * 下载模板文件（template；有 templateMd5 时校验，不符算下载失败），状态记在 mTemplateDownloadStatus，
     * 完成后 mTemplatePath 为本地文件；失败时提示原因，同案例编辑页
     */
    fun downloadTemplate(bean: AETemplateDetailBean) {
        val url = bean.template
        // On this early return, mTemplateDownloadStatus keeps its previous value.
        if (url.isNullOrEmpty() || !url.contains("/")) return
        val file = File(getApplication<Application>().cacheDir, "template/$moduleId${url.substring(url.lastIndexOf("/"))}")
        // Removes any earlier copy, so a finished download never mixes with an old file.
        file.delete()
        mTemplateDownloadStatus = AE_TEMPLATE_DOWNLOAD_RUNNING
        DownloadManager("AE_TEMPLATE", url, file.absolutePath, object : DownloadManager.ProgressListener {
            // Progress updates are ignored; only completion and failure change state.
            override fun progressChanged(readLength: Long, countLength: Long, done: Boolean, tag: String) {}

            override fun onComplete(info: DownloadInfo?) {
                // The MD5 is compared ignoring case. A mismatch goes through onError, so the
                // status becomes ERROR, a toast shows, and mTemplatePath is not set.
                if (!bean.templateMd5.isNullOrEmpty() && !FileUtils.getFileMD5ToString(file).equals(bean.templateMd5, true)) {
                    return onError(info, Exception("MD5 校验不符"))
                }
                mTemplatePath = file.absolutePath
                mTemplateDownloadStatus = AE_TEMPLATE_DOWNLOAD_COMPLETE
            }

            override fun onError(info: DownloadInfo?, e: Throwable?) {
                mTemplateDownloadStatus = AE_TEMPLATE_DOWNLOAD_ERROR
                // Without an exception message, the text ends in "null".
                showToast.value = "下载模板失败,原因是：${e?.message}"
            }
        }).start()
    }

    override fun preInit() {
        mUUID = PathUtils.getUUID()
    }

    /**
     * Returns a random version 4 UUID string. Each call is new, so map keys never repeat within
     * one conversion.
     */
    fun createUUID(): String = UUID.randomUUID().toString()

    /**
     * successBack is handed to GetCountCollector together with this view model; this method never
     * calls it directly.
     */
    fun getCount(
        carSeriesId: String?,
        principalId: String?,
        duration: Long?,
        successBack: (String) -> Unit
    ) {
        viewModelScope.launch {
            execute {
                getCountRequest(carSeriesId, principalId, duration)
            }.collect(GetCountCollector(successBack, this@AeTemplateEditAppViewModel))
        }
    }

    /**
     * 根据模块id查找其对应的本地视频信息
     * */
    fun findLocalVideoByModelId(modelId: String): MyVideoInfo? {
        val gson = Gson()
        val myVideoUUIDList = PreferencesManager.get().myVideoUUIDList
        if (myVideoUUIDList.isNullOrEmpty()) return null
        // JSONArray throws JSONException if the stored text is not a JSON array.
        val videoList = JSONArray(myVideoUUIDList)
        if (videoList.length() < 1) return null
        // Walks from the end of the array, so the match closest to the end is returned.
        for (i in videoList.length() - 1 downTo 0) {
            val uuid = videoList[i]
            val myVideoItem = PreferencesManager.get().getString(uuid.toString())
            if (myVideoItem.isNullOrEmpty()) continue
            val myVideoInfo = gson.fromJson(myVideoItem, MyVideoInfo::class.java)
            // A match needs a non-empty id and a publishData.foreign_key equal to modelId. Entries
            // with no stored text are skipped.
            if (!myVideoInfo.id.isNullOrEmpty()
                && myVideoInfo.publishData?.foreign_key == modelId
            ) {
                return myVideoInfo
            }
        }
        return null
    }

    /**
     * 删除我的视频列表中，路径相同的视频
     * */
    fun deleteMyVideo(myVideoInfo: MyVideoInfo) {
        val gson = Gson()
        myVideoInfo.path?.also {
            // The report base id for this path is removed before the list is scanned, even when no
            // list entry matches.
            TemplateHelper.removeReportVideoBaseId(it)
        }
        val myVideoUUIDList = PreferencesManager.get().myVideoUUIDList
        val myVideoUUIDArray =
            if (myVideoUUIDList.isNullOrEmpty()) JsonArray() else gson
                .fromJson(
                    myVideoUUIDList,
                    JsonArray::class.java
                )
        val iterator = myVideoUUIDArray.iterator()
        while (iterator.hasNext()) {
            val uuid = iterator.next()
            val myVideoItem = PreferencesManager.get().getString(uuid.asString)
            if (myVideoItem.isNullOrEmpty()) continue
            val videoInfo = gson.fromJson(myVideoItem, MyVideoInfo::class.java)
            if (videoInfo.id.isNullOrEmpty()) continue
            // Two null paths count as equal, so if myVideoInfo.path is null, every entry without a
            // path is removed.
            val isSamePath = videoInfo.path == myVideoInfo.path
            if (isSamePath) {
                // The file is deleted only if it exists; entries whose file is already gone are
                // still dropped from the list.
                val isExists = myVideoInfo.path?.let { it1 -> File(it1).exists() } == true
                if (isExists)
                    File(myVideoInfo.path!!).delete()
                iterator.remove()
                myVideoUUIDArray.remove(uuid)
                // The stored item is removed under the video's id, not under the UUID it was read
                // from.
                PreferencesManager.get().remove(videoInfo.id)
            }
        }
        // The array is written back as JSON text even when nothing matched.
        PreferencesManager.get().myVideoUUIDList = myVideoUUIDArray.toString()
    }

    companion object {
        /**
         * These are the values that mTemplateDownloadStatus can hold. Only ERROR is negative.
         */
        const val AE_TEMPLATE_DOWNLOAD_ERROR = -1
        const val AE_TEMPLATE_DOWNLOAD_PRE = 0
        const val AE_TEMPLATE_DOWNLOAD_RUNNING = 1
        const val AE_TEMPLATE_DOWNLOAD_COMPLETE = 2
    }


    var tryTime = 3
}
