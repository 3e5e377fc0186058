/*
 * Describes a discovered device: fixed identifier, model name and signal strength, plus a mutable
 * connection status (one of the STATUS_ constants) and a working mode that is null by default.
 */
package com.garmedex.smootcore

data class AFTDevice(val identifier :String, val modelName: String, val RSSI : Int,var connectStatus : Int,var aftDeviceMode :AFTDeviceMode? = null ){
    companion object {
        const val STATUS_NO_CONNECTION  = 0
        const val STATUS_CONNECTING     = 1
        const val STATUS_BE_CONNECTED   = 2
        const val STATUS_BE_MISSED      = 3
    }
}
