/*
 * Handles the result of a draft download. On success it rebuilds the draft's timeline and starts
 * downloading the draft's full resources, forwarding every download status to the caller's
 * progress callback. On failure it reports a fail status at once. Because the class is a callable
 * object, it can be passed wherever a (Boolean, String) -> Unit is expected.
 */
package com.pelnedex.business.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.meishesdk.EditorEngine
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is held through a weak reference so that a pending download does not keep it alive.
 */
internal class DraftDownloadCallback(
    private val bean: AftTimelineBean,
    private val newProjectId: String,
    private val projectId: String,
    private val progressCallback: (UserDraftOperationStatus, String, Int) -> Unit,
    private val jsonUrl: String,
    private val activityRef: WeakReference<AppCompatActivity>?
) : (Boolean, String) -> Unit {

    override fun invoke(status: Boolean, msg: String) {
        if (status) {
            // The work runs in the activity's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed. If activityRef is null or already cleared, nothing runs and
            // progressCallback is never called.
            activityRef?.get()?.lifecycleScope?.launch {
                withContext(Dispatchers.IO) {
                    Log.i("AftTimelineFromNewDraftManager", "startDownloadResources: begin")
                    EditorEngine.getInstance().initStreamContext()
                    // false is passed explicitly here, while the cover path calls
                    // generateAftTimeline with its default argument.
                    with(AftTimelineFromNewDraftManager) { bean.generateAftTimeline(false) }

                    with(AftTimelineDownloadResourceManager) { bean.startDownloadResources(
                        projectId = projectId,
                        isOnlyTemplate = false
                    ) { downloadStatus, downloadMsg, progress ->
                        progressCallback(downloadStatus, downloadMsg, progress)
                        Log.i(
                            "AftTimelineFromNewDraftManager",
                            "startDownloadResources: end:getDownloadingProjectMap:${
                                AftTimelineFromNewDraftManager.getDownloadingProjectMap(
                                    projectId
                                )
                            }"
                        )
                    } }

                    Log.i("AftTimelineFromNewDraftManager", "startDownloadResources: middle:")

                }
            }

        } else {
            // A failure reports -1 as its progress value.
            progressCallback(
                UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL,
                "下载草稿失败",
                -1
            )
        }


    }

}
