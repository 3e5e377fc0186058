/*
 * Relays one cloud video's download events, keyed by id, back to the selection activity's adapter
 * on the UI thread. A progress event refreshes only that item's row, and only in debug mode. A
 * success event redraws the whole list. A failure event shows a toast only in debug mode.
 */
package com.pelnedex.business

import android.util.Log
import com.garmedex.editor.viewModel.CloudBrandVideoSelectViewModel
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.Global

class DownloadCallbackImpl(
    val activity: CloudBrandVideoSelectActivity,
    val id: String,
    val cloudVideoBean: CloudBrandVideoBean
) : CloudBrandVideoSelectViewModel.DownloadCallback {
    override fun onProgress(progress: Int) {
        ThreadUtils.runOnUiThread {
            if (Global.isDebugMode) {
                activity.mAdapter.notifyItemChangedById(id)
            }
        }
    }

    override fun onSuccess() {
        ThreadUtils.runOnUiThread {
            Log.i(
                "CloudBrandVideoSelectActivity",
                "onSuccess: "
            )
            // Refreshes every row rather than just this id, so all items show their current
            // download state again.
            activity.mAdapter.notifyDataSetChanged()
        }
    }

    override fun onFail(msg: String) {
        // Outside debug mode a failure ends here, with nothing shown to the user.
        if (Global.isDebugMode) {
            ThreadUtils.runOnUiThread {
                ToastUtils.showLong("(debug 才提示，正式版不提示)下载" + id + "失败:" + msg)
            }
        }
    }
}
