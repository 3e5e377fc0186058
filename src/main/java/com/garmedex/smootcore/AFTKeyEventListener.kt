package com.garmedex.smootcore

/**
 * Callback receiving a translated key event, such as one from changeToAftDeviceKeyCode.
 */
interface AFTKeyEventListener {
    fun onKeyPressed(keyEvent: AFTDeviceKeyEvent)
}
