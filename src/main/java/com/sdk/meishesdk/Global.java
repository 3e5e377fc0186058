package com.sdk.meishesdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings the editor shares.
 */
public class Global {
    /**
     * Debug build: download failures are shown in toasts.
     */
    public static boolean isDebugMode = false;
    /**
     * Download every caption font up front.
     */
    public static boolean isForceDownloadAllFont = false;
    /**
     * Go on when an effect download fails instead of stopping the editor.
     */
    public static boolean allowIgnoreEffectDownloadError = true;
    /**
     * Registered font name to its font file name.
     */
    public static Map<String, String> sFontBeanMap = new HashMap<>();

    private Global() {
    }
}
