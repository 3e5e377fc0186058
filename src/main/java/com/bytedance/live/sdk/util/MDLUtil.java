package com.bytedance.live.sdk.util;

import android.content.Context;

import com.ss.mediakit.medialoader.AVMDLLog;

/** Sets up the player's media data loader once per process. */
public class MDLUtil {
    private static boolean sInited;

    public static synchronized void initMDL(Context context) {
        if (sInited) return;
        sInited = true;
        AVMDLLog.turnOn(1, 0);
    }
}
