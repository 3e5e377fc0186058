/*
 * Debounces clicks with SystemClock.elapsedRealtime(). isFastDoubleClick keeps one timestamp per
 * view id in a static map, while isFastClick shares a single static timestamp across all callers.
 */
package com.bytedance.live.sdk.util;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ClickUtil {

    private static final long CLICK_TIME_INTERVAL = 1000;
    private static final String TAG = ClickUtil.class.getSimpleName();

    private static long lastClickTime;
    private static Map<String, Long> sClickTimeCache = new HashMap<>();

    /**
     * A click is fast when it comes at most 1000 ms after the last accepted one. Fast clicks do
     * not refresh the stored time, so clicks at 0, 600 and 1100 ms give false, true, false.
     */
    public static boolean isFastDoubleClick(String viewId) {
        Long lastClickTime = sClickTimeCache.get(viewId);
        long currentTime = SystemClock.elapsedRealtime();
        if (lastClickTime != null && (currentTime - lastClickTime) <= CLICK_TIME_INTERVAL) {
            Log.d(TAG, "view :" + viewId + " isFastDoubleClick CLICK_TIME_INTERVAL < 1s");
            return true;
        }

        sClickTimeCache.put(viewId, currentTime);

        return false;
    }

    public static void clearCache() {
        sClickTimeCache.clear();
    }

    public static boolean isFastClick(long maxPerClickTimeInterval) {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime <= maxPerClickTimeInterval) return true;
        else lastClickTime = time;
        return false;
    }
}
