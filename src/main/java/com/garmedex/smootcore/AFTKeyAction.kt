package com.garmedex.smootcore

/**
 * Kinds of key press; changeToAftDeviceKeyCode yields only ACTION_PRESSED or
 * ACTION_DOUBLE_PRESSED.
 */
enum class AFTKeyAction {
    ACTION_PRESSED,
    ACTION_DOUBLE_PRESSED,
    ACTION_LONG_PRESSED
}
