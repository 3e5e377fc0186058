package com.prirovio.ttsdk;

import android.util.Log;

/** Log lines of the push SDK's processing stages. */
public class MonitorLog {
    private static final String TAG = "TTSDKMonitor";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
