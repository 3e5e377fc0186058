// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.opengl;

public class GLThreadManager {
    private static volatile int sGLVersion = 2;
    private static volatile boolean sNeedFinish;

    public static void setGLVersion(int version) {
        sGLVersion = version;
    }

    public static boolean isNeedFinish() {
        return sNeedFinish;
    }
}
