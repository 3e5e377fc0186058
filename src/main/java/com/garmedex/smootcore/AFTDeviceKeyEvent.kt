package com.garmedex.smootcore

/**
 * Key press: action type, app key code and vendor parameter passed through unchanged.
 */
data class AFTDeviceKeyEvent(val action: AFTKeyAction, val keyCode : Int, val param : Int)
