// Stand-in for the Aliyun player SDK (AliyunPlayer; not served by any registry): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    public interface OnGetUrlHashCallback {
        String getUrlHashCallback(String url);
    }

    private static boolean sLocalCacheEnabled;
    private static int sMaxBufferMemoryKB;
    private static String sLocalCacheDir;
    private static OnGetUrlHashCallback sUrlHashCallback;

    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
        sLocalCacheEnabled = enable;
        sMaxBufferMemoryKB = maxBufferMemoryKB;
        sLocalCacheDir = localCacheDir;
    }

    public static void setCacheUrlHashCallback(OnGetUrlHashCallback callback) {
        sUrlHashCallback = callback;
    }
}
