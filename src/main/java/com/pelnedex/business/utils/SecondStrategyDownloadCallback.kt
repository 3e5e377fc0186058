/*
 * Turns per-resource download events for one timeline into overall draft status updates for a
 * single project. Progress is scaled over all clips and kept from decreasing through the shared
 * maxProgress. Success is reported only once every resource is downloaded. Both success and
 * failure stop taskBuilder and remove projectId from the manager's project list.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.common.utils.ToastUtils
import kotlin.jvm.internal.Ref

class SecondStrategyDownloadCallback(
    val resource: AftDownloadResourceBean, val bean: AftTimelineBean, val taskBuilder: NewTaskBuilder,
    val maxProgress: Ref.IntRef, val callback: (UserDraftOperationStatus, String, Int) -> Unit,
    val projectId: String
) : AftTimelineDownloadResourceManager.ResourceDownloadCallback {
    override fun onProgress(progress: Int) {
        val downloadSize = with(AftTimelineDownloadResourceManager) { bean.getDownloadSize() }
        // Treats progress as the current clip's percent: with 2 of 4 clips done at 50, this gives
        // (250*100)/400 = 62 by integer division.
        var curProgress = ((downloadSize * 100 + progress) * 100) / (bean.downloadClipBeans.size * 100)
        if (curProgress > 100) curProgress = 100
        // maxProgress may be shared, so the reported value never drops below an earlier one.
        if (curProgress > maxProgress.element) maxProgress.element = curProgress
        callback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_PROGRESS, "", maxProgress.element)
    }

    override fun onSuccess(): Boolean {
        Log.v("AftTimelineDownloadReso", "startDownload download key: ${resource.timelineKey} onSuccess:")
        // Returns false after the final cleanup once all resources are downloaded, and true
        // otherwise.
        if (with(AftTimelineDownloadResourceManager) { bean.isDownloadAllResources() }) {
            // Elapsed time since caculateBeginTime, in milliseconds.
            val end = System.currentTimeMillis() - AftTimelineDownloadResourceManager.caculateBeginTime

            if (BaseUrlProvider.isDebugMode) {
                ToastUtils.showLong("下载资源测试用时："+end)
            }

            Log.v("AftTimelineDownloadReso", "startDownload caculate: end:${end}毫秒")
            Log.v("AftTimelineDownloadReso", "startDownload: 已经下载所有素材")
            taskBuilder.stop()
            AftTimelineDownloadResourceManager.downloadSingleProjectManagerList.remove(projectId)
            callback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS, "", 100)
            return false
        }
        return true
    }

    override fun onFail(msg: String) {
        Log.i("AftTimelineDownloadReso", "onFail: download msg:" + msg)
        ToastUtils.showLong("下载模板已失败，原因是：${msg}")
        taskBuilder.stop()
        AftTimelineDownloadResourceManager.downloadSingleProjectManagerList.remove(projectId)
        // Failure is reported with a progress of -1.
        callback.invoke(
            UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL,
            "当前${resource.tag} 类型的 ${resource.timelineKey}资源获取资源路径失败",
            -1
        )
    }
}
