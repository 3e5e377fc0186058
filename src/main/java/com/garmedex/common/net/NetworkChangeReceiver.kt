/*
 * Broadcast receiver that checks the active network each time it is triggered. When a network is
 * available it logs and posts a check_mqtt_connect RxBus event so subscribers can react. Otherwise
 * it only logs.
 */
package com.garmedex.common.net

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus

class NetworkChangeReceiver : BroadcastReceiver() {
    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent?) {
        val connectionManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val netWorkInfo = connectionManager.activeNetworkInfo

        // Both checks are needed: null info means there is no active network, and info that is not
        // available also counts as offline.
        if ((netWorkInfo != null && netWorkInfo.isAvailable)) {
            Log.e("net", "当前有网络连接")
            // Ask subscribers to check the MQTT connection now that the network is back
            RxBus.getIntanceBus().post(
                RxBean(
                    "check_mqtt_connect",
                    "当前有网络连接"
                )
            )
        } else {
            Log.e("net", "当前无网络连接")
        }
    }
}
