/*
 * Wraps an unlock result. A non-empty newProjectId triggers modifyDraftWithNewProjectId(projectId,
 * newProjectId) and is then forwarded, while a null or empty id forwards null with the same msg.
 */
package com.pelnedex.business.utils

import android.util.Log

//专门为了解锁专业版草稿Callback提供的函数式扩展
internal class UnlockDraftWithCreateProjectIdCallback(
    private val projectId: String,
    private val callback:(String?, String?) -> Unit
): (String?, String?) -> Unit{
    override fun invoke(newProjectId: String?, msg: String?) {
        Log.i("AftTimelineFromNewDraftManager","unlockDraftWithCreateProjectId: projectId:${projectId}")
        Log.i("AftTimelineFromNewDraftManager","unlockDraftWithCreateProjectId: newProjectId:${newProjectId}")
        // An empty id reaches the caller as null.
        if(newProjectId!=null && newProjectId.isNotEmpty()){
            AftTimelineFromNewDraftManager.modifyDraftWithNewProjectId(projectId,newProjectId)
            callback.invoke(newProjectId,msg)
        }else{
            callback.invoke(null,msg)
        }
    }
}
