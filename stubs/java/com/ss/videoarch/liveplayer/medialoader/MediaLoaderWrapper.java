// Stand-in for the TTSDK live player (videoarch liveplayer; not served by any registry): keeps the stream and settings the app gives it and reports the states its calls lead to; pulls, decodes and plays nothing.
package com.ss.videoarch.liveplayer.medialoader;

public class MediaLoaderWrapper {
    private static final MediaLoaderWrapper sDataLoader = new MediaLoaderWrapper();
    private Object mLogService;

    public static MediaLoaderWrapper getDataLoader() {
        return sDataLoader;
    }

    public void setLogService(Object logService) {
        mLogService = logService;
    }
}
