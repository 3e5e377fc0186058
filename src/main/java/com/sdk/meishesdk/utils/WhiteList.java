package com.sdk.meishesdk.utils;

import java.util.Locale;

/**
 * Media that needs special handling by the engine.
 */
public class WhiteList {
    private WhiteList() {
    }

    /**
     * FLV files are decoded in software after a split.
     */
    public static boolean isFLVAssetSplit(String filePath) {
        return filePath != null && filePath.toLowerCase(Locale.US).endsWith(".flv");
    }
}
