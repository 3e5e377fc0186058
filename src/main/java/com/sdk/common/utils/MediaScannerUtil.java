package com.sdk.common.utils;

import android.media.MediaScannerConnection;

/**
 * Makes a saved file show in the gallery.
 */
public final class MediaScannerUtil {
    private MediaScannerUtil() {
    }

    public static void scanFile(String filePath, String mimeType) {
        MediaScannerConnection.scanFile(AppUtils.getApp(), new String[]{filePath}, new String[]{mimeType}, null);
    }
}
