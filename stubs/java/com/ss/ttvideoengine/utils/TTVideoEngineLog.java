// Stand-in for the TTSDK VOD player (TTVideoEngine; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {
    private static volatile boolean sOn;

    public static void turnOn(int on, int level) {
        sOn = on != 0;
    }

    public static void i(String tag, String msg) {
        if (sOn) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sOn) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
