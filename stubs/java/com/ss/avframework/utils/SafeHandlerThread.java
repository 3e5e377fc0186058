// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class SafeHandlerThread extends HandlerThread {
    private Handler mHandler;

    public SafeHandlerThread(String name) {
        super(name);
    }

    public synchronized Handler getHandler() {
        if (mHandler == null && getLooper() != null) {
            mHandler = new Handler(getLooper());
        }
        return mHandler;
    }

    public boolean post(Runnable runnable) {
        Handler handler = getHandler();
        return handler != null && handler.post(runnable);
    }
}
