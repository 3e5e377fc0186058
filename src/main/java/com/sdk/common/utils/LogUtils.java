package com.sdk.common.utils;

import android.util.Log;

/**
 * Log helpers: a leading String argument among several is the tag, the rest are joined.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int level, Object... contents) {
        String tag = TAG;
        int start = 0;
        if (contents != null && contents.length > 1 && contents[0] instanceof String) {
            tag = (String) contents[0];
            start = 1;
        }
        StringBuilder sb = new StringBuilder();
        Throwable tr = null;
        if (contents == null) {
            sb.append("null");
        } else {
            for (int i = start; i < contents.length; i++) {
                Object o = contents[i];
                if (o instanceof Throwable) {
                    tr = (Throwable) o;
                    sb.append(o);
                } else {
                    sb.append(o);
                }
                if (i < contents.length - 1) {
                    sb.append(' ');
                }
            }
        }
        String msg = tr == null ? sb.toString() : sb + "\n" + Log.getStackTraceString(tr);
        Log.println(level, tag, msg);
    }
}
