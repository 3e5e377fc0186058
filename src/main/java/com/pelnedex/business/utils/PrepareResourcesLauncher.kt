/*
 * Loads a draft's timeline bean on the IO dispatcher and collects its effect resources, then asks
 * for incompatible effect uuids to be replaced, passing a lambda that drives the rest. On
 * replacement success the lambda marks each download clip's status and starts downloading,
 * registering all resources once the download reports success. Every status, message and progress
 * value reaches the constructor callback.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 资源准备与下载入口。
 */
class PrepareResourcesLauncher(
    private val projectId: String,
    private val callback: (status: UserDraftOperationStatus, errorMsg: String, progress: Int) -> Unit,
) {

    suspend fun prepare() = withContext(Dispatchers.IO) {
        // A null bean ends prepare without calling the callback, so the caller receives no status
        // at all.
        val bean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId, true, true) ?: return@withContext

        with(AftTimelineDownloadResourceManager) { bean.getAllEffectResources() }
        //处理不兼容的效果资源uuid
        val onReplaceNotUseEffectResources: suspend (success: Boolean, errorMsg: String) -> Unit = { success, errorMsg ->
            if (success) {
                //处理好不兼容的效果资源uuid后，更新下载状态并开始下载
                bean.downloadClipBeans.forEach {
                    //设置数据下载状态
                    with(AftTimelineDownloadResourceManager) { it.setDownloadStatus() }
                    Log.i("AftTimelineFromNewDraftManager", "prepareAllNeedResourcesFoOM: timelineKey:" + it.timelineKey)
                    Log.i("AftTimelineFromNewDraftManager", "prepareAllNeedResourcesFoOM: downloadPath:" + it.downloadPath)
                    Log.i("AftTimelineFromNewDraftManager", "prepareAllNeedResourcesFoOM: downloadUrl:" + it.downloadUrl)
                    Log.i("AftTimelineFromNewDraftManager", "prepareAllNeedResourcesFoOM: downloadStatus:" + it.isDownload)
                }
                // Resources are registered before the success status is forwarded, so the caller
                // sees success only after registration.
                with(AftTimelineDownloadResourceManager) { bean.startDownloadBySecondStragey(projectId) { downloadStatus, msg, progress ->
                    if (downloadStatus == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS) {
                        //下载成功后注册所有资源
                        with(AftTimelineFromNewDraftManager) { bean.registAllResource() }
                    }
                    callback(downloadStatus, msg, progress)
                } }
            } else {
                // Progress -1 accompanies a replacement failure, since no download has started.
                callback(UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL, errorMsg, -1)
            }
        }
        with(AftTimelineFromNewDraftManager) { bean.replaceNotUseEffectResources(onReplaceNotUseEffectResources) }
    }
}
