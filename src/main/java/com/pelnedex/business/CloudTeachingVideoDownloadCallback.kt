/*
 * Relays one cloud video's download events from the view model to the selection activity, putting
 * each UI action on the main thread. Progress posts a separate runnable, success redraws the
 * activity's list, and failure only shows a toast in debug builds.
 */
package com.pelnedex.business

import android.util.Log
import com.pelnedex.business.bean.videoresposity.CloudTeachingVideoBean
import com.pelnedex.business.viewmodel.CloudTeachingVideoSelectViewModel
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.Global

/**
 * 云端视频下载回调
 */
class CloudTeachingVideoDownloadCallback(private val activity: CloudTeachingVideoSelectActivity,
                                         private val id: String,
                                         private val cloudVideoBean: CloudTeachingVideoBean) : CloudTeachingVideoSelectViewModel.DownloadCallback{
    override fun onProgress(progress: Int) {
        // The progress value is not passed on; the runnable is built from this callback instead.
        ThreadUtils.runOnUiThread(DownloadProgressRunnable(this))
    }

    override fun onSuccess() {
        ThreadUtils.runOnUiThread {
            Log.i("CloudVideoSelectActivit", "onSuccess: ")
            // Refreshes every row of the adapter, not just the one for this video.
            activity.mAdapter.notifyDataSetChanged()
        }
    }

    override fun onFail(msg: String) {
        // In non-debug builds a failure produces no feedback at all.
        if (Global.isDebugMode) {
            ThreadUtils.runOnUiThread { ToastUtils.showLong("(debug 才提示，正式版不提示)下载${id}失败:$msg") }
        }
    }
}
