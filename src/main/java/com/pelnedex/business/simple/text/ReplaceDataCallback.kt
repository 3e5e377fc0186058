/*
 * Loads a new caption list into the adapter and makes its first entry current at once.
 */
package com.pelnedex.business.simple.text

import android.os.Handler
import com.meicam.sdk.NvsFx

class ReplaceDataCallback(private val activity: VideoEditorTextActivity) : (List<NvsFx>) -> Unit {
    override fun invoke(captions: List<NvsFx>) {
        activity.mAdapter.replaceData(captions)
        if (activity.mAdapter.data.isNotEmpty()) {
            activity.mCurrentCaption = activity.mAdapter.data[0]
        }
        // Selection of row 0 waits 300 ms on the main looper and is rechecked then. An empty list
        // leaves mCurrentCaption unchanged and selects nothing.
        Handler(activity.mainLooper).postDelayed(object : Runnable {
            override fun run() {
                if (activity.mAdapter.itemCount > 0) {
                    activity.selectItem(0)
                }
            }
        }, 300)
    }
}
