package com.sdk.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import java.util.List;
import java.util.Locale;

public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    private static Application sApp;
    private static long sLastClickTime;
    private static final long FAST_CLICK_INTERVAL = 500;

    private AppUtils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * The application set by init, else the one the running process holds.
     */
    public static Application getApp() {
        if (sApp == null) {
            try {
                @SuppressLint("PrivateApi")
                Class<?> at = Class.forName("android.app.ActivityThread");
                sApp = (Application) at.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new NullPointerException("AppUtils: no application");
            }
        }
        return sApp;
    }

    public static boolean isZh() {
        Locale locale = getApp().getResources().getConfiguration().locale;
        return locale != null && "zh".equals(locale.getLanguage());
    }

    /**
     * A video is vertical when its height is greater than its width.
     */
    public static boolean isVerticalVideo(int width, int height) {
        return height > width;
    }

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null) {
            return context instanceof Activity && !((Activity) context).isFinishing();
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
