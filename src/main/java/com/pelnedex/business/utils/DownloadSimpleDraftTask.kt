/*
 * Downloads a simple draft's resources on the activity's lifecycle scope and reports progress
 * through the callback. execute fetches the project's timeline bean, then on the IO dispatcher
 * builds the timeline and starts the resource download. On success it registers the resources,
 * prepares the cover and fonts, sets isDownloadSuccess, calls doNext, and then reports the status.
 * isExecuted reports that flag, and cancel hands off to the download manager.
 */
package com.pelnedex.business.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.EditorEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class DownloadSimpleDraftTask(
    val newId: String,
    val activity: WeakReference<AppCompatActivity>?,
    val projectId: String,
    val callback: (userDraftOperationStatus: UserDraftOperationStatus, message: String, progress:Int) -> Unit
) : NewExportTask(newId) {
    companion object {
        private const val TAG = "DownloadSimpleDraftTask"
        const val OPERATOR_KEY = "download_simple_key"
    }

    var isDownloadSuccess = false

    override fun execute() {
        // Deep edit is switched off before the bean is looked up, so it stays off even when the
        // lookup below exits early.
        AftTimelineFromNewDraftManager.setIsEnableDeepEdit(projectId, false)
        // A missing bean ends execute silently, and the callback is never invoked.
        val aftTimelineBean =
            AftTimelineFromNewDraftManager.getAftTimelineBean(projectId, true) ?: return
        // If the activity reference is null or cleared, nothing starts and no status is reported;
        // otherwise the work is tied to the activity's lifecycle scope.
        activity?.get()?.lifecycleScope?.launch {
            withContext(Dispatchers.IO) {
                EditorEngine.getInstance().initStreamContext()
                Log.i(TAG, "startDownloadResources begin : ")
                // This runs inside the IO context, so the callback is invoked off the main thread,
                // starting at progress 0.
                callback.invoke(
                    UserDraftOperationStatus.DOWNLOAD_DRAFT_START,
                    OPERATOR_KEY,
                    0
                )
                with(AftTimelineFromNewDraftManager) { aftTimelineBean.generateAftTimeline(false) }
                with(AftTimelineDownloadResourceManager) { aftTimelineBean.startDownloadResources(
                    aftTimelineBean.projectId,
                    true
                ) { status, msg, pro ->
                    Log.i(TAG, "execute: ${DownloadSimpleDraftTask.TAG} ${status},${msg},${pro}")
                    // For the SUCCESS and FAIL statuses the message is replaced by OPERATOR_KEY,
                    // so listeners get "download_simple_key" rather than the raw text; every other
                    // status passes msg through unchanged.
                    var costMsg = msg
                    if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS) {
                        with(AftTimelineFromNewDraftManager) { aftTimelineBean.registAllResource() }
                        AftTimelineFromNewDraftManager.preEffectCover()
                        AftTimelineDownloadResourceManager.convertAllFontBeans()
                        isDownloadSuccess = true
                        costMsg = OPERATOR_KEY
                        // doNext runs after the flag is set and before the callback receives the
                        // SUCCESS status.
                        doNext()
                    } else if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL) {
                        isDownloadSuccess = false
                        if (BaseUrlProvider.isDebugMode) {
                            ToastUtils.showLong(msg)
                        }
                        costMsg = OPERATOR_KEY
                    }
                    callback.invoke(status, costMsg, pro)
                } }
            }
        }
    }

    /**
     * This is true only after a SUCCESS status, and a later FAIL resets it to false.
     */
    override fun isExecuted(): Boolean {
        return isDownloadSuccess
    }

    /**
     * Unlike DownloadUserDraftTask, cancelling here sends no status through the callback.
     */
    override fun cancel() {
        AftTimelineDownloadResourceManager.cancelDownload(projectId)
    }
}
