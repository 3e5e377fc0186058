package com.pelnedex.business.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.newCover.NewVideoCoverEditActivity
import com.pelnedex.business.newSimple.NewSimpleEditorMainActivity
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.AftVideoClip
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.TimeUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.MediaData
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

object AftTimelineFromNewDraftManager {
    private const val TAG = "AftTimelineFromNewDraftManager"
    private var hasDeepEditRight = false

    private var aftTrackLister: AftTrackLister? = null

    private var currentProjectId = ""

    val simpleEditTask = NewTaskBuilder()


    /**
     * 筛选出不需要编辑的clipId集合
     */
    private fun getNotShowClipIds(editAftTimeLine: AftTimeLine): Set<String> {
        // Only clips with a groupNumber of 1 or more can be hidden. Clips with no group, or a
        // group of 0 or less, are always left editable.
        val notShowClipIds = mutableSetOf<String>()
        //拿到所有track里面所有clip的最大groupNumber
        var maxGroupNumber = 0
        for (track in editAftTimeLine.videoTracks) {
            for (clip in track.videoClips) {
                clip.groupNumber?.let {
                    if (it > maxGroupNumber) maxGroupNumber = it
                }
            }
        }
        if (maxGroupNumber > 0) {
            // 根据groupNumber存入lister
            val groupNumberListMap = mutableMapOf<Int, MutableList<AftVideoClip>>()
            // Group numbers may skip values. With groups 1 and 3 only, group 2 gets an empty list,
            // and its later remove(null) does nothing.
            for (i in 1..maxGroupNumber) {
                groupNumberListMap[i] = mutableListOf()
                for (track in editAftTimeLine.videoTracks) {
                    for (clip in track.videoClips) {
                        clip.groupNumber?.let {
                            if (i == it) {
                                groupNumberListMap[i]?.add(clip)
                            }
                        }
                    }
                }
            }
            // 取最长的value
            for ((key, value) in groupNumberListMap) {
                value.forEach {
                    it.id?.let(notShowClipIds::add)
                }
                val maxLengthClip = value.maxByOrNull {
                    it.trimOut - it.trimIn
                }
                notShowClipIds.remove(maxLengthClip?.id)
                Log.i(TAG, "getNotShowClipIds: remove value:${maxLengthClip?.id}")
            }
        }
        for (value in notShowClipIds) {
            Log.i(TAG, "getNotShowClipIds: value:$value")
        }
        return notShowClipIds
    }

    /**
     * 开始封面编辑
     */
    fun startCoverEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        isNeedToGenerateEditTimeline: Boolean = false,
        requestCode: Int
    ) {
        // Stored before the lookup, so later calls that use the default projectId target this
        // project even when no bean is found.
        currentProjectId = projectId
        // Does nothing if there is no bean or the activity has already been collected.
        getAftTimelineBean(projectId)?.apply {
            activity?.get()?.lifecycleScope?.launch(
                block = StartCoverEditLambda(
                    this,
                    activity,
                    isNeedToGenerateEditTimeline,
                    projectId,
                    requestCode
                )
            )
        }
    }

    /**
     * 启动下载其他资源，透传的进度回调
     */
    fun startDownloadAllNeedResources(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String,
        newProjectId: String = "",
        jsonUrl: String?,
        progressCallback: (UserDraftOperationStatus, msg: String, progress: Int) -> Unit
    ) {
        // A null or empty URL reports DOWNLOAD_DRAFT_FAIL with progress -1 and stops before the
        // draft URL is stored.
        if (jsonUrl.isNullOrEmpty()) {
            val msg = "下载模板地址为空"
            ToastUtils.showShort(msg)
            progressCallback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL, msg, -1)
            return
        }
        // 设置模板地址
        setDraftUrl(projectId, jsonUrl, "")
        val aftTimelineBean = getAftTimelineBean(projectId, true)
        // If the bean cannot be obtained, this returns without calling progressCallback at all.
        aftTimelineBean ?: return
        // 有新的projectId时修改Timeline的projectId
        if (newProjectId.isNotEmpty()) {
            aftTimelineBean.modifyNewProjectId(newProjectId)
            setDownloadingProjectMap(projectId, newProjectId)
        } else {
            setDownloadingProjectMap(projectId, projectId)
        }
        // 开始下载逻辑
        progressCallback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_START, "", 0)
        ThreadUtils.getIoPool()
        // 优先下载Json文件
        AftTimelineDownloadResourceManager.startDownloadJson(
            jsonUrl,
            aftTimelineBean.currentEditPath,
            StartDownloadAllNeedResourcesLambda(
                aftTimelineBean,
                newProjectId,
                projectId,
                progressCallback,
                jsonUrl,
                activity
            )
        )
    }

    /**
     * 下载全部字体
     */
    fun downloadAllFont(
        activity: WeakReference<AppCompatActivity>?,
        isNeedToUpdate: Boolean = false,
        callback: (List<FontBean>) -> Unit
    ) {
        activity?.get()?.lifecycleScope?.launch(block = DownloadAllFontLambda(isNeedToUpdate, callback))
    }

    //region 模板预览，封面预览，资源预下载，简单编辑流程  开始

    /**
     * 预下载简单编辑的资源
     */
    fun preDownloadResourcesForSimpleEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        callback: (UserDraftOperationStatus, msg: String, progress: Int) -> Unit
    ) {
        // Clears every queued task, including those of other projects, so only this project's
        // download stays queued.
        simpleEditTask.removeAllTask()
        Log.i(TAG, "preDownloadResourcesForSimpleEdit: simpleEditTask.size:${simpleEditTask.getTaskIdList().size}")
        // This tag must match the one startSimpleEdit looks for, or the download gets queued
        // twice.
        val tagDownload = "${projectId}simple_download"
        simpleEditTask.addTask(
            DownloadSimpleDraftTask(
                tagDownload,
                activity,
                projectId,
                callback
            )
        )
        simpleEditTask.executeOrSkip()
    }

    fun disableSimpleEdit() {
        if (simpleEditTask.getTaskIdList().isNotEmpty()) {
            simpleEditTask.removeAllTask()
        }
    }

    fun startSimpleEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        callback: (UserDraftOperationStatus, msg: String, progress: Int) -> Unit
    ) {
        currentProjectId = projectId
        val tagSimple = "${projectId}start_simple"
        // Makes sure the download task is queued before the start task is added.
        if (!simpleEditTask.getTaskIdList().contains("${projectId}simple_download")) {
            Log.i(TAG, "startSimpleEdit: preDownloadResourcesForSimpleEdit")
            preDownloadResourcesForSimpleEdit(activity, projectId, callback)
        }
        Log.i(TAG, "startSimpleEdit: startSimpleEditDraftTask")
        simpleEditTask.addTask(
            StartSimpleEditDraftTask(
                tagSimple,
                activity,
                projectId,
                callback
            )
        )
        simpleEditTask.executeOrSkip()
    }

    /**
     * 预效果封面，将封面解析并放入StickerClipCovers
     */
    fun preEffectCover(
        projectId: String = currentProjectId
    ) {
        val aftTimelineBean = getAftTimelineBean(projectId)
        // Only sticker downloads are used. An existing cover with the same timelineKey is
        // overwritten.
        aftTimelineBean?.downloadClipBeans?.filter {
            it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_STICKER_TAG
        }?.forEach {
            aftTimelineBean.stickerClipCovers[it.timelineKey] = it.coverPath
        }
    }

    private fun jumpCoverActivity(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String = currentProjectId,
        responseId: Int
    ) {
        // Without aftTrackLister, the cover screen is not launched and only a toast is shown.
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        activityWeakReference.get()?.let { activity ->
            NewVideoCoverEditActivity.launch(activity, projectId, responseId)
        }
    }

    /**
     * 开始跳转到深度编辑
     */
    fun startDeepEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        mediaDatas: ArrayList<MediaData>? = null,
        mustEnableEnter: Boolean = false,
        needToSaveInit: Boolean = false
    ) {
        // mustEnableEnter skips only the hasDeepEditRight check. The getEnableDeepEdit check below
        // always runs.
        if (!mustEnableEnter) {
            if (!hasDeepEditRight) {
                ToastUtils.showShort("暂时不能跳转到深度编辑，请先进行简易编辑")
                return
            }
        }
        if (!getEnableDeepEdit(projectId)) {
            ToastUtils.showShort("暂时不能跳转到深度编辑，请先进行简易编辑")
            return
        }
        val aftTimelineBean = getAftTimelineBean(projectId)
        // 草稿路径不存在，并且没有新的素材
        if (
            !FileUtils.isFileExists(aftTimelineBean?.editDraftPath) &&
            (mediaDatas.isNullOrEmpty())
        ) {
            ToastUtils.showShort("当前草稿不存在，不能进入深度编辑")
            return
        }
        // 草稿已存在，又传入了新的素材
        if (FileUtils.isFileExists(aftTimelineBean?.editDraftPath) && !mediaDatas.isNullOrEmpty()) {
            ToastUtils.showShort("当前草稿projectId的草稿已存在，不需要重新创建")
            return
        }
        // 初始化编辑引擎
        EditorEngine.getInstance().initStreamContext()
        // Every media path must exist before a new draft is named and opened.
        if (!mediaDatas.isNullOrEmpty()) {
            if (mediaDatas.any { !FileUtils.isFileExists(it.path) }) {
                ToastUtils.showShort("需要确认所有素材存在")
                return
            }
            // 以日期加自增尾缀作为草稿名
            val currentProjectIdTail = TimeUtils.millis2String(
                System.currentTimeMillis(),
                TimeUtils.getSafeDateFormat("MMdd")
            )
            aftTimelineBean?.draftName = currentProjectIdTail + getNewTailIndex(currentProjectIdTail)
            activity?.let {
                jumpDeepActivityWithNewMaterial(activity, projectId, mediaDatas)
            }
        } else {
            activity?.let {
                jumpDeepActivityWithExistedDraft(activity, projectId, needToSaveInit)
            }
        }
    }

    /**
     * 获取N-日期 自增的尾缀
     * @return 自增的尾缀 -1，-2，-3，以此类推
     */
    private fun getNewTailIndex(key: String): String {
        // Per-day counter kept in MMKV under "tailIndex-MMdd". It returns the stored value, then
        // writes value + 1.
        val intNumber = MMKV.defaultMMKV()?.decodeInt("tailIndex-$key", 0)
        intNumber?.let {
            MMKV.defaultMMKV()?.encode("tailIndex-$key", intNumber + 1)
        }
        // Example: on 0315 the first draft is "0315", then "0315-1", then "0315-2".
        return if (intNumber == 0) "" else "-$intNumber"
    }

    fun jumpSimpleActivity(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String = currentProjectId
    ) {
        // Same guard as jumpCoverActivity: with no aftTrackLister, the simple editor is not
        // launched.
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        activityWeakReference.get()?.let {
            NewSimpleEditorMainActivity.launch(it, projectId)
        }
    }

    //endregion 模板预览，封面预览，资源预下载，简单编辑流程  结束


}
