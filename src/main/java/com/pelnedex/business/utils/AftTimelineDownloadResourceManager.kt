/*
 * Collects every file an edit or template timeline needs (clip media, reversed and background
 * media, cover, effect packages and fonts), works out where each comes from and where it goes, and
 * downloads the ones missing locally. startDownloadResources drives the flow: it clears the
 * timeline's downloadClipBeans and refills it pass by pass, waiting on CountDownLatch objects
 * while resource-service and OSS lookups fill in URLs and MD5s, then hands the list to the queued
 * second strategy. setDownloadStatus compares each local file's MD5 with the expected one, and its
 * isDownload flag drives skipping, early success and task completion. Per-project task builders
 * live in downloadSingleProjectManagerList so cancelDownload can stop them, and a process-wide
 * font cache backs font lookup and registration with the streaming engine.
 */
package com.pelnedex.business.utils

import android.util.Log
import kotlin.jvm.internal.Ref
import com.galrarel.network.constants.BaseUrlProvider
import com.galrarel.network.download.DownloadInfo
import com.galrarel.network.download.DownloadManager
import com.galrarel.network.download.OkDownloadManager
import com.galrarel.network.execute
import com.pelnedex.business.bean.material.CaptionFontInfo
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.constant.FunctionControlConstants
import com.pelnedex.business.viewmodel.child.FontVM
import com.meicam.sdk.NvsStreamingContext
import com.sdk.aftvideosdk.AftAudioClip
import com.sdk.aftvideosdk.AftAudioTrack
import com.sdk.aftvideosdk.AftVideoClip
import com.sdk.aftvideosdk.AftVideoTrack
import com.sdk.aftvideosdk.base.constants.AftConstants
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.Global
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.FontStatus
import com.sdk.meishesdk.interf.IBaseInfo
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch

/**
 * A singleton, so the tag constants, the font cache, the timing field and the per-project builder
 * map are shared by every caller in the process.
 */
object AftTimelineDownloadResourceManager {
    private const val TAG = "AftTimelineDownloadReso"

    /**
     * Cached font catalogue. getFontBeans returns it instead of querying when it is non-empty and
     * no update is forced, getFontBeansWithoutQuery lists it when the OM switch is off, and
     * convertAllFontBeans walks it to resolve local files.
     */
    val sFontBeanList: MutableList<FontBean> = mutableListOf()

    /**
     * Tags group beans by kind, and the lookups below select beans by comparing these values with
     * ==. The constants must stay distinct, and a bean added under a tag that no filter lists is
     * never given a URL or MD5.
     */
    val DOWNLOAD_COVER_EDIT_TAG = "coverTag"
    val DOWNLOAD_VIDEO_TAG = "videoTag"
    val DOWNLOAD_IMAGE_TAG = "imageTag"
    val DOWNLOAD_AUDIO_TAG = "audioTag"
    val DOWNLOAD_FILTER_TAG = "filterTag"
    val DOWNLOAD_EFFECT_TAG = "effectTag"
    val DOWNLOAD_STICKER_TAG = "stickerTag"
    val DOWNLOAD_ANIMATION_IN_TAG= "animationInTag"
    val DOWNLOAD_ANIMATION_OUT_TAG= "animationOutTag"
    val DOWNLOAD_ANIMATION_COMB_TAG= "animationCombTag"
    val DOWNLOAD_TRANSITION_TAG= "transitionTag"
    val DOWNLOAD_CAPTION_RICHWORD_TAG = "CaptionRichwordTag"
    val DOWNLOAD_CAPTION_ANIMATION_IN_TAG = "captionAnimationInTag"
    val DOWNLOAD_CAPTION_ANIMATION_OUT_TAG = "compoundCaptionOutTag"
    val DOWNLOAD_CAPTION_ANIMATION_COMB_TAG = "compoundCaptionCombTag"
    val DOWNLOAD_COMPOUND_CAPTION_TAG = "compoundCaptionTag"
    val DOWNLOAD_FONT_TAG = "fontTag"

    /**
     * Sentinel MD5 value. setDownloadStatus treats a bean carrying it as not downloaded, unless a
     * debug build already has the file on disk.
     */
    val FAIL_TO_ASSESS_OSS = "fail to asset oss"

    /**
     * Start time of the latest startDownloadResources call. The second strategy reads it on
     * success to log the elapsed milliseconds; as a single field, a later project's start
     * overwrites an earlier one's.
     */
    var caculateBeginTime : Long = 0

    //多个草稿同步下载
    val downloadSingleProjectManagerList: MutableMap<String, NewTaskBuilder> = mutableMapOf()

    /**
     * Downloads one file directly, without the bean list or task queue. The listener's status and
     * message go straight to callback, with a null message passed on as "".
     */
    fun startDownloadJson(downloadUrl : String,downloadPath:String?,callback:(Boolean,String) -> Unit){
        val downloadManager = DownloadManager(
            downloadUrl,
            downloadPath,JsonDownloadProgressListener { status, msg -> callback(status, msg ?: "") }
        )
        downloadManager.start()
    }

    //开始下载草稿资源
    suspend fun AftTimelineBean.startDownloadResources(
        projectId: String,
        isOnlyTemplate: Boolean = true,
        callback: (UserDraftOperationStatus, String,Int) -> Unit
    ) {
        // The list is rebuilt on every call. The passes below add a bean only when its id is not
        // already present, so without this clear, beans from a previous run would be reused with
        // their old state.
        downloadClipBeans.clear()

        // The cover image and cover JSON are fetched only for drafts; template downloads skip
        // them.
        if(!isOnlyTemplate) {
            //获取封面相关信息
            getCoverResources()
        }

        // Order matters. The clip, effect and font passes each wait on a latch for their lookups,
        // so every bean has its URL, path and MD5 before startDownloadBySecondStragey checks
        // status. The font pass can still drop fonts it cannot match.
        Log.i(TAG, "downloadResourceBean: All0 size:${downloadClipBeans.size}")
        // isOnlyTemplate 根据该变量，判断获取草稿资源，还是模板资源
        //获取片段下所有资源
        getAllClipResources(isOnlyTemplate)

        Log.i(TAG, "downloadResourceBean: All1 size:${downloadClipBeans.size}")
        //获取轨道下所有资源信息
        getAllEffectResources()

        Log.i(TAG, "downloadResourceBean: All2 size:${downloadClipBeans.size}")
        //获取所有字体资源
        getAllFontResources()

        Log.i(TAG, "downloadResourceBean: All3 size:${downloadClipBeans.size}")

        Log.i(TAG, "startDownload caculate: begin")
        // Recorded after all lookups, so the measured time covers only the download phase.
        caculateBeginTime = System.currentTimeMillis()

        // projectId here is the parameter, not the timeline's field. It keys the task builder and
        // is passed to every task callback.
        startDownloadBySecondStragey(projectId,callback)

    }

    //========================获取相关下载请求开始===============================================================
    //获取封面相关信息
    suspend fun AftTimelineBean.getCoverResources() {
        // Fixed ids keep the two cover beans unique, so repeat calls add nothing. Both beans carry
        // the cover tag that getCoverEditMsg filters on.
        if (downloadClipBeans.none { it.id == "cover_1" }) {
            downloadClipBeans.add(AftDownloadResourceBean("cover_1", projectId,"cover.png", DOWNLOAD_COVER_EDIT_TAG))
        }
        if (downloadClipBeans.none { it.id == "cover_edit" }) {
            downloadClipBeans.add(AftDownloadResourceBean("cover_edit", projectId,"cover.json", DOWNLOAD_COVER_EDIT_TAG))
        }
        // Fills in URL, path and MD5 for the two cover beans through OSS.
        getCoverEditMsg()
    }

    /**
     * 获取轨道下资源列表
     */
    suspend fun AftTimelineBean.getAllEffectResources() {
        // 获取轨道下所有一级资源的相关信息
        getAllEffectResourcesFromTimeline()
        // 去 资源服务 获取资源信息
        getAllEffectResouresMsg()
    }

    private fun AftTimelineBean.getAllEffectResourcesFromTimeline() {
        // Effects are always read from the edit timeline, even for template downloads; nothing is
        // added when that timeline is null.
        editAftTimeLine?.run {
            timelineFilters.forEach { filterItem ->
                filterItem.packageId?.let {
                    addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_FILTER_TAG)
                }
            }

            timelineEffects.forEach { effectItem ->
                effectItem.packageId?.let {
                    addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_EFFECT_TAG)
                }
            }

            // Sticker and compound-caption package ids are passed without a null check; an empty
            // id is still dropped inside addEffectOrFontToDownloadResourcesBean.
            timelineStickers.forEach { stickerItem ->
                addEffectOrFontToDownloadResourcesBean(stickerItem.packageId, DOWNLOAD_STICKER_TAG)
            }

            timelineCompoundCaptions.forEach { compoundCaptionItem ->
                addEffectOrFontToDownloadResourcesBean(compoundCaptionItem.packageId, DOWNLOAD_COMPOUND_CAPTION_TAG)
            }

            timelineCaptions.forEach { captionItem ->
                captionItem.richWordPackageId?.let {
                    addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_CAPTION_RICHWORD_TAG)
                }
                captionItem.inAnimation?.packageId?.let {
                    addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_CAPTION_ANIMATION_IN_TAG)
                }
                captionItem.outAnimation?.packageId?.let {
                    addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_CAPTION_ANIMATION_OUT_TAG)
                }
                captionItem.compAnimation?.packageId?.let {
                    addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_CAPTION_ANIMATION_COMB_TAG)
                }
            }
            // Transitions, clip effects, clip filters and in, out and combined animations are
            // collected from every clip of every video track, whatever its lock state.
            videoTracks.forEach { videoTrackItem ->
                videoTrackItem.videoClips.forEach { videoClipItem ->
                    videoClipItem.transition?.let{ transitionItem ->
                        transitionItem.getTransitionDesc()?.let {
                            addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_TRANSITION_TAG)
                        }
                    }
                    videoClipItem.clipFx.getFxDesc()?.let {
                        addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_EFFECT_TAG)
                    }
                    videoClipItem.clipFilter.getFxDesc()?.let {
                        addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_FILTER_TAG)
                    }
                    videoClipItem.animation.run {
                        inAnimationPackageId?.let {
                            addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_ANIMATION_IN_TAG)
                        }
                        outAnimationPackageId?.let {
                            addEffectOrFontToDownloadResourcesBean(it, DOWNLOAD_ANIMATION_OUT_TAG)
                        }
                        // The combined animation id has no null check; an empty id is filtered out
                        // by the add helper.
                        addEffectOrFontToDownloadResourcesBean(comAnimationPackageId, DOWNLOAD_ANIMATION_COMB_TAG)
                    }
                }
            }
        }
    }

    /**
     * Adds one bean whose id and timelineKey are both the given key, and ignores empty keys.
     * Duplicates are judged by id alone, so a package seen under two tags is downloaded once,
     * under the first tag. For example, package "p1" added first as an effect stays under
     * DOWNLOAD_EFFECT_TAG when it later appears as a filter.
     */
    private fun AftTimelineBean.addEffectOrFontToDownloadResourcesBean(
        key: String,
        tag: String
    ) {
        if(key.isNotEmpty()) {
            if (downloadClipBeans.none { it.id == key }) {
                downloadClipBeans.add(AftDownloadResourceBean(key, projectId,key, tag))
            }
        }
    }

    /**
     * Sends one resource-service request that covers all effect-type beans. The latch starts at 1,
     * and await blocks the calling thread until the EffectResourcesCountDown callback built around
     * that latch counts it down.
     */
    internal suspend fun AftTimelineBean.getAllEffectResouresMsg() {
        // These twelve tags are exactly the ones getAllEffectResourcesFromTimeline assigns, so
        // cover, clip media and font beans are left out.
        val needDownloadClipBeans: List<AftDownloadResourceBean> = downloadClipBeans.filter {
            it.tag == DOWNLOAD_ANIMATION_IN_TAG ||
                    it.tag == DOWNLOAD_ANIMATION_OUT_TAG ||
                    it.tag == DOWNLOAD_ANIMATION_COMB_TAG ||
                    it.tag == DOWNLOAD_STICKER_TAG ||
                    it.tag == DOWNLOAD_COMPOUND_CAPTION_TAG ||
                    it.tag == DOWNLOAD_CAPTION_RICHWORD_TAG ||
                    it.tag == DOWNLOAD_CAPTION_ANIMATION_IN_TAG ||
                    it.tag == DOWNLOAD_CAPTION_ANIMATION_OUT_TAG ||
                    it.tag == DOWNLOAD_CAPTION_ANIMATION_COMB_TAG ||
                    it.tag == DOWNLOAD_TRANSITION_TAG ||
                    it.tag == DOWNLOAD_EFFECT_TAG ||
                    it.tag == DOWNLOAD_FILTER_TAG
        }
        if (needDownloadClipBeans.isNotEmpty()) {
            val countDownLatch = CountDownLatch(1)
            getEffectMsgFromNet(needDownloadClipBeans, EffectResourcesCountDown(countDownLatch))
            countDownLatch.await()
        }
    }


    // 去 资源服务 获取特效资源信息
    suspend fun AftTimelineBean.getEffectMsgFromNet(needDownloadClipBeans : List<AftDownloadResourceBean>, callback:  suspend  () -> Unit) {
        // Runs the request through execute and collects the result with EffectMsgCollector. The
        // collector receives the timeline, a mutable copy of the bean list, and the callback that,
        // from getAllEffectResouresMsg, releases the waiting latch.
        execute { getEffectMsgFromNet(needDownloadClipBeans) }
            .collect(EffectMsgCollector(this,needDownloadClipBeans.toMutableList(),callback))
    }



    /**
     * 第二种下载策略，单个下载，可以支持后续的暂停操作
     */
    fun AftTimelineBean.startDownloadBySecondStragey(
        projectId: String,
        callback: (UserDraftOperationStatus, String,Int) -> Unit
    ) {
        // Every bean is first rechecked against its file on disk, so files whose MD5 already
        // matches are not downloaded again.
        downloadClipBeans.forEach { downloadBean ->
            downloadBean.setDownloadStatus()
        }
        val needDownloadBeans: List<AftDownloadResourceBean> = downloadClipBeans.filter { !it.isDownload }
        // A fresh builder replaces any earlier one stored under the same projectId. cancelDownload
        // looks it up by that key.
        val downloadTaskBuilder = NewTaskBuilder()
        // Shared by all task callbacks of this run, so they keep one running progress value
        // between them.
        val maxProgress = Ref.IntRef()
        downloadSingleProjectManagerList[projectId] = downloadTaskBuilder
        if (needDownloadBeans.isNotEmpty()) {
            Log.i(TAG, "startDownload: needDownloadBeans size:${needDownloadBeans.size}")
            for (downloadBean: AftDownloadResourceBean in needDownloadBeans) {
                Log.v(TAG, "startDownload downloadUrl: ${downloadBean.downloadUrl},downloadPath: ${downloadBean.downloadPath} +${downloadBean.tag} + ${downloadBean.timelineKey}")
                // A bean with no URL or no path cannot be fetched. This includes beans whose path
                // setDownloadResourseBeanPath blanked because it pointed outside the edit
                // directory.
                if (downloadBean.downloadUrl.isNullOrEmpty() || downloadBean.downloadPath.isNullOrEmpty()) {

                    // With the global flag on, the bean counts as done and is skipped. If that
                    // makes every bean done, the builder is stopped and removed, success is
                    // reported at 100, and no task runs.
                    if (Global.allowIgnoreEffectDownloadError) {
                        //允许特效下载异常，继续进行后续的下载
                        downloadBean.isDownload = true
                        if (isDownloadAllResources()) {
                            val caculate = System.currentTimeMillis() - caculateBeginTime
                            if (BaseUrlProvider.isDebugMode) {
                                ToastUtils.showLong("下载资源测试用时：$caculate")
                            }
                            Log.v(TAG, "startDownload caculate: end:${caculate}毫秒")
                            Log.v(TAG, "startDownload: 已经下载所有素材")
                            downloadTaskBuilder.stop()
                            downloadSingleProjectManagerList.remove(projectId)
                            callback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS, "",100)
                            return
                        }
                        continue
                    }
                    // Otherwise the whole download fails with progress -1. The method returns
                    // before executeOrSkip, so tasks already added to the builder are never
                    // started.
                    callback.invoke(
                        UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL,
                        "当前${downloadBean.tag} 类型的 ${downloadBean.timelineKey}资源获取资源路径失败",
                        -1
                    )
                    Log.i(TAG, "startDownload: 下载${downloadBean.timelineKey}失败，原因是 没有对应的downloadUrl和downloadPath")
                    return
                }
                // Each remaining bean gets one task, in list order. Its callback carries the bean,
                // the timeline, the builder, the shared progress ref, the outer callback and
                // projectId.
                downloadTaskBuilder.addTask(DownloadResourceBeanTask(downloadBean, SecondStrategyDownloadCallback(downloadBean, this, downloadTaskBuilder, maxProgress, callback, projectId)))
            }
            if (isDownloadAllResources()) {
                val caculate = System.currentTimeMillis() - caculateBeginTime
                if (BaseUrlProvider.isDebugMode) {
                    ToastUtils.showLong("下载资源测试用时：$caculate")
                }
                Log.v(TAG, "startDownload caculate: end:${caculate}毫秒")
                Log.v(TAG, "startDownload: 已经下载所有素材")
                downloadTaskBuilder.stop()
                downloadSingleProjectManagerList.remove(projectId)
                callback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS, "",100)
                return
            }
            // Hands the queued tasks to the builder. Completion and failure are then reported
            // through SecondStrategyDownloadCallback, not here.
            downloadTaskBuilder.executeOrSkip()
        } else {
            Log.i(TAG, "startDownload caculate: end")
            Log.i(TAG, "startDownload: 已经下载所有素材")
            // Nothing needed downloading, so every bean is marked done and success is reported at
            // 100 without creating any task.
            downloadClipBeans.forEach {
                it.isDownload = true
            }
            callback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS, "",100)
        }
    }


    /**
     * For an unknown project id, both the stop call and the removal do nothing.
     */
    fun cancelDownload(projectId: String) {
        downloadSingleProjectManagerList[projectId]?.stop()
        downloadSingleProjectManagerList.remove(projectId)
    }


    // 第一种下载策略，并行下载
    internal fun  AftTimelineBean.startDownloadByFirstStragey(
        callback: (Boolean, String) -> Unit
    ) {

        // Same status refresh as the second strategy, so only files that are missing or fail their
        // MD5 check are requested.
        downloadClipBeans.forEach { downloadBean ->
            downloadBean.setDownloadStatus()
        }

        val needDownloadBeans: List<AftDownloadResourceBean> = downloadClipBeans.filter { !it.isDownload }
        if (needDownloadBeans.isNotEmpty()) {
            Log.i(TAG, "startDownload: needDownloadBeans size:${needDownloadBeans.size}")
            // The counters and the message are Ref holders, so FirstStrategyDownloadCallback can
            // update them across parallel completions.
            val callbackSuccessIndex = Ref.IntRef()
            val callbackErrorIndex = Ref.IntRef()
            val downloadErrorMsg = Ref.ObjectRef<String>().apply { element = "" }
            val callbackOtherIndex = Ref.IntRef()
            val pairList = mutableListOf<Pair<String, String>>()
            for (downloadBean: AftDownloadResourceBean in needDownloadBeans) {
                Log.i(TAG, "startDownload downloadUrl: ${downloadBean.downloadUrl},downloadPath: ${downloadBean.downloadPath} +${downloadBean.tag} + ${downloadBean.timelineKey}")
                if (downloadBean.downloadUrl.isNullOrEmpty() || downloadBean.downloadPath.isNullOrEmpty()) {
                    // Unlike the second strategy, a skip here does not check for early completion;
                    // the loop just moves on.
                    if (Global.allowIgnoreEffectDownloadError) {
                        //允许特效下载异常，继续进行后续的下载
                        downloadBean.isDownload = true
                        continue
                    }
                    callback.invoke(
                        false,
                        "当前${downloadBean.tag} 类型的 ${downloadBean.timelineKey}资源获取资源路径失败"
                    )
                    Log.i(TAG, "startDownload: 下载${downloadBean.timelineKey}失败，原因是 没有对应的downloadUrl和downloadPath")
                    return
                }
                // Beans sharing a URL and a local path are requested once. For example, three
                // beans of which two point at the same file give two pairs.
                if (pairList.none { it.first == downloadBean.downloadUrl && it.second == downloadBean.downloadPath  }) {
                    // The !! holds because the check above returned or continued for any null or
                    // empty URL or path.
                    pairList.add(Pair(downloadBean.downloadUrl!!, downloadBean.downloadPath!!))
                }
            }
            // totalSize is the count of distinct pairs, which can be smaller than
            // needDownloadBeans. All pairs go to OkDownloadManager in one call, and results come
            // back through FirstStrategyDownloadCallback.
            val totalSize = pairList.size
            //并行下载
            OkDownloadManager.getInstance().queueTasksWithTotalCallback(
                pairList, FirstStrategyDownloadCallback(this,callbackSuccessIndex, needDownloadBeans, callbackErrorIndex, downloadErrorMsg, callbackOtherIndex, totalSize, callback)
            )
        } else {
            Log.i(TAG, "startDownload caculate: end")
            Log.i(TAG, "startDownload: 已经下载所有素材")
            downloadClipBeans.forEach {
                it.isDownload = true
            }
            callback.invoke(true, "")
        }
    }

    //判断是否所有资源是否都已经下载完成
    internal fun AftTimelineBean.isDownloadAllResources() = downloadClipBeans.all { it.isDownload }
    //获取下载成功的素材数目
    internal fun AftTimelineBean.getDownloadSize() = downloadClipBeans.filter { it.isDownload }.size


    // 获取字体下载列表
    internal  suspend fun AftTimelineBean.getAllFontResources() {
        // 获取轨道下所有字幕使用的字体
        getAllFontResourcesFromTimeline()
        // 获取字体的下载信息
        getAllFontResourcesMsg()
    }

    //获取所有字体资源
    internal  suspend fun AftTimelineBean.getAllFontResourcesFromTimeline() {
        // Only caption fonts from the edit timeline are gathered; a null timeline adds nothing.
        editAftTimeLine?.run {
            timelineCaptions.forEach { captionItem ->
                captionItem.font?.run {
                    // Keeps the text after the last '/', so "fonts/Roboto.ttf" becomes
                    // "Roboto.ttf". With no '/', lastIndexOf gives -1 and the whole string is
                    // kept.
                    val newTimelineKey = substring(lastIndexOf("/")+1)
                    addEffectOrFontToDownloadResourcesBean(newTimelineKey, DOWNLOAD_FONT_TAG)
                }
            }
            // A compound caption can hold several items. Each item's font is added the same way
            // and deduplicated by file name.
            timelineCompoundCaptions.forEach { compoundCaptionItem ->
                    compoundCaptionItem.compoundCaptionItems.forEach {
                        it.font?.run {
                            val newTimelineKey = substring(lastIndexOf("/")+1)
                            addEffectOrFontToDownloadResourcesBean(newTimelineKey, DOWNLOAD_FONT_TAG)
                        }
                    }
            }
        }
    }

    // 获取字体资源的下载信息
    internal  suspend fun AftTimelineBean.getAllFontResourcesMsg(){
        // Unlike the effect pass, the font lookup runs even when there are no font beans. The wait
        // ends only once the single-count latch is counted down through FontResourcesCountDown.
        val needDownloadClipBeans: MutableList<AftDownloadResourceBean> = mutableListOf()
        needDownloadClipBeans.addAll(downloadClipBeans.filter { it.tag == DOWNLOAD_FONT_TAG })
        val countDownLatch = CountDownLatch(1)
        // Uses the cached font list when present; see getFontBeans.
        getDownloadFontMsg(needDownloadClipBeans, FontResourcesCountDown(countDownLatch))
        countDownLatch.await();
    }



    //类型转换
    fun convertAllFontBeans() {
        // Resolves and registers each cached font in turn, using the strict MD5 rule
        // (ignoreMatchMd5ToReport false).
        for (fontBean: FontBean in sFontBeanList) {
            convert2LocalBeanAndSave(fontBean)
        }
    }

    //ignoreMatchMd5ToReport 是否忽略md5区分，当md5区分失败，还是上报已经下载
    internal fun convert2LocalBeanAndSave(fontBean: FontBean,ignoreMatchMd5ToReport : Boolean = false) {
        // A font without a URL is left untouched.
        val fontUrl = fontBean.path
        if (fontUrl.isNullOrEmpty()) {
            Log.w(TAG, "convert2LocalBeanAndSave: ${fontBean.font_name} download path is null ")
            return
        }
        Log.i(TAG, "convert2LocalBeanAndSave: font $fontBean")
        // The local file name is the last URL segment under AftConstants.fontDir: a URL ending
        // "/Roboto.ttf" gives "Roboto.ttf".
        val fontName = fontUrl?.substring(fontUrl.lastIndexOf("/") + 1).toString()
        val localPath = File("${AftConstants.fontDir}/$fontName").absolutePath
        var oldFontName : String? = null
        fontUrl?.let {
            // A second candidate name is built from the font id plus the URL's last four
            // characters. For example, id 12 with a URL ending ".ttf" gives "12.ttf".
            oldFontName = "${fontBean.id}${it.substring(it.length-4,it.length)}"
        }
        oldFontName?.let {
            val oldLocalPath = File("${AftConstants.fontDir}/$it").absolutePath
            // When only the id-based file exists, it is renamed to the URL-based name, so the
            // checks below find it.
            if(!FileUtils.isFileExists(localPath)  &&FileUtils.isFileExists(oldLocalPath)){
                FileUtils.rename(oldLocalPath,fontName)
            }
        }
        Log.d(TAG, "convert2LocalBeanAndSave: localPath:$localPath")
        fontBean.localPath = localPath
        // An existing file is first marked downloaded, then the MD5 check decides. A null MD5
        // takes the mismatch branch.
        if (FileUtils.isFileExists(localPath)) {
            fontBean.status = FontStatus.DOWNLOADED.value
            Log.d(TAG, "convert2LocalBeanAndSave: file exits")
            Log.d(TAG, "convert2LocalBeanAndSave: fontBean.md5" +fontBean.md5)
            val md5 = fontBean.md5
            if (md5 != null && FontVM.checkMD5(localPath, md5)) {
                fontBean.status = FontStatus.DOWNLOADED.value
            } else {
                Log.d(TAG, "convert2LocalBeanAndSave: checkMD5 false ignoreMatchMd5ToReport:${ignoreMatchMd5ToReport}")
                if (ignoreMatchMd5ToReport) {
                    fontBean.status = FontStatus.DOWNLOADED.value
                } else {
                    // On a strict mismatch the file is deleted, so a later download starts from
                    // nothing.
                    fontBean.status = FontStatus.UN_DOWNLOADED.value
                    FileUtils.delete(File(localPath))
                }
            }
            // A font still marked downloaded is registered with the streaming context by file
            // path. The returned name is stored, and the status moves on to REGISTED, so a font
            // that passes ends there rather than at DOWNLOADED.
            if (fontBean.status == FontStatus.DOWNLOADED.value) {
                val registName = NvsStreamingContext.getInstance().registerFontByFilePath(localPath)
                fontBean.registedName = registName
                fontBean.status = FontStatus.REGISTED.value
            }
        } else {
            Log.d(TAG, "convert2LocalBeanAndSave: file not exits")
            fontBean.status = FontStatus.UN_DOWNLOADED.value
        }
    }

    /**
     * 獲取字幕數據
     */
    fun getFontBeansWithoutQuery(): MutableList<IBaseInfo>  {
        // Builds the list without any network call. A built-in default entry, already marked
        // registered, comes first, followed by one CaptionFontInfo per listed font; the entries
        // hold the same FontBean objects, not copies.
        val captionFontList = mutableListOf<IBaseInfo>()
        val defaultBaseInfo = CaptionFontInfo()
        var defaultFontBean = FontBean(
            "deault",
            "file:///android_asset/font/default.png",
            "默认",
            "",
            ""
        )
        defaultFontBean.status = FontStatus.REGISTED.value
        defaultBaseInfo.fontBean = defaultFontBean
        defaultBaseInfo.name = defaultFontBean.font_name
        captionFontList.add(defaultBaseInfo)

        //打开OM 开关
        val fontList: MutableList<FontBean> = if (FunctionControlConstants.ALLOW_EDIT_COVER_BY_OM) {
            // With the OM switch on, the engine's font list is used instead of this object's
            // cache.
            EditorEngine.mFontBeanList
        } else {
            sFontBeanList
        }
        for (fontBean in fontList) {
            val item = CaptionFontInfo()
            item.fontBean = fontBean
            captionFontList.add(item)
        }
        Log.i(TAG, "getCaptionFontList: size:${captionFontList.size}")
        return captionFontList
    }




    /**
     * 检测是否有未下载的字体
     */
    suspend fun downloadAllFonts(isNeedToUpdate : Boolean  = false, callback: (List<FontBean>) -> Unit){
        // Fetches the font list (from the cache unless isNeedToUpdate is set) and hands it to
        // DownloadAllFontsCallback, which wraps the caller's callback.
        getFontBeans(isNeedToUpdate,DownloadAllFontsCallback(callback))
    }

    /**
     * Starts at most one download per call: the first font not yet downloaded, or one that failed
     * before when isDownloadFailed is true. If no such font exists, callback runs at once. With an
     * empty list nothing runs and callback is never invoked.
     */
    internal fun downloadSingleFontBean(isDownloadFailed : Boolean = false,beans: List<FontBean>,callback: () -> Unit){
        Log.v(TAG,"downloadSingleFontBean: beans.size:${beans.size}")
        if(beans.isNotEmpty()){
            var fontBean = beans.filter {
                it.status == FontStatus.UN_DOWNLOADED.value || (isDownloadFailed && it.status == FontStatus.DOWNLOAD_FAILED.value)
            }.getOrNull(0)
            fontBean?.let {
                val downloadUrl = it.path
                val downloadPath = it.localPath
                Log.i(TAG, "downloadSingleFontBean: downloadUrl:${downloadUrl}")
                Log.i(TAG, "downloadSingleFontBean: downloadPath:${downloadPath}")
                // SingleFontDownloadListener receives the chosen font, the full list and callback.
                val downloadManager = DownloadManager(
                    downloadUrl,
                    downloadPath,SingleFontDownloadListener(it,beans, callback)
                )
                downloadManager.start()
            }
            if(fontBean == null){
                callback.invoke()
            }
        }
    }



    suspend fun getFontBeans(isNeedToUpdate : Boolean  = false,callback: (MutableList<FontBean>) -> Unit){
        // A cache hit hands over the shared mutable list itself, not a copy. Otherwise the result
        // of execute is collected by FontBeansCollector.
        if(!isNeedToUpdate &&sFontBeanList.isNotEmpty()){
            callback.invoke(sFontBeanList)
        }else{
            execute { getFontBeans() }
                .collect(FontBeansCollector(callback))
        }

    }

    // 获取字体列表后匹配需要下载的字体
    suspend fun AftTimelineBean.getDownloadFontMsg(needDownloadClipBeans : List<AftDownloadResourceBean>, callback:  () -> Unit) {
        // Always takes the cached list when one exists. The callback object matches fonts to the
        // given beans before calling back.
        getFontBeans(false,DownloadFontMsgCallback(this,needDownloadClipBeans, callback))
    }

    /**
     * For each font bean, the first font whose URL contains "/"+timelineKey, or whose name appears
     * inside timelineKey, supplies the MD5 and URL, and the local path becomes
     * fontDir/timelineKey. Key "Roboto.ttf" matches a URL ending "/Roboto.ttf" or a font named
     * "Roboto". Unmatched beans are removed from downloadClipBeans, so a missing font drops out of
     * the download instead of failing it. A null fontBeans removes them all.
     */
    internal fun AftTimelineBean.matchNeedDownloadFont(needDownloadClipBeans: List<AftDownloadResourceBean>,fontBeans: MutableList<FontBean>?){
        val downloadFontPath = AftConstants.fontDir
        val removeDownloadBeans : MutableList<AftDownloadResourceBean> = mutableListOf()
        needDownloadClipBeans.forEach { downloadBean ->
            val rightFontBeans =
                fontBeans?.filter { it.path?.contains("${File.separator}${downloadBean.timelineKey}") == true|| it.font_name?.let { downloadBean.timelineKey.contains(it) } ?: false  }
            if (rightFontBeans != null && rightFontBeans.isNotEmpty()) {
                Log.i(TAG, "getEffectMsgFromNet: rightFontBeans size:${rightFontBeans.size}")
                Log.i(TAG, "getEffectMsgFromNet: rightFontBeans success timelineKey:${downloadBean.timelineKey}")
                downloadBean.md5 = rightFontBeans[0].md5.toString()
                downloadBean.downloadUrl = rightFontBeans[0].path
                downloadBean.downloadPath = downloadFontPath + File.separator + downloadBean.timelineKey
            } else {
                Log.i(TAG, "getEffectMsgFromNet: fail: ${downloadBean.timelineKey}")
                removeDownloadBeans.add(downloadBean)
            }
        }
        if (downloadClipBeans.isNotEmpty()) {
            downloadClipBeans.removeAll(removeDownloadBeans)
        }
    }

    //设置资源列表
    suspend fun AftTimelineBean.getAllClipResources(isOnlyTemplate: Boolean = true) {
        // 获取 片段 下所有一级 资源的相关信息
        getAllClipResourcesFromTimeline(isOnlyTemplate)
        // 去 资源服务 获取 不同资源类型 的下载信息
        getAllClipResourcesMsg()
    }
    /**
     * 获取 片段 下所有一级 资源的相关信息
     */
    private fun AftTimelineBean.getAllClipResourcesFromTimeline(isOnlyTemplate: Boolean = true) {
        // Template downloads read the template timeline; draft downloads read the edit timeline.
        val timeline = if (isOnlyTemplate) { //模板下载
            downloadAftTimeline
            //草稿下载
        } else {
            editAftTimeLine
        }

        // For templates, clips whose isLocked() is 0 are filtered out. Of the rest, 1 always
        // passes, and 2 passes only when no replaceClipBeans entry has this clip's id as
        // draftClipId. Drafts take every clip.
        timeline?.let { aftTimeline ->
            aftTimeline.videoTracks.forEach { videoTrackItem: AftVideoTrack ->
                videoTrackItem.videoClips.filter { !isOnlyTemplate || it.isLocked() != 0 }.forEachIndexed { index, videoClipItem: AftVideoClip ->
                    if (!isOnlyTemplate || videoClipItem.isLocked() == 1 || (videoClipItem.isLocked() == 2 && replaceClipBeans.none { it.draftClipId == videoClipItem.id })) {
                        Log.i(TAG, "getAllNeedDownloadResouces: clip.isLocked:${videoClipItem.isLocked()} index :$index")

                        val id = videoClipItem.id
                        var downloadResourcesTag = DOWNLOAD_VIDEO_TAG
                        // Any source path containing "image/" is tagged as an image, everything
                        // else as video.
                        if (videoClipItem.sourceFileInfo.path.contains("image/")) {//图片
                            downloadResourcesTag = DOWNLOAD_IMAGE_TAG
                        }
                        // timelineKey is the source path relative to the edit dir: dir "/d/p1" and
                        // path "/d/p1/video/a.mp4" give "video/a.mp4". A path outside that dir
                        // leaves the key empty.
                        var timelineKey  = ""
                        getCurrentEditDir()?.let {
                            if (videoClipItem.sourceFileInfo.path.contains(it + File.separator)) {
                                timelineKey = videoClipItem.sourceFileInfo.path.replace(it + File.separator, "")
                            }
                        }

                        Log.i(TAG, "getAllNeedDownloadResouces: timelineKey:${timelineKey}")
                        // Video clips with a null id are skipped.
                        id?.let {
                            if (downloadClipBeans.none { it.id == id }) {
                                downloadClipBeans.add(
                                    AftDownloadResourceBean(id,projectId , timelineKey, downloadResourcesTag)
                                )
                            }
                        }
                    }
                }

            }

            // Audio clips are taken from every audio track, with no lock or template filter.
            aftTimeline.audioTracks.forEach { audioTrackItem: AftAudioTrack ->
                audioTrackItem.audioClips.forEach { audioClipItem: AftAudioClip ->
                    val id = audioClipItem.id
                    var timelineKey  = ""
                    getCurrentEditDir()?.let {
                        if (audioClipItem.sourceFileInfo.path.contains(it + File.separator)) {
                            timelineKey = audioClipItem.sourceFileInfo.path.replace(it + File.separator, "")
                        }
                    }
                    Log.i(TAG, "getAllClipResourcesFromTimeline: timelineKey:${timelineKey}")
                    if (downloadClipBeans.none { it.id == id }) {
                        downloadClipBeans.add(
                            AftDownloadResourceBean(id,projectId, timelineKey, DOWNLOAD_AUDIO_TAG)
                        )
                    }
                }

            }

            // Background media is taken from every clip with a non-empty background path, with no
            // lock filter. The "_background" suffix keeps it apart from the clip's own bean.
            aftTimeline.videoTracks.forEach { videoTrackItem: AftVideoTrack ->
                videoTrackItem.videoClips.forEach { videoClipItem: AftVideoClip ->
                    if (videoClipItem.backgroundFxInfo.sourceFileInfo.path.isNotEmpty()) {
                        //背景虚化逻辑
                        val id = videoClipItem.id + "_background"
                        var downloadResourcesTag = DOWNLOAD_VIDEO_TAG
                        if (videoClipItem.backgroundFxInfo.sourceFileInfo.path.contains("image/")) {//图片
                            downloadResourcesTag = DOWNLOAD_IMAGE_TAG
                        }
                        var timelineKey  = ""
                        getCurrentEditDir()?.let {
                            if (videoClipItem.backgroundFxInfo.sourceFileInfo.path.contains(it + File.separator)) {
                                timelineKey = videoClipItem.backgroundFxInfo.sourceFileInfo.path.replace(it + File.separator, "")
                            }
                        }

                        Log.i(TAG, "getAllNeedDownloadResouces: timelineKey:${timelineKey}")
                        if (downloadClipBeans.none { it.id == id }) {
                            downloadClipBeans.add(
                                AftDownloadResourceBean(id,projectId , timelineKey, downloadResourcesTag)
                            )
                        }
                    }
                }
            }

            // Reversed media follows the same lock rules as the main clip pass, and the "_reverse"
            // suffix gives it its own id.
            aftTimeline.videoTracks.forEach { videoTrackItem: AftVideoTrack ->
                videoTrackItem.videoClips.filter { !isOnlyTemplate || it.isLocked() != 0 }.forEachIndexed { index, videoClipItem: AftVideoClip ->
                    if (videoClipItem.isVideoReverse) {
                        //是否逆向
                        if (!isOnlyTemplate || videoClipItem.isLocked() == 1 || (videoClipItem.isLocked() == 2 && replaceClipBeans.none { it.draftClipId == videoClipItem.id })) {
                            Log.i(
                                TAG, "getAllNeedDownloadResouces: clip.isLocked:" + videoClipItem.isLocked() + " index :" + index + " isReverse:" + videoClipItem.isVideoReverse
                            )

                            val id = videoClipItem.id + "_reverse"
                            var downloadResourcesTag = DOWNLOAD_VIDEO_TAG
                            if (videoClipItem.reverseSourceFileInfo.path.contains("image/")) {
                                downloadResourcesTag = DOWNLOAD_IMAGE_TAG
                            }
                            var timelineKey  = ""
                            getCurrentEditDir()?.let {
                                if (videoClipItem.reverseSourceFileInfo.path.contains(it + File.separator)) {
                                    timelineKey = videoClipItem.reverseSourceFileInfo.path.replace(it + File.separator, "")
                                }
                            }
                            Log.i(TAG, "getAllNeedDownloadResouces: timelineKey:${timelineKey}")
                            if (downloadClipBeans.none { it.id == id }) {
                                downloadClipBeans.add(
                                    AftDownloadResourceBean(id,projectId , timelineKey, downloadResourcesTag)
                                )
                            }

                        }
                    }
                }
            }
        }
    }


    /**
     * 获取封面资源的相关信息
     */
    internal suspend fun AftTimelineBean.getCoverEditMsg() {
        // Cover beans are resolved one by one, and no latch is awaited here, unlike
        // getAllClipResourcesMsg.
        val coverEditBeans: List<AftDownloadResourceBean> = downloadClipBeans.filter { it.tag == DOWNLOAD_COVER_EDIT_TAG }

        for (downloadBean: AftDownloadResourceBean in coverEditBeans) {
            //获取对应的下载路径和url
            setDownloadResourseBeanPath(downloadBean)

            //获取md5
            downloadBean.getMd5FromOss(CoverEditMd5Callback(downloadBean,this))
        }
    }


    /**
     * Only audio, video and image beans are resolved here; with none, the method returns at once.
     */
    internal suspend fun AftTimelineBean.getAllClipResourcesMsg() {
        val needHandleBeans = downloadClipBeans.filter { it.tag == DOWNLOAD_AUDIO_TAG || it.tag == DOWNLOAD_VIDEO_TAG ||  it.tag == DOWNLOAD_IMAGE_TAG }
        if (needHandleBeans.isEmpty()) {
            return
        }
        // The latch count equals the number of beans. await returns only after one countdown per
        // bean, and ClipResourceCountDownCallback is the only holder of the latch.
        val countDownLaunch: CountDownLatch = CountDownLatch(needHandleBeans.size)
        for (downloadBean: AftDownloadResourceBean in needHandleBeans) {
            //获取对应的下载路径和url
            setDownloadResourseBeanPath(downloadBean)
            //获取md5
            downloadBean.getMd5FromOss(ClipResourceCountDownCallback(this, countDownLaunch))
        }
        countDownLaunch.await()
    }

    //从oss获取资源的md5
    suspend fun AftDownloadResourceBean.getMd5FromOss(callback: (String) -> Unit) {
        // A null MD5 from the OSS lookup reaches callback as "".
        OssUtils.getOssBean2(Md5FromOssCallback(this) { callback(it ?: "") })
    }

    private fun AftTimelineBean.setDownloadResourseBeanPath(
        downloadBean: AftDownloadResourceBean
    ) {
        // The URL is OSS base / ossPathDir / encoded key. URLEncoder also encodes '/' and spaces,
        // so "video/a b.mp4" becomes "video%2Fa+b.mp4".
        val downloadUrl =
            AftTimelineFromNewDraftManager.getOssUrl() + File.separator + ossPathDir + File.separator + URLEncoder.encode(
                downloadBean.timelineKey
            )
        val downloadDir = getCurrentEditDir()
        var downloadPath = "$downloadDir${File.separator}${downloadBean.timelineKey}"
        val ossPath = ossPathDir + File.separator + downloadBean.timelineKey
        // The canonical check rejects keys that climb out of the edit dir, such as "../x". The
        // bean then gets an empty path, which both download strategies treat as unresolvable.
        if (!isInsideDir("$downloadDir", downloadPath)) {
            Log.w(TAG, "setDownloadResourseBeanPath: path outside edit dir: ${downloadBean.timelineKey}")
            downloadPath = ""
        }

        downloadBean.downloadUrl = downloadUrl
        downloadBean.downloadPath = downloadPath
        downloadBean.ossPath = ossPath

        Log.i(TAG, "setDownloadResourseBeanPath:downloadBean.downloadUrl : ${downloadBean.downloadUrl}")
        Log.i(TAG, "setDownloadResourseBeanPath:downloadBean.downloadPath : ${downloadBean.downloadPath}")
        Log.i(TAG, "setDownloadResourseBeanPath: downloadBean.ossPath:${downloadBean.ossPath}")
    }


    /**
     * Canonical paths resolve "." and ".." and links before the comparison. The added separator
     * stops "/d/p10" from counting as inside "/d/p1".
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        return target == base || target.path.startsWith(base.path + File.separator)
    }

    //根据本地文件与md5设置下载状态
    fun AftDownloadResourceBean.setDownloadStatus() {
        Log.i(TAG, "setDownloadStatus downloadResourceBean: tag:${tag}")
        Log.i(TAG, "setDownloadStatus downloadResourceBean: timelineKey:${timelineKey}")
        Log.i(TAG, "setDownloadStatus downloadResourceBean: filePath:${downloadPath}")
        Log.i(TAG, "setDownloadStatus downloadResourceBean: url:${downloadUrl}")
        // The OSS lookup failed, so there is nothing to compare against. Only a debug build with
        // the file already present counts it as done.
        if (md5==FAIL_TO_ASSESS_OSS) {
            isDownload = false
            //测试用，如果oss拿不到，本地可以进行下载，下载一次，不用再次去服务器一直下载
            if (BaseUrlProvider.isDebugMode && FileUtils.isFileExists(downloadPath)) {
                isDownload = true
            }
            return
        }
        // 根据是否已有下载到本地的资源的MD5比较了结果
        if (!FileUtils.isFileExists(downloadPath)){//  一、如果文件不存在 判断为不存在 不存在. isDownload = false
            Log.i(TAG, "setDownloadStatus: notExisted")
            isDownload = false
        } else {
            // 二、如果本地资源的MD5与下载的MD5比较不相等isDownload = false
            // 三、相等isDownload = true
            val localMd5= FileUtils.getFileMD5ToString(downloadPath);
            Log.i(TAG, "setDownloadStatus: localMd5:$localMd5")
            //有引号话会导致不相同
            val modifyMd5 = md5.replace("\"", "")
            Log.i(TAG, "setDownloadStatus: downloadResourceBean: md5:${md5.replace("\"", "")}")
            // Quotes are stripped from the expected MD5 and case is ignored, so a quoted
            // upper-case value still matches the local lower-case hash. A null local hash counts
            // as not downloaded.
            isDownload = localMd5 != null && localMd5.toString().equals(modifyMd5, ignoreCase = true);
        }
        Log.i(TAG, "setDownloadStatus downloadResourceBean: isDownload:${isDownload}")
        Log.i(TAG, "setDownloadStatus ===========================================")
    }


    /**
     * The value onSuccess returns decides whether DownloadResourceBeanTask calls doNext: the queue
     * advances only when it is true.
     */
    interface ResourceDownloadCallback  {
        /**
         * 回调成功
         */
        fun onSuccess():Boolean

        /**
         * 回调失败
         */
        fun onFail(msg: String)

        /**
         * 进度回调
         */
        fun onProgress(progress: Int)
    }

    /**
     * 自定义任务执行器
     */
    class DownloadResourceBeanTask(private val resourceBean: AftDownloadResourceBean,private val downloadCallback: ResourceDownloadCallback?) : NewExportTask(resourceBean.id ) {

        /**
         * Kept so that cancel can pause the transfer and the error path can restart the same one.
         */
        private var downloadManager : DownloadManager? =null

        override fun execute() {
           // A bean already on disk reports success at once, without any download.
           if(resourceBean.isDownload){
               if(downloadCallback?.onSuccess() == true){
                   doNext()
               }
               return
            }
            val downloadPath = resourceBean.downloadPath
            val url = resourceBean.downloadUrl
            downloadManager = DownloadManager(url,downloadPath,60,object :DownloadManager.ProgressListener{
                override fun progressChanged(
                    filePath: String,
                    bytesRead: Long,
                    contentLength: Long,
                    done: Boolean
                ) {
                    // Progress is floored to steps of ten: 4,567 of 10,000 bytes gives 45.67, then
                    // 45, then 40.
                    val progress = (bytesRead.toFloat() / contentLength * 100).toInt() / 10 * 10
                    downloadCallback?.onProgress(progress)
                }

                override fun onComplete(downloadInfo: DownloadInfo) {
                    Log.v(TAG, "startDownload onComplete: 完成下载+++++++++++++++++")
                    // 根据是否已有下载到本地的资源的MD5比较了结果
                    resourceBean.setDownloadStatus()
                    if(!resourceBean.isDownload){
                        Log.i(TAG,
                            "startDownload onComplete: 下载类型为{${resourceBean.tag}}的文件${resourceBean.timelineKey}成功，但是保存的字段与文件md5不匹配")
                    }
                    resourceBean.isDownload = true
                    Log.i(TAG,
                        "startDownload onComplete: after setDownloadStatus: ${resourceBean.isDownload}")
                    if(downloadCallback?.onSuccess() == true){
                        doNext()
                    }
                }

                override fun onError(downloadInfo: DownloadInfo, throwable: Throwable?) {
                    // The bean is reset first, so isExecuted reports false during a retry or after
                    // a failure.
                    resourceBean.isDownload = false
                    // A message containing "timeout" restarts the same DownloadManager and reports
                    // nothing; any other message goes to onFail. With no message, the throwable's
                    // text is reported, or "download error" when the throwable is null.
                    throwable?.message?.let {
                        //超时后重新下载
                        if(it.contains("timeout")){
                            if(BaseUrlProvider.isDebugMode){
                                ToastUtils.showLong("下载已超时，再重试")
                            }
                            downloadManager?.reStart()
                            return
                        }
                        downloadCallback?.onFail(it)
                    } ?: downloadCallback?.onFail(throwable?.toString() ?: "download error")
                }
            })
            downloadManager?.start()
        }

        /**
         * The queue judges completion by the bean's own flag, so a bean already on disk counts as
         * executed.
         */
        override fun isExecuted(): Boolean {
            return resourceBean.isDownload
        }

        /**
         * Pauses the transfer rather than dropping it. A task whose download never started has no
         * manager, so nothing happens.
         */
        override fun cancel() {
            downloadManager?.pause()
        }

    }

}
