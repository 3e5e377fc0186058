/*
 * App working modes; changToAftDeviceModel maps vendor WorkingMode values onto these.
 */
package com.garmedex.smootcore

enum class AFTDeviceMode {
    MODE_WORK_FOLLOW,
    MODE_WORK_LOCK,
    MODE_WORK_FULL_FOLLOW,
    MODE_WORK_POV,
    MODE_WORK_CRAZY,
    MODE_WORK_360
}
