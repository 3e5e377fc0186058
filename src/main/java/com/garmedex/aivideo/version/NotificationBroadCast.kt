/*
 * Handles the retry broadcast from the download error notification. It dismisses the notification
 * whose id arrives in the "notifyId" extra and posts a retry string on RxBus.
 */
package com.garmedex.aivideo.version

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garmedex.common.rx_bus.RxBus

class NotificationBroadCast : BroadcastReceiver() {

    /**
     * Must equal DownloadFileService.PENDING_ERROR_ACTION for this receiver to act.
     */
    private val ERROR_ACTION = "com.garmedex.aivideo.click.error"

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            if (it.action == ERROR_ACTION) {
                // Without the extra this is 0, so notification 0 is cancelled.
                val notifyId = it.getIntExtra("notifyId", 0)
                // The !! throws if context is null.
                val systemService = context!!.getSystemService(Context.NOTIFICATION_SERVICE)
                val notificationManager = systemService as NotificationManager
                notificationManager.cancel(notifyId)
                RxBus.getIntanceBus().post("broadcast_to_service_apk_retry")
            }
        }
    }
}
