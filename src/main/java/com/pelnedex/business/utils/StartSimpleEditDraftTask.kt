/*
 * Turns a stored timeline for a draft project into an editable session and then opens the simple
 * editor. execute looks up the timeline bean by projectId and runs its work in the activity's
 * lifecycleScope: heavy timeline generation on the IO dispatcher, then media timeline generation,
 * the success callback and navigation on the UI thread. isStarted becomes true only after
 * navigation, and isExecuted reports that flag.
 */
package com.pelnedex.business.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.sdk.meishesdk.EditorEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class StartSimpleEditDraftTask(
    val newId: String, //外部传入的id
    val activity: WeakReference<AppCompatActivity>?,
    val projectId: String, //时间轴变成draft的id
    val callback: (status: UserDraftOperationStatus, projectId: String, progress: Int) -> Unit
) : NewExportTask(newId) {

    companion object {
        private const val TAG = "startSimpleEditDraftTas"

        const val OPERATOR_KEY = "SimpleEdit"
    }

    /**
     * Written from the UI-thread block in execute and read by isExecuted; it stays false if the
     * bean or activity is missing, or if the activity is gone before the UI step runs.
     */
    var isStarted = false
    override fun execute() {
        val aftTimelineBean = AftTimelineFromNewDraftManager.getAftTimelineBean(projectId)
        // If either check fails, execute returns without any callback, so the caller sees no
        // status at all.
        if (aftTimelineBean != null && activity?.get() != null) {
            // The work is tied to the activity's lifecycle, so it is cancelled if the activity is
            // destroyed.
            activity.get()?.lifecycleScope?.launch {
                withContext(Dispatchers.IO) {
                    Log.i(TAG, "startSimpleEditDraftTask execute: ")
                    //初始化
                    EditorEngine.getInstance().initStreamContext()
                    //开始下载草稿
                    callback(
                        UserDraftOperationStatus.DOWNLOAD_DRAFT_START,
                        OPERATOR_KEY,
                        0
                    )
                    // This runs on the IO dispatcher, before any UI-thread work.
                    with(AftTimelineFromNewDraftManager) { aftTimelineBean.generateAftTimeline(true) }
                    activity.get()?.let {
                        // The activity is looked up again here because it may have been collected
                        // during the IO step; if it was, no success callback or jump happens.
                        it.runOnUiThread {
                            with(AftTimelineFromNewDraftManager) { aftTimelineBean.generateMediaTimeline() }
                            //下载草稿成功
                            callback(
                                UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS,
                                OPERATOR_KEY,
                                -1
                            )
                            AftTimelineFromNewDraftManager.jumpSimpleActivity(activity)
                            isStarted = true
                            Log.i(TAG, "execute: jump")
                        }
                    }

                }
            }

        }
    }

    override fun isExecuted(): Boolean {
        Log.i(TAG, "isExecuted: isStarted:$isStarted")
        return isStarted
    }

    override fun cancel() {
    }

}
