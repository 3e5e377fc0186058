// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.utils;

import android.util.Log;

public class AVLog {
    public interface ILogFilter {
        void print(int level, String tag, String msg, Throwable t);

        void print(int level, String tag, String msg, String target, Throwable t);
    }

    private static volatile ILogFilter sFilter;

    public static void setupLogIODevice(ILogFilter filter) {
        sFilter = filter;
    }

    public static void logToConsole(int level, String tag, String msg, Throwable t) {
        if (t != null) {
            msg = msg + '\n' + Log.getStackTraceString(t);
        }
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.ERROR : level, String.valueOf(tag), String.valueOf(msg));
    }

    public static void logToIODevice(int level, String tag, String msg, Throwable t) {
        ILogFilter filter = sFilter;
        if (filter != null) {
            filter.print(level, tag, msg, t);
        } else {
            logToConsole(level, tag, msg, t);
        }
    }

    public static void logKibana(int level, String tag, String msg, Throwable t) {
        logToIODevice(level, tag, msg, t);
    }

    public static void d(String tag, String msg) {
        logToConsole(Log.DEBUG, tag, msg, null);
    }

    public static void iod(String tag, String msg) {
        logToIODevice(Log.DEBUG, tag, msg, null);
    }

    public static void ioi(String tag, String msg) {
        logToIODevice(Log.INFO, tag, msg, null);
    }

    public static void iow(String tag, String msg) {
        logToIODevice(Log.WARN, tag, msg, null);
    }

    public static void ioe(String tag, String msg) {
        logToIODevice(Log.ERROR, tag, msg, null);
    }

    public static void ioe(String tag, String msg, Throwable t) {
        logToIODevice(Log.ERROR, tag, msg, t);
    }
}
