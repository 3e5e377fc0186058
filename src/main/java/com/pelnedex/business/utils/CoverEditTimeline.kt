/*
 * Prepares the timelines needed for cover editing and then opens the cover screen. When a fresh
 * edit timeline is required, it builds that timeline off the main thread and downloads the draft's
 * resources. Only after a success status does it register those resources, build the media and
 * cover timelines on the UI thread, and navigate. Otherwise it builds the cover timeline and
 * navigates straight away on Main.
 */
package com.pelnedex.business.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.meishesdk.EditorEngine
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**封面编辑*/
 internal suspend fun coverEditTimeline(bean:AftTimelineBean,activityRef: WeakReference<AppCompatActivity>,isNeedToGenerateEditTimeline:Boolean, projectId:String, requestCode :Int){
    // All work begins on the IO dispatcher, and every step that touches the UI switches back to
    // the main thread explicitly.
    withContext(Dispatchers.IO) {
        Log.i("AftTimelineFromNewDraftManager", "prepareMediaAftTimeline: begin")
        if (isNeedToGenerateEditTimeline) {
            EditorEngine.getInstance().initStreamContext()
            with(AftTimelineFromNewDraftManager) { bean.generateAftTimeline() }

            with(AftTimelineDownloadResourceManager) { bean.startDownloadResources(
                projectId = projectId
            ) { downloadStatus, msg, progress ->
                if (downloadStatus == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS) {
                    // Every status other than DOWNLOAD_DRAFT_SUCCESS is ignored, so a failed
                    // download never opens the cover screen. If the activity has already been
                    // collected, get() returns null and this block is skipped, but the end log
                    // below still prints.
                    activityRef.get()?.runOnUiThread {
                        AftTimelineDownloadResourceManager.convertAllFontBeans()
                       AftTimelineFromNewDraftManager.apply {
                            bean.registAllResource()
                            bean.generateMediaTimeline()
                            bean.generateCoverMeicamTimeline()
                            jumpCoverActivity(activityRef, responseId = requestCode)
                        }
                    }
                    Log.i("AftTimelineFromNewDraftManager", "prepareMediaAftTimeline: end:")
                }

            } }

            Log.i("AftTimelineFromNewDraftManager", "prepareMediaAftTimeline: middle:")

        } else {
            // This branch skips the download and never uses projectId; it goes directly to
            // building the cover timeline and navigating.
            withContext(Dispatchers.Main) {
                AftTimelineFromNewDraftManager.apply {
                    bean.generateCoverMeicamTimeline()
                    jumpCoverActivity(activityRef, responseId = requestCode)
                }
            }
        }
    }
}
