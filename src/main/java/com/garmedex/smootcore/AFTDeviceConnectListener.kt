/*
 * Callback receiving a possibly null device whenever its connection state changes.
 */
package com.garmedex.smootcore

interface AFTDeviceConnectListener {
    fun onConnectChange(device: AFTDevice?)
}
