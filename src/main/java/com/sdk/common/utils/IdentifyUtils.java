package com.sdk.common.utils;

import android.annotation.SuppressLint;
import android.provider.Settings;

import java.io.File;

public final class IdentifyUtils {
    private IdentifyUtils() {
    }

    /**
     * The device's Android id.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(AppUtils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean createDir(String dirPath) {
        return dirPath != null && FileUtils.createOrExistsDir(new File(dirPath));
    }
}
