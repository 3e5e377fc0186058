package com.bytedance.live.common.utils;

import android.os.Build;

public class RomUtils {
    public static boolean isOppo() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return brand.contains("oppo") || manufacturer.contains("oppo");
    }
}
