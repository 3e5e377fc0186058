/*
 * Turns the two-string result of a new-project-id request into a draft download. A null or empty
 * id ends in a toast and a DOWNLOAD_DRAFT_FAIL report. Otherwise both ids are marked deep-editable
 * and startDownloadAllNeedResources begins with a wrapping callback. That wrapper does the
 * completion bookkeeping only on DOWNLOAD_DRAFT_SUCCESS and forwards every status to the caller.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.common.utils.ToastUtils
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

//专门为了下载草稿Callback提供的函数式扩展
internal class StartDownloadDraftCallback(
    private val callback: (String, UserDraftOperationStatus, String, Int) -> Unit,
    private val projectId: String,
    private val activity: WeakReference<AppCompatActivity>,
    private val jsonUrl: String,
) : (String?, String?) -> Unit{
    override fun invoke(newProjectId: String?, msg: String?) {
        // Null and empty are treated alike, and the report carries the original projectId with
        // progress -1 because no new id exists.
        if(newProjectId==null || newProjectId.isEmpty()){
            val newMsg = "开始下载草稿失败，不能获取新的projectId，原因是：${msg}"
            ToastUtils.showShort(newMsg)
            callback.invoke(projectId,UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL,newMsg,-1)
            return
        }

        Log.i("AftTimelineFromNewDraftManager","startDownloadToNewLocalDraft: projectId:${projectId}")
        Log.i("AftTimelineFromNewDraftManager","startDownloadToNewLocalDraft: newProjectId:${newProjectId}")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(projectId, true)
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(newProjectId, true)



        // Every status, including failures and progress updates, is forwarded with newProjectId,
        // so the caller sees projectId only on the early failure path.
        val newCallback = { status: UserDraftOperationStatus, innerMsg: String, progress: Int ->
            if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS) {
                AftTimelineFromNewDraftManager.modifyDownloadDraftWithNewProjectId(projectId)
                AftTimelineFromNewDraftManager.removeDownloadingProjectMap(projectId)
                AftTimelineFromNewDraftManager.setCompleteProjectMap(projectId)
                AftTimelineFromNewDraftManager.setCompleteProjectMap(newProjectId)
                //将草稿名称保存到新草稿id
                if(projectId!=newProjectId){
                    AftTimelineFromNewDraftManager.getDraftName(projectId).let {
                        AftTimelineFromNewDraftManager.setDraftName(newProjectId,it)
                    }
                }
                AftTimelineFromNewDraftManager.setChildProjectIdMapping(newProjectId)
            }
            callback.invoke(newProjectId, status, innerMsg, progress)
        }
       AftTimelineFromNewDraftManager.startDownloadAllNeedResources(activity,projectId,newProjectId,jsonUrl, newCallback)
    }

}
