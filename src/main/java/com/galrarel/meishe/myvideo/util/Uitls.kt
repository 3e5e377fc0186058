/*
 * Throttles clicks by comparing the current time with the previous call of either method. Both
 * methods share lastClickTime, and every call updates it even when it returns false.
 */
package com.galrarel.meishe.myvideo.util

object Uitls {
    private var lastClickTime: Long = 0
    private const val MIN_CLICK_DELAY_TIME = 500
    private const val MIN_CLICK_DELAY_TIME_LONG = 1000

    fun isFastClick(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        // Returns true only when at least 500 ms have passed; calls at 1000 and 1300 ms give false
        // for the second.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true
        }
        lastClickTime = curClickTime
        return flag
    }

    fun isFastClickLong(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        // Same check with a 1000 ms gap, and it also resets the time that isFastClick compares
        // against.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME_LONG) {
            flag = true
        }
        lastClickTime = curClickTime
        return flag
    }
}
