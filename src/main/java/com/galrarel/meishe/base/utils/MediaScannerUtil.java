package com.galrarel.meishe.base.utils;

import android.media.MediaScannerConnection;

/** Hands a new file to the media scanner. */
public final class MediaScannerUtil {
    private MediaScannerUtil() {
    }

    public static void scanFile(String filePath, String mimeType) {
        MediaScannerConnection.scanFile(Utils.getApp(), new String[]{filePath}, new String[]{mimeType}, null);
    }
}
