/*
 * Receives draft-operation callbacks, logs each one on the UI thread, and reloads the fragment's
 * data once a draft download succeeds. Every other status is only logged.
 */
package com.garmedex.aivideo.make_template

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.utils.OperatorDraftObserver

internal class DraftDownloadCallback(
    private val activity: AppCompatActivity,
    private val fragment: MakeTemplateFragment,
) : Function1<OperatorDraftObserver.CallbackResult, Unit> {
    
    override fun invoke(result: OperatorDraftObserver.CallbackResult) {
        // Work is posted to the UI thread so the log and the fragment reload run there, whatever
        // thread delivered the result.
        activity.runOnUiThread {
            Log.e(
                "MakeTemplateFragment",
                "download status:" + result.status
                    + "id:" + result.originProjectId
                    + ",progress:" + result.progress
            )

            // Only DOWNLOAD_DRAFT_SUCCESS triggers getData(true). Progress updates and all other
            // statuses fall into the empty branch.
            when (result.status) {
                UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS -> {
                    fragment.getData(true)
                }

                else -> {}
            }
        }
    }

}
