/*
 * App key codes, as offsets from one base value, that vendor key codes are translated into.
 */
package com.garmedex.smootcore

class AFTDeviceKeyCode {
    companion object {
        private const val BASE_KEY_CODE = 0x1024
        /**
         * Trailing numbers are the decimal vendor codes mapped here (0x20f = 527); no constant
         * equals 0, the mapper's value for unknown keys.
         */
        const val AFT_KEY_CODE_CHANGE_LiGHT = BASE_KEY_CODE + 2   // 对应 527
        const val AFT_KEY_CODE_SMOOTH       = BASE_KEY_CODE + 5  // 对应 531 & 532
        const val AFT_KEY_CODE_RECORD_DOUBLE_CLICK      = BASE_KEY_CODE + 7
        const val AFT_KEY_CODE_RECORD       = BASE_KEY_CODE + 1
        const val AFT_KEY_CODE_SLIDE_LEFT   = BASE_KEY_CODE + 3
        const val AFT_KEY_CODE_SLIDE_RIGHT  = BASE_KEY_CODE + 4
        const val AFT_KEY_CODE_FN           = BASE_KEY_CODE + 6
    }
}
