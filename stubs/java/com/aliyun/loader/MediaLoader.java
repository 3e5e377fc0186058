// Stand-in for the Aliyun player SDK's preloader (not served by any registry): keeps the requests; fetches nothing.
package com.aliyun.loader;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaLoader {
    public interface OnLoadStatusListener {
        void onError(String url, int code, String msg);

        void onCompleted(String url);

        void onCanceled(String url);
    }

    private static final MediaLoader sInstance = new MediaLoader();
    private final Map<String, Long> mRequests = new LinkedHashMap<>();
    private OnLoadStatusListener mListener;

    public static MediaLoader getInstance() {
        return sInstance;
    }

    public void setOnLoadStatusListener(OnLoadStatusListener listener) {
        mListener = listener;
    }

    public synchronized void load(String url, long durationMs) {
        if (url != null) {
            mRequests.put(url, durationMs);
        }
    }
}
