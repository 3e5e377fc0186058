// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.utils;

import com.ss.avframework.opengl.GLThread;

public class SafeHandlerThreadPoolExecutor {
    public static GLThread lockGLThread(String name) {
        return new GLThread(name);
    }

    public static SafeHandlerThread lockThread(String name) {
        return new SafeHandlerThread(name);
    }

    public static void unlockThread(SafeHandlerThread thread) {
        if (thread != null) {
            thread.quitSafely();
        }
    }
}
