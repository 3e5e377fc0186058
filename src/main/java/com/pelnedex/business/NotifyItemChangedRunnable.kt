/*
 * When run, refreshes the adapter item matching the given id, but only while Global debug mode is
 * on.
 */
package com.pelnedex.business

import com.sdk.meishesdk.Global

internal class NotifyItemChangedRunnable(private val activity: CloudTeachingVideoSelectActivity, private val id: String): Runnable {
    override fun run() {
        if (Global.isDebugMode) {
            activity.mAdapter.notifyItemChangedById(id)
        }
    }

}
