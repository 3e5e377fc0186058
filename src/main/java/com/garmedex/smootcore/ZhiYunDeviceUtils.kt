/*
 * Translates vendor key codes and WorkingMode values from the zhiyun protocol into the app's
 * AFTDeviceKeyEvent and AFTDeviceMode types. Both functions return a value for any input: an
 * unrecognised key code yields key code 0, and an unlisted mode yields MODE_WORK_LOCK.
 */
package com.garmedex.smootcore

import com.zhiyun.protocol.constants.WorkingMode

/**
 * Raw vendor key codes; in decimal 0x20f is 527 and 0x213/0x214 are 531/532, the numbers noted in
 * AFTDeviceKeyCode.
 */
private const val ZY_KEY_CODE_CHANGE_LiGHT = 0x20f
private const val ZY_KEY_CODE_SMOOTH_01    = 0x213
private const val ZY_KEY_CODE_SMOOTH_02    = 0x214
private const val ZY_KEY_CODE_RECORD       = 0x205
private const val ZY_KEY_CODE_RECORD_DOUBLE_CLICK  = 0x204
private const val ZY_KEY_CODE_SLIDE_LEFT   = 0x217
private const val ZY_KEY_CODE_SLIDE_RIGHT  = 0x218
private const val ZY_KEY_CODE_FN           = 0x211

fun changeToAftDeviceKeyCode(keyCode : Int, param : Int) : AFTDeviceKeyEvent {
    val aftCode = when (keyCode){
        ZY_KEY_CODE_CHANGE_LiGHT -> {
            AFTDeviceKeyCode.AFT_KEY_CODE_CHANGE_LiGHT
        }
        // Both vendor smooth codes collapse to one app code, so listeners cannot tell them apart.
        ZY_KEY_CODE_SMOOTH_01, ZY_KEY_CODE_SMOOTH_02 -> {
            AFTDeviceKeyCode.AFT_KEY_CODE_SMOOTH
        }
        ZY_KEY_CODE_RECORD_DOUBLE_CLICK -> {
            AFTDeviceKeyCode.AFT_KEY_CODE_RECORD_DOUBLE_CLICK
        }
        ZY_KEY_CODE_RECORD -> {
            AFTDeviceKeyCode.AFT_KEY_CODE_RECORD
        }
        ZY_KEY_CODE_SLIDE_LEFT -> {
            AFTDeviceKeyCode.AFT_KEY_CODE_SLIDE_LEFT
        }
        ZY_KEY_CODE_SLIDE_RIGHT -> {
            AFTDeviceKeyCode.AFT_KEY_CODE_SLIDE_RIGHT
        }
        ZY_KEY_CODE_FN -> {
            AFTDeviceKeyCode.AFT_KEY_CODE_FN
        }
        else -> {
            0
        }
    }
    // Double click arrives as its own vendor code, so the action is derived from the raw code, not
    // from param.
    val aftAction = if (keyCode == ZY_KEY_CODE_RECORD_DOUBLE_CLICK) {
        AFTKeyAction.ACTION_DOUBLE_PRESSED
    } else {
        AFTKeyAction.ACTION_PRESSED
    }
    return AFTDeviceKeyEvent(aftAction,aftCode,param)
}

fun changToAftDeviceModel(mode : WorkingMode) : AFTDeviceMode {
    // Default returned when mode matches no branch below, since this when is a statement and need
    // not be exhaustive.
    var aftModel : AFTDeviceMode = AFTDeviceMode.MODE_WORK_LOCK
    when (mode){
        WorkingMode.PF ->{
            aftModel = AFTDeviceMode.MODE_WORK_FOLLOW
        }
        WorkingMode.L->{
            aftModel = AFTDeviceMode.MODE_WORK_LOCK
        }
        WorkingMode.F ->{
            aftModel = AFTDeviceMode.MODE_WORK_FULL_FOLLOW
        }
        WorkingMode.POV->{
            aftModel = AFTDeviceMode.MODE_WORK_POV
        }
        WorkingMode.GO->{
            aftModel = AFTDeviceMode.MODE_WORK_CRAZY
        }
        WorkingMode.V->{
            aftModel = AFTDeviceMode.MODE_WORK_360
        }
    }
    return aftModel
}
