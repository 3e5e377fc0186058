/*
 * Turns the result of a new-project-id request into an upload. A null or empty id gives a toast
 * and an UPLOAD_DRAFT_FAIL report under the original projectId. Otherwise the draft is registered
 * and copied under the new id, and startUploadDraft runs for it. Every later status reaches the
 * caller under newProjectId.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.common.utils.ToastUtils
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

//专门为了上传草稿Callback提供的函数式扩展
internal class StartUploadDraft2Callback(
    private val callback: (String, UserDraftOperationStatus, String?, Int) -> Unit,
    private val projectId: String,
    private val activity: WeakReference<AppCompatActivity>,
    private val userId: String,
) : (String?, String?) -> Unit {

    override fun invoke(newProjectId: String?, msg: String?) {
        if(newProjectId==null || newProjectId.isEmpty()){
            val newMsg = "开始上传草稿失败，不能获取新的projectId，原因是${msg}"
            ToastUtils.showShort(newMsg)
            // Unlike the toast, the caller gets the raw msg, which may be null, with progress -1.
            callback.invoke(projectId,UserDraftOperationStatus.UPLOAD_DRAFT_FAIL,msg,-1)
            return
        }
        Log.i("AftTimelineFromNewDraftManager","startUploadDraft1: msg:${msg}")
        Log.i("AftTimelineFromNewDraftManager","startUploadDraft1: projectId:${projectId}")
        Log.i("AftTimelineFromNewDraftManager","startUploadDraft1: newProjectId:${newProjectId}")
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(newProjectId, true)
        // The mapping and the copy are both done before startUploadDraft, which is handed
        // newProjectId rather than projectId.
        AftTimelineFromNewDraftManager.setUploadingProjectMap(projectId, newProjectId)
        AftTimelineFromNewDraftManager.copyUploadDraftWithNewProjectId(projectId, newProjectId)
        val newCallback = { status: UserDraftOperationStatus, innerMsg: String?, progress: Int ->
            callback.invoke(newProjectId, status, innerMsg, progress)
        }
        AftTimelineFromNewDraftManager.startUploadDraft(activity, userId, newProjectId, newCallback)
    }


}
