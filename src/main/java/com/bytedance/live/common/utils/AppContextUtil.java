package com.bytedance.live.common.utils;

import android.content.Context;

public class AppContextUtil {
    private static Context sAppContext;

    public static void init(Context context) {
        if (context != null) {
            sAppContext = context.getApplicationContext();
        }
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
