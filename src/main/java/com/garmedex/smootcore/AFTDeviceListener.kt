/*
 * Callback contract for device discovery: found devices, lost devices (optional, with a no-op
 * default body) and errors reported as a negative code plus a message.
 */
package com.garmedex.smootcore

interface AFTDeviceListener {
    companion object {
        /**
         * error codes
         */
        private const val AFT_BASE_ERROR                    = -0x100
        /**
         * Codes count down from -0x100 (-256): NOT_INIT is -257 and each later one is one lower,
         * ending at SCAN_TIME_OUT at -262, so inserting a constant shifts every code after it.
         */
        const val AFT_ERROR_NOT_INIT                        = AFT_BASE_ERROR     - 1
        const val AFT_ERROR_BLU_NOT_SUPPORT                = AFT_ERROR_NOT_INIT - 1
        const val AFT_ERROR_BLU_NOT_OPEN                   = AFT_ERROR_BLU_NOT_SUPPORT - 1
        const val AFT_ERROR_LOCATION_NOT_OPEN              = AFT_ERROR_BLU_NOT_OPEN - 1
        const val AFT_ERROR_LOCATION_NOT_PERMISSION        = AFT_ERROR_LOCATION_NOT_OPEN - 1
        const val AFT_ERROR_SCAN_TIME_OUT                  = AFT_ERROR_LOCATION_NOT_PERMISSION - 1
    }
    /**
     * Called when a device is found
     * @param device :Device Info
     */
    fun onDeviceFind(device: AFTDevice?)

    /**
     * device missed
     * @param device :Device Info
     */
    fun onDeviceMissed(device: AFTDevice) {}

    /**
     * error
     */
    fun onAftDeviceError(errorCode: Int ,msg: String)
}
