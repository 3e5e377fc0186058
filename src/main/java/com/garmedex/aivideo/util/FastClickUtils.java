/*
 * Debounces clicks with one shared timestamp: isFastClick returns false when more than 1000 ms
 * have passed since the previous call, and true otherwise, updating the timestamp either way.
 */
package com.garmedex.aivideo.util;

public class FastClickUtils {
    private static long mLastClickTime = 0L;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime > 1000) {
            mLastClickTime = currentTime;
            return false;
        }
        mLastClickTime = currentTime;
        return true;
    }
}
